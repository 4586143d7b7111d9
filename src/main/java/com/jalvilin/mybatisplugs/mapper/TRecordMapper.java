package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TRecord;

/**
 * <p>
 * 仓库库存表 Mapper 接口
 * </p>
 */
public interface TRecordMapper extends BaseMapper<TRecord> {



}
