package pool.service.service;

import java.util.List;

import pool.vo.ProviderProductCategoryVo;

/**
 * One code and store id can match several categories, hence a list.
 */
public interface CategoryService {
    /**
     * description: 根据code和店铺id查询分类
     * @param code
     * @param storeId
     * @return: List<ProviderProductCategoryVo>
     */
    List<ProviderProductCategoryVo> findProviderCategoryByCodeAndStoreId(String code, String storeId);
}
