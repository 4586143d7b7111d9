package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.entity.vo.SysMsgRelUserVO;
import com.jalvilin.mybatisplugs.plugin.Pages;
import com.github.pagehelper.Page;

/**
 * 消息类型关联消息发送 服务类
 */
public interface SysMsgRelUserService extends IBaseService<SysMsgRelUser> {

	/**
	 * 获取当前登录用户未读消息条数
	 * @param account
	 * @return
	 */
    int getMsgCount(Account account);

	/**
	 * 消息通知列表分页查询
	 * @param page
	 * @param vo
	 * @return
	 */
	Pages<SysMsgRelUserVO> pageVO(Page<SysMsgRelUserVO> page, SysMsgRelUserVO vo);

	/**
	 * 标记消息已读状态
	 * @param sysMsgRelUser
	 * @return
	 */
	int updateReadById(SysMsgRelUser sysMsgRelUser);
}
