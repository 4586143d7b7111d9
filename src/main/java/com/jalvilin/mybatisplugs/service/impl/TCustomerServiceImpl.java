package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TCustomer;
import com.jalvilin.mybatisplugs.mapper.TCustomerMapper;
import com.jalvilin.mybatisplugs.service.TCustomerService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 客户表 服务实现类
 * </p>
 */
@Service
public class TCustomerServiceImpl extends BaseServiceImpl<TCustomerMapper, TCustomer> implements TCustomerService {

}
