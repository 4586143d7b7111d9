package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TSales;

/**
 * <p>
 * 销售表 Mapper 接口
 * </p>
 */
public interface TSalesMapper extends BaseMapper<TSales> {

}
