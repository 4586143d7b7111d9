package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TSupplier;
import com.jalvilin.mybatisplugs.mapper.TSupplierMapper;
import com.jalvilin.mybatisplugs.service.TSupplierService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商表 服务实现类
 * </p>
 */
@Service
public class TSupplierServiceImpl extends BaseServiceImpl<TSupplierMapper, TSupplier> implements TSupplierService {

}
