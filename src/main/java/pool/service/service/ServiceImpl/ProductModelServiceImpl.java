/*
 * Manages a store's goods models: paging, creating, updating and soft-deleting them. It also
 * decides whether a goods item can be synced, which needs both its brand and its category mapped
 * to platform ones. Update and delete share checkUpdatable, which turns a missing or deleted model
 * into an error response and returns null when the caller may go on.
 */
package pool.service.service.ServiceImpl;

import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

import pool.dto.ProductModelDto;
import pool.dto.ProductModelQueryDto;
import pool.model.ProviderProduct;
import pool.model.ProviderProductBrand;
import pool.model.ProviderProductCategory;
import pool.model.ProviderProductFashion;
import pool.model.repository.ProviderProductBrandRepos;
import pool.model.repository.ProviderProductCategoryRepos;
import pool.model.repository.ProviderProductFashionRepos;
import pool.model.repository.ProviderProductRepos;
import pool.service.commonUtil.MessageDictionary;
import pool.service.commonUtil.ResponseUtil;
import pool.service.service.ProductModelService;
import pool.vo.BrandVo;
import pool.vo.ProductModelVo;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;
import utils.sql.PageVo;

/**
 * 商品模型
 */
@Service
public class ProductModelServiceImpl implements ProductModelService {

    @Autowired
    private ProviderProductRepos providerProductRepos;

    @Autowired
    private ProviderProductFashionRepos providerProductFashionRepos;

    @Autowired
    private ProviderProductBrandRepos providerProductBrandRepos;

    @Autowired
    private ProviderProductCategoryRepos providerProductCategoryRepos;

    @Autowired
    private MapperFacade mapperFacade;

    /**
     * 按店铺分页，页码从0开始
     */
    @Override
    public BaseResponse<PageVo<ProductModelVo>> queryModels(ProductModelQueryDto queryDto) {
        // Page numbers are zero-based because they go straight into PageRequest.
        int pageNo = Lang.isEmpty(queryDto.getPageNo()) ? MessageDictionary.DEFAULT_PAGENO : queryDto.getPageNo();
        int pageSize = Lang.isEmpty(queryDto.getPageSize()) ? MessageDictionary.DEFAULT_PAGESIZE : queryDto.getPageSize();
        // e.g. pageNo 1 with pageSize 10 returns the store's second ten undeleted models.
        Page<ProviderProduct> page = providerProductRepos.findByStoreIdAndIsDelete(queryDto.getStoreId(), false, new PageRequest(pageNo, pageSize));
        return ResponseUtil.success(new PageVo<>(mapperFacade.mapAsList(page.getContent(), ProductModelVo.class), pageNo, pageSize, page.getTotalElements()));
    }

    @Override
    public BaseResponse<ProductModelDto> saveModel(ProductModelDto productModelDto) {
        // The checks run in order (dto, modelSku, name, duplicate), and the first failure is the
        // only error returned.
        if (Lang.isEmpty(productModelDto)) {
            return new BaseResponse<>(false, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE, "", MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE);
        }
        if (Lang.isEmpty(productModelDto.getModelSku())) {
            return new BaseResponse<>(false, MessageDictionary.RETURN_NULL_PARAM_MODELSKU_ERROR_MESSAGE, "", MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE);
        }
        if (Lang.isEmpty(productModelDto.getName())) {
            return new BaseResponse<>(false, MessageDictionary.RETURN_NULL_PARAM_NAME_ERROR_MESSAGE, "", MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE);
        }
        // A duplicate is an undeleted model with the same modelSku in the same store, so a
        // soft-deleted model does not block reuse of its sku.
        if (!Lang.isEmpty(providerProductRepos.findFirstByModelSkuAndStoreIdAndIsDelete(productModelDto.getModelSku(), productModelDto.getStoreId(), false))) {
            return new BaseResponse<>(false, MessageDictionary.RETURN_ALREADY_EXIST_PRODUCT_MODEL_MESSAGE, "", MessageDictionary.RETURN_ALREADY_EXIST_OBJECT_CODE);
        }
        // The saved entity, not the input, is mapped back, so the response carries the id the row
        // has after saving.
        ProviderProduct providerProduct = providerProductRepos.save(mapperFacade.map(productModelDto, ProviderProduct.class));
        return ResponseUtil.success(mapperFacade.map(providerProduct, ProductModelDto.class));
    }

    @Override
    public BaseResponse<ProductModelDto> updateModel(ProductModelDto productModelDto) {
        // findOne returns null for an unknown id, which checkUpdatable reports as a missing model.
        ProviderProduct providerProduct = providerProductRepos.findOne(productModelDto.getId());
        BaseResponse<ProductModelDto> notUpdatable = checkUpdatable(providerProduct);
        if (notUpdatable != null) {
            return notUpdatable;
        }
        // Copies the dto onto the loaded entity in place; e.g. a dto with only id and name set
        // changes just the name. ProductModelDto has no isDelete, so an update never changes the
        // delete state.
        mapperFacade.map(productModelDto, providerProduct);
        return ResponseUtil.success(mapperFacade.map(providerProductRepos.save(providerProduct), ProductModelDto.class));
    }

    /**
     * 软删除
     */
    @Override
    public BaseResponse<String> deleteModel(String id, String storeId) {
        ProviderProduct providerProduct = providerProductRepos.findOne(id);
        // A model that belongs to another store is treated as not found, so one store cannot
        // delete another store's model.
        if (!Lang.isEmpty(providerProduct) && !providerProduct.getStoreId().equals(storeId)) {
            providerProduct = null;
        }
        BaseResponse<String> notUpdatable = checkUpdatable(providerProduct);
        if (notUpdatable != null) {
            return notUpdatable;
        }
        // Lookups that pass isDelete false skip the row from now on, and its modelSku becomes free
        // for a new model in the store.
        providerProduct.setIsDelete(true);
        providerProductRepos.save(providerProduct);
        return ResponseUtil.success(id);
    }

    /**
     * 模型不存在返回3003，已删除返回3004，可修改时返回null
     */
    private <T> BaseResponse<T> checkUpdatable(ProviderProduct providerProduct) {
        if (Lang.isEmpty(providerProduct)) {
            return new BaseResponse<>(false, MessageDictionary.RETURN_NO_EXIST_PRODUCT_MODEL_MESSAGE, "", MessageDictionary.RETURN_NO_EXIST_OBJECT_CODE);
        }
        // This runs after the null check, since it reads the entity.
        if (providerProduct.getIsDelete()) {
            return new BaseResponse<>(false, MessageDictionary.RETURN_ALREADY_LOGIC_DELETE_MODEL_MESSAGE, "", MessageDictionary.RETURN_ALREADY_LOGIC_DELETE_CODE);
        }
        return null;
    }

    @Override
    public List<ProductModelDto> findByBrandIdAndIsDelete(String brandId, Boolean isDelete) {
        // The delete flag is passed through, so callers choose live or deleted models.
        return mapperFacade.mapAsList(providerProductRepos.findByBrandIdAndIsDelete(brandId, isDelete), ProductModelDto.class);
    }

    @Override
    public ProductModelDto findByModelSkuAndStoreId(String modelSku, String storeId) {
        // Null when no undeleted model has this modelSku in the store, since Orika maps a null
        // source to null.
        return mapperFacade.map(providerProductRepos.findFirstByModelSkuAndStoreIdAndIsDelete(modelSku, storeId, false), ProductModelDto.class);
    }

    /**
     * 商品在该店铺未删除，其模型的品牌已绑定标准品牌，其分类已对应平台分类时可同步上架
     */
    @Override
    public boolean isSynCateAndBrand(String sku, String storeId, String organizationCode) {
        ProviderProductFashion fashion = providerProductFashionRepos.findFirstBySkuAndStoreIdAndIsDelete(sku, storeId, false);
        if (Lang.isEmpty(fashion)) {
            return false;
        }
        // The model is reached through providerProductId, not modelSku.
        ProviderProduct model = providerProductRepos.findOne(fashion.getProviderProductId());
        if (Lang.isEmpty(model) || Lang.isEmpty(model.getBrandId()) || Lang.isEmpty(fashion.getCategoryId())) {
            return false;
        }
        // The brand comes from the model and the category from the goods item; e.g. a brand with
        // productBrandId set but a category without productCategoryId makes the result false.
        ProviderProductBrand brand = providerProductBrandRepos.findOne(model.getBrandId());
        ProviderProductCategory category = providerProductCategoryRepos.findOne(fashion.getCategoryId());
        return !Lang.isEmpty(brand) && !Lang.isEmpty(brand.getProductBrandId())
                && !Lang.isEmpty(category) && !Lang.isEmpty(category.getProductCategoryId());
    }

    /**
     * 该供应商品牌下未删除的模型记录绑定的标准品牌id，取消绑定时为null
     */
    @Override
    public void updateProviderProductMappingInfo(String providerBrandId, boolean isExist, BrandVo brandVo) {
        // Every undeleted model under the provider brand gets the same standard brand id from
        // brandVo in one batch save; with no such models, nothing is saved.
        List<ProviderProduct> models = providerProductRepos.findByBrandIdAndIsDelete(providerBrandId, false);
        models.forEach(model -> model.setProductBrandId(brandVo.getId()));
        providerProductRepos.save(models);
    }
}
