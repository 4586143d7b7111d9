/*
 * Menu tree node shaped like DeptDTO plus checked, a Boolean that may also be null; children
 * starts empty, so a leaf serializes as [].
 */
package com.jalvilin.mybatisplugs.entity.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单树节点, checked 表示所查角色是否拥有该菜单
 */
@Data
public class MenuDTO {
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    private Long pid;
    private String name;
    private Boolean checked;
    private List<MenuDTO> children = new ArrayList<>();
}
