/*
 * Serves sales order items. Its paged view query is always restricted to the company of the
 * calling account.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TSalesItem;
import com.jalvilin.mybatisplugs.entity.vo.TSalesItemVO;
import com.jalvilin.mybatisplugs.mapper.TSalesItemMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TSalesItemService;
import com.github.pagehelper.Page;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 出货清单 服务实现类
 * </p>
 */
@Service
public class TSalesItemServiceImpl extends BaseServiceImpl<TSalesItemMapper, TSalesItem> implements TSalesItemService {

    @Override
    public Pages<TSalesItemVO> pageVO(Page<TSalesItemVO> page, TSalesItemVO salesItemVO, Account account) {
        // 只查当前账号所属公司的数据
        salesItemVO.setCompanyId(account.getCompanyId());
        // The caller's filter object has its company id replaced with the account's before the
        // query runs.
        return pageOf(page, () -> baseMapper.selectVOList(salesItemVO));
    }
}
