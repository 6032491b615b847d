/*
 * Finds a store's categories by exact code and delete flag; CategoryServiceImpl asks only for
 * undeleted ones.
 */
package pool.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import pool.model.ProviderProductCategory;

public interface ProviderProductCategoryRepos extends JpaRepository<ProviderProductCategory, String> {

    List<ProviderProductCategory> findByCodeAndStoreIdAndIsDelete(String code, String storeId, Boolean isDelete);
}
