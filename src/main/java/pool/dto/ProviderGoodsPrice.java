/*
 * One sku's new cost and market prices within a batch price change in one store.
 */
package pool.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 商品价格修改
 */
@Data
public class ProviderGoodsPrice implements Serializable {
    private String sku;
    private BigDecimal costPrice;
    private BigDecimal marketPrice;
}
