package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TBank;

/**
 * <p>
 * 银行表 Mapper 接口
 * </p>
 */
public interface TBankMapper extends BaseMapper<TBank> {

}
