package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.WxSelection;

/**
 * <p>
 * 微信小程序 前台功能 点餐，选餐 Mapper 接口
 * </p>
 */
public interface WxSelectionMapper extends BaseMapper<WxSelection> {

}
