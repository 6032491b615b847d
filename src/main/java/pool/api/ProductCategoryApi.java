/*
 * Remote lookup of a store's provider categories by category code.
 */
package pool.api;

import java.util.List;

import pool.vo.ProviderProductCategoryVo;

/**
 * 供应商分类
 */
public interface ProductCategoryApi {
    List<ProviderProductCategoryVo> findProviderCategoryByCodeAndStoreId(String code, String storeId);
}
