/*
 * Looks up provider addresses by parent id and level type, so a caller can walk the address tree
 * one level at a time.
 */
package pool.service.service;

import java.util.List;

import pool.model.ProviderAddress;

public interface ProviderAddressService {
    /**
     * 根据地址等级以及父级查询地址列表
     * @param parentId
     * @param levelType
     * @return
     */
    List<ProviderAddress> findAddressByParentIdAndLevelType(String parentId, String levelType);

}
