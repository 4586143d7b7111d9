/*
 * Boots the Spring Boot application. Scheduling and annotation-driven transactions are enabled,
 * Activiti's security auto-configuration is excluded, and MyBatis mapper interfaces are scanned
 * from the mapper package.
 */
package com.jalvilin.mybatisplugs;

import org.activiti.spring.boot.SecurityAutoConfiguration;
import org.mybatis.spring.annotation.MapperScan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.Banner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * springboot 启动类
 */
@EnableScheduling
@EnableTransactionManagement // 注解事物支持
@SpringBootApplication(exclude = {SecurityAutoConfiguration.class})
@MapperScan("com.jalvilin.mybatisplugs.mapper")   //mybatis-plugs框架支持的注解 ***重要
public class MybatisPlugsApplication {

    private static final Logger log = LoggerFactory.getLogger(MybatisPlugsApplication.class);

    /**
     * main 方法启动
     *
     * @param args
     */
    public static void main(String[] args) {

        SpringApplication application = new SpringApplication(MybatisPlugsApplication.class);
        // The startup banner is printed to standard output.
        application.setBannerMode(Banner.Mode.CONSOLE);

        application.run(args);
        // This is logged only after run returns, once the context has started. The port and URL in
        // the text are fixed and are not read from configuration.
        log.info("Mybatis-plugs start!\thttp://localhost:9888/swagger-ui.html#/");
    }

}
