/*
 * Remote contract for a provider's goods. It covers paged and single lookups, saving and updating
 * goods or a whole model with its goods, and batch status, price and stock changes scoped to one
 * store. It also occupies stock for an order and cancels that, and deletes goods in batches.
 */
package pool.api;

import java.util.List;

import localstore.dto.LocalStoreOrderVo;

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
 * 供应商商品
 */
public interface ProviderGoodsApi {
    BaseResponse<PageVo<ProviderGoodsVo>> queryProviderGoodsPage(ProductQueryDto productQueryDto);

    BaseResponse<ProviderGoodsVo> queryProviderGoods(String sku, String storeId);

    BaseResponse<String> saveProviderGoods(ProviderGoodsDto providerGoodsDto);

    BaseResponse<String> updateProviderGoods(ProviderGoodsDto providerGoodsDto);

    /**
     * Each list item carries only a sku and its new state, and the store is given once for the
     * whole batch, so one call cannot reach goods in two stores; the price and stock methods below
     * follow the same shape.
     */
    BaseResponse modifyGoodsStatus(List<ProviderGoodsStatus> providerGoodsStatusList, String storeId);

    BaseResponse modifyGoodsPrice(List<ProviderGoodsPrice> providerGoodsPriceList, String storeId);

    BaseResponse modifyGoodsStock(List<ProviderGoodsStock> providerGoodsStockList, String storeId);

    BaseResponse queryGoods(List<String> skus, String storeId);

    BaseResponse occupyStock(LocalStoreOrderVo localStoreOrderVo);

    /**
     * The order is named by thrOrderNo plus store, the same pair that ProviderStockOccupyRepos
     * uses to find occupy rows.
     */
    BaseResponse cancelOccupyStock(String thrOrderNo, String storedId);

    BaseResponse<List<ProviderGoodsDto>> updateProviderProduct(UpdateProviderGoodsVo updateProviderGoodsVo);

    /**
     * Takes a model and its goods together; goods point back to their model through modelSku, as
     * ProviderProductFashion and ProviderProduct both carry that field.
     */
    BaseResponse<String> saveProviderProduct(ProductModelDto productModel, List<ProviderGoodsDto> providerGoodsDtos);

    ProviderGoodsDto queryProviderGoodsDto(String sku, String storeId);

    BaseResponse<List<String>> preferredOrIsUp(GoodsUpperAndLowerVo goodsUpperAndLowerVo);

    List<ProviderGoodsDto> queryProviderGoodsDtoList(String modelSku, String storeId);

    BaseResponse deleteProviderGoodsBatch(List<String> skus, String storeId);

    List<ProviderGoodsDto> findByModelSkuAndStoreIdAndIsDelete(String modelSku, String storeId, Boolean isDelete);

    void updateBrandInfo(String id, String brandName, String brandId);
}
