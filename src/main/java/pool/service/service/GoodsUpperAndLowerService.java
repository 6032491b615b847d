package pool.service.service;

import java.util.List;

import pool.dto.GoodsUpperAndLowerDto;
import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.ProviderGoodsDto;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * @Description: 上下架服务层
 */
public interface GoodsUpperAndLowerService {
	/**
	 * @param queryDto 查询参数
	 * @param page     页码
	 * @param size     条数
	 * @return: PageVo<GoodsUpperAndLowerDto>
	 * @Description: 分页查询供应商商品
	 */
	BaseResponse<PageVo<GoodsUpperAndLowerDto>> findGoodsUpperAndLowers(GoodsUpperAndLowerQueryDto queryDto, int page, int size);

	/**
	 * Uses the same query object as findGoodsUpperAndLowers but takes no page or size arguments.
	 */
	BaseResponse<List<GoodsUpperAndLowerDto>> findGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto queryDto);
	/**
	 * @param sku     商品sku
	 * @param storeId 供应商id
	 * @return: ProviderGoodsDto
	 * @Description: 获取商品详情
	 */
	ProviderGoodsDto getGoodsDetailInfo(String sku, String storeId);

	/**
	 * @param sku     商品sku
	 * @param storeId 供应商id
	 * @param individuaDescription 商品自有描述
	 * @Description: 检查商品信息是否完整
	 */
	BaseResponse editGoodsInfoCompletion(String sku, String storeId, String individuaDescription);

	/**
	 * Count for the same query object, wrapped in BaseResponse so it can sit beside the list
	 * query.
	 */
	BaseResponse<Integer> findCountByGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto queryDto);
}
