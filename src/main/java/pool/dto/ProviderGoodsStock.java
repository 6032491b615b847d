/*
 * One sku's new stock count within a batch stock change.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品库存修改
 */
@Data
public class ProviderGoodsStock implements Serializable {
    private String sku;
    private Integer count;
}
