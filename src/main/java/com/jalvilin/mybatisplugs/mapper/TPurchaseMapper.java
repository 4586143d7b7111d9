package com.jalvilin.mybatisplugs.mapper;

import com.jalvilin.mybatisplugs.base.BaseMapper;
import com.jalvilin.mybatisplugs.entity.TPurchase;

/**
 * <p>
 * 进货表 Mapper 接口
 * </p>
 */
public interface TPurchaseMapper extends BaseMapper<TPurchase> {

}
