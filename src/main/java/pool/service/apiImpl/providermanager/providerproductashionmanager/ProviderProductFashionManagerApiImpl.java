/*
 * Exposes picture lookup for a product fashion as a Motan RPC service. It hands the fashion id
 * straight to ProviderProductFashionUpdateService and returns that service's list of PicDto
 * unchanged.
 */
package pool.service.apiImpl.providermanager.providerproductashionmanager;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import pool.api.ProviderProductFashionManagerApi;
import pool.dto.PicDto;
import pool.service.service.ServiceImpl.providerproductfashion.ProviderProductFashionUpdateService;

@MotanService
public class ProviderProductFashionManagerApiImpl implements ProviderProductFashionManagerApi {

    /**
     * Injected by Spring, and the only collaborator this endpoint uses.
     */
    @Autowired
    private ProviderProductFashionUpdateService providerProductFashionUpdateService;

    @Override
    public List<PicDto> findPicturesByFashionId(String id) {

        return providerProductFashionUpdateService.findPicturesByFashionId(id);
    }
}
