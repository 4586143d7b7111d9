package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TCategory;
import com.jalvilin.mybatisplugs.mapper.TCategoryMapper;
import com.jalvilin.mybatisplugs.service.TCategoryService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商品类别 服务实现类
 * </p>
 */
@Service
public class TCategoryServiceImpl extends BaseServiceImpl<TCategoryMapper, TCategory> implements TCategoryService {

}
