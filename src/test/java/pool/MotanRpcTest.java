/*
 * Checks that goods paging works end to end over the Motan protocol. It saves one goods item
 * through the base class, builds a client referer aimed straight at the local port, and asserts
 * that the single row comes back with its sku and market price.
 */
package pool;

import static org.junit.Assert.assertEquals;

import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RefererConfig;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;

import pool.api.ProviderGoodsApi;
import pool.dto.ProductQueryDto;
import pool.vo.ProviderGoodsVo;

import utils.sql.PageVo;

public class MotanRpcTest extends PoolTestBase {
    /**
     * Port on which this test's Spring context serves Motan, read from the motan.port property.
     */
    @Value("${motan.port}")
    private int port;

    @Test
    public void pagesGoodsOverMotan() {
        saveGoods("rpc1");
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setId("motan");
        protocol.setName("motan");
        RefererConfig<ProviderGoodsApi> referer = new RefererConfig<>();
        referer.setInterface(ProviderGoodsApi.class);
        referer.setProtocol(protocol);
        // The referer connects directly to localhost at the injected port, so the call reaches the
        // service started by this test's own context.
        referer.setDirectUrl("localhost:" + port);
        referer.setRequestTimeout(10000);
        ProductQueryDto query = new ProductQueryDto();
        query.setStoreId(storeId);
        // The filter on this instance's store id is what lets a total of 1 hold, because goods
        // from earlier tests live in other stores.
        PageVo<ProviderGoodsVo> page = referer.getRef().queryProviderGoodsPage(query).getResult();
        assertEquals(1, page.getTotal());
        assertEquals("rpc1", page.getList().get(0).getSku());
        // BigDecimal.equals also compares scale, so this expects the price back as 12.00 with two
        // decimals; 12 or 12.0 would fail.
        assertEquals(new BigDecimal("12.00"), page.getList().get(0).getMarketPrice());
    }
}
