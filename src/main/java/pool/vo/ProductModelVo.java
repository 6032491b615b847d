/*
 * Serializable view of a product model with its store, brand and category ids and Lombok
 * accessors.
 */
package pool.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品模型
 */
@Data
public class ProductModelVo implements Serializable {
    private String id;
    private String modelSku;
    private String name;
    private String storeId;
    private String brandId;
    private String productCategoryId;
}
