/*
 * Creates the beans that the services and repositories need, and links the Motan beans by bean
 * name. The service config exports through "registry", while the referer config dials through
 * "goodsRegistry" using the "motan" protocol, so renaming any of these beans means editing the
 * matching string. The port, the goods address and the request timeout are read from settings when
 * the context starts.
 */
package pool.config;

import com.weibo.api.motan.config.springsupport.AnnotationBean;
import com.weibo.api.motan.config.springsupport.BasicRefererConfigBean;
import com.weibo.api.motan.config.springsupport.BasicServiceConfigBean;
import com.weibo.api.motan.config.springsupport.ProtocolConfigBean;
import com.weibo.api.motan.config.springsupport.RegistryConfigBean;

import ma.glasnost.orika.MapperFacade;
import ma.glasnost.orika.impl.DefaultMapperFactory;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.jdbc.core.JdbcTemplate;

import utils.sql.QueryByPage;

/**
 * Motan export and goods-service referer, JPA scanning, and the shared mapper and paged query.
 */
@Configuration
@EntityScan("pool.model")
@EnableJpaRepositories("pool.model.repository")
public class PoolConfig {

    /** exports the @MotanService classes and fills the @MotanReferer fields of the services */
    @Bean
    public static AnnotationBean motanAnnotationBean() {
        AnnotationBean annotationBean = new AnnotationBean();
        // Two packages in one comma-separated string; a service class outside both is neither
        // exported nor given its referers.
        annotationBean.setPackage("pool.service.apiImpl,pool.service.service.ServiceImpl");
        return annotationBean;
    }

    @Bean(name = "motan")
    public ProtocolConfigBean protocolConfig() {
        ProtocolConfigBean config = new ProtocolConfigBean();
        // Marked as the default protocol, and its bean name "motan" is the protocol the referer
        // config asks for.
        config.setDefault(true);
        config.setName("motan");
        return config;
    }

    @Bean(name = "registry")
    public RegistryConfigBean registryConfig() {
        RegistryConfigBean config = new RegistryConfigBean();
        // The "local" registry protocol keeps registrations inside this process instead of
        // publishing them to an external registry.
        config.setRegProtocol("local");
        return config;
    }

    @Bean
    public BasicServiceConfigBean baseServiceConfig(@Value("${motan.port}") int port) {
        BasicServiceConfigBean config = new BasicServiceConfigBean();
        // Joins the protocol name and the port, e.g. motan.port 8002 gives the export string
        // "motan:8002".
        config.setExport("motan:" + port);
        // the seven services share the port
        config.setShareChannel(true);
        config.setRegistry("registry");
        return config;
    }

    /** the goods service, reached directly at the address the settings name */
    @Bean(name = "goodsRegistry")
    public RegistryConfigBean goodsRegistryConfig(@Value("${goods.service.address}") String address) {
        RegistryConfigBean config = new RegistryConfigBean();
        // With the "direct" protocol, goods.service.address is treated as the provider itself
        // rather than as a registry to query.
        config.setRegProtocol("direct");
        config.setAddress(address);
        return config;
    }

    @Bean
    public BasicRefererConfigBean baseRefererConfig(@Value("${goods.service.request-timeout}") int requestTimeout) {
        BasicRefererConfigBean config = new BasicRefererConfigBean();
        config.setProtocol("motan");
        config.setRegistry("goodsRegistry");
        // Turning the check off lets this context start even when the goods service cannot be
        // reached at startup.
        config.setCheck(false);
        // Taken from goods.service.request-timeout and applied to every referer built from this
        // config.
        config.setRequestTimeout(requestTimeout);
        return config;
    }

    @Bean
    public MapperFacade mapperFacade() {
        // nulls are not mapped, so mapping a dto onto an entity changes only the fields given
        return new DefaultMapperFactory.Builder().mapNulls(false).build().getMapperFacade();
    }

    @Bean
    public QueryByPage queryByPage(JdbcTemplate jdbcTemplate) {
        return new QueryByPage(jdbcTemplate);
    }
}
