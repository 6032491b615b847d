/*
 * Declares provider goods operations for one store at a time: single and batch saves and queries,
 * batch status, price and stock updates, stock occupation and its cancellation, batch deletion,
 * shelf queries, and brand updates. Most methods wrap their result in BaseResponse. Many methods
 * also take a store id, which scopes the sku or id to one provider.
 */
package pool.service.service;

import java.util.List;

import localstore.dto.LocalStoreOrderVo;

import pool.dto.GoodsUpperAndLowerDto;
import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.ProductModelDto;
import pool.dto.ProductQueryDto;
import pool.dto.ProviderGoodsDto;
import pool.dto.ProviderGoodsPrice;
import pool.dto.ProviderGoodsStatus;
import pool.dto.ProviderGoodsStock;
import pool.vo.GoodsUpperAndLowerVo;
import pool.vo.ProviderGoodsVo;
import pool.vo.UpdateProviderGoodsVo;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * 服务层商品信息
 */
public interface ProviderGoodsService {

    BaseResponse saveProviderGoods(ProviderGoodsDto productDto);

    BaseResponse queryProviderGoods(String id, String storeId);

    BaseResponse updateProviderGoods(ProviderGoodsDto productDto);

    BaseResponse<PageVo<ProviderGoodsVo>> queryProviderGoodsPage(ProductQueryDto queryDto);

    /**
     * Status, price and stock updates each take a list plus one store id, so every item in a call
     * belongs to the same store.
     */
    BaseResponse updateGoodsStatus(List<ProviderGoodsStatus> productDto, String storeId);

    BaseResponse updateGoodsPrice(List<ProviderGoodsPrice> productDto, String storeId);

    BaseResponse updateGoodsStock(List<ProviderGoodsStock> productDto, String storeId);

    BaseResponse queryGoods(List<String> skuList, String storeId);

    /**
     * Occupies stock for a local store order, and cancelOccupyStock releases it by id and store
     * id.
     */
    BaseResponse occupyStock(LocalStoreOrderVo localStoreOrderVo);

    BaseResponse cancelOccupyStock(String id, String storeId);

    BaseResponse<List<GoodsUpperAndLowerDto>> findGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto queryDto);

    BaseResponse deleteProviderGoodsBatch(List<String> skuList, String storeId);

    /**
     * Unlike most methods here, this returns the DTO directly instead of wrapping it in
     * BaseResponse.
     */
    ProviderGoodsDto queryProviderGoodsDto(String sku, String storeId);

    /**
     * The goods of one model, by its model sku and store id.
     */
    List<ProviderGoodsDto> queryProviderGoodsDtoList(String modelSku, String storeId);

    /**
     * description: modelSku过滤条件查询商品信息
     * @param skuId
     * @return: List<ProviderGoodsDto>
     */
    List<ProviderGoodsDto> findByModelSkuAndStoreIdAndIsDelete(String skuId, String providerId, Boolean isDelete);

    /**
     * Writes brand name and brand id onto the record with this id, with no result returned.
     */
    void updateBrandInfo(String id, String brandName, String brandId);

    BaseResponse<List<String>> preferredOrIsUpByThread(GoodsUpperAndLowerVo goodsUpperAndLowerVo);

    /**
     * Saves a product model together with its goods list in one call.
     */
    BaseResponse<String> saveProviderProduct(ProductModelDto modelDto, List<ProviderGoodsDto> productDtoList);

    BaseResponse<List<ProviderGoodsDto>> updateProviderProduct(UpdateProviderGoodsVo updateProviderGoodsVo);
}
