package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TProduct;

/**
 * 商品信息 服务类
 */
public interface TProductService extends IBaseService<TProduct> {

}
