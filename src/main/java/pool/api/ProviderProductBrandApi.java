/*
 * Remote contract for provider brands: saving one from a name, store and category, paging them by
 * category or brand, deleting one by id, and finding one by name within a store.
 */
package pool.api;

import java.util.Map;

import pool.dto.BrandDto;
import pool.dto.BrandQueryDto;
import pool.vo.BrandVo;
import pool.vo.ProviderProductBrandVo;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * 品牌
 */
public interface ProviderProductBrandApi {
    BaseResponse<Map<String, String>> saveBrand(BrandDto brandDto);

    BaseResponse<PageVo<BrandVo>> queryBrands(BrandQueryDto brandQueryDto);

    BaseResponse<String> deleteBrand(String brandId);

    ProviderProductBrandVo findBrandByNameAndStoreId(String brandName, String storeId);
}
