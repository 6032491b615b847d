/*
 * Keeps supplier goods per store: it validates and saves goods with their pictures, updates and
 * soft-deletes them singly or in batches, pages and lists them, takes and returns stock for an
 * order, and saves or updates a product model with its goods in one transaction. Every per-sku
 * operation looks goods up through findGoods, which considers only non-deleted goods of the given
 * store. Batch updates pass through checkBatch and updateBatch, and withFailedSkus builds their
 * results, which list the skus that could not be handled. Preferred and shelf operations are split
 * into batches of BATCH_SIZE and run on a four-thread pool that destroy shuts down. Orika's
 * MapperFacade converts between DTOs, entities and view objects.
 */
package pool.service.service.ServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.persistence.criteria.Predicate;

import localstore.dto.LocalStoreOrderVo;

import ma.glasnost.orika.MapperFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import pool.dto.GoodsUpperAndLowerDto;
import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.GoodsUpperLowerDto;
import pool.dto.ProductModelDto;
import pool.dto.ProductQueryDto;
import pool.dto.ProviderGoodsDto;
import pool.dto.ProviderGoodsPrice;
import pool.dto.ProviderGoodsStatus;
import pool.dto.ProviderGoodsStock;
import pool.model.ProviderProduct;
import pool.model.ProviderProductFashion;
import pool.model.ProviderProductPicture;
import pool.model.ProviderStockOccupy;
import pool.model.repository.ProviderProductFashionRepos;
import pool.model.repository.ProviderProductPictureRepos;
import pool.model.repository.ProviderProductRepos;
import pool.model.repository.ProviderStockOccupyRepos;
import pool.service.commonUtil.MessageDictionary;
import pool.service.commonUtil.ResponseUtil;
import pool.service.service.GoodsUpperAndLowerService;
import pool.service.service.ProductModelService;
import pool.service.service.ProviderGoodsService;
import pool.vo.GoodsUpperAndLowerVo;
import pool.vo.ProviderGoodsVo;
import pool.vo.UpdateProviderGoodsVo;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;
import utils.sql.PageVo;

/**
 * 服务层商品信息
 */
@Service
public class ProviderGoodsServiceImpl implements ProviderGoodsService, DisposableBean {
    private static final Logger log = LoggerFactory.getLogger(ProviderGoodsServiceImpl.class);

    /**设置优选操作码，上下架操作码为GOODS_STATE_UP、GOODS_STATE_LOW*/
    static final Integer OPERATION_PREFERRED = 2;
    /**取消优选操作码*/
    static final Integer OPERATION_CANCEL_PREFERRED = 3;
    /**每个线程处理的商品数*/
    private static final int BATCH_SIZE = 50;

    /**
     * One four-thread pool serves every call to preferredOrIsUpByThread, so batches beyond four
     * running tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    @Autowired
    private ProviderProductFashionRepos providerProductFashionRepos;

    @Autowired
    private ProviderProductRepos providerProductRepos;

    @Autowired
    private ProviderProductPictureRepos providerProductPictureRepos;

    @Autowired
    private ProviderStockOccupyRepos providerStockOccupyRepos;

    @Autowired
    private ProductModelService productModelService;

    @Autowired
    private GoodsUpperAndLowerService goodsUpperAndLowerService;

    @Autowired
    private PreferenceAndUpperShelvesImpl preferenceAndUpperShelves;

    @Autowired
    private MapperFacade mapperFacade;

    /**
     * Called by Spring when the bean is disposed; shutdown lets already submitted batches finish
     * but accepts no new tasks.
     */
    @Override
    public void destroy() {
        executor.shutdown();
    }

    /**
     * Builds an unsuccessful response from a message-dictionary code and message; the validation
     * paths below return it instead of throwing.
     */
    private static <T> BaseResponse<T> fail(String code, String message) {
        return new BaseResponse<>(false, message, "", code);
    }

    /**
     * Lookup used by every sku-based method here: the first goods with this sku in this store
     * whose delete flag is false, so soft-deleted goods count as absent.
     */
    private ProviderProductFashion findGoods(String sku, String storeId) {
        return providerProductFashionRepos.findFirstBySkuAndStoreIdAndIsDelete(sku, storeId, false);
    }

    /**
     * 保存商品及其图片，返回商品id
     */
    @Override
    public BaseResponse saveProviderGoods(ProviderGoodsDto productDto) {
        // A null or empty request fails before any field is read.
        if (Lang.isEmpty(productDto)) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE);
        }
        if (Lang.isEmpty(productDto.getStoreId())) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NO_STORE_ID_MESSAGE);
        }
        // Pairs each required value with the message to report; the loop below returns on the
        // first empty one in this order, so a request missing both name and sku reports the name
        // message.
        Object[][] required = {
                {productDto.getName(), MessageDictionary.RETURN_NULL_PARAM_NAME_ERROR_MESSAGE},
                {productDto.getSku(), MessageDictionary.RETURN_NULL_PARAM_SKU_ERROR_MESSAGE},
                {productDto.getCount(), MessageDictionary.RETURN_NULL_PARAM_COUNT_ERROR_MESSAGE},
                {productDto.getModelSku(), MessageDictionary.RETURN_NULL_PARAM_MODELSKU_ERROR_MESSAGE},
                {productDto.getPics(), MessageDictionary.RETURN_NULL_PARAM_PICS_ERROR_MESSAGE},
                {productDto.getCostPrice(), MessageDictionary.RETURN_NULL_PARAM_COSTPRICE_ERROR_MESSAGE},
                {productDto.getMarketPrice(), MessageDictionary.RETURN_NULL_PARAM_MARKETPRICE_ERROR_MESSAGE},
                {productDto.getCategoryId(), MessageDictionary.RETURN_NULL_PARAM_CATEGORYID_ERROR_MESSAGE},
                {productDto.getBrandId(), MessageDictionary.RETURN_NULL_PARAM_BRANDID_ERROR_MESSAGE}};
        for (Object[] field : required) {
            if (Lang.isEmpty(field[0])) {
                return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, (String) field[1]);
            }
        }
        // An empty invoice type gets the default, and a given one must appear in
        // INVOICE_TYPE_ARRAY, or the request fails as out of range.
        if (Lang.isEmpty(productDto.getInvoiceType())) {
            productDto.setInvoiceType(MessageDictionary.PROVIDER_PRODUCT_INVOICE_TYPE_DEFAULT);
        } else if (!Arrays.asList(MessageDictionary.INVOICE_TYPE_ARRAY).contains(productDto.getInvoiceType())) {
            return fail(MessageDictionary.RETURN_NOT_IN_RANGE_CODE, MessageDictionary.RETURN_ERROR_MESSAGE);
        }
        // The goods must belong to an existing, non-deleted model with the same modelSku in the
        // same store, because the model's id is stored on the goods below.
        ProviderProduct model = providerProductRepos.findFirstByModelSkuAndStoreIdAndIsDelete(productDto.getModelSku(), productDto.getStoreId(), false);
        if (Lang.isEmpty(model)) {
            return fail(MessageDictionary.RETURN_NO_EXIST_OBJECT_CODE, MessageDictionary.RETURN_NO_EXIST_PRODUCT_MODEL_MESSAGE);
        }
        // A sku may exist only once per store among non-deleted goods, so a second save with the
        // same sku is rejected.
        if (!Lang.isEmpty(findGoods(productDto.getSku(), productDto.getStoreId()))) {
            return fail(MessageDictionary.RETURN_ALREADY_EXIST_OBJECT_CODE, MessageDictionary.RETURN_ALREADY_EXIST_PROVIDER_PRODUCT_MESSAGE);
        }
        ProviderProductFashion fashion = mapperFacade.map(productDto, ProviderProductFashion.class);
        fashion.setProviderProductId(model.getId());
        // The goods are saved first because each picture needs the generated goods id as its
        // fashionId.
        String fashionId = providerProductFashionRepos.save(fashion).getId();
        List<ProviderProductPicture> pictures = mapperFacade.mapAsList(productDto.getPics(), ProviderProductPicture.class);
        pictures.forEach(picture -> picture.setFashionId(fashionId));
        providerProductPictureRepos.save(pictures);
        return ResponseUtil.success(fashionId);
    }

    @Override
    public BaseResponse queryProviderGoods(String id, String storeId) {
        // The id argument is used as the sku for the lookup.
        ProviderProductFashion fashion = findGoods(id, storeId);
        if (Lang.isEmpty(fashion)) {
            return fail(MessageDictionary.RETURN_NO_EXIST_OBJECT_CODE, MessageDictionary.RETURN_NO_EXIST_PROVIDER_PRODUCT_MESSAGE);
        }
        return ResponseUtil.success(mapperFacade.map(fashion, ProviderGoodsVo.class));
    }

    /**
     * 按sku和店铺修改给出的字段
     */
    @Override
    public BaseResponse updateProviderGoods(ProviderGoodsDto productDto) {
        if (Lang.isEmpty(productDto)) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE);
        }
        // Goods are located by the sku and store in the request, so neither can be changed through
        // this method.
        ProviderProductFashion fashion = findGoods(productDto.getSku(), productDto.getStoreId());
        if (Lang.isEmpty(fashion)) {
            return fail(MessageDictionary.RETURN_NO_EXIST_OBJECT_CODE, MessageDictionary.RETURN_NO_EXIST_PROVIDER_PRODUCT_MESSAGE);
        }
        // Copies the request's fields onto the loaded entity, which is then saved in place.
        mapperFacade.map(productDto, fashion);
        return ResponseUtil.success(providerProductFashionRepos.save(fashion).getId());
    }

    /**
     * 按店铺和销售状态分页，页码从0开始
     */
    @Override
    public BaseResponse<PageVo<ProviderGoodsVo>> queryProviderGoodsPage(ProductQueryDto queryDto) {
        if (Lang.isEmpty(queryDto) || Lang.isEmpty(queryDto.getStoreId())) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NO_STORE_ID_MESSAGE);
        }
        // Missing page number or size fall back to the dictionary defaults before the query is
        // built.
        int pageNo = Lang.isEmpty(queryDto.getPageNo()) ? MessageDictionary.DEFAULT_PAGENO : queryDto.getPageNo();
        int pageSize = Lang.isEmpty(queryDto.getPageSize()) ? MessageDictionary.DEFAULT_PAGESIZE : queryDto.getPageSize();
        // The filter always requires the store and a false delete flag, and adds the sale status
        // only when the request gives one.
        Specification<ProviderProductFashion> specification = (root, criteriaQuery, criteriaBuilder) -> {
            List<Predicate> predicates = new ArrayList<>();
            predicates.add(criteriaBuilder.equal(root.get("storeId"), queryDto.getStoreId()));
            predicates.add(criteriaBuilder.equal(root.get("isDelete"), false));
            if (!Lang.isEmpty(queryDto.getProviderSaleStatus())) {
                predicates.add(criteriaBuilder.equal(root.get("providerSaleStatus"), queryDto.getProviderSaleStatus()));
            }
            return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
        };
        // Spring's PageRequest counts pages from zero, so pageNo 0 with size 20 returns the first
        // 20 goods.
        Page<ProviderProductFashion> page = providerProductFashionRepos.findAll(specification, new PageRequest(pageNo, pageSize));
        return ResponseUtil.success(new PageVo<>(mapperFacade.mapAsList(page.getContent(), ProviderGoodsVo.class), pageNo, pageSize, page.getTotalElements()));
    }

    /**
     * 批量请求的检查：店铺id、列表不为空，不超过最大更新数；通过时返回null
     */
    private BaseResponse checkBatch(List<?> items, String storeId) {
        // Checks run in order: store id, then a non-empty list, then the size limit, so a request
        // with neither store nor items reports the missing store.
        if (Lang.isEmpty(storeId)) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NO_STORE_ID_MESSAGE);
        }
        if (Lang.isEmpty(items)) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE);
        }
        if (items.size() > MessageDictionary.DEFAULT_MAX_PRODUCT_UPDATE_COUNT) {
            return fail(MessageDictionary.RETURN_NOT_IN_RANGE_CODE, MessageDictionary.RETURN_MAX_UPDATE_COUNT_ERROR_MESSAGE);
        }
        // Null means the batch passed; callers test for null before they continue.
        return null;
    }

    /**
     * 逐个修改店铺中的商品，结果为不存在的sku
     */
    private <T> BaseResponse updateBatch(List<T> items, String storeId, Function<T, String> skuOf, BiConsumer<T, ProviderProductFashion> update) {
        BaseResponse invalid = checkBatch(items, storeId);
        if (invalid != null) {
            return invalid;
        }
        // Each item is looked up on its own; missing skus are collected, and found goods are
        // updated by the callback and saved at once, so saves for found items stand even when
        // other skus are missing.
        List<String> failedSkus = new ArrayList<>();
        for (T item : items) {
            ProviderProductFashion fashion = findGoods(skuOf.apply(item), storeId);
            if (Lang.isEmpty(fashion)) {
                failedSkus.add(skuOf.apply(item));
            } else {
                update.accept(item, fashion);
                providerProductFashionRepos.save(fashion);
            }
        }
        // Success only when every sku was found; for example three items with one unknown sku give
        // a failure whose result is that one sku.
        return withFailedSkus(failedSkus.isEmpty(), failedSkus);
    }

    /**
     * 成功或失败返回，结果为失败的sku
     */
    private static BaseResponse<List<String>> withFailedSkus(boolean success, List<String> failedSkus) {
        // Both branches get the sku list as their result, so a failure still tells the caller
        // which skus were not handled.
        BaseResponse<List<String>> response = success ? ResponseUtil.success(failedSkus)
                : fail(MessageDictionary.RETURN_ERROR_CODE, MessageDictionary.RETURN_ERROR_MESSAGE);
        response.setResult(failedSkus);
        return response;
    }

    @Override
    public BaseResponse updateGoodsStatus(List<ProviderGoodsStatus> productDto, String storeId) {
        // The mapper's two-argument map copies the item's fields onto the loaded goods before
        // updateBatch saves them.
        return updateBatch(productDto, storeId, ProviderGoodsStatus::getSku, mapperFacade::map);
    }

    @Override
    public BaseResponse updateGoodsPrice(List<ProviderGoodsPrice> productDto, String storeId) {
        return updateBatch(productDto, storeId, ProviderGoodsPrice::getSku, mapperFacade::map);
    }

    @Override
    public BaseResponse updateGoodsStock(List<ProviderGoodsStock> productDto, String storeId) {
        return updateBatch(productDto, storeId, ProviderGoodsStock::getSku, mapperFacade::map);
    }

    @Override
    public BaseResponse queryGoods(List<String> skuList, String storeId) {
        // Uses the same store, emptiness and size checks as the batch updates; skus that are
        // unknown or deleted are left out of the result rather than reported.
        BaseResponse invalid = checkBatch(skuList, storeId);
        if (invalid != null) {
            return invalid;
        }
        return ResponseUtil.success(mapperFacade.mapAsList(providerProductFashionRepos.findBySkuInAndStoreIdAndIsDelete(skuList, storeId, false), ProviderGoodsVo.class));
    }

    /**
     * 库存都足够时扣减并按订单号和店铺记录占用，否则不做修改
     */
    @Transactional
    @Override
    public BaseResponse occupyStock(LocalStoreOrderVo localStoreOrderVo) {
        // The store id is not checked here; an empty one simply finds no goods and fails on the
        // first item.
        if (Lang.isEmpty(localStoreOrderVo) || Lang.isEmpty(localStoreOrderVo.getItems())) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE);
        }
        // Items are handled in order; when a later item fails, marking the transaction
        // rollback-only undoes the decrements and occupation records already written for earlier
        // items, since no exception is thrown.
        for (LocalStoreOrderVo.Item item : localStoreOrderVo.getItems()) {
            ProviderProductFashion fashion = findGoods(item.getSku(), localStoreOrderVo.getStoreId());
            // A quantity equal to the stock is allowed: count 5 with quantity 5 leaves 0, while
            // quantity 6 fails.
            if (Lang.isEmpty(fashion) || fashion.getCount() < item.getQuantity()) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return fail(MessageDictionary.RETURN_NOT_IN_RANGE_CODE, MessageDictionary.RETURN_ERROR_MESSAGE);
            }
            fashion.setCount(fashion.getCount() - item.getQuantity());
            providerProductFashionRepos.save(fashion);
            // The occupation record carries the order number and store, which cancelOccupyStock
            // later uses to find it.
            ProviderStockOccupy occupy = mapperFacade.map(item, ProviderStockOccupy.class);
            occupy.setThrOrderNo(localStoreOrderVo.getThrOrderNo());
            occupy.setStoreId(localStoreOrderVo.getStoreId());
            providerStockOccupyRepos.save(occupy);
        }
        return ResponseUtil.success(localStoreOrderVo.getThrOrderNo());
    }

    /**
     * 归还订单占用的库存，只归还一次
     */
    @Transactional
    @Override
    public BaseResponse cancelOccupyStock(String id, String storeId) {
        // The id argument is the order number under which occupyStock recorded the occupations.
        List<ProviderStockOccupy> occupies = providerStockOccupyRepos.findByThrOrderNoAndStoreId(id, storeId);
        if (Lang.isEmpty(occupies)) {
            return fail(MessageDictionary.RETURN_NO_EXIST_OBJECT_CODE, MessageDictionary.RETURN_ERROR_MESSAGE);
        }
        // Occupations whose goods are missing or deleted are skipped, so their quantity is not
        // returned to any goods.
        for (ProviderStockOccupy occupy : occupies) {
            ProviderProductFashion fashion = findGoods(occupy.getSku(), storeId);
            if (!Lang.isEmpty(fashion)) {
                fashion.setCount(fashion.getCount() + occupy.getQuantity());
                providerProductFashionRepos.save(fashion);
            }
        }
        // Deleting the occupations after returning stock makes a second call for the same order
        // find none and fail, so stock comes back only once.
        providerStockOccupyRepos.delete(occupies);
        return ResponseUtil.success(id);
    }

    @Override
    public BaseResponse<List<GoodsUpperAndLowerDto>> findGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto queryDto) {
        return goodsUpperAndLowerService.findGoodsUpperAndLowersByQuery(queryDto);
    }

    /**
     * 软删除，结果为不存在的sku
     */
    @Override
    public BaseResponse deleteProviderGoodsBatch(List<String> skuList, String storeId) {
        // The sku itself serves as the item; setting the delete flag hides the goods from
        // findGoods, so deleting the same sku again reports it as not found.
        return updateBatch(skuList, storeId, Function.identity(), (sku, fashion) -> fashion.setIsDelete(true));
    }

    @Override
    public ProviderGoodsDto queryProviderGoodsDto(String sku, String storeId) {
        return mapperFacade.map(findGoods(sku, storeId), ProviderGoodsDto.class);
    }

    @Override
    public List<ProviderGoodsDto> queryProviderGoodsDtoList(String modelSku, String storeId) {
        return findByModelSkuAndStoreIdAndIsDelete(modelSku, storeId, false);
    }

    @Override
    public List<ProviderGoodsDto> findByModelSkuAndStoreIdAndIsDelete(String skuId, String providerId, Boolean isDelete) {
        return mapperFacade.mapAsList(providerProductFashionRepos.findByModelSkuAndStoreIdAndIsDelete(skuId, providerId, isDelete), ProviderGoodsDto.class);
    }

    @Override
    public void updateBrandInfo(String id, String brandName, String brandId) {
        // Looks up by entity id rather than sku and ignores the delete flag; an unknown id changes
        // nothing and reports nothing.
        ProviderProductFashion fashion = providerProductFashionRepos.findOne(id);
        if (!Lang.isEmpty(fashion)) {
            fashion.setBrandName(brandName);
            fashion.setBrandId(brandId);
            providerProductFashionRepos.save(fashion);
        }
    }

    /**
     * 商品按BATCH_SIZE分批在线程池中设置/取消优选或上下架，合并各批失败的sku
     */
    @Override
    public BaseResponse<List<String>> preferredOrIsUpByThread(GoodsUpperAndLowerVo goodsUpperAndLowerVo) {
        Integer operation = goodsUpperAndLowerVo.getOpertionCode();
        String organizationCode = goodsUpperAndLowerVo.getOrganizationCode();
        List<GoodsUpperLowerDto> goods = goodsUpperAndLowerVo.getGoodsUpperLowerDtos();
        // Only the explicit goods list is processed here; an empty one fails before any task is
        // submitted.
        if (Lang.isEmpty(goods)) {
            return fail(MessageDictionary.RETURN_RUNTIME_CONDITION_MISSING_CODE, MessageDictionary.RETURN_NULL_PARAM_ERROR_MESSAGE);
        }
        // Accepts only the four codes: set preferred, cancel preferred, shelf up and shelf down.
        if (!Arrays.asList(OPERATION_PREFERRED, OPERATION_CANCEL_PREFERRED, PreferenceAndUpperShelvesImpl.GOODS_STATE_UP,
                PreferenceAndUpperShelvesImpl.GOODS_STATE_LOW).contains(operation)) {
            return fail(MessageDictionary.RETURN_NOT_IN_RANGE_CODE, MessageDictionary.RETURN_ERROR_MESSAGE);
        }
        List<List<GoodsUpperLowerDto>> batches = new ArrayList<>();
        List<Future<BaseResponse<List<String>>>> futures = new ArrayList<>();
        // Slices the goods into BATCH_SIZE pieces; for 120 goods the batches hold items 0–49,
        // 50–99 and 100–119, giving three tasks.
        for (int from = 0; from < goods.size(); from += BATCH_SIZE) {
            // The slice is copied so each task works on its own list rather than a view of the
            // request's list.
            List<GoodsUpperLowerDto> batch = new ArrayList<>(goods.subList(from, Math.min(from + BATCH_SIZE, goods.size())));
            batches.add(batch);
            // Both preferred codes go to preferredImpl with true only for setting preferred; the
            // shelf codes go to goodsUpOrNot with true only for shelf up.
            futures.add(executor.submit(() -> {
                if (OPERATION_PREFERRED.equals(operation) || OPERATION_CANCEL_PREFERRED.equals(operation)) {
                    return preferenceAndUpperShelves.preferredImpl(batch, OPERATION_PREFERRED.equals(operation), organizationCode);
                }
                return preferenceAndUpperShelves.goodsUpOrNot(batch, PreferenceAndUpperShelvesImpl.GOODS_STATE_UP.equals(operation), organizationCode);
            }));
        }
        boolean anySuccess = false;
        List<String> failedSkus = new ArrayList<>();
        // Futures are read in submission order, so index i also picks the matching batch when a
        // task fails.
        for (int i = 0; i < futures.size(); i++) {
            try {
                BaseResponse<List<String>> response = futures.get(i).get();
                // The overall response counts as successful if at least one batch reported
                // success.
                anySuccess |= response.isSuccess();
                if (!Lang.isEmpty(response.getResult())) {
                    failedSkus.addAll(response.getResult());
                }
            } catch (InterruptedException | ExecutionException e) {
                log.error("---批量操作失败", e);
                batches.get(i).forEach(goodsUpperLowerDto -> failedSkus.add(goodsUpperLowerDto.getSku()));
            }
        }
        return withFailedSkus(anySuccess, failedSkus);
    }

    /**
     * 同一事务中保存模型及其商品，返回模型id
     */
    @Transactional
    @Override
    public BaseResponse<String> saveProviderProduct(ProductModelDto modelDto, List<ProviderGoodsDto> productDtoList) {
        // The model is saved first; if that fails, its code and message are returned and no goods
        // are saved.
        BaseResponse<ProductModelDto> modelResponse = productModelService.saveModel(modelDto);
        if (!modelResponse.isSuccess()) {
            return fail(modelResponse.getResultCode(), modelResponse.getResultMessage());
        }
        // Each goods entry goes through saveProviderGoods on this instance, which requires a model
        // with the goods' modelSku in the same store, so the entries must refer to the model just
        // saved.
        for (ProviderGoodsDto goodsDto : productDtoList) {
            BaseResponse goodsResponse = saveProviderGoods(goodsDto);
            if (!goodsResponse.isSuccess()) {
                // The first failing goods entry marks the transaction for rollback, undoing the
                // model and earlier goods, and its own response is returned.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return goodsResponse;
            }
        }
        return ResponseUtil.success(modelResponse.getResult().getId());
    }

    /**
     * 同一事务中修改模型及其商品，返回模型的商品
     */
    @Transactional
    @Override
    public BaseResponse<List<ProviderGoodsDto>> updateProviderProduct(UpdateProviderGoodsVo updateProviderGoodsVo) {
        // Same order as saveProviderProduct: the model is updated first and its failure stops the
        // whole request.
        BaseResponse<ProductModelDto> modelResponse = productModelService.updateModel(updateProviderGoodsVo.getProductModelDto());
        if (!modelResponse.isSuccess()) {
            return fail(modelResponse.getResultCode(), modelResponse.getResultMessage());
        }
        for (ProviderGoodsDto goodsDto : updateProviderGoodsVo.getProviderGoodsDtos()) {
            BaseResponse goodsResponse = updateProviderGoods(goodsDto);
            if (!goodsResponse.isSuccess()) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return goodsResponse;
            }
        }
        // The result is every non-deleted goods entry under the updated model's modelSku and
        // store, read after all updates.
        ProductModelDto model = modelResponse.getResult();
        return ResponseUtil.success(queryProviderGoodsDtoList(model.getModelSku(), model.getStoreId()));
    }
}
