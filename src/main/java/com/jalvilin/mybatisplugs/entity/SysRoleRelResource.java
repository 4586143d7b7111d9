/*
 * Join row pairing a roleId with a resourceId; only the @PrimaryKey id is written as a JSON
 * string, the two links as plain numbers.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

@Data
public class SysRoleRelResource {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private Long roleId;
    private Long resourceId;
}
