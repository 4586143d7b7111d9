package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TSupplier;

/**
 * <p>
 * 供应商表 Mapper 接口
 * </p>
 */
public interface TSupplierMapper extends BaseMapper<TSupplier> {

}
