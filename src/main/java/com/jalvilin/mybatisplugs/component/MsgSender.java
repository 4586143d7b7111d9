/*
 * Builds a message record stamped with the sending account's username, id and company plus the
 * current time. It wraps the record with the target user ids and publishes it as JSON to msg_send
 * for MsgReceiver.
 */
package com.jalvilin.mybatisplugs.component;

import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.entity.dto.SysMsgDTO;

import java.util.Date;
import java.util.List;

import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消息推送
 *
 */
@Component
public class MsgSender {


    @Autowired
    private AmqpTemplate rabbitTemplate;


    public void send(String msg, List<Long> userIds, Account account) {
        SysMsg sysMsg = new SysMsg();
        sysMsg.setName(msg);
        sysMsg.setSender(account.getUsername());
        sysMsg.setSenderId(account.getId());
        sysMsg.setCtime(new Date());
        sysMsg.setDeleted(0);
        sysMsg.setCompanyId(account.getCompanyId());
        SysMsgDTO dto = new SysMsgDTO();
        dto.setSysMsg(sysMsg);
        // A null or empty list makes MsgReceiver send to every user of the account's company.
        dto.setUserIds(userIds);
        rabbitTemplate.convertAndSend("msg_send", JSONObject.toJSONString(dto));
    }
}
