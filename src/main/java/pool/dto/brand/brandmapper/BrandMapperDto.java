/*
 * One provider brand with its bound standard brand and its store; the fields mirror
 * ProviderProductBrand's mapping fields, plus a store name.
 */
package pool.dto.brand.brandmapper;

import java.io.Serializable;

import lombok.Data;

/**
 * 品牌映射
 */
@Data
public class BrandMapperDto implements Serializable {
    private String id;
    private String name;
    private String productBrandId;
    private String productBrandName;
    private String storeId;
    private String storeName;
    private String matchSource;
    private String matchFlag;
}
