/*
 * Remote contract for mapping provider brands onto standard brands. It pages and fetches mappings,
 * binds and unbinds a standard brand, lists stores, and pushes standard-brand changes to the bound
 * provider brands.
 */
package pool.api;

import java.util.List;

import org.springframework.data.domain.Pageable;

import pool.dto.brand.brandmapper.BrandMapperDto;
import pool.vo.BrandVo;
import pool.vo.query.brand.brandmapper.BrandMapperQueryVo;

import utils.sql.PageVo;

/**
 * 品牌映射管理
 */
public interface ProviderBrandMangerApi {
    /**
     * Counts the provider brands whose mapping points at standardBrandId.
     */
    int findCountByStandardBrandId(String standardBrandId);

    PageVo<BrandMapperDto> pageQueryForMapper(BrandMapperQueryVo brandMapperQueryVo, Pageable pageable);

    BrandMapperDto findOneById(String id);

    Boolean bindStandardBrand(String id, String productBrandId);

    Boolean cancelBindStandardBrand(String id);

    List<BrandMapperDto> findStores();

    List<String> findStoresOfProviderByProductCategoryId(String productCategoryId);

    void updateProviderBrandMappingInfo(BrandVo brandVo);
}
