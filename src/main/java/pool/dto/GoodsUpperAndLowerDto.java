/*
 * One goods row in the shelf listings, filled by Orika from the same-named fields of
 * ProviderProductFashion, including its sale status.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 上下架商品
 */
@Data
public class GoodsUpperAndLowerDto implements Serializable {
    private String id;
    private String sku;
    private String storeId;
    private String name;
    private String categoryId;
    private String brandId;
    private Integer providerSaleStatus;
}
