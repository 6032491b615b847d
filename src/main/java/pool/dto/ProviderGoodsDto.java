/*
 * Full goods record passed across the goods APIs. getGoodsDetailInfo fills it from
 * ProviderProductFashion by matching field names, so pics stays unset there, since that entity has
 * no pictures field.
 */
package pool.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 供应商商品
 */
@Data
public class ProviderGoodsDto implements Serializable {
    private String id;
    private String sku;
    private String storeId;
    private String name;
    private Integer count;
    private String modelSku;
    private List<PicDto> pics;
    private BigDecimal costPrice;
    private BigDecimal marketPrice;
    private String categoryId;
    private String brandId;
    private String brandName;
    private Integer invoiceType;
    private Integer providerSaleStatus;
    private String individuaDescription;
}
