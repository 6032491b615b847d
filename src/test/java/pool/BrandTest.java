/*
 * Integration tests for the brand API and the brand-mapping manager API against a database, set up
 * through PoolTestBase's jdbcTemplate, storeId, newId and saveModel. Standard brands are inserted
 * directly with SQL and supplier brands are saved through the API. Every name carries the run's
 * nanoTime suffix n, so rows from other runs or tests do not match the queries.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

import pool.api.ProviderBrandMangerApi;
import pool.api.ProviderProductBrandApi;
import pool.dto.BrandDto;
import pool.dto.BrandQueryDto;
import pool.dto.brand.brandmapper.BrandMapperDto;
import pool.vo.BrandVo;
import pool.vo.query.brand.brandmapper.BrandMapperQueryVo;

import utils.sql.PageVo;

public class BrandTest extends PoolTestBase {
    @Autowired
    private ProviderProductBrandApi brandApi;
    @Autowired
    private ProviderBrandMangerApi brandManagerApi;

    /**
     * The per-instance suffix keeps names unique, so lookups by name return only this run's
     * brands.
     */
    private final String n = String.valueOf(System.nanoTime());

    /**
     * Inserts a standard brand directly; its full name is the Chinese name followed by the English
     * name, and deleted sets is_delete.
     */
    private String standardBrand(String chName, String enName, boolean deleted) {
        String id = newId();
        jdbcTemplate.update("insert into product_brand (id, name, ch_name, en_name, is_delete) values (?, ?, ?, ?, ?)",
                id, chName + enName, chName, enName, deleted);
        return id;
    }

    private String saveBrand(String name, String categoryId) {
        BrandDto brand = new BrandDto();
        brand.setName(name);
        brand.setStoreId(storeId);
        brand.setCategoryId(categoryId);
        // The API's result is a map, and the new brand's id sits under "brandId".
        return brandApi.saveBrand(brand).getResult().get("brandId");
    }

    @Test
    public void savesBrandsMatchingStandardBrandsByEitherName() {
        String nike = standardBrand("耐克" + n, "Nike" + n, false);
        saveBrand("耐克" + n + "（NIKE" + n + "）", null);
        saveBrand("NIKE" + n, null);
        saveBrand("耐克" + n, null);
        saveBrand("阿迪" + n, null);
        for (String name : new String[]{"耐克" + n + "（NIKE" + n + "）", "NIKE" + n, "耐克" + n}) {
            assertEquals(nike, brandApi.findBrandByNameAndStoreId(name, storeId).getProductBrandId());
        }
        assertNull(brandApi.findBrandByNameAndStoreId("阿迪" + n, storeId).getProductBrandId());
        // The stored first letter of "NIKE…" is expected to be "N".
        assertEquals("N", jdbcTemplate.queryForObject("select first_letter from provider_product_brand where name = ?", String.class, "NIKE" + n));
        // An empty request is expected to give code "3001", and a second brand with the same name
        // in the store "3005".
        assertEquals("3001", brandApi.saveBrand(new BrandDto()).getResultCode());
        BrandDto duplicate = new BrandDto();
        duplicate.setName("NIKE" + n);
        duplicate.setStoreId(storeId);
        assertEquals("3005", brandApi.saveBrand(duplicate).getResultCode());
    }

    @Test
    public void pagesLiveBrandsFromPageOneAndDeletesSoftly() {
        String first = saveBrand("a" + n, storeId);
        saveBrand("b" + n, storeId);
        saveBrand("c" + n, storeId);
        assertEquals("0000", brandApi.deleteBrand(first).getResultCode());
        assertEquals("3004", brandApi.deleteBrand(first).getResultCode());
        assertEquals("3003", brandApi.deleteBrand("unknown").getResultCode());
        BrandQueryDto query = new BrandQueryDto();
        // All three brands got storeId as their category, so filtering on it isolates them; the
        // deleted one drops out, leaving a total of 2.
        query.setCategoryId(storeId);
        query.setPageNo(2);
        query.setPageSize(1);
        PageVo<BrandVo> page = brandApi.queryBrands(query).getResult();
        assertEquals(2, page.getTotal());
        // Page 2 with size 1 echoes pageNo 2, so this query counts pages from one, unlike
        // queryProviderGoodsPage, which counts from zero.
        assertEquals(2, page.getPageNo());
        assertEquals(storeId, page.getList().get(0).getSourceCode());
    }

    @Test
    public void bindsAndUnbindsStandardBrandsForTheMapping() {
        String standard = standardBrand("标准" + n, "std" + n, false);
        String brand = saveBrand("供应" + n, null);
        saveModel("bm", brand);
        // Binding fails for an unknown standard brand and for a deleted one.
        assertFalse(brandManagerApi.bindStandardBrand(brand, "unknown"));
        assertFalse(brandManagerApi.bindStandardBrand(brand, standardBrand("删除" + n, "del" + n, true)));
        assertTrue(brandManagerApi.bindStandardBrand(brand, standard));
        BrandMapperDto bound = brandManagerApi.findOneById(brand);
        // A manual binding records match source "2" and copies the standard brand's full name.
        assertEquals("2", bound.getMatchSource());
        assertEquals("标准" + n + "std" + n, bound.getProductBrandName());
        assertEquals(1, brandManagerApi.findCountByStandardBrandId(standard));
        // Binding also writes the standard brand's id onto the store's provider product that
        // saveModel created.
        assertEquals(standard, jdbcTemplate.queryForObject("select product_brand_id from provider_product where store_id = ?", String.class, storeId));

        BrandVo renamed = new BrandVo();
        renamed.setId(standard);
        renamed.setName("新名" + n);
        // Renaming the standard brand is expected to carry the new name into the mapping.
        brandManagerApi.updateProviderBrandMappingInfo(renamed);
        assertEquals("新名" + n, brandManagerApi.findOneById(brand).getProductBrandName());

        // Cancelling resets the match flag to "0", removes the mapping from the count and clears
        // the product's brand id.
        assertTrue(brandManagerApi.cancelBindStandardBrand(brand));
        assertEquals("0", brandManagerApi.findOneById(brand).getMatchFlag());
        assertEquals(0, brandManagerApi.findCountByStandardBrandId(standard));
        assertNull(jdbcTemplate.queryForObject("select product_brand_id from provider_product where store_id = ?", String.class, storeId));
    }

    @Test
    public void pagesTheMappingWithItsFiltersAndFindsStores() {
        // The store and store_ext rows supply the store name that the mapping page shows.
        jdbcTemplate.update("insert into store (id) values (?)", storeId);
        jdbcTemplate.update("insert into store_ext (store_id, store_name) values (?, ?)", storeId, "店" + n);
        saveBrand("one" + n, null);
        saveBrand("two" + n, null);
        saveBrand("three" + n, null);
        BrandMapperQueryVo query = new BrandMapperQueryVo();
        query.setStoreId(storeId);
        query.setMatchFlag("0");
        // Link "1" is a fuzzy match, so "one" finds only the brand named "one" plus n.
        query.setNameOne("one");
        query.setLinkOne("1");
        PageVo<BrandMapperDto> page = brandManagerApi.pageQueryForMapper(query, new PageRequest(0, 10));
        assertEquals(1, page.getTotal());
        assertEquals("店" + n, page.getList().get(0).getStoreName());
        // Adding an exact second condition on "two" plus n, combined with and, matches nothing.
        query.setNameTwo("two" + n);
        query.setLinkTwo("2");
        assertEquals(0, brandManagerApi.pageQueryForMapper(query, new PageRequest(0, 10)).getTotal());
        query.setJoinOne("1");
        jdbcTemplate.update("insert into provider_product_brand (id, name, store_id, is_delete) values (?, ?, ?, 0)", newId(), "two" + n, newId());
        // With joinOne "1" the conditions are combined with or, which brings the count to 2.
        assertEquals(2, brandManagerApi.pageQueryForMapper(query, new PageRequest(0, 10)).getTotal());
        assertTrue(brandManagerApi.findStores().stream().anyMatch(store -> ("店" + n).equals(store.getStoreName())));

        // The provider product's id equals storeId so that the goods row inserted next can point
        // to it; the store is then found through the product's category n.
        jdbcTemplate.update("insert into provider_product (id, store_id, product_category_id, is_delete) values (?, ?, ?, 0)", storeId, storeId, n);
        jdbcTemplate.update("insert into provider_product_fashion (id, provider_product_id, store_id, is_delete) values (?, ?, ?, 0)", newId(), storeId, storeId);
        assertEquals(Collections.singletonList(storeId), brandManagerApi.findStoresOfProviderByProductCategoryId(n));
    }
}
