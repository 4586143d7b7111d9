package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TCustomer;

/**
 * 客户表 服务类
 */
public interface TCustomerService extends IBaseService<TCustomer> {

}
