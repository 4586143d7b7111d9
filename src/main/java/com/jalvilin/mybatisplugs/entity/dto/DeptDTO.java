/*
 * Department tree node; children starts as an empty ArrayList, so a leaf serializes as [] and
 * children can be added without a null check.
 */
package com.jalvilin.mybatisplugs.entity.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门树节点
 */
@Data
public class DeptDTO {
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private Long pid;
    private String name;
    private List<DeptDTO> children = new ArrayList<>();
}
