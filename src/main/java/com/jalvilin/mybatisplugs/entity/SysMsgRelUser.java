/*
 * Links one message, msgId, to one user, userId, with an integer readed field; SysMsgRelUserVO
 * extends it with SysMsg-style fields.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.InitInsert;
import com.jalvilin.mybatisplugs.commons.annotation.LogicDelete;
import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

@Data
public class SysMsgRelUser {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private Long msgId;
    private Long userId;
    @InitInsert("companyId")
    private Long companyId;
    private Integer readed;
    @InitInsert("deleted")
    @LogicDelete
    private Integer deleted;
}
