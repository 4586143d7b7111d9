package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.WxSelection;
import com.jalvilin.mybatisplugs.mapper.WxSelectionMapper;
import com.jalvilin.mybatisplugs.service.WxSelectionService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 问题选项 服务实现类
 * </p>
 */
@Service
public class WxSelectionServiceImpl extends BaseServiceImpl<WxSelectionMapper, WxSelection> implements WxSelectionService {

}
