/*
 * Exposes provider product category lookup as a Motan RPC service, passing the code and store id
 * straight to CategoryService and returning its list unchanged.
 */
package pool.service.apiImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import pool.api.ProductCategoryApi;
import pool.service.service.CategoryService;
import pool.vo.ProviderProductCategoryVo;

@MotanService
public class CategoryApiImpl implements ProductCategoryApi{
    @Autowired
    CategoryService categoryService;
    private static final Logger logger = LoggerFactory.getLogger(CategoryApiImpl.class);
    @Override
    public List<ProviderProductCategoryVo> findProviderCategoryByCodeAndStoreId(String code,String storeId) {
        // No checks on code or storeId happen here; null or empty values reach the service as
        // given.
        return categoryService.findProviderCategoryByCodeAndStoreId(code,storeId);
    }
}
