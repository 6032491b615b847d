/*
 * Store and paging input for queryModels; page fields left empty fall back to the
 * MessageDictionary defaults.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品模型查询参数，pageNo从0开始
 */
@Data
public class ProductModelQueryDto implements Serializable {
    private String storeId;
    private Integer pageNo;
    private Integer pageSize;
}
