package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TSupplier;

/**
 * 供应商表 服务类
 */
public interface TSupplierService extends IBaseService<TSupplier> {

}
