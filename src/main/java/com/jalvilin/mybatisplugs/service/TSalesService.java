package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TSales;

/**
 * 销售订单 服务类
 */
public interface TSalesService extends IBaseService<TSales> {

    /**
     * 添加出货清单至销售订单
     * @param productId
     * @param purchaseQuantity
     * @param ids
     * @param account
     * @return
     */
    boolean addSales(Long productId, Integer purchaseQuantity,Long[] ids, Account account);

    /**
     * 作废出货单
     * @param itemIds
     * @param account
     * @return
     */
    boolean salesCancel(Long[] itemIds, Account account);

    /**
     * 作废出货清单，并保存作废金额
     * @param itemIds
     * @param account
     * @return
     */
    boolean salesEnd(Long[] itemIds, Account account);
}
