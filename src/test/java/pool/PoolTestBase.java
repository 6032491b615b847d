/*
 * Shared fixture for the pool tests. A static block starts the goods service when the class is
 * initialised, and Spring injects the pool APIs, the model service and JdbcTemplate. Helpers then
 * build and save models and goods under a random store id. saveGoods calls saveModel first,
 * because a goods save is refused when its model sku is unknown.
 */
package pool;

import goods.standin.GoodsServiceStandIn;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

import pool.api.ProviderGoodsApi;
import pool.dto.PicDto;
import pool.dto.ProductModelDto;
import pool.dto.ProviderGoodsDto;
import pool.service.ProviderPoolApplication;
import pool.service.service.ProductModelService;

/**
 * Starts the goods-service stand-in, then the service's Spring context on MariaDB. Each test
 * works in a store of its own, so rows of earlier runs do not disturb it.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ProviderPoolApplication.class)
public abstract class PoolTestBase {
    /**
     * Static, so it starts once when the class is initialised and is then shared by the tests of
     * every subclass.
     */
    protected static final GoodsServiceStandIn GOODS_SERVICE;

    static {
        try {
            GOODS_SERVICE = GoodsServiceStandIn.start();
        } catch (IOException e) {
            // A checked IOException cannot leave a static initialiser, so it is wrapped. Class
            // initialisation then fails, and every subclass's tests error out.
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected ProviderGoodsApi providerGoodsApi;

    @Autowired
    protected ProductModelService productModelService;

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets a fresh random store
     * id.
     */
    protected final String storeId = newId();

    protected static String newId() {
        return UUID.randomUUID().toString();
    }

    /** saves a model of this store */
    protected ProductModelDto saveModel(String modelSku, String brandId) {
        ProductModelDto model = new ProductModelDto();
        model.setModelSku(modelSku);
        model.setName("model " + modelSku);
        model.setStoreId(storeId);
        model.setBrandId(brandId);
        // The returned model carries the id the service assigned, which tests later pass to update
        // and delete.
        return productModelService.saveModel(model).getResult();
    }

    /** goods of this store with every required field */
    protected ProviderGoodsDto goods(String modelSku, String sku, String categoryId) {
        ProviderGoodsDto goods = new ProviderGoodsDto();
        goods.setStoreId(storeId);
        goods.setName("goods " + sku);
        goods.setSku(sku);
        goods.setCount(10);
        goods.setModelSku(modelSku);
        PicDto pic = new PicDto();
        pic.setUrl("http://pics/" + sku + ".jpg");
        // The list is copied into an ArrayList so that it is mutable; Collections.singletonList on
        // its own throws on add or remove.
        goods.setPics(new ArrayList<>(Collections.singletonList(pic)));
        // Cost 8.50 and market 12.00 are the values that price assertions in subclasses check,
        // such as 12.00 over Motan.
        goods.setCostPrice(new BigDecimal("8.50"));
        goods.setMarketPrice(new BigDecimal("12.00"));
        goods.setCategoryId(categoryId);
        goods.setBrandId("brand");
        return goods;
    }

    /** a model with one saved goods item */
    protected String saveGoods(String sku) {
        saveModel("m-" + sku, null);
        // The result is the saved goods' id, cast to String. For example, saveGoods("rpc1") saves
        // model m-rpc1 and then goods rpc1 under that model.
        return (String) providerGoodsApi.saveProviderGoods(goods("m-" + sku, sku, "category")).getResult();
    }
}
