/*
 * Exposes third-party supplier goods operations as a Motan RPC service on top of
 * ProviderGoodsService. Most methods are pass-throughs, and several query and save paths log their
 * input and output as JSON with null fields kept. preferredOrIsUp is the only method with logic of
 * its own. When the request targets all goods, it rebuilds the request's sku list from a query,
 * capped at LIMIT entries. It then hands the whole request to the service's threaded batch
 * operation and logs how long that took.
 */
package pool.service.apiImpl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.List;

import localstore.dto.LocalStoreOrderVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import pool.api.ProviderGoodsApi;
import pool.dto.GoodsUpperAndLowerDto;
import pool.dto.GoodsUpperLowerDto;
import pool.dto.ProductModelDto;
import pool.dto.ProductQueryDto;
import pool.dto.ProviderGoodsDto;
import pool.dto.ProviderGoodsPrice;
import pool.dto.ProviderGoodsStatus;
import pool.dto.ProviderGoodsStock;
import pool.service.service.GoodsAutosyncFilterService;
import pool.service.service.ProviderGoodsService;
import pool.vo.GoodsUpperAndLowerVo;
import pool.vo.ProviderGoodsVo;
import pool.vo.UpdateProviderGoodsVo;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;
import utils.sql.PageVo;

@MotanService
public class ProviderGoodsApiImpl implements ProviderGoodsApi {

    private static final Logger log = LoggerFactory.getLogger(ProviderGoodsApiImpl.class);
    /**
     * Upper bound on how many query results preferredOrIsUp reads when all goods are selected;
     * being static and non-final, it is shared by every instance.
     */
    private static int LIMIT = 10000;
    @Autowired
    private ProviderGoodsService providerGoodsService;
    @Autowired
    private ProviderGoodsService providerProductService;
    @Autowired
    GoodsAutosyncFilterService goodsAutosyncFilterService;
    private static final Logger logger = LoggerFactory.getLogger(ProviderGoodsApiImpl.class);

    @Override
    public BaseResponse<PageVo<ProviderGoodsVo>> queryProviderGoodsPage(ProductQueryDto productQueryDto) {
        // WriteMapNullValue keeps null fields in the logged JSON, so absent inputs show up
        // explicitly in the log.
        logger.info("第三方供应商对接接口，查询商品列表接口输入参数：{}", JSON.toJSONString(productQueryDto, SerializerFeature.WriteMapNullValue));
        BaseResponse baseResponse = providerGoodsService.queryProviderGoodsPage(productQueryDto);
        logger.info("第三方供应商对接接口，查询商品列表接口输出参数：{}", JSON.toJSONString(baseResponse, SerializerFeature.WriteMapNullValue));
        return baseResponse;
    }

    @Override
    public BaseResponse<ProviderGoodsVo> queryProviderGoods(String sku, String storeId) {
        logger.info("第三方供应商对接接口，查询单个商品接口输入参数：{},{}", sku, storeId);
        BaseResponse baseResponse = providerGoodsService.queryProviderGoods(sku, storeId);
        logger.info("第三方供应商对接接口，查询单个商品接口输出参数：{}", JSON.toJSONString(baseResponse, SerializerFeature.WriteMapNullValue));
        return baseResponse;
    }

    @Override
    public BaseResponse<String> saveProviderGoods(ProviderGoodsDto providerGoodsDto) {
        logger.info("第三方供应商对接接口，保存商品接口输入参数：{}", JSON.toJSONString(providerGoodsDto, SerializerFeature.WriteMapNullValue));
        BaseResponse baseResponse = providerGoodsService.saveProviderGoods(providerGoodsDto);
        logger.info("第三方供应商对接接口，保存商品接口输出参数：{}", JSON.toJSONString(baseResponse, SerializerFeature.WriteMapNullValue));
        return baseResponse;
    }

    /**
     * Unlike saveProviderGoods, this update path logs neither input nor output.
     */
    @Override
    public BaseResponse<String> updateProviderGoods(ProviderGoodsDto providerGoodsDto) {
        return providerGoodsService.updateProviderGoods(providerGoodsDto);
    }

    /**
     * The modify* methods map onto the service's update* methods, each taking a batch list plus a
     * single store id for the whole list.
     */
    @Override
    public BaseResponse modifyGoodsStatus(List<ProviderGoodsStatus> providerGoodsStatusList, String storeId) {
        return providerGoodsService.updateGoodsStatus(providerGoodsStatusList, storeId);
    }

    @Override
    public BaseResponse modifyGoodsPrice(List<ProviderGoodsPrice> providerGoodsPriceList, String storeId) {
        return providerGoodsService.updateGoodsPrice(providerGoodsPriceList, storeId);
    }

    @Override
    public BaseResponse modifyGoodsStock(List<ProviderGoodsStock> providerGoodsStockList, String storeId) {
        return providerGoodsService.updateGoodsStock(providerGoodsStockList, storeId);
    }

    @Override
    public BaseResponse queryGoods(List<String> skus, String storeId) {
        return providerGoodsService.queryGoods(skus, storeId);
    }

    @Override
    public BaseResponse occupyStock(LocalStoreOrderVo localStoreOrderVo) {
        return providerGoodsService.occupyStock(localStoreOrderVo);
    }

    /**
     * Stock occupation takes the whole local-store order, while cancelOccupyStock is keyed only by
     * order number and store id.
     */
    @Override
    public BaseResponse cancelOccupyStock(String thrOrderNo, String storedId) {
        return providerGoodsService.cancelOccupyStock(thrOrderNo, storedId);
    }

    @Override
    public BaseResponse<List<ProviderGoodsDto>> updateProviderProduct(UpdateProviderGoodsVo updateProviderGoodsVo) {
        return providerGoodsService.updateProviderProduct(updateProviderGoodsVo);
    }

    @Override
    public BaseResponse<String> saveProviderProduct(ProductModelDto productModel, List<ProviderGoodsDto> providerGoodsDtos) {
        // Only the goods list is logged here; productModel is not.
        logger.info("第三方供应商对接接口，保存商品接口输入参数：{}", JSON.toJSONString(providerGoodsDtos, SerializerFeature.WriteMapNullValue));
        return providerGoodsService.saveProviderProduct(productModel, providerGoodsDtos);
    }

    @Override
    public ProviderGoodsDto queryProviderGoodsDto(String sku, String storeId) {
        logger.info("商品管理，查询单个商品接口输入参数：{},{}", sku, storeId);
        ProviderGoodsDto goodsDto = providerGoodsService.queryProviderGoodsDto(sku, storeId);
        logger.info("商品管理，查询单个商品接口输出参数：{}", JSON.toJSONString(goodsDto, SerializerFeature.WriteMapNullValue));
        return goodsDto;
    }

    @Transactional
    @Override
    public BaseResponse<List<String>> preferredOrIsUp(GoodsUpperAndLowerVo goodsUpperAndLowerVo) {
        // Start time for the elapsed-milliseconds figure logged after the service call.
        long startTime = System.currentTimeMillis();
        // A non-empty isAllGoods flag means the caller-supplied sku list is discarded and replaced
        // by the goods matching the query DTO; with an empty flag the list is used as sent.
        if (!Lang.isEmpty(goodsUpperAndLowerVo.getIsAllGoods())) {
            // Cleared before the query runs, so if the query does not succeed the service receives
            // an empty list.
            goodsUpperAndLowerVo.getGoodsUpperLowerDtos().clear();
            BaseResponse<List<GoodsUpperAndLowerDto>> baseResponse = providerGoodsService.findGoodsUpperAndLowersByQuery(goodsUpperAndLowerVo.getGoodsUpperAndLowerQueryDto());
            if (baseResponse.isSuccess()) {
                // at most LIMIT goods are taken from the query result
                int size = baseResponse.getResult().size();
                // Example: 12000 matches give size 10000, so only the first 10000 results are
                // read; 800 matches are read in full.
                if (baseResponse.getResult().size() > LIMIT) {
                    size = LIMIT;
                }
                for (int i = 0; i < size; i++) {
                    // Null entries and entries without a sku are skipped, yet each still uses one
                    // of the LIMIT index slots, so fewer than LIMIT entries can be added.
                    if (Lang.isEmpty(baseResponse.getResult().get(i)) || Lang.isEmpty(baseResponse.getResult().get(i).getSku())) {
                        continue;
                    }
                    // Only sku and storeId are copied from each match; no other field of the
                    // matched goods is passed on.
                    GoodsUpperLowerDto goodsUpperLowerDto = new GoodsUpperLowerDto();
                    goodsUpperLowerDto.setSku(baseResponse.getResult().get(i).getSku());
                    goodsUpperLowerDto.setStoreId(baseResponse.getResult().get(i).getStoreId());
                    goodsUpperAndLowerVo.getGoodsUpperLowerDtos().add(goodsUpperLowerDto);
                }
            }
        }
        // Runs in both branches, using whatever sku list the request holds at this point.
        BaseResponse<List<String>> response = providerGoodsService.preferredOrIsUpByThread(goodsUpperAndLowerVo);
        // Logs the operation code, the milliseconds elapsed since startTime and the response text.
        log.info(" type {} 耗时 {} ms , 结果 {} ", goodsUpperAndLowerVo.getOpertionCode(), System.currentTimeMillis() - startTime, response.toString());
        return response;
    }

    @Override
    public List<ProviderGoodsDto> queryProviderGoodsDtoList(String modelSku, String storeId) {
        logger.info("商品管理,查询多个商品接口输入参数：{},{}", modelSku, storeId);
        List<ProviderGoodsDto> goodsDtos = providerGoodsService.queryProviderGoodsDtoList(modelSku, storeId);
        // Logs the returned list, not the inputs.
        logger.info("商品管理，查询多个商品接口输入参数：{}", JSON.toJSONString(goodsDtos, SerializerFeature.WriteMapNullValue));
        return goodsDtos;
    }

    @Override
    public BaseResponse deleteProviderGoodsBatch(List<String> skus, String storeId) {
        return providerGoodsService.deleteProviderGoodsBatch(skus,storeId);
    }

    @Override
    public List<ProviderGoodsDto> findByModelSkuAndStoreIdAndIsDelete(String modelSku, String storeId, Boolean isDelete) {
        return providerGoodsService.findByModelSkuAndStoreIdAndIsDelete(modelSku, storeId, isDelete);
    }

    @Override
    public void updateBrandInfo(String id, String brandName, String brandId) {
        providerGoodsService.updateBrandInfo(id,brandName,brandId);
    }
}
