package pool.service.service;

/**
 * 商品自动同步过滤：目前没有方法被调用
 */
public interface GoodsAutosyncFilterService {
}
