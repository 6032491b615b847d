/*
 * Reads and edits style-level goods for shelf management. The paged, full-list and count queries
 * all build their criteria through query, so they agree on which rows match. Results are mapped to
 * dtos by Orika and wrapped by ResponseUtil. The detail read and the description edit both look up
 * an undeleted row by sku and store.
 */
package pool.service.service.ServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.Predicate;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

import pool.dto.GoodsUpperAndLowerDto;
import pool.dto.GoodsUpperAndLowerQueryDto;
import pool.dto.ProviderGoodsDto;
import pool.model.ProviderProductFashion;
import pool.model.repository.ProviderProductFashionRepos;
import pool.service.commonUtil.MessageDictionary;
import pool.service.commonUtil.ResponseUtil;
import pool.service.service.GoodsUpperAndLowerService;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;
import utils.sql.PageVo;

/**
 * 上下架服务层
 */
@Service
public class GoodsUpperAndLowerServiceImpl implements GoodsUpperAndLowerService {

    @Autowired
    private ProviderProductFashionRepos providerProductFashionRepos;

    @Autowired
    private MapperFacade mapperFacade;

    /**
     * 未删除的商品，按查询参数中有值的店铺、sku、名称（模糊）、分类、品牌、销售状态过滤
     */
    private Specification<ProviderProductFashion> query(GoodsUpperAndLowerQueryDto queryDto) {
        return (root, criteriaQuery, criteriaBuilder) -> {
            List<Predicate> predicates = new ArrayList<>();
            // Deleted goods are excluded even when the query dto itself is empty.
            predicates.add(criteriaBuilder.equal(root.get("isDelete"), false));
            if (!Lang.isEmpty(queryDto)) {
                // The two arrays are parallel: the attribute at index i is compared with the value
                // at the same index, so reordering one array without the other compares the wrong
                // column.
                String[] fields = {"storeId", "sku", "categoryId", "brandId", "providerSaleStatus"};
                Object[] values = {queryDto.getStoreId(), queryDto.getSku(), queryDto.getCategoryId(), queryDto.getBrandId(), queryDto.getProviderSaleStatus()};
                for (int i = 0; i < fields.length; i++) {
                    // Empty values add no predicate; e.g. a dto with only storeId set yields
                    // isDelete = false AND storeId = that value.
                    if (!Lang.isEmpty(values[i])) {
                        predicates.add(criteriaBuilder.equal(root.get(fields[i]), values[i]));
                    }
                }
                if (!Lang.isEmpty(queryDto.getName())) {
                    // The name is wrapped in % on both sides, so it matches anywhere in the goods
                    // name, and any % or _ inside it also acts as a wildcard.
                    predicates.add(criteriaBuilder.like(root.get("name"), "%" + queryDto.getName() + "%"));
                }
            }
            // All predicates are joined with AND.
            return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
        };
    }

    /**
     * 页码从0开始
     */
    @Override
    public BaseResponse<PageVo<GoodsUpperAndLowerDto>> findGoodsUpperAndLowers(GoodsUpperAndLowerQueryDto queryDto, int page, int size) {
        // PageRequest is zero-based and rejects a negative page or a size below 1; e.g. page 2
        // with size 20 skips 40 rows and returns rows 41 to 60.
        Page<ProviderProductFashion> result = providerProductFashionRepos.findAll(query(queryDto), new PageRequest(page, size));
        // PageVo gets the requested page and size back, plus the total count across all pages.
        return ResponseUtil.success(new PageVo<>(mapperFacade.mapAsList(result.getContent(), GoodsUpperAndLowerDto.class), page, size, result.getTotalElements()));
    }

    @Override
    public BaseResponse<List<GoodsUpperAndLowerDto>> findGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto queryDto) {
        // Same filter without paging, so a broad query loads every matching row.
        return ResponseUtil.success(mapperFacade.mapAsList(providerProductFashionRepos.findAll(query(queryDto)), GoodsUpperAndLowerDto.class));
    }

    @Override
    public ProviderGoodsDto getGoodsDetailInfo(String sku, String storeId) {
        // Orika maps a null source to null, so an unknown or deleted sku gives null rather than an
        // error response.
        return mapperFacade.map(providerProductFashionRepos.findFirstBySkuAndStoreIdAndIsDelete(sku, storeId, false), ProviderGoodsDto.class);
    }

    /**
     * 保存商品自有描述
     */
    @Override
    public BaseResponse editGoodsInfoCompletion(String sku, String storeId, String individuaDescription) {
        // A deleted item gets the same not-exist response as a missing one.
        ProviderProductFashion fashion = providerProductFashionRepos.findFirstBySkuAndStoreIdAndIsDelete(sku, storeId, false);
        if (Lang.isEmpty(fashion)) {
            return new BaseResponse<>(false, MessageDictionary.RETURN_NO_EXIST_PROVIDER_PRODUCT_MESSAGE, "", MessageDictionary.RETURN_NO_EXIST_OBJECT_CODE);
        }
        // Only the description changes, and save writes the loaded entity back with its other
        // fields as they were.
        fashion.setIndividuaDescription(individuaDescription);
        providerProductFashionRepos.save(fashion);
        return ResponseUtil.success(sku);
    }

    @Override
    public BaseResponse<Integer> findCountByGoodsUpperAndLowersByQuery(GoodsUpperAndLowerQueryDto queryDto) {
        // Counts with the same criteria as the listings, narrowing the long count to int.
        return ResponseUtil.success((int) providerProductFashionRepos.count(query(queryDto)));
    }
}
