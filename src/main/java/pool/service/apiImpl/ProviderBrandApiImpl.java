/*
 * Exposes brand operations as a Motan RPC service: saving, paged querying, deleting by id, and
 * looking up a brand by name within a store. Each call is a direct pass-through to BrandService.
 * Responses come back wrapped in BaseResponse, except the name lookup, which returns a
 * ProviderProductBrandVo directly.
 */
package pool.service.apiImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import pool.api.ProviderProductBrandApi;
import pool.dto.BrandDto;
import pool.dto.BrandQueryDto;
import pool.service.service.BrandService;
import pool.vo.BrandVo;
import pool.vo.ProviderProductBrandVo;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * @description: 品牌
 **/
@MotanService
public class ProviderBrandApiImpl implements ProviderProductBrandApi{
    private static final Logger logger = LoggerFactory.getLogger(ProviderBrandApiImpl.class);
    @Autowired
    private BrandService brandService;

    @Override
    public BaseResponse<Map<String, String>> saveBrand(BrandDto brandDto) {
        return brandService.saveBrand(brandDto);
    }

    @Override
    public BaseResponse<PageVo<BrandVo>> queryBrands(BrandQueryDto brandQueryDto) {
        return brandService.queryBrands(brandQueryDto);
    }

    @Override
    public BaseResponse<String> deleteBrand(String brandId) {
        return brandService.deleteBrand(brandId);
    }
    /**
     * Unlike the other methods, returns the value object bare, so callers get no success flag from
     * this call.
     */
    @Override
    public ProviderProductBrandVo findBrandByNameAndStoreId( String brandName,  String storeId) {
        return brandService.findBrandByNameAndStoreId(brandName,storeId);
    }

}
