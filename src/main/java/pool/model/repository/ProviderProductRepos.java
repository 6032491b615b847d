/*
 * Spring Data repository for goods models. Each query declared here takes the delete flag, and
 * findFirst returns null when nothing matches, which the service's Lang.isEmpty checks handle.
 */
package pool.model.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import pool.model.ProviderProduct;

public interface ProviderProductRepos extends JpaRepository<ProviderProduct, String> {

    ProviderProduct findFirstByModelSkuAndStoreIdAndIsDelete(String modelSku, String storeId, Boolean isDelete);

    List<ProviderProduct> findByBrandIdAndIsDelete(String brandId, Boolean isDelete);

    Page<ProviderProduct> findByStoreIdAndIsDelete(String storeId, Boolean isDelete, Pageable pageable);
}
