package goods.api;

import goods.dto.goods.GoodsConfigDto;
import goods.vo.query.GoodsConfigQuery;

import java.util.List;

/**
 * Stand-in for the goods service's API: a small replacement with only the members this service calls.
 */
public interface GoodsConfigApi {
    List<GoodsConfigDto> findGoodsConfig(GoodsConfigQuery query);

    void save(GoodsConfigDto goodsConfigDto);

    void artificialPutWayMallOrganizationGoods(List<String> skus, String storeId, String organizationCode);

    void artificialDownMallOrganizationGoods(List<String> skus, String storeId, String organizationCode);
}
