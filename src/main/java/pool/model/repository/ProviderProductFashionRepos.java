/*
 * Spring Data repository for style-level goods. The specification executor serves the shelf
 * listings' dynamic filters, while the derived queries match a sku, a sku list or a modelSku
 * within one store and delete state.
 */
package pool.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import pool.model.ProviderProductFashion;

public interface ProviderProductFashionRepos extends JpaRepository<ProviderProductFashion, String>, JpaSpecificationExecutor<ProviderProductFashion> {

    ProviderProductFashion findFirstBySkuAndStoreIdAndIsDelete(String sku, String storeId, Boolean isDelete);

    List<ProviderProductFashion> findBySkuInAndStoreIdAndIsDelete(List<String> skus, String storeId, Boolean isDelete);

    List<ProviderProductFashion> findByModelSkuAndStoreIdAndIsDelete(String modelSku, String storeId, Boolean isDelete);
}
