package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TBank;

/**
 * 银行 服务类
 */
public interface TBankService extends IBaseService<TBank> {

}
