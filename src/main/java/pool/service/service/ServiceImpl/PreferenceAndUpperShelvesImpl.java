/*
 * Sets the preferred flag on goods configurations and puts goods on or off the shelf for one
 * organization, working through remote goods-config and product APIs. preferredImpl looks up each
 * input sku's config in its store and saves only those whose flag is unset or differs, collecting
 * changed and failed skus. goodsUpOrNot groups skus by store. For each store it either takes the
 * whole group down in one call, or checks every sku against the shelving rules, syncs its product
 * data, and then puts the passing entries up in one call. Both methods pick from the same three
 * outcomes: failure when nothing succeeded, plain success when nothing failed, otherwise success
 * carrying the failed skus.
 */
package pool.service.service.ServiceImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import goods.api.GoodsApi;
import goods.api.GoodsConfigApi;
import goods.api.ProductApi;
import goods.dto.goods.GoodsConfigDto;
import goods.vo.query.GoodsConfigQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import pool.dto.GoodsUpperLowerDto;
import pool.dto.ProviderProductFashionDto;
import pool.model.repository.ProviderProductFashionRepos;
import pool.service.commonUtil.MessageDictionary;
import pool.service.service.GoodsAutosyncFilterService;
import pool.service.service.ProductModelService;
import pool.service.service.ProviderProductFashionService;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;

@Service
public class PreferenceAndUpperShelvesImpl {
    private static final Logger log = LoggerFactory.getLogger(PreferenceAndUpperShelvesImpl.class);

    static final Integer GOODS_STATE_UP = 1;
    static final Integer GOODS_STATE_LOW = 0;

    /**
     * Remote reference injected by Motan; every config lookup, save and shelving call in this
     * class goes through it.
     */
    @MotanReferer
    GoodsConfigApi goodsConfigApi;
    @Autowired
    ProductModelService productModelService;
    @Autowired
    GoodsAutosyncFilterService goodsAutosyncFilterService;
    @Autowired
    ProviderProductFashionRepos providerProductFashionRepos;
    @MotanReferer
    ProductApi productApi;
    @MotanReferer
    GoodsApi goodsApi;
    @Autowired
    ProviderProductFashionService providerProductFashionService;

    /**
     * 商品设置优选
     */
    @Transactional
    public BaseResponse<List<String>> preferredImpl(List<GoodsUpperLowerDto> goodsUpperLowerDtos, boolean isPreferred, String organizationCode) {
        // returnSku holds skus whose config was saved, and errSku holds those whose save threw;
        // the final response is chosen from these two lists.
        List<String> returnSku = new ArrayList<>();
        List<String> errSku = new ArrayList<>();
        try {
            // A lookup that throws for one dto leaves this forEach, skips the remaining dtos and
            // lands in the outer catch.
            goodsUpperLowerDtos.forEach(goodsUpperLowerDto -> {
                GoodsConfigQuery goodsConfigQuery = new GoodsConfigQuery();
                String sku = goodsUpperLowerDto.getSku();
                String storeId = goodsUpperLowerDto.getStoreId();
                goodsConfigQuery.setOrganizationCode(organizationCode);//组织编码
                goodsConfigQuery.setStoreId(storeId);//门店id
                goodsConfigQuery.setSkus(Arrays.asList(sku));//skus
                // One query per dto, scoped to the organization, the dto's store and a single sku;
                // the result may still hold several configs, each handled below.
                List<GoodsConfigDto> configList = goodsConfigApi.findGoodsConfig(goodsConfigQuery);
                configList.forEach(goodsConfig -> {
                    try {
                        //isPreferred 是否设置优选
                        if (Lang.isEmpty(goodsConfig.getIsPreferred()) || isPreferred != goodsConfig.getIsPreferred()) {
                            // Saved only when the stored flag is unset or differs, so a config
                            // already at the wanted value is neither saved nor counted. Example:
                            // request true with stored true is skipped; with stored false it is
                            // saved and its sku added to returnSku.
                            goodsConfig.setIsPreferred(isPreferred);
                            goodsConfigApi.save(goodsConfig);
                            returnSku.add(goodsConfig.getSku());
                        }
                    } catch (Exception e) {
                        // A failed save is caught per config, so the other configs and dtos still
                        // run and only this sku is reported.
                        errSku.add(goodsConfig.getSku());
                        log.error("-设置优选失败", e);
                    }
                });
            });
        } catch (Exception e) {
            // Reached when a lookup throws. The saves already made are calls to the goods service,
            // which no rollback here undoes, so every input sku but those saved is reported as failed.
            log.error("---操作失败", e);
            goodsUpperLowerDtos.forEach(goodsUpperLowerDto -> {
                if (!returnSku.contains(goodsUpperLowerDto.getSku())) {
                    errSku.add(goodsUpperLowerDto.getSku());
                }
            });
            // Returns at once with the generic error message, bypassing the three-way summary
            // below.
            return new BaseResponse<>(false, MessageDictionary.RETURN_ERROR_MESSAGE, errSku);
        }
        // If every config already held the wanted value, both lists are empty and this branch
        // still reports failure.
        if (Lang.isEmpty(returnSku)) {
            log.info("---设置优选失败,没有操作成功数据,失败的sku:{}", errSku.toString());
            return new BaseResponse<>(false, "设置优选失败,没有操作成功数据", errSku);
        } else if (Lang.isEmpty(errSku)) {
            log.info("---设置优选全部操作成功");
            return new BaseResponse<>(true, "设置优选全部操作成功");
        } else {
            log.info("---操作成功,失败的sku:{}", errSku.toString());
            return new BaseResponse<>(true, "设置优选成功", errSku);
        }
    }


    /**
     * 方法的实现说明:商品上下架
     */
    public BaseResponse<List<String>> goodsUpOrNot(List<GoodsUpperLowerDto> goodsUpperLowerDtos, boolean isUp, String organizationCode) {
        // Gets one true per store whose shelving call returned without throwing; only its
        // emptiness is read when choosing the response.
        List<Boolean> successSku = new ArrayList<>();
        List<String> errorSku = new ArrayList<>();
        // Maps a store id to the skus requested for it, in input order, so each store needs one
        // shelving call instead of one per sku.
        Map<String, List<String>> skuMap = new HashMap<>();
        //条件 根据组织机构,同一个门店的商品整合到一起,再统一上架或者下架
        goodsUpperLowerDtos.forEach(goodsUpperLowerDto -> {
            String storeId = goodsUpperLowerDto.getStoreId();
            String sku = goodsUpperLowerDto.getSku();
            if (!Lang.isEmpty(skuMap.get(storeId))) {
                skuMap.get(storeId).add(sku);
            } else {
                List<String> skus = new ArrayList<>();
                skus.add(sku);
                skuMap.put(storeId, skus);
            }
        });
        Set<String> storeIds = skuMap.keySet();
        try {
            // Stores run one after another in HashMap iteration order, not in input order.
            storeIds.forEach(storeId -> {
                if (!isUp) {
                    //down
                    try {
                        // Take-down is a single call for the whole store group; if it throws,
                        // every sku of that store goes to errorSku.
                        goodsConfigApi.artificialDownMallOrganizationGoods(skuMap.get(storeId), storeId, organizationCode);
                        successSku.add(true);
                    } catch (Exception e) {
                        skuMap.get(storeId).forEach(sku -> {
                            errorSku.add(sku);
                        });
                        log.error("-下架失败", e);
                    }
                } else {
                    //up
                    List<String> upSku = new ArrayList<>();
                    // Each sku is checked inside its own try, so a failing rule check or sync
                    // marks only that sku and the loop goes on.
                    skuMap.get(storeId).forEach(sku -> {
                        try {
                            long judgeStart = System.currentTimeMillis();
                            // A false result from isSynCateAndBrand marks the sku failed without
                            // loading or syncing anything.
                            boolean ifCateUp = productModelService.isSynCateAndBrand(sku,storeId,organizationCode);
                            log.info("判断 sku:{} 是否符合上架规则耗时 {} ms",sku,(System.currentTimeMillis() - judgeStart));
                            if (ifCateUp) {
                                long syncStart = System.currentTimeMillis();
                                // The sku's fashion record is loaded and sent to syncProduct; only
                                // a successful sync adds an entry to upSku for the batch put-up.
                                ProviderProductFashionDto providerProductFashionDto = providerProductFashionService.findBySkuAndStoreId(sku, storeId, false);
                                BaseResponse response = productApi.syncProduct(providerProductFashionDto);
                                log.info("sku:{} 信息同步耗时 {} ms",sku,(System.currentTimeMillis() - syncStart));
                                long logStart = System.currentTimeMillis();
                                if (response.isSuccess()) {
                                    upSku.add(response.getResultCode());
                                } else {
                                    errorSku.add(response.getResultCode());
                                    log.info("sku:{} 信息同步失败",sku);
                                }
                                log.info("a4 {} ",(System.currentTimeMillis()-logStart));
                            } else {
                                errorSku.add(sku);
                                log.info("sku:{} 不符合上架规则",sku);
                            }
                        } catch (Exception e) {
                            errorSku.add(sku);
                            log.info("sku:{} 上架异常",sku,e);
                        }
                    });
                    try {
                        //部分调用上架
                        if (!Lang.isEmpty(upSku)) {
                            long putWayStart = System.currentTimeMillis();
                            log.info("sku:{} 开始上架",upSku.toString());
                            // Put-up is one call per store with only the entries that passed both
                            // the rule check and the sync; a store with none makes no call and
                            // adds nothing to successSku.
                            goodsConfigApi.artificialPutWayMallOrganizationGoods(upSku, storeId, organizationCode);
                            successSku.add(true);
                            log.info("sku:{} 上架耗时 {} ms",upSku.toString(),(System.currentTimeMillis()-putWayStart));
                        }
                    } catch (Exception e) {
                        // If the batch call throws, every collected entry of this store is failed,
                        // in addition to skus already failed in the check loop.
                        errorSku.addAll(upSku);
                        log.error("sku:{} 执行上架操作失败",upSku.toString(), e);
                    }
                }
            });
        } catch (Exception e) {
            //基本不会进入这里
            log.error("---操作失败", e);
            goodsUpperLowerDtos.forEach(goodsUpperLowerDto -> {
                errorSku.add(goodsUpperLowerDto.getSku());
            });
            return new BaseResponse<>(false, MessageDictionary.RETURN_ERROR_MESSAGE, errorSku);
        }
        // Example: two stores, one put up fine and one whose call throws, gives one entry in
        // successSku and the second store's skus in errorSku, so the response is success carrying
        // that list.
        if (Lang.isEmpty(successSku)) {
            log.info("---商品上下架失败,没有操作成功数据,失败的sku:{}", errorSku.toString());
            return new BaseResponse<>(false, "商品上下架失败,没有操作成功数据", errorSku);
        } else if (Lang.isEmpty(errorSku)) {
            log.info("---商品上下架全部成功");
            return new BaseResponse<>(true, "商品上下架全部成功");
        } else {
            log.info("---商品上下架成功,失败的sku:{}", errorSku.toString());
            return new BaseResponse<>(true, "商品上下架成功", errorSku);
        }
    }

}
