/*
 * One sku's new sale status within a batch status change.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品状态修改
 */
@Data
public class ProviderGoodsStatus implements Serializable {
    private String sku;
    private Integer providerSaleStatus;
}
