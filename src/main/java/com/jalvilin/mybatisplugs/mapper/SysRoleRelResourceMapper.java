package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysRoleRelResource;

/**
 * <p>
 * 角色与菜单权限关联表 Mapper 接口
 * </p>
 */

public interface SysRoleRelResourceMapper extends BaseMapper<SysRoleRelResource> {

}
