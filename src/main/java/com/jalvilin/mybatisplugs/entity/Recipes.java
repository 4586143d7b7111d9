/*
 * Lombok data class with a name, a times string, a person name paired with personId, and ctime;
 * the id is written as a JSON string.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.Date;

@Data
public class Recipes {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String name;
    private String times;
    private String person;
    private Long personId;
    private Date ctime;
}
