/*
 * Empty subclass that carries only the id inherited from SysRole.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysRole;

public class SysRoleVO extends SysRole {
}
