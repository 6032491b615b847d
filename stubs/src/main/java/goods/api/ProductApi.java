package goods.api;

import pool.dto.ProviderProductFashionDto;

import sinomall.global.common.response.BaseResponse;

/**
 * Stand-in for the goods service's API: a small replacement with only the members this service calls.
 */
public interface ProductApi {
    /** on success resultCode is the synced sku */
    BaseResponse syncProduct(ProviderProductFashionDto providerProductFashionDto);
}
