package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.WxSelection;

/**
 * 公众号配置表 服务类
 */
public interface WxSelectionService extends IBaseService<WxSelection> {

}
