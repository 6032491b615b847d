/*
 * Request read by preferredOrIsUpByThread, which takes its operation code, organization code and
 * goods list.
 */
package pool.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.GoodsUpperLowerDto;

/**
 * 优选/上下架请求，isAllGoods不为空时按查询条件取商品
 */
@Data
public class GoodsUpperAndLowerVo implements Serializable {
    private Boolean isAllGoods;
    private List<GoodsUpperLowerDto> goodsUpperLowerDtos;
    private GoodsUpperAndLowerQueryDto goodsUpperAndLowerQueryDto;
    /**
     * preferredOrIsUpByThread accepts 2, 3, GOODS_STATE_UP and GOODS_STATE_LOW here and rejects
     * any other value as out of range.
     */
    private Integer opertionCode;
    private String organizationCode;
}
