/*
 * Serves purchase cart rows. It pages cart views limited to the caller's company, inserts rows,
 * and loads cart views by id for TPurchaseServiceImpl.addPurchaseOrder.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.entity.TPurchaseCart;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseCartVO;
import com.jalvilin.mybatisplugs.mapper.TPurchaseCartMapper;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.jalvilin.mybatisplugs.service.TPurchaseCartService;
import com.github.pagehelper.Page;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 进货购物车 服务实现类
 * </p>
 */
@Service
public class TPurchaseCartServiceImpl extends BaseServiceImpl<TPurchaseCartMapper, TPurchaseCart> implements TPurchaseCartService {

    @Override
    public Pages<TPurchaseCartVO> pageVO(Page<TPurchaseCartVO> page, TPurchaseCartVO purchaseCartVO, Account account) {
        // 只查当前账号所属公司的采购车
        purchaseCartVO.setCompanyId(account.getCompanyId());
        // The filter object passed in is changed, so after the call its companyId is the
        // account's, whatever the caller set.
        return pageOf(page, () -> baseMapper.selectVOList(purchaseCartVO));
    }

    @Override
    public boolean addToCart(TPurchaseCart purchaseCart) {
        // Returns true unconditionally, so a failed insert shows only as an exception.
        insert(purchaseCart);
        return true;
    }

    @Override
    public List<TPurchaseCartVO> listVOByIds(Long[] ids) {
        // The id array goes to the mapper as given.
        return baseMapper.selectVOListByIds(ids);
    }
}
