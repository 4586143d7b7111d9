package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.SysMsg;

/**
 * <p>
 * 消息信息表 Mapper 接口
 * </p>
 */
public interface SysMsgMapper extends BaseMapper<SysMsg> {

}
