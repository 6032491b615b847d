/*
 * Exposes the listing and delisting (上下架) operations as a Motan RPC service. Each method forwards
 * its arguments unchanged to GoodsUpperAndLowerService and returns that result. Paging, filtering,
 * counting, detail lookup and the description edit all happen in the service. This class keeps no
 * state of its own beyond the injected service and its logger.
 */
package pool.service.apiImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import pool.api.GoodsUpperAndLowerApi;
import pool.dto.GoodsUpperAndLowerDto;
import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.ProviderGoodsDto;
import pool.service.service.GoodsUpperAndLowerService;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * @description: 上下架
 **/
@MotanService
public class GoodsUpperAndLowerApiImpl implements GoodsUpperAndLowerApi {
    @Autowired
    private GoodsUpperAndLowerService goodsUpperAndLowerService;
    private static final Logger logger = LoggerFactory.getLogger(GoodsUpperAndLowerApiImpl.class);


    @Override
    public BaseResponse<PageVo<GoodsUpperAndLowerDto>> findGoodsUpperAndLowers(GoodsUpperAndLowerQueryDto goodsUpperAndLowerQueryDto, int number, int size) {
        // number and size are passed through as given, so their base and allowed range are
        // whatever the service applies.
        return goodsUpperAndLowerService.findGoodsUpperAndLowers(goodsUpperAndLowerQueryDto, number, size);
    }

    @Override
    public BaseResponse<List<GoodsUpperAndLowerDto>> findGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto goodsUpperAndLowerQueryDto) {
        return goodsUpperAndLowerService.findGoodsUpperAndLowersByQuery(goodsUpperAndLowerQueryDto);
    }

    @Override
    public ProviderGoodsDto getGoodsDetailInfo(String sku, String storeId) {
        // Returns the DTO bare rather than wrapped in BaseResponse, so callers get no success flag
        // from this call.
        return goodsUpperAndLowerService.getGoodsDetailInfo(sku, storeId);
    }

    @Override
    public BaseResponse editGoodsInfoCompletion(String sku, String storeId, String individuaDescription) {
        // individuaDescription is forwarded under the same name, together with the sku and storeId
        // pair the edit applies to.
        return goodsUpperAndLowerService.editGoodsInfoCompletion(sku, storeId, individuaDescription);
    }

    @Override
    public BaseResponse<Integer> findCountByGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto goodsUpperAndLowerQueryDto) {
        // Takes the same query DTO as findGoodsUpperAndLowersByQuery but returns only a count
        // wrapped in BaseResponse, not the matching list.
        return goodsUpperAndLowerService.findCountByGoodsUpperAndLowersByQuery(goodsUpperAndLowerQueryDto);
    }

}
