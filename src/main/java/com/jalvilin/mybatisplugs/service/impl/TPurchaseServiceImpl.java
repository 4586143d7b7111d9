package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TPurchase;
import com.jalvilin.mybatisplugs.mapper.TPurchaseMapper;
import com.jalvilin.mybatisplugs.service.TPurchaseService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 进货订单 服务实现类
 * </p>
 */
@Service
public class TPurchaseServiceImpl extends BaseServiceImpl<TPurchaseMapper, TPurchase> implements TPurchaseService {

    @Override
    public boolean addPurchaseOrder(Long[] ids, Account account) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public boolean toVoid(Long[] ids, String content, Account account) {
        throw new UnsupportedOperationException("not written yet");
    }
}
