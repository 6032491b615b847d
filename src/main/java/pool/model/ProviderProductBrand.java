/*
 * Provider brand in one store and category, bound to a standard brand through productBrandId.
 * productBrandName copies that standard brand's name and is rewritten in bulk by
 * ProviderProductBrandRepos.updateProviderBrandMappingInfo.
 */
package pool.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * 供应商品牌，productBrandId为绑定的标准品牌
 */
@Data
@Entity
public class ProviderProductBrand implements Serializable {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private String name;
    private String storeId;
    private String categoryId;
    private String productBrandId;
    private String productBrandName;
    private String matchSource;
    private String matchFlag;
    private String firstLetter;
    private String simpleName;
    private String description;
    private Boolean isCarefullyChosen;
    private Boolean isDisable;
    private String websitesUrl;
    /**
     * Soft-delete flag, which findByNameAndStoreIdAndIsDelete takes as a filter.
     */
    private Boolean isDelete = false;
}
