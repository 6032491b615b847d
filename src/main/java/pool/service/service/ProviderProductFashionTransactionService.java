/*
 * Checks whether any ProviderProductFashion matches a Spring Data query-by-example probe.
 */
package pool.service.service;

import org.springframework.data.domain.Example;

import pool.model.ProviderProductFashion;

public interface ProviderProductFashionTransactionService {
    /**
     * description: 查询是否存在
     * @param example
     * @return: java.lang.Boolean
     */
    Boolean exists(Example<ProviderProductFashion> example);
}
