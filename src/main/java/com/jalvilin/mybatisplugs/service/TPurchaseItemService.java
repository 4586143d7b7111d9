/*
 * Adds one paged query to the base TPurchaseItem service.
 */
package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TPurchaseItem;
import com.jalvilin.mybatisplugs.entity.vo.TPurchaseItemVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

/**
 * 进货清单 服务类
 */
public interface TPurchaseItemService extends IBaseService<TPurchaseItem> {

	/**
	 * Pages TPurchaseItemVO rows matched against the given VO, with the caller's Account passed
	 * alongside the PageHelper Page.
	 */
	Pages<TPurchaseItemVO> pageVO(Page<TPurchaseItemVO> page, TPurchaseItemVO purchaseItemVO, Account account);
}
