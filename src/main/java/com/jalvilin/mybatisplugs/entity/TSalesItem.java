/*
 * Sales line with salesId, productId, an integer num, a BigDecimal price and uname, plus
 * @InitInsert on companyId, uid, ctime and deleted.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.InitInsert;
import com.jalvilin.mybatisplugs.commons.annotation.LogicDelete;
import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class TSalesItem {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private Long salesId;
    private Long productId;
    private Integer num;
    private BigDecimal price;
    private String uname;
    @InitInsert("companyId")
    private Long companyId;
    @InitInsert("uid")
    private Long uid;
    @InitInsert("ctime")
    private Date ctime;
    @InitInsert("deleted")
    @LogicDelete
    private Integer deleted;
}
