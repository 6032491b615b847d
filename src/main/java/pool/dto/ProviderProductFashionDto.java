/*
 * Read view of one goods style, returned by findBySkuAndStoreId; providerProductId links it to its
 * model, as the field of the same name does in the entity.
 */
package pool.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 商品风格
 */
@Data
public class ProviderProductFashionDto implements Serializable {
    private String id;
    private String providerProductId;
    private String sku;
    private String storeId;
    private String name;
    private BigDecimal costPrice;
    private BigDecimal marketPrice;
    private String categoryId;
    private String brandId;
}
