package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TProduct;
import com.jalvilin.mybatisplugs.mapper.TProductMapper;
import com.jalvilin.mybatisplugs.service.TProductService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商品信息 服务实现类
 * </p>
 */
@Service
public class TProductServiceImpl extends BaseServiceImpl<TProductMapper, TProduct> implements TProductService {

}
