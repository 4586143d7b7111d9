package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TCustomer;

/**
 * <p>
 * 客户表 Mapper 接口
 * </p>
 */
public interface TCustomerMapper extends BaseMapper<TCustomer> {

}
