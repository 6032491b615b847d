/*
 * Derived query returning the child addresses of one parent at one level.
 */
package pool.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import pool.model.ProviderAddress;

public interface ProviderAddressRepos extends JpaRepository<ProviderAddress, String> {

    List<ProviderAddress> findAllByParentIdAndLevelType(String parentId, String levelType);
}
