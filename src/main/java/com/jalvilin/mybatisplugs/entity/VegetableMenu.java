/*
 * Holds one dish: its type, name, method, traits, tips, seasonings and ingredients as free text,
 * plus creation time, a deleted value and cpId, with Lombok-generated accessors.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.Date;

@Data
public class VegetableMenu {
    /**
     * Serialized as a JSON string so large Long ids keep full precision in JavaScript.
     */
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private Long typeId;
    private String typeName;
    // dish name
    private String cpName;
    // cooking method
    private String zuofa;
    // characteristics of the dish
    private String texing;
    // cooking tips
    private String tishi;
    // seasonings
    private String tiaoliao;
    // main ingredients
    private String yuanliao;
    private Date ctime;
    private Integer deleted;
    private Long cpId;
}
