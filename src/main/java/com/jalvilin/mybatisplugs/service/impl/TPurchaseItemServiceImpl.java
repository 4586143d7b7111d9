/*
 * Serves purchase order items, which TPurchaseServiceImpl creates in batch. Its paged view query
 * is always restricted to the company of the calling account.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TPurchaseItem;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseItemVO;
import com.jalvilin.mybatisplugs.mapper.TPurchaseItemMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TPurchaseItemService;
import com.github.pagehelper.Page;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 进货清单 服务实现类
 * </p>
 */
@Service
public class TPurchaseItemServiceImpl extends BaseServiceImpl<TPurchaseItemMapper, TPurchaseItem> implements TPurchaseItemService {

    @Override
    public Pages<TPurchaseItemVO> pageVO(Page<TPurchaseItemVO> page, TPurchaseItemVO purchaseItemVO, Account account) {
        // 只查当前账号所属公司的数据
        purchaseItemVO.setCompanyId(account.getCompanyId());
        // The caller's filter object is overwritten with the account's company id before the
        // query, so any company the caller chose is ignored.
        return pageOf(page, () -> baseMapper.selectVOList(purchaseItemVO));
    }
}
