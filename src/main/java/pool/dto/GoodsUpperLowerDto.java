/*
 * Identifies one goods item by its sku and store.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 上下架/优选的商品
 */
@Data
public class GoodsUpperLowerDto implements Serializable {
    private String sku;
    private String storeId;
}
