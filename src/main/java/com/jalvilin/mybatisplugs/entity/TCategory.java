/*
 * Category with a name; companyId, uid and ctime are tagged @InitInsert under their own names,
 * while name carries no tag.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.InitInsert;
import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.Date;

@Data
public class TCategory {
    /**
     * The id alone goes out as a JSON string; companyId and uid stay JSON numbers.
     */
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String name;
    @InitInsert("companyId")
    private Long companyId;
    @InitInsert("uid")
    private Long uid;
    @InitInsert("ctime")
    private Date ctime;
}
