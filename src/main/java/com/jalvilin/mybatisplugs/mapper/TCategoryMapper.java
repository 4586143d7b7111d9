package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TCategory;

/**
 * <p>
 * 分类表 Mapper 接口
 * </p>
 */
public interface TCategoryMapper extends BaseMapper<TCategory> {

}
