/*
 * Looks up one goods entry by sku, store and delete flag and maps it to a
 * ProviderProductFashionDto.
 */
package pool.service.service.ServiceImpl;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pool.dto.ProviderProductFashionDto;
import pool.model.repository.ProviderProductFashionRepos;
import pool.service.service.ProviderProductFashionService;

@Service
public class ProviderProductFashionServiceImpl implements ProviderProductFashionService {

    @Autowired
    private ProviderProductFashionRepos providerProductFashionRepos;

    @Autowired
    private MapperFacade mapperFacade;

    /**
     * null when there are no such goods
     */
    @Override
    public ProviderProductFashionDto findBySkuAndStoreId(String sku, String storeId, boolean isDelete) {
        // Unlike the goods service's own lookup, the caller chooses the delete flag, so deleted
        // goods can also be found by passing true.
        return mapperFacade.map(providerProductFashionRepos.findFirstBySkuAndStoreIdAndIsDelete(sku, storeId, isDelete), ProviderProductFashionDto.class);
    }
}
