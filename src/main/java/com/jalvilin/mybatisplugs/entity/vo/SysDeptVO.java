/*
 * Adds nothing: it exposes exactly SysDept's fields, accessors and JSON form.
 */
package com.jalvilin.mybatisplugs.entity.vo;

import com.jalvilin.mybatisplugs.entity.SysDept;

public class SysDeptVO extends SysDept {
}
