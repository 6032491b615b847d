package goods.api;

import goods.dto.product.ProductBrandDto;

/**
 * Stand-in for the goods service's API: a small replacement with only the members this service calls.
 */
public interface ProductBrandApi {
    ProductBrandDto findByIdAndIsDelete(String id, Boolean isDelete);
}
