/*
 * Runs a goods-service double over Motan: start loads application.properties from the classpath,
 * takes the port after the colon of goods.service.address, and exports the brand, goods-config and
 * product APIs on that port through a local registry with a shared channel, after which main
 * blocks on its own thread. Each brand lookup opens a new JDBC connection to query product_brand.
 * Goods configs live in a map keyed organizationCode/storeId/sku, created bare on first read or on
 * an up or down call. syncProduct stores by storeId/sku and answers the sku as resultCode, or
 * fails when the sku is empty.
 */
package goods.standin;

import com.weibo.api.motan.common.MotanConstants;
import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RegistryConfig;
import com.weibo.api.motan.config.ServiceConfig;
import com.weibo.api.motan.util.MotanSwitcherUtil;

import goods.api.GoodsConfigApi;
import goods.api.ProductApi;
import goods.api.ProductBrandApi;
import goods.dto.goods.GoodsConfigDto;
import goods.dto.product.ProductBrandDto;
import goods.vo.query.GoodsConfigQuery;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import pool.dto.ProviderProductFashionDto;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;

/**
 * Stand-in for the goods service: a main program, with no Spring, that exports ProductBrandApi,
 * GoodsConfigApi and ProductApi over Motan at the goods-service address that
 * application.properties names. Brands are read from the service's product_brand table; goods
 * configs and synced goods are kept in memory.
 */
public class GoodsServiceStandIn implements ProductBrandApi, GoodsConfigApi, ProductApi {
    private final Properties settings;
    private final Map<String, GoodsConfigDto> configs = new ConcurrentHashMap<>();
    private final Map<String, ProviderProductFashionDto> synced = new ConcurrentHashMap<>();

    private GoodsServiceStandIn(Properties settings) {
        this.settings = settings;
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /** exports the three APIs and answers the stand-in, whose state a test may read */
    public static GoodsServiceStandIn start() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = GoodsServiceStandIn.class.getResourceAsStream("/application.properties")) {
            settings.load(in);
        }
        GoodsServiceStandIn standIn = new GoodsServiceStandIn(settings);
        String port = settings.getProperty("goods.service.address").split(":")[1];
        export(ProductBrandApi.class, standIn, port);
        export(GoodsConfigApi.class, standIn, port);
        export(ProductApi.class, standIn, port);
        MotanSwitcherUtil.setSwitcherValue(MotanConstants.REGISTRY_HEARTBEAT_SWITCHER, true);
        return standIn;
    }

    private static <T> void export(Class<T> type, T ref, String port) {
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setId("motan");
        protocol.setName("motan");
        RegistryConfig registry = new RegistryConfig();
        registry.setRegProtocol("local");
        ServiceConfig<T> config = new ServiceConfig<>();
        config.setInterface(type);
        config.setRef(ref);
        config.setProtocol(protocol);
        config.setRegistry(registry);
        config.setExport("motan:" + port);
        config.setShareChannel(true);
        config.export();
    }

    @Override
    public ProductBrandDto findByIdAndIsDelete(String id, Boolean isDelete) {
        try (Connection connection = DriverManager.getConnection(settings.getProperty("spring.datasource.url"),
                settings.getProperty("spring.datasource.username"), settings.getProperty("spring.datasource.password"));
             PreparedStatement statement = connection.prepareStatement(
                     "select id, name from product_brand where id = ? and is_delete = ?")) {
            statement.setString(1, id);
            statement.setBoolean(2, isDelete);
            try (ResultSet rs = statement.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                ProductBrandDto dto = new ProductBrandDto();
                dto.setId(rs.getString("id"));
                dto.setName(rs.getString("name"));
                return dto;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String organizationCode, String storeId, String sku) {
        return organizationCode + "/" + storeId + "/" + sku;
    }

    private GoodsConfigDto config(String organizationCode, String storeId, String sku) {
        return configs.computeIfAbsent(key(organizationCode, storeId, sku), key -> {
            GoodsConfigDto dto = new GoodsConfigDto();
            dto.setOrganizationCode(organizationCode);
            dto.setStoreId(storeId);
            dto.setSku(sku);
            return dto;
        });
    }

    @Override
    public List<GoodsConfigDto> findGoodsConfig(GoodsConfigQuery query) {
        List<GoodsConfigDto> list = new ArrayList<>();
        for (String sku : query.getSkus()) {
            list.add(config(query.getOrganizationCode(), query.getStoreId(), sku));
        }
        return list;
    }

    @Override
    public void save(GoodsConfigDto dto) {
        configs.put(key(dto.getOrganizationCode(), dto.getStoreId(), dto.getSku()), dto);
    }

    @Override
    public void artificialPutWayMallOrganizationGoods(List<String> skus, String storeId, String organizationCode) {
        skus.forEach(sku -> config(organizationCode, storeId, sku).setIsUp(true));
    }

    @Override
    public void artificialDownMallOrganizationGoods(List<String> skus, String storeId, String organizationCode) {
        skus.forEach(sku -> config(organizationCode, storeId, sku).setIsUp(false));
    }

    @Override
    public BaseResponse syncProduct(ProviderProductFashionDto dto) {
        if (dto == null || Lang.isEmpty(dto.getSku())) {
            return new BaseResponse(false, "缺少sku", "", "");
        }
        synced.put(dto.getStoreId() + "/" + dto.getSku(), dto);
        return new BaseResponse(true, "同步成功", "", dto.getSku());
    }
}
