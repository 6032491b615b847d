/*
 * Starts the Spring application with beans from four scanned packages, then switches on Motan's
 * registry heartbeat.
 */
package pool.service;

import com.weibo.api.motan.common.MotanConstants;
import com.weibo.api.motan.util.MotanSwitcherUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * @description: 启动类
 **/
@ComponentScan({"pool.model","pool.config","pool.service","pool.aop"})
@SpringBootApplication
public class ProviderPoolApplication {

    public static void main(String[] args){
        SpringApplication.run(ProviderPoolApplication.class, args);
        // Set after run returns, so the Motan services are already exported when the registry
        // marks them available to callers.
        MotanSwitcherUtil.setSwitcherValue(MotanConstants.REGISTRY_HEARTBEAT_SWITCHER, true);
    }
}
