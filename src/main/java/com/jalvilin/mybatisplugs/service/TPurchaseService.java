/*
 * Adds two operations to the base TPurchase service: building an order from ids and voiding
 * orders.
 */
package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TPurchase;

/**
 * 进货订单 服务类
 */
public interface TPurchaseService extends IBaseService<TPurchase> {

	/**
	 * 根据清单ID集合生成进货单
	 * @param ids
	 * @param account
	 * @return
	 */
	boolean addPurchaseOrder(Long[] ids, Account account);

	/**
	 * Takes the ids to void together with a content string and the acting account.
	 */
	boolean toVoid(Long[] ids, String content, Account account);
}
