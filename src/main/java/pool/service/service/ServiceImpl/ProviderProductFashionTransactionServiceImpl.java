/*
 * Answers whether any provider product fashion record matches a query-by-example probe, delegating
 * the check to the repository.
 */
package pool.service.service.ServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pool.model.ProviderProductFashion;
import pool.model.repository.ProviderProductFashionRepos;
import pool.service.service.ProviderProductFashionTransactionService;

@Service
public class ProviderProductFashionTransactionServiceImpl implements ProviderProductFashionTransactionService {

    @Autowired
    ProviderProductFashionRepos providerProductFashionRepos;



    /**
     * NOT_SUPPORTED makes Spring suspend any transaction the caller has open, so the check runs
     * outside it and does not take part in that transaction.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Boolean exists(Example<ProviderProductFashion> example){
        return providerProductFashionRepos.exists(example);
    }
}
