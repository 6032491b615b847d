/*
 * Store, sale status and paging input for the paged provider goods query.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品查询参数，pageNo从0开始
 */
@Data
public class ProductQueryDto implements Serializable {
    private String storeId;
    private Integer providerSaleStatus;
    private Integer pageNo;
    private Integer pageSize;
}
