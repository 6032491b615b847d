/*
 * Reads the pictures stored for one goods entry and maps them to PicDto for callers.
 */
package pool.service.service.ServiceImpl.providerproductfashion;

import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pool.dto.PicDto;
import pool.model.repository.ProviderProductPictureRepos;

@Service
public class ProviderProductFashionUpdateServiceImpl implements ProviderProductFashionUpdateService {

    @Autowired
    private ProviderProductPictureRepos providerProductPictureRepos;

    @Autowired
    private MapperFacade mapperFacade;

    /**
     * 保存商品时记录的图片，没有时为空列表
     */
    @Override
    public List<PicDto> findPicturesByFashionId(String fashionId) {
        // The fashionId is the goods id that saveProviderGoods sets on each picture when the goods
        // are saved.
        return mapperFacade.mapAsList(providerProductPictureRepos.findByFashionId(fashionId), PicDto.class);
    }
}
