/*
 * Filter for the shelf listings; GoodsUpperAndLowerServiceImpl matches every field exactly except
 * name, which it matches as a substring.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 上下架商品查询条件，空值不过滤
 */
@Data
public class GoodsUpperAndLowerQueryDto implements Serializable {
    private String storeId;
    private String sku;
    private String name;
    private String categoryId;
    private String brandId;
    private Integer providerSaleStatus;
}
