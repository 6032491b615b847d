/*
 * Spring Data repository for provider brands. Besides derived and specification queries, it counts
 * the brands bound to a standard brand, soft-deleted ones included. It also renames that standard
 * brand on every bound row in one bulk JPQL update, which skips entities already loaded in the
 * persistence context.
 */
package pool.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

import pool.model.ProviderProductBrand;

public interface ProviderProductBrandRepos extends JpaRepository<ProviderProductBrand, String>, JpaSpecificationExecutor<ProviderProductBrand> {

    /**
     * The name match is exact and the delete flag is part of the match, so passing false leaves
     * out deleted brands with the same name.
     */
    List<ProviderProductBrand> findByNameAndStoreIdAndIsDelete(String name, String storeId, Boolean isDelete);

    /** 绑定该标准品牌的供应商品牌数 */
    @Query("select count(b) from ProviderProductBrand b where b.productBrandId = ?1")
    int findByProductBrandId(String productBrandId);

    /** 绑定该标准品牌的供应商品牌更新标准品牌名称 */
    @Transactional
    @Modifying
    @Query("update ProviderProductBrand b set b.productBrandName = ?2 where b.productBrandId = ?1")
    void updateProviderBrandMappingInfo(String productBrandId, String productBrandName);
}
