/*
 * Filter for paging the brand mapping, where up to three name conditions can be combined.
 */
package pool.vo.query.brand.brandmapper;

import java.io.Serializable;

import lombok.Data;

/**
 * 品牌映射查询条件：link 1模糊 2精确，join 1为or
 */
@Data
public class BrandMapperQueryVo implements Serializable {
    private String storeId;
    /**
     * Per BrandTest, "0" is the value after a binding is cancelled.
     */
    private String matchFlag;
    private String matchSource;
    private String productBrandName;
    private String name;
    private String nameOne;
    private String linkOne;
    private String nameTwo;
    private String linkTwo;
    /**
     * Per BrandTest, "1" combines the first and second name conditions with or; left empty, they
     * must both hold.
     */
    private String joinOne;
    private String nameThree;
    private String linkThree;
    private String joinTwo;
}
