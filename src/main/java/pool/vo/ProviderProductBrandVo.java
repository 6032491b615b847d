/*
 * Serializable view of a supplier's brand in a store, with the platform brand it maps to.
 */
package pool.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应商品牌
 */
@Data
public class ProviderProductBrandVo implements Serializable {
    private String id;
    private String name;
    private String storeId;
    private String productBrandId;
    private String productBrandName;
}
