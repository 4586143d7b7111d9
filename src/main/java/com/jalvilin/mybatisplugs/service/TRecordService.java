package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TRecord;

/**
 * 进销存记录 服务类
 */
public interface TRecordService extends IBaseService<TRecord> {

}
