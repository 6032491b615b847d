/*
 * Provider category identified within a store by its code. If productCategoryId is empty,
 * isSynCateAndBrand reports the goods in this category as not syncable.
 */
package pool.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * 供应商分类，productCategoryId为对应的平台分类
 */
@Data
@Entity
public class ProviderProductCategory implements Serializable {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private String code;
    private String name;
    private String storeId;
    private String productCategoryId;
    private Boolean isDelete = false;
}
