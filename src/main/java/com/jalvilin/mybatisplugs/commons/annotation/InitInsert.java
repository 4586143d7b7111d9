/*
 * Runtime field annotation carrying one string value, empty unless set, for reflection-based code
 * to read.
 */
package com.jalvilin.mybatisplugs.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段插入时的初始值
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InitInsert {
    String value() default "";
}
