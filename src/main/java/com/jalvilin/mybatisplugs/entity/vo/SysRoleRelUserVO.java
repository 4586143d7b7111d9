/*
 * Empty subclass with the same fields, accessors and JSON form as SysRoleRelUser.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysRoleRelUser;

public class SysRoleRelUserVO extends SysRoleRelUser {
}
