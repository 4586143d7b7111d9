/*
 * Mapper for LeaveApply entities that declares nothing beyond what BaseMapper declares.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.LeaveApply;

public interface LeaveMapper extends BaseMapper<LeaveApply> {
}
