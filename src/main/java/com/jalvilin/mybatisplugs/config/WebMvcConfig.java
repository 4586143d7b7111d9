/*
 * Adds the login Interceptor to every request path except the Swagger UI endpoints and /error.
 */
package com.jalvilin.mybatisplugs.config;

import com.jalvilin.mybatisplugs.commons.Interceptor.Interceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册登录拦截器, Swagger 页面及其资源与错误页除外
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Bean
    public Interceptor loginInterceptor() {
        return new Interceptor();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Calling loginInterceptor() here returns the container's single bean, since Spring
        // proxies @Bean methods of a @Configuration class.
        registry.addInterceptor(loginInterceptor())
                .addPathPatterns("/**")
                .excludePathPatterns("/swagger-ui.html", "/webjars/**", "/swagger-resources/**",
                        "/v2/api-docs", "/error");
    }
}
