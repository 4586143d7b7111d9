/*
 * Message record holding name, sender with senderId, and companyId, ctime and deleted, each tagged
 * @InitInsert with its own field name.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.InitInsert;
import com.jalvilin.mybatisplugs.commons.annotation.LogicDelete;
import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.Date;

@Data
public class SysMsg {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String name;
    private String sender;
    private Long senderId;
    @InitInsert("companyId")
    private Long companyId;
    @InitInsert("ctime")
    private Date ctime;
    @InitInsert("deleted")
    @LogicDelete
    private Integer deleted;
}
