/*
 * Lombok data class for a leave request: a period from startDate to endDate, applicant fields
 * applyId, applyName, applyTime, and review fields checker, checkerId, checkDate, opinion.
 */
package com.jalvilin.mybatisplugs.entity;

import com.jalvilin.mybatisplugs.commons.annotation.PrimaryKey;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.Date;

@Data
public class LeaveApply {
    /**
     * Jackson writes the id as a JSON string, so JavaScript clients keep every digit of the long.
     */
    @PrimaryKey
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private String name;
    private String detail;
    private Date startDate;
    private Date endDate;
    private Integer status;
    private Long applyId;
    private String applyName;
    private Date applyTime;
    private String opinion;
    private String checker;
    private Long checkerId;
    private Date checkDate;
}
