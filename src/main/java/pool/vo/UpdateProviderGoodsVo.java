/*
 * Input of updateProviderProduct: the model is updated first, then each goods entry by its sku and
 * store.
 */
package pool.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import pool.dto.ProductModelDto;
import pool.dto.ProviderGoodsDto;

/**
 * 商品模型及其商品的修改
 */
@Data
public class UpdateProviderGoodsVo implements Serializable {
    private ProductModelDto productModelDto;
    private List<ProviderGoodsDto> providerGoodsDtos;
}
