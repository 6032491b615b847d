/*
 * Remote lookup of one style-level goods record by sku, store and delete flag.
 */
package pool.api;

import pool.dto.ProviderProductFashionDto;

/**
 * 商品风格
 */
public interface ProviderProductFashionApi {
    ProviderProductFashionDto findBySkuAndStoreId(String sku, String storeId, boolean isDelete);
}
