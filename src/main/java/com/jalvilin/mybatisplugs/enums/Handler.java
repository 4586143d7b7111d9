package com.jalvilin.mybatisplugs.enums;

/**
 * 登录注解的处理方式: PASS 不需登录, INTERCEPT 需要登录
 */
public enum Handler {
    PASS,
    INTERCEPT
}
