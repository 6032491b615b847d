/*
 * Exposes provider brand-mapping operations as a Motan RPC service. Each method passes its
 * arguments unchanged to the injected BrandService and returns that service's result as is, so
 * paging, binding and lookup rules all live in BrandService.
 */
package pool.service.apiImpl.providermanager.brandmanager;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;

import pool.api.ProviderBrandMangerApi;
import pool.dto.brand.brandmapper.BrandMapperDto;
import pool.service.service.BrandService;
import pool.vo.BrandVo;
import pool.vo.query.brand.brandmapper.BrandMapperQueryVo;

import utils.sql.PageVo;

@MotanService
public class ProviderBrandManagerApiImpl implements ProviderBrandMangerApi {

    /**
     * Injected by Spring; every method here depends on it, so the bean must exist before any RPC
     * call arrives.
     */
    @Autowired
    private BrandService brandService;

    @Override
    public int findCountByStandardBrandId(String standardBrandId) {
        return brandService.findCountByStandardBrandId(standardBrandId);
    }

    @Override
    public PageVo<BrandMapperDto> pageQueryForMapper(BrandMapperQueryVo brandMapperQueryVo, Pageable pageable) {
        return brandService.pageQueryForMapper(brandMapperQueryVo, pageable);
    }

    /**
     * The API name findOneById maps onto the service's findById, which returns the same
     * BrandMapperDto type.
     */
    @Override
    public BrandMapperDto findOneById(String id) {
        return brandService.findById(id);
    }

    /**
     * The Boolean wrapper from the service is returned untouched, with no conversion to a
     * primitive.
     */
    @Override
    public Boolean bindStandardBrand(String id, String productBrandId) {
        return brandService.bindStandardBrand(id, productBrandId);
    }

    @Override
    public Boolean cancelBindStandardBrand(String id) {
        return brandService.cancelBindStandardBrand(id);
    }

    @Override
    public List<BrandMapperDto> findStores() {
        return brandService.findStores();
    }

    /**
     * Returns store ids, one per provider that has brands under the given category.
     */
    @Override
    public List<String> findStoresOfProviderByProductCategoryId(String productCategoryId) {
        return brandService.findStoresOfProviderByProductCategoryId(productCategoryId);
    }

    /**
     * Returns nothing, so the caller gets no signal of whether a mapping was updated.
     */
    @Override
    public void updateProviderBrandMappingInfo(BrandVo brandVo) {
        brandService.updateProviderBrandMappingInfo(brandVo);
    }
}
