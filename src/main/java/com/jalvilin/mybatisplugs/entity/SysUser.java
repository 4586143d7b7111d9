/*
 * Holds one system user record as a Lombok data class, which generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.Date;

@Data
public class SysUser {
    /**
     * Jackson writes the id as a JSON string, so large Long values keep full precision in
     * JavaScript clients.
     */
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    private String username;

    private String password;

    private Integer age;

    private String phone;

    private String mail;

    private Date ctime;

    private String perms;

    private String salt;

    private Long companyId;

    /**
     * 头像文件 ID (MongoDbService)
     */
    private String headPhoto;


}
