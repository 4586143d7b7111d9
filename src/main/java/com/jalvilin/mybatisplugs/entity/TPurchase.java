/*
 * Purchase header with a code, an integer status, a BigDecimal cost and a remark; TPurchaseItem
 * has a purchaseId field of the same Long type as this id.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.InitInsert;
import com.jalvilin.mybatisplugs.commons.annotation.InitUpdate;
import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class TPurchase {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String code;
    private Integer status;
    private BigDecimal cost;
    private String remark;
    @InitInsert("companyId")
    private Long companyId;
    @InitInsert("uid")
    private Long uid;
    @InitInsert("ctime")
    private Date ctime;
    @InitUpdate("lid")
    private Long lid;
    @InitUpdate("ltime")
    private Date ltime;
}
