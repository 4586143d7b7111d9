/*
 * Sends message text to a list of user ids on behalf of an account by handing everything to the
 * injected MsgSender. Nothing is written by this class itself.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.component.MsgSender;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.mapper.SysMsgMapper;
import com.jalvilin.mybatisplugs.service.SysMsgService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 消息通知表 服务实现类
 * </p>
 */
@Service
public class SysMsgServiceImpl extends BaseServiceImpl<SysMsgMapper, SysMsg> implements SysMsgService {

    /**
     * Field-injected by Spring, so sendMsg works only on the container-managed bean, not on an
     * instance made with new.
     */
    @Autowired
    private MsgSender msgSender;

    @Override
    public void sendMsg(String msg, List<Long> userIds, Account account) {
        msgSender.send(msg, userIds, account);
    }
}
