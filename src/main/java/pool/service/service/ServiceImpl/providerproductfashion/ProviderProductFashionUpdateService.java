/*
 * Declares a lookup of picture DTOs for one fashion id.
 */
package pool.service.service.ServiceImpl.providerproductfashion;

import java.util.List;

import pool.dto.PicDto;

public interface ProviderProductFashionUpdateService {
    List<PicDto> findPicturesByFashionId(String fashionId);
}
