package pool.service.service;

import goods.vo.PriceUpdateMessageVo;
import goods.vo.ProductAddMessageVo;
import goods.vo.ProductDeleteMessageVo;
import goods.vo.ProductDetailUpdateMessageVo;
import goods.vo.SkuStatusUpdateMessageVo;

/**
 * One handler per JD message type. Each returns void, so a failure can only surface as an
 * exception.
 */
public interface JdMqHandleService {
    /**
     * 接受京东商品价格修改
     * @param mq
     */
    void updatePrice(PriceUpdateMessageVo mq);

    /**
     * 接受京东商品删除
     * @param mq
     */
    void productDelete(ProductDeleteMessageVo mq);

    /**
     * 接受京东商品新增
     * @param mq
     */
    void productAdd(ProductAddMessageVo mq);

    /**
     * 接受京东商品信息（名称、图片、包装、主要售后、特征）
     * @param mq
     */
    void productDetail(ProductDetailUpdateMessageVo mq);

    /**
     * 接受京东商品上下架
     * @param mq
     */
    void updateSkuStatus(SkuStatusUpdateMessageVo mq);

}
