/*
 * Adds cart operations to the base TPurchaseCart service: adding an entry, paging VO rows for an
 * account, and loading VO rows by ids.
 */
package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TPurchaseCart;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseCartVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * 进货购物车 服务类
 */
public interface TPurchaseCartService extends IBaseService<TPurchaseCart> {


    boolean addToCart(TPurchaseCart purchaseCart);

    Pages<TPurchaseCartVO> pageVO(Page<TPurchaseCartVO> page, TPurchaseCartVO purchaseCartVO, Account account);

    /**
     * Takes the ids as an array, like the id arrays TPurchaseService accepts.
     */
    List<TPurchaseCartVO> listVOByIds(Long[] ids);
}
