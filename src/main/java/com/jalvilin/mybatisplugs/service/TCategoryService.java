package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TCategory;

/**
 * 商品类别 服务类
 */
public interface TCategoryService extends IBaseService<TCategory> {

}
