package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.TSalesItem;
import com.jalvilin.mybatisplugs.entity.vo.TSalesItemVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

/**
 * 出货清单 服务类
 */
public interface TSalesItemService extends IBaseService<TSalesItem> {

	/**
	 * 按条件分页查询出货清单
	 * @param page
	 * @param salesItemVO
	 * @param account
	 * @return
	 */
	Pages<TSalesItemVO> pageVO(Page<TSalesItemVO> page, TSalesItemVO salesItemVO, Account account);
}
