/*
 * Serializable brand view with Lombok-generated accessors, returned in the brand page results
 * built by ProductBrandPageVo.
 */
package pool.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 品牌
 */
@Data
public class BrandVo implements Serializable {
    private String id;
    private String name;
    private String simpleName;
    private String description;
    private Boolean isCarefullyChosen;
    private Boolean isDisable;
    private String websitesUrl;
    /**
     * In brand page queries this carries the value given as the brand's category id, as BrandTest
     * checks.
     */
    private String sourceCode;
}
