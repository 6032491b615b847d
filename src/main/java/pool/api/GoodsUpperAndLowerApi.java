/*
 * Remote contract for shelf management of style-level goods: paged, unpaged and counted searches
 * that share one query dto, a single-goods detail read, and an edit of the goods' own description.
 */
package pool.api;

import java.util.List;

import pool.dto.GoodsUpperAndLowerDto;
import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.ProviderGoodsDto;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * 上下架
 */
public interface GoodsUpperAndLowerApi {
    /**
     * The method with this signature in GoodsUpperAndLowerServiceImpl counts number from 0.
     */
    BaseResponse<PageVo<GoodsUpperAndLowerDto>> findGoodsUpperAndLowers(GoodsUpperAndLowerQueryDto goodsUpperAndLowerQueryDto, int number, int size);

    BaseResponse<List<GoodsUpperAndLowerDto>> findGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto goodsUpperAndLowerQueryDto);

    ProviderGoodsDto getGoodsDetailInfo(String sku, String storeId);

    BaseResponse editGoodsInfoCompletion(String sku, String storeId, String individuaDescription);

    BaseResponse<Integer> findCountByGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto goodsUpperAndLowerQueryDto);
}
