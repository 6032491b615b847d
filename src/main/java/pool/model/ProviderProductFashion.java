/*
 * Sellable goods item at style level, the row that the shelf, detail and description services read
 * and write. The sku plus storeId picks it among undeleted rows. isSynCateAndBrand finds its model
 * through providerProductId, not through modelSku.
 */
package pool.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商品（风格），providerProductId为所属模型，categoryId为供应商分类
 */
@Data
@Entity
public class ProviderProductFashion implements Serializable {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private String providerProductId;
    private String sku;
    private String storeId;
    private String name;
    private Integer count;
    private String modelSku;
    private BigDecimal costPrice;
    private BigDecimal marketPrice;
    private String categoryId;
    private String brandId;
    private String brandName;
    private Integer invoiceType;
    private Integer providerSaleStatus;
    private String individuaDescription;
    private Boolean isDelete = false;
}
