/*
 * Serves provider category lookups by reading the undeleted categories for a code in a store and
 * mapping each entity to ProviderProductCategoryVo with the shared Orika mapper.
 */
package pool.service.service.ServiceImpl;

import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pool.model.repository.ProviderProductCategoryRepos;
import pool.service.service.CategoryService;
import pool.vo.ProviderProductCategoryVo;

@Service
public class CategoryServiceImpl implements CategoryService {

    @Autowired
    private ProviderProductCategoryRepos providerProductCategoryRepos;

    @Autowired
    private MapperFacade mapperFacade;

    /**
     * 未删除的分类
     */
    @Override
    public List<ProviderProductCategoryVo> findProviderCategoryByCodeAndStoreId(String code, String storeId) {
        // An unknown code yields an empty list, not null.
        return mapperFacade.mapAsList(providerProductCategoryRepos.findByCodeAndStoreIdAndIsDelete(code, storeId, false), ProviderProductCategoryVo.class);
    }
}
