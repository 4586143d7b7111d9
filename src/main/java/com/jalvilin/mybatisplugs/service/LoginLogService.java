package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.LoginLog;

/**
 * 登录日志表 服务类
 */
public interface LoginLogService extends IBaseService<LoginLog> {

}
