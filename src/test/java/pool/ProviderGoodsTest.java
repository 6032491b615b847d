/*
 * Drives the provider goods API through field validation, queries, batch changes, stock
 * occupation, and saving a model with its goods in one transaction. It also covers preferring,
 * shelving and the shelf listing, with each test in its own store. Stock counts are read back
 * through count, and shelf and preferred flags through config, which asks the goods service
 * started by the base class. The shelving test needs one goods item whose brand and category are
 * mapped and one whose are not, so that the list of failed skus can be checked.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import goods.dto.goods.GoodsConfigDto;
import goods.vo.query.GoodsConfigQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import localstore.dto.LocalStoreOrderVo;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import pool.api.GoodsUpperAndLowerApi;
import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.GoodsUpperLowerDto;
import pool.dto.ProductModelDto;
import pool.dto.ProductQueryDto;
import pool.dto.ProviderGoodsDto;
import pool.dto.ProviderGoodsPrice;
import pool.dto.ProviderGoodsStatus;
import pool.dto.ProviderGoodsStock;
import pool.model.ProviderProductBrand;
import pool.model.ProviderProductCategory;
import pool.model.repository.ProviderProductBrandRepos;
import pool.model.repository.ProviderProductCategoryRepos;
import pool.vo.GoodsUpperAndLowerVo;
import pool.vo.ProviderGoodsVo;
import pool.vo.UpdateProviderGoodsVo;

import sinomall.global.common.response.BaseResponse;

public class ProviderGoodsTest extends PoolTestBase {
    @Autowired
    private GoodsUpperAndLowerApi goodsUpperAndLowerApi;
    @Autowired
    private ProviderProductBrandRepos providerProductBrandRepos;
    @Autowired
    private ProviderProductCategoryRepos providerProductCategoryRepos;

    /**
     * Reads the stored count of a sku in this store. Unknown skus throw NullPointerException,
     * because queryProviderGoodsDto returns null for them.
     */
    private int count(String sku) {
        return providerGoodsApi.queryProviderGoodsDto(sku, storeId).getCount();
    }

    @Test
    public void savesGoodsAfterCheckingEachFieldInOrder() {
        // A null request and a dto without a store id are rejected before any field check, each
        // with its own message.
        assertEquals("请求参数为空", providerGoodsApi.saveProviderGoods(null).getResultMessage());
        assertEquals("未获取到供应商id", providerGoodsApi.saveProviderGoods(new ProviderGoodsDto()).getResultMessage());
        saveModel("model", null);
        ProviderGoodsDto full = goods("model", "g1", "category");
        ProviderGoodsDto dto = new ProviderGoodsDto();
        dto.setStoreId(storeId);
        // The fillers follow the same order as the messages below. Each pass expects the message
        // for the first empty field and then fills that field, so this order must match the order
        // in which the service checks fields.
        List<Consumer<ProviderGoodsDto>> fills = Arrays.asList(d -> d.setName(full.getName()), d -> d.setSku(full.getSku()),
                d -> d.setCount(full.getCount()), d -> d.setModelSku(full.getModelSku()), d -> d.setPics(full.getPics()),
                d -> d.setCostPrice(full.getCostPrice()), d -> d.setMarketPrice(full.getMarketPrice()),
                d -> d.setCategoryId(full.getCategoryId()), d -> d.setBrandId(full.getBrandId()));
        String[] messages = {"name", "sku", "count", "modelSku", "pics", "costPrice", "marketPrice", "categoryId", "brandId"};
        // On pass 0 only the store id is set, so the message names name. After that fill, pass 1
        // names sku, and so on up to brandId.
        for (int i = 0; i < messages.length; i++) {
            BaseResponse<String> missing = providerGoodsApi.saveProviderGoods(dto);
            assertEquals("3001", missing.getResultCode());
            assertEquals("请求参数" + messages[i] + "不能为空", missing.getResultMessage());
            fills.get(i).accept(dto);
        }
        // Invoice type 5 is rejected with 3002. A null invoice type is accepted and reads back as
        // 1, as the check below shows.
        dto.setInvoiceType(5);
        assertEquals("3002", providerGoodsApi.saveProviderGoods(dto).getResultCode());
        dto.setInvoiceType(null);
        // Every field is present now, so only the unknown model sku can stop this save.
        dto.setModelSku("unknown");
        assertEquals("商品模型不存在", providerGoodsApi.saveProviderGoods(dto).getResultMessage());
        dto.setModelSku("model");
        BaseResponse<String> saved = providerGoodsApi.saveProviderGoods(dto);
        assertEquals("0000", saved.getResultCode());
        assertEquals("操作成功", saved.getResultMessage());
        // The invoice type was null in the saved dto yet reads back as 1, so the service fills in
        // that value.
        assertEquals(Integer.valueOf(1), providerGoodsApi.queryProviderGoods("g1", storeId).getResult().getInvoiceType());
        // Saving the same sku again in the same store yields 3005.
        BaseResponse<String> again = providerGoodsApi.saveProviderGoods(dto);
        assertEquals("3005", again.getResultCode());
        assertEquals("商品已经存在", again.getResultMessage());
    }

    @Test
    public void queriesAndUpdatesGoods() {
        saveGoods("q1");
        saveGoods("q2");
        assertEquals("3003", providerGoodsApi.queryProviderGoods("none", storeId).getResultCode());
        // For an unknown sku, the dto query returns null while queryProviderGoods reports 3003.
        assertNull(providerGoodsApi.queryProviderGoodsDto("none", storeId));
        ProviderGoodsDto change = new ProviderGoodsDto();
        change.setSku("q1");
        change.setStoreId(storeId);
        change.setName("renamed");
        change.setProviderSaleStatus(1);
        // The update carries only name and sale status. The count still reads 10 afterwards, so
        // fields left unset keep their stored values.
        assertTrue(providerGoodsApi.updateProviderGoods(change).isSuccess());
        ProviderGoodsVo updated = providerGoodsApi.queryProviderGoods("q1", storeId).getResult();
        assertEquals("renamed", updated.getName());
        assertEquals(Integer.valueOf(10), updated.getCount());
        change.setSku("none");
        assertEquals("3003", providerGoodsApi.updateProviderGoods(change).getResultCode());

        ProductQueryDto query = new ProductQueryDto();
        // A page query without a store id is refused with 3001.
        assertEquals("3001", providerGoodsApi.queryProviderGoodsPage(query).getResultCode());
        query.setStoreId(storeId);
        assertEquals(2, providerGoodsApi.queryProviderGoodsPage(query).getResult().getTotal());
        // Filtering by sale status 1 leaves only q1, the goods updated to status 1 above.
        query.setProviderSaleStatus(1);
        assertEquals("q1", providerGoodsApi.queryProviderGoodsPage(query).getResult().getList().get(0).getSku());
        assertEquals(1, providerGoodsApi.queryProviderGoodsPage(query).getResult().getTotal());
    }

    @Test
    public void modifiesGoodsInBatchesAndReportsUnknownSkus() {
        saveGoods("b1");
        ProviderGoodsStatus status = new ProviderGoodsStatus();
        status.setSku("b1");
        status.setProviderSaleStatus(2);
        ProviderGoodsStatus unknown = new ProviderGoodsStatus();
        unknown.setSku("none");
        // Batch modifiers apply the skus they know and return the unknown ones in the result, here
        // the sku none.
        BaseResponse modified = providerGoodsApi.modifyGoodsStatus(Arrays.asList(status, unknown), storeId);
        assertEquals(Collections.singletonList("none"), modified.getResult());
        ProviderGoodsPrice price = new ProviderGoodsPrice();
        price.setSku("b1");
        price.setCostPrice(new BigDecimal("1.00"));
        price.setMarketPrice(new BigDecimal("2.00"));
        assertTrue(providerGoodsApi.modifyGoodsPrice(Collections.singletonList(price), storeId).isSuccess());
        ProviderGoodsStock stock = new ProviderGoodsStock();
        stock.setSku("b1");
        stock.setCount(3);
        assertTrue(providerGoodsApi.modifyGoodsStock(Collections.singletonList(stock), storeId).isSuccess());
        // The result is untyped, so it is cast to a list and its first element to ProviderGoodsVo,
        // which is b1.
        ProviderGoodsVo goods = (ProviderGoodsVo) ((List) providerGoodsApi.queryGoods(Arrays.asList("b1", "none"), storeId).getResult()).get(0);
        assertEquals(Integer.valueOf(2), goods.getProviderSaleStatus());
        // compareTo ignores scale, so 2.00 matches however many decimals the stored price has,
        // unlike equals.
        assertEquals(0, new BigDecimal("2.00").compareTo(goods.getMarketPrice()));
        assertEquals(Integer.valueOf(3), goods.getCount());

        // A null store id gives 3001 for a stock change, and an empty list gives 3001 for a price
        // change.
        assertEquals("3001", providerGoodsApi.modifyGoodsStock(Collections.singletonList(stock), null).getResultCode());
        assertEquals("3001", providerGoodsApi.modifyGoodsPrice(new ArrayList<>(), storeId).getResultCode());
        // 101 copies of one sku exceed the limit of 100 and give 3002, so the limit counts list
        // entries, duplicates included.
        BaseResponse tooMany = providerGoodsApi.queryGoods(Collections.nCopies(101, "b1"), storeId);
        assertEquals("3002", tooMany.getResultCode());
        assertEquals("超过最大支持数100", tooMany.getResultMessage());

        assertTrue(providerGoodsApi.deleteProviderGoodsBatch(Collections.singletonList("b1"), storeId).isSuccess());
        assertNull(providerGoodsApi.queryProviderGoodsDto("b1", storeId));
    }

    @Test
    public void occupiesStockOnlyWhenEnoughAndGivesItBackOnce() {
        // Goods saved by the helper start with a count of 10.
        saveGoods("o1");
        LocalStoreOrderVo order = new LocalStoreOrderVo();
        // The order number contains the store id, so it differs between test runs.
        order.setThrOrderNo("order-" + storeId);
        order.setStoreId(storeId);
        LocalStoreOrderVo.Item item = new LocalStoreOrderVo.Item();
        item.setSku("o1");
        item.setQuantity(3);
        order.setItems(Collections.singletonList(item));
        // Occupying 3 units leaves 10 − 3 = 7.
        assertTrue(providerGoodsApi.occupyStock(order).isSuccess());
        assertEquals(7, count("o1"));
        LocalStoreOrderVo.Item tooMuch = new LocalStoreOrderVo.Item();
        tooMuch.setSku("o1");
        tooMuch.setQuantity(5);
        LocalStoreOrderVo second = new LocalStoreOrderVo();
        second.setThrOrderNo("second-" + storeId);
        second.setStoreId(storeId);
        // The same item twice asks for 5 + 5 = 10 units against 7 in stock, so the order fails.
        // The count stays at 7 even though one line alone would fit, which shows the order is all
        // or nothing.
        second.setItems(Arrays.asList(tooMuch, tooMuch));
        assertFalse(providerGoodsApi.occupyStock(second).isSuccess());
        assertEquals(7, count("o1"));
        // Cancelling by the first order's number gives its 3 units back, returning the count to
        // 10.
        assertTrue(providerGoodsApi.cancelOccupyStock(order.getThrOrderNo(), storeId).isSuccess());
        assertEquals(10, count("o1"));
        // A second cancel of the same order gives 3003 and leaves the count at 10, so stock is
        // given back only once.
        assertEquals("3003", providerGoodsApi.cancelOccupyStock(order.getThrOrderNo(), storeId).getResultCode());
        assertEquals(10, count("o1"));
    }

    @Test
    public void savesAndUpdatesAModelWithItsGoodsInOneTransaction() {
        ProductModelDto model = new ProductModelDto();
        model.setModelSku("pm");
        model.setName("model");
        model.setStoreId(storeId);
        // The second goods item has no pictures, so the combined save fails validation.
        ProviderGoodsDto invalid = goods("pm", "p2", "category");
        invalid.setPics(null);
        assertFalse(providerGoodsApi.saveProviderProduct(model, Arrays.asList(goods("pm", "p1", "category"), invalid)).isSuccess());
        // Neither the model nor the valid goods p1 remains, so the whole save is rolled back
        // together.
        assertNull(productModelService.findByModelSkuAndStoreId("pm", storeId));
        assertNull(providerGoodsApi.queryProviderGoodsDto("p1", storeId));

        // The result is the new model's id, which the update below needs.
        String modelId = providerGoodsApi.saveProviderProduct(model, Collections.singletonList(goods("pm", "p1", "category"))).getResult();
        model.setId(modelId);
        model.setName("renamed");
        ProviderGoodsDto change = new ProviderGoodsDto();
        change.setSku("p1");
        change.setStoreId(storeId);
        change.setName("goods renamed");
        UpdateProviderGoodsVo update = new UpdateProviderGoodsVo();
        update.setProductModelDto(model);
        update.setProviderGoodsDtos(Collections.singletonList(change));
        // One update call changes both the goods name and the model name, and returns the updated
        // goods list.
        assertEquals("goods renamed", providerGoodsApi.updateProviderProduct(update).getResult().get(0).getName());
        assertEquals("renamed", productModelService.findByModelSkuAndStoreId("pm", storeId).getName());

        ProviderGoodsDto goods = providerGoodsApi.queryProviderGoodsDtoList("pm", storeId).get(0);
        // The arguments are the goods id, then the brand name, then the brand id: the second reads
        // back as the brand name and the third as the brand id.
        providerGoodsApi.updateBrandInfo(goods.getId(), "耐克", "nike");
        assertEquals("耐克", providerGoodsApi.queryProviderGoodsDto("p1", storeId).getBrandName());
        providerGoodsApi.deleteProviderGoodsBatch(Collections.singletonList("p1"), storeId);
        assertTrue(providerGoodsApi.queryProviderGoodsDtoList("pm", storeId).isEmpty());
        // Deleted goods leave the live list but are still found with isDelete true, with their
        // brand id kept.
        assertEquals("nike", providerGoodsApi.findByModelSkuAndStoreIdAndIsDelete("pm", storeId, true).get(0).getBrandId());
    }

    /**
     * Builds a request with the given operation code for skus of this store under organization
     * org. As the assertions below show, code 1 puts goods on shelves, 0 takes them off, 2 marks
     * them preferred and 3 unmarks them.
     */
    private GoodsUpperAndLowerVo operation(int code, String... skus) {
        GoodsUpperAndLowerVo vo = new GoodsUpperAndLowerVo();
        vo.setOpertionCode(code);
        vo.setOrganizationCode("org");
        List<GoodsUpperLowerDto> goods = new ArrayList<>();
        for (String sku : skus) {
            GoodsUpperLowerDto dto = new GoodsUpperLowerDto();
            dto.setSku(sku);
            dto.setStoreId(storeId);
            goods.add(dto);
        }
        vo.setGoodsUpperLowerDtos(goods);
        return vo;
    }

    /**
     * Reads the goods service's config for one sku of this store under organization org. get(0)
     * throws if no config comes back.
     */
    private GoodsConfigDto config(String sku) {
        GoodsConfigQuery query = new GoodsConfigQuery();
        query.setOrganizationCode("org");
        query.setStoreId(storeId);
        query.setSkus(Collections.singletonList(sku));
        return GOODS_SERVICE.findGoodsConfig(query).get(0);
    }

    @Test
    public void setsPreferredAndPutsOnShelvesReportingFailedSkus() {
        // A brand with a standard brand id and a category with a platform category id give up1 a
        // mapped brand and category.
        ProviderProductBrand brand = new ProviderProductBrand();
        brand.setProductBrandId("standard");
        ProviderProductCategory category = new ProviderProductCategory();
        category.setProductCategoryId("platform");
        saveModel("shelf", providerProductBrandRepos.save(brand).getId());
        providerGoodsApi.saveProviderGoods(goods("shelf", "up1", providerProductCategoryRepos.save(category).getId()));
        // The unmapped goods item uses a model with no brand and a category id that was never
        // saved.
        saveGoods("unmapped");

        // A prefer request with one mapped and one unmapped sku still succeeds overall.
        assertTrue(providerGoodsApi.preferredOrIsUp(operation(2, "up1", "unmapped")).isSuccess());
        assertTrue(config("up1").getIsPreferred());
        // Preferring up1 again fails while it is already preferred; unpreferring it with code 3
        // then succeeds.
        assertFalse(providerGoodsApi.preferredOrIsUp(operation(2, "up1")).isSuccess());
        assertTrue(providerGoodsApi.preferredOrIsUp(operation(3, "up1")).isSuccess());
        assertFalse(config("up1").getIsPreferred());

        // Shelving succeeds overall, lists the unmapped sku as failed, and puts up1 on the
        // shelves.
        BaseResponse<List<String>> up = providerGoodsApi.preferredOrIsUp(operation(1, "up1", "unmapped"));
        assertTrue(up.isSuccess());
        assertEquals(Collections.singletonList("unmapped"), up.getResult());
        assertTrue(config("up1").getIsUp());

        // Code 0 with isAllGoods true and no skus selects the goods by the store query instead,
        // which takes both items off the shelves.
        GoodsUpperAndLowerVo all = operation(0);
        all.setIsAllGoods(true);
        GoodsUpperAndLowerQueryDto query = new GoodsUpperAndLowerQueryDto();
        query.setStoreId(storeId);
        all.setGoodsUpperAndLowerQueryDto(query);
        assertTrue(providerGoodsApi.preferredOrIsUp(all).isSuccess());
        assertFalse(config("up1").getIsUp());
        assertFalse(config("unmapped").getIsUp());
    }

    @Test
    public void findsGoodsForShelvesAndCompletesTheirDescription() {
        saveGoods("u1");
        saveGoods("u2");
        GoodsUpperAndLowerQueryDto query = new GoodsUpperAndLowerQueryDto();
        query.setStoreId(storeId);
        // Page numbers start at 0 and the page size is 1. The total counts both goods of the
        // store, and page 1 holds the second one.
        assertEquals(2, goodsUpperAndLowerApi.findGoodsUpperAndLowers(query, 0, 1).getResult().getTotal());
        assertEquals(1, goodsUpperAndLowerApi.findGoodsUpperAndLowers(query, 1, 1).getResult().getList().size());
        // The name u2 narrows the list to the goods u2, even though its stored name is goods u2.
        query.setName("u2");
        assertEquals("u2", goodsUpperAndLowerApi.findGoodsUpperAndLowersByQuery(query).getResult().get(0).getSku());
        assertEquals(Integer.valueOf(1), goodsUpperAndLowerApi.findCountByGoodsUpperAndLowersByQuery(query).getResult());
        // Stores a description for u1 that getGoodsDetailInfo reads back; an unknown sku gives
        // 3003.
        assertTrue(goodsUpperAndLowerApi.editGoodsInfoCompletion("u1", storeId, "自有描述").isSuccess());
        assertEquals("自有描述", goodsUpperAndLowerApi.getGoodsDetailInfo("u1", storeId).getIndividuaDescription());
        assertEquals("3003", goodsUpperAndLowerApi.editGoodsInfoCompletion("none", storeId, "x").getResultCode());
    }
}
