/*
 * Mapper for LoginLog entities that declares nothing beyond what BaseMapper declares.
 */
package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.LoginLog;

public interface LoginLogMapper extends BaseMapper<LoginLog> {

}
