/*
 * Remote lookup of the picture urls recorded for one goods style.
 */
package pool.api;

import java.util.List;

import pool.dto.PicDto;

/**
 * 商品风格管理
 */
public interface ProviderProductFashionManagerApi {
    List<PicDto> findPicturesByFashionId(String id);
}
