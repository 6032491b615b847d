/*
 * Returns provider addresses for a parent id and a level type by passing both to the repository's
 * matching finder and returning its list as is.
 */
package pool.service.service.ServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pool.model.ProviderAddress;
import pool.model.repository.ProviderAddressRepos;
import pool.service.service.ProviderAddressService;

@Service
public class ProviderAddressServiceImpl implements ProviderAddressService {

    @Autowired
    private ProviderAddressRepos providerAddressRepos;

    @Override
    public List<ProviderAddress> findAddressByParentIdAndLevelType(String parentId, String levelType) {
        return providerAddressRepos.findAllByParentIdAndLevelType(parentId, levelType);
    }
}
