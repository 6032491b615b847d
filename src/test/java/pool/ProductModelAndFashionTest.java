/*
 * Exercises the lookups and services for models, categories, brands, goods and addresses against
 * the database, with each test in its own store. Categories and brands are saved straight through
 * their repositories, while models and goods go through the service layer of the base class. The
 * tests cover soft-deleted rows, model result codes, paging from page 0, and the checks that
 * brands are bound and categories mapped.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;

import pool.api.ProductCategoryApi;
import pool.api.ProviderProductFashionApi;
import pool.api.ProviderProductFashionManagerApi;
import pool.dto.ProductModelDto;
import pool.dto.ProductModelQueryDto;
import pool.model.ProviderAddress;
import pool.model.ProviderProductBrand;
import pool.model.ProviderProductCategory;
import pool.model.ProviderProductFashion;
import pool.model.repository.ProviderAddressRepos;
import pool.model.repository.ProviderProductBrandRepos;
import pool.model.repository.ProviderProductCategoryRepos;
import pool.service.service.ProviderAddressService;
import pool.service.service.ProviderProductFashionTransactionService;
import pool.vo.BrandVo;
import pool.vo.ProductModelVo;
import pool.vo.ProviderProductCategoryVo;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

public class ProductModelAndFashionTest extends PoolTestBase {
    @Autowired
    private ProductCategoryApi productCategoryApi;
    @Autowired
    private ProviderProductFashionApi providerProductFashionApi;
    @Autowired
    private ProviderProductFashionManagerApi providerProductFashionManagerApi;
    @Autowired
    private ProviderProductCategoryRepos providerProductCategoryRepos;
    @Autowired
    private ProviderProductBrandRepos providerProductBrandRepos;
    @Autowired
    private ProviderAddressRepos providerAddressRepos;
    @Autowired
    private ProviderAddressService providerAddressService;
    @Autowired
    private ProviderProductFashionTransactionService providerProductFashionTransactionService;

    /**
     * Saves a category of this store through the repository, skipping service checks. The deleted
     * argument sets the soft-delete flag, so lookups can be checked to skip such rows.
     */
    private ProviderProductCategory saveCategory(String code, String platformCategoryId, boolean deleted) {
        ProviderProductCategory category = new ProviderProductCategory();
        category.setCode(code);
        category.setName("category " + code);
        category.setStoreId(storeId);
        category.setProductCategoryId(platformCategoryId);
        category.setIsDelete(deleted);
        return providerProductCategoryRepos.save(category);
    }

    /**
     * Saves a brand of this store and returns its id. A null standardBrandId leaves the brand
     * without a standard brand.
     */
    private String saveBrand(String standardBrandId) {
        ProviderProductBrand brand = new ProviderProductBrand();
        brand.setStoreId(storeId);
        brand.setProductBrandId(standardBrandId);
        return providerProductBrandRepos.save(brand).getId();
    }

    @Test
    public void findsLiveCategoriesByCodeAndStore() {
        saveCategory("c1", "p1", false);
        // Same code and store, but soft-deleted, so the lookup must drop it. With c2 below, only
        // one of the three rows qualifies.
        saveCategory("c1", "p1", true);
        saveCategory("c2", "p2", false);
        List<ProviderProductCategoryVo> found = productCategoryApi.findProviderCategoryByCodeAndStoreId("c1", storeId);
        assertEquals(1, found.size());
        assertEquals("p1", found.get(0).getProductCategoryId());
    }

    @Test
    public void findsGoodsAndTheirPictures() {
        String fashionId = saveGoods("f1");
        assertEquals(fashionId, providerProductFashionApi.findBySkuAndStoreId("f1", storeId, false).getId());
        // The same sku with the flag set to true yields null, so the flag narrows the lookup and
        // the goods just saved does not match it.
        assertNull(providerProductFashionApi.findBySkuAndStoreId("f1", storeId, true));
        assertEquals("http://pics/f1.jpg", providerProductFashionManagerApi.findPicturesByFashionId(fashionId).get(0).getUrl());
        // An unknown fashion id gives an empty list rather than null.
        assertTrue(providerProductFashionManagerApi.findPicturesByFashionId("none").isEmpty());
    }

    @Test
    public void savesUpdatesAndDeletesModels() {
        ProductModelDto model = saveModel("m1", "b1");
        ProductModelDto missing = new ProductModelDto();
        missing.setName("no sku");
        // Result codes seen in this test: 3001 for a missing sku, 3005 for a sku already in the
        // store, 3003 for an unknown id or wrong store, and 3004 for an already deleted model.
        assertEquals("3001", productModelService.saveModel(missing).getResultCode());
        ProductModelDto duplicate = new ProductModelDto();
        duplicate.setModelSku("m1");
        duplicate.setName("again");
        duplicate.setStoreId(storeId);
        BaseResponse<ProductModelDto> exists = productModelService.saveModel(duplicate);
        assertEquals("3005", exists.getResultCode());
        assertEquals("商品模型已经存在", exists.getResultMessage());

        model.setName("renamed");
        assertEquals("renamed", productModelService.updateModel(model).getResult().getName());
        assertEquals("b1", productModelService.findByModelSkuAndStoreId("m1", storeId).getBrandId());
        assertEquals(1, productModelService.findByBrandIdAndIsDelete("b1", false).size());

        ProductModelDto unknown = new ProductModelDto();
        unknown.setId("unknown");
        assertEquals("3003", productModelService.updateModel(unknown).getResultCode());
        assertEquals("商品模型不存在", productModelService.deleteModel("unknown", storeId).getResultMessage());
        // The right id with another store id reports 3003, so a model counts as missing outside
        // its own store.
        assertEquals("3003", productModelService.deleteModel(model.getId(), "other store").getResultCode());
        assertTrue(productModelService.deleteModel(model.getId(), storeId).isSuccess());
        // After deletion, update reports 3004 rather than 3003, so deleted models are still found
        // by id and reported separately.
        BaseResponse<ProductModelDto> deleted = productModelService.updateModel(model);
        assertEquals("3004", deleted.getResultCode());
        assertEquals("商品模型已删除", deleted.getResultMessage());
        assertEquals("3004", productModelService.deleteModel(model.getId(), storeId).getResultCode());
        // Lookup by sku skips the soft-deleted model and returns null.
        assertNull(productModelService.findByModelSkuAndStoreId("m1", storeId));
    }

    @Test
    public void pagesModelsOfTheStoreFromPageZero() {
        // Twelve models fill a first page of ten and leave two for the second page.
        for (int i = 0; i < 12; i++) {
            saveModel("page" + i, null);
        }
        ProductModelQueryDto query = new ProductModelQueryDto();
        query.setStoreId(storeId);
        // No page number is set, so the query starts at page 0, with ten rows per page as the
        // assertion shows.
        PageVo<ProductModelVo> first = productModelService.queryModels(query).getResult();
        assertEquals(10, first.getList().size());
        assertEquals(12, first.getTotal());
        // Page numbers start at 0, so page 1 is the second page, holding the remaining 12 − 10 = 2
        // models.
        query.setPageNo(1);
        assertEquals(2, productModelService.queryModels(query).getResult().getList().size());
    }

    @Test
    public void synchronisesOnlyGoodsWithBoundBrandAndMappedCategory() {
        String mapped = saveCategory("sync", "platform", false).getId();
        String unmapped = saveCategory("nosync", null, false).getId();
        String bound = saveBrand("standard");
        String unbound = saveBrand(null);
        saveModel("bound", bound);
        saveModel("unbound", unbound);
        providerGoodsApi.saveProviderGoods(goods("bound", "s1", mapped));
        providerGoodsApi.saveProviderGoods(goods("bound", "s2", unmapped));
        providerGoodsApi.saveProviderGoods(goods("unbound", "s3", mapped));
        // Only s1 has both a brand bound to a standard brand and a category mapped to a platform
        // category. s2 fails on its category, s3 fails on its brand, and s1 looked up in another
        // store is not found.
        assertTrue(productModelService.isSynCateAndBrand("s1", storeId, "org"));
        assertFalse(productModelService.isSynCateAndBrand("s2", storeId, "org"));
        assertFalse(productModelService.isSynCateAndBrand("s3", storeId, "org"));
        assertFalse(productModelService.isSynCateAndBrand("s1", "other store", "org"));
    }

    @Test
    public void updatesTheStandardBrandOfTheBrandsModels() {
        // The provider brand id embeds the store id, so the mapping update reaches only this
        // test's model. queryForObject below throws unless exactly one provider_product row exists
        // for the store.
        saveModel("map1", "provider-brand-" + storeId);
        BrandVo brandVo = new BrandVo();
        brandVo.setId("standard");
        // With false and a BrandVo whose id is standard, the models of that brand get
        // product_brand_id set to standard.
        productModelService.updateProviderProductMappingInfo("provider-brand-" + storeId, false, brandVo);
        assertEquals("standard", jdbcTemplate.queryForObject("select product_brand_id from provider_product where store_id = ?", String.class, storeId));
        // An empty BrandVo has a null id, and the column is then set back to null rather than left
        // unchanged.
        productModelService.updateProviderProductMappingInfo("provider-brand-" + storeId, false, new BrandVo());
        assertNull(jdbcTemplate.queryForObject("select product_brand_id from provider_product where store_id = ?", String.class, storeId));
    }

    @Test
    public void findsAddressesAndGoodsExistence() {
        ProviderAddress address = new ProviderAddress();
        // Using the random store id as the parent id makes this address the only one found below.
        address.setParentId(storeId);
        address.setLevelType("2");
        address.setName("区");
        providerAddressRepos.save(address);
        // Maps the addresses found to their names and expects exactly the one just saved.
        assertEquals(Collections.singletonList("区"), providerAddressService.findAddressByParentIdAndLevelType(storeId, "2").stream().map(ProviderAddress::getName).collect(java.util.stream.Collectors.toList()));
        saveGoods("e1");
        ProviderProductFashion probe = new ProviderProductFashion();
        probe.setSku("e1");
        probe.setStoreId(storeId);
        // The probe sets only sku and store id. With sku e1 the saved goods matches; changing the
        // sku to e2 makes the same probe match nothing.
        assertTrue(providerProductFashionTransactionService.exists(Example.of(probe)));
        probe.setSku("e2");
        assertFalse(providerProductFashionTransactionService.exists(Example.of(probe)));
    }
}
