package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TProduct;

/**
 * <p>
 * 商品表 Mapper 接口
 * </p>
 */
public interface TProductMapper extends BaseMapper<TProduct> {

}
