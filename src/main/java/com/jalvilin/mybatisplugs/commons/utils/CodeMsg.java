/*
 * Lombok-backed pair of an int return code and its message text.
 */
package com.jalvilin.mybatisplugs.commons.utils;

import lombok.Data;

/**
 * 返回码与提示信息
 */
@Data
public class CodeMsg {
    private int retCode;
    private String message;
}
