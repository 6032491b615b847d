package pool.service.service;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

import pool.dto.BrandDto;
import pool.dto.BrandQueryDto;
import pool.dto.brand.brandmapper.BrandMapperDto;
import pool.vo.BrandVo;
import pool.vo.ProviderProductBrandVo;
import pool.vo.query.brand.brandmapper.BrandMapperQueryVo;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * saveBrand, queryBrands and deleteBrand wrap their results in BaseResponse. The mapping methods
 * return bare DTOs, Booleans or lists, so they cannot report a response code.
 */
public interface BrandService {
	/**
	 * saveBrand 新增更新品牌
	 * @param brandVo 品牌参数
	 * @return data 品牌key名称，storeId供货商id，id品牌id，enName名称，zhName品牌，remark备注,createDate
	 */
	BaseResponse<Map<String, String>> saveBrand(BrandDto brandVo);

	/**
	 * 查询品牌
	 * @param brandQueryVo 品牌参数
	 * @return
	 */
	BaseResponse<PageVo<BrandVo>> queryBrands(BrandQueryDto brandQueryVo);

	/**
	 * 查询品牌品牌
	 * @param id
	 * @return
	 */
	BrandMapperDto queryBrand(String id);

	/**
	 * 修改（删除）品牌
	 * @param brandId
	 * @return
	 */
	BaseResponse<String> deleteBrand(String brandId);

	/**
	 * Counts the provider brands bound to this standard brand id.
	 */
	int findCountByStandardBrandId(String standardBrandId);

	/**
	 * 品牌映射分页查询
	 * @param brandMapperQueryVo
	 * @param pageable
	 * @return
	 */
    PageVo<BrandMapperDto> pageQueryForMapper(BrandMapperQueryVo brandMapperQueryVo, Pageable pageable);

	/**
	 * 根据id查询品牌
	 * @param id
	 * @return
	 */
    BrandMapperDto findById(String id);

	/**
	 * 绑定品牌
	 * @param id
	 * @param productBrandId
	 * @return
	 */
	Boolean bindStandardBrand(String id, String productBrandId);

	/**
	 * 取消绑定品牌
	 * @param id
	 * @return
	 */
	Boolean cancelBindStandardBrand(String id);

	/**
	 * 查询供应商信息
	 * @return
	 */
	List<BrandMapperDto> findStores();

	/**
	 * 根据品牌名称和商家id查询品牌
	 * @param name
	 * @param storeId
	 * @return
	 */
    ProviderProductBrandVo findBrandByNameAndStoreId(String name, String storeId);

	/**
	 * 根据分类id查询那些供应商拥有该分类的下的品牌
	 * @param productCategoryId
	 * @return
	 */
    List<String> findStoresOfProviderByProductCategoryId(String productCategoryId);

	/**
	 * description: providerBrandVo和ProductModel匹配到后，更新详细信息
	 * @return: void
	 */
	void updateProviderBrandMappingInfo(BrandVo providerBrandVo);
}
