/*
 * All fields are Strings; LocationUser holds code as Integer and companyId as Long.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import lombok.Data;

/**
 * 定位上报报文
 */
@Data
public class SendVO {
    private String code;
    private String companyId;
    private String username;
    private String latitude;
    private String longitude;
    private String error;
}
