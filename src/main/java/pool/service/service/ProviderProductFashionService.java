package pool.service.service;

import pool.dto.ProviderProductFashionDto;

/**
 * isDelete is primitive, so every lookup must choose deleted or not deleted.
 */
public interface ProviderProductFashionService {

    /**
     * description: 根据sku以及店铺id查找商品风格
     * @param sku
     * @param storeId
     * @param isDelete
     * @return: ProviderProductFashionDto
     */
    ProviderProductFashionDto findBySkuAndStoreId(String sku, String storeId, boolean isDelete);
}
