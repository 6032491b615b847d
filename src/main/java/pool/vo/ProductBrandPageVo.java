/*
 * PageVo specialised to BrandVo, so brand page results have a concrete, non-generic type.
 */
package pool.vo;

import java.util.List;

import lombok.NoArgsConstructor;

import utils.sql.PageVo;

/**
 * 品牌分页结果
 */
@NoArgsConstructor
public class ProductBrandPageVo extends PageVo<BrandVo> {
    public ProductBrandPageVo(List<BrandVo> list, int pageNo, int pageSize, long total) {
        super(list, pageNo, pageSize, total);
    }
}
