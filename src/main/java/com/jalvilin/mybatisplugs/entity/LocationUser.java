/*
 * Stores one location report with latitude and longitude as strings, a place, an error text and
 * sendDate as a string; SendVO holds code and companyId as strings, here Integer and Long.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

@Data
public class LocationUser {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private Integer code;
    private Long companyId;
    private String username;
    private String latitude;
    private String longitude;
    private String place;
    private String error;
    private String sendDate;
}
