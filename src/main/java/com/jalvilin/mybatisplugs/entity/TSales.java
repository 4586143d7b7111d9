/*
 * Sales header with code, customer name and customerId, uname, status, salesTime and a BigDecimal
 * cost, then @InitInsert on companyId, uid, ctime and deleted and @InitUpdate on lid and ltime.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.InitInsert;
import com.jalvilin.mybatisplugs.commons.annotation.InitUpdate;
import com.jalvilin.mybatisplugs.commons.annotation.LogicDelete;
import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class TSales {
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String code;
    private String customer;
    private Long customerId;
    private String uname;
    private Integer status;
    private Date salesTime;
    private BigDecimal cost;
    @InitInsert("companyId")
    private Long companyId;
    @InitInsert("uid")
    private Long uid;
    @InitInsert("ctime")
    private Date ctime;
    @InitInsert("deleted")
    @LogicDelete
    private Integer deleted;
    @InitUpdate("lid")
    private Long lid;
    @InitUpdate("ltime")
    private Date ltime;
}
