/*
 * Marks a class or method for login checks; Interceptor reads it only from the handler method and
 * lets the request through unauthenticated when handler is PASS.
 */
package com.jalvilin.mybatisplugs.commons.annotation;

import com.jalvilin.mybatisplugs.enums.Handler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登录校验, 这个注解在请求的方法上且 handler 为 PASS 时, 表示不需登录也能访问
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Login {

    Handler handler() default Handler.INTERCEPT;   //验证
}
