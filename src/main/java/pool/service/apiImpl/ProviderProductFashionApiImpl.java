/*
 * Exposes lookup of a product's fashion data as a Motan RPC service, forwarding sku, store id and
 * the isDelete flag to ProviderProductFashionService and returning its DTO unchanged.
 */
package pool.service.apiImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

import pool.api.ProviderProductFashionApi;
import pool.dto.ProviderProductFashionDto;
import pool.service.service.ProviderProductFashionService;

@MotanService
public class ProviderProductFashionApiImpl implements ProviderProductFashionApi {
    @Autowired
    ProviderProductFashionService providerProductFashionService;

    @Override
    public ProviderProductFashionDto findBySkuAndStoreId(String sku, String storeId, boolean isDelete) {
        return providerProductFashionService.findBySkuAndStoreId(sku,storeId,isDelete);
    }
}
