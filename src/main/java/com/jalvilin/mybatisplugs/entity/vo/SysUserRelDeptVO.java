/*
 * Declares nothing; instances hold exactly the id inherited from SysUserRelDept.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysUserRelDept;

public class SysUserRelDeptVO extends SysUserRelDept {
}
