package pool.service.service;

import java.util.List;

import pool.dto.ProductModelDto;
import pool.dto.ProductModelQueryDto;
import pool.vo.BrandVo;
import pool.vo.ProductModelVo;

import sinomall.global.common.response.BaseResponse;

import utils.sql.PageVo;

/**
 * 商品模型
 */
public interface ProductModelService{
    /**
     * 供应商查询模型
     * @param queryDto
     * @return
     */
    BaseResponse<PageVo<ProductModelVo>> queryModels(ProductModelQueryDto queryDto);

    /**
     * 保存ProductModelDto
     * @param productModelDto
     * @return
     */
    BaseResponse<ProductModelDto> saveModel(ProductModelDto productModelDto);

    /**
     * 更新ProductModelDto
     * @param productModelDto
     * @return
     */
    BaseResponse<ProductModelDto> updateModel(ProductModelDto productModelDto);

    /**
     * 删除ProductModelDto
     * @param id
     * @param storeId
     * @return
     */
    BaseResponse<String> deleteModel(String id, String storeId);


    /**
     * description: 通过品牌id以及是否删除的状态查询商品列表
     * @param brandId
     * @param isDelete
     * @return: List<ProductModelDto>
     */
    List<ProductModelDto> findByBrandIdAndIsDelete(String brandId, Boolean isDelete);

    /**
     * description: 根据skuId和店铺id查询商品模型
     * @param modelSku
     * @param storeId
     * @return: ProductModelDto
     */
    ProductModelDto findByModelSkuAndStoreId(String modelSku, String storeId);

    /**
     * Takes a goods sku, its store id and the organization code of the shelf call. It returns a
     * primitive boolean, so callers never get null.
     */
    boolean isSynCateAndBrand(String sku, String storeId, String organizationCode);

    /**
     * description: 更新商品信息的品牌
     * @param providerBrandId
     * @param isExist
     * @param brandVo
     * @return: void
     */
    void updateProviderProductMappingInfo(String providerBrandId, boolean isExist, BrandVo brandVo);
}
