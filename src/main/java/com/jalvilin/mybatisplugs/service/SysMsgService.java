package com.jalvilin.mybatisplugs.service;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.IBaseService;
import com.jalvilin.mybatisplugs.entity.SysMsg;

import java.util.List;

/**
 * 消息通知表 服务类
 */
public interface SysMsgService extends IBaseService<SysMsg> {

    /**
     * 发送系统消息通知
     * @param msg
     * @param userIds
     * @param account
     */
	void sendMsg(String msg, List<Long> userIds, Account account);
}
