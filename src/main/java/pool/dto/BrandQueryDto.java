/*
 * Paging input for brand lookups, together with a category id and a brand id.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 品牌查询参数，pageNo从1开始
 */
@Data
public class BrandQueryDto implements Serializable {
    private Integer pageNo;
    private Integer pageSize;
    private String categoryId;
    private String brandId;
}
