/*
 * Finds all occupy rows recorded for one order in one store.
 */
package pool.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import pool.model.ProviderStockOccupy;

public interface ProviderStockOccupyRepos extends JpaRepository<ProviderStockOccupy, String> {

    List<ProviderStockOccupy> findByThrOrderNoAndStoreId(String thrOrderNo, String storeId);
}
