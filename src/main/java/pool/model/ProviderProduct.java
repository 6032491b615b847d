/*
 * Goods model that groups style-level goods; lookups treat modelSku plus storeId as its key among
 * undeleted rows.
 */
package pool.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商品模型：brandId为供应商品牌，productBrandId为标准品牌，productCategoryId为平台分类
 */
@Data
@Entity
public class ProviderProduct implements Serializable {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private String modelSku;
    private String name;
    private String storeId;
    private String brandId;
    private String productBrandId;
    private String productCategoryId;
    /**
     * Defaults to false, so new rows count as live; deleteModel only sets this to true and keeps
     * the row.
     */
    private Boolean isDelete = false;
}
