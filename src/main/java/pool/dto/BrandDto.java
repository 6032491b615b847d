/*
 * Input for saving a provider brand: its name, owning store and category.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 品牌参数
 */
@Data
public class BrandDto implements Serializable {
    private String name;
    private String storeId;
    private String categoryId;
}
