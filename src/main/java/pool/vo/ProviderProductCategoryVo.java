/*
 * Serializable view of a supplier's category in a store with its code and name.
 */
package pool.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应商分类，productCategoryId为平台分类
 */
@Data
public class ProviderProductCategoryVo implements Serializable {
    private String id;
    private String code;
    private String name;
    private String storeId;
    private String productCategoryId;
}
