/*
 * Consumes the notifications that MsgSender publishes on msg_send. It stores the message, writes
 * one message-user link row per recipient and pushes the message name to each recipient over
 * WebSocket. Recipients are the given user ids or, when none are given, every user of the
 * message's company.
 */
package com.jalvilin.mybatisplugs.component;

import com.alibaba.fastjson.JSONObject;
import com.jalvilin.mybatisplugs.commons.sql.Wrapper;
import com.jalvilin.mybatisplugs.entity.SysMsg;
import com.jalvilin.mybatisplugs.entity.SysMsgRelUser;
import com.jalvilin.mybatisplugs.entity.SysUser;
import com.jalvilin.mybatisplugs.entity.dto.SysMsgDTO;
import com.jalvilin.mybatisplugs.service.SysMsgRelUserService;
import com.jalvilin.mybatisplugs.service.SysMsgService;
import com.jalvilin.mybatisplugs.service.SysUserService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消息接收
 *
 */
@Component
@RabbitListener(queues = "msg_send")
public class MsgReceiver {

    @Autowired
    private SysMsgService sysMsgService;

    @Autowired
    private SysMsgRelUserService sysMsgRelUserService;

    @Autowired
    private SysUserService sysUserService;

    @Autowired
    private WebSocket webSocket;

    @RabbitHandler
    public void msgReceive(String dtoJson) {
        // The payload is the JSON of a SysMsgDTO holding the message and an optional list of
        // target user ids.
        SysMsgDTO dto = JSONObject.parseObject(dtoJson).toJavaObject(SysMsgDTO.class);
        SysMsg sysMsg = dto.getSysMsg();
        List<Long> userIds = dto.getUserIds();
        // Nothing happens if insert returns null. The link rows below read sysMsg.getId() after
        // the insert, so they use whatever id the insert left on the object.
        if (sysMsgService.insert(sysMsg) != null) {
            List<SysMsgRelUser> saveRel = new ArrayList<>();
            // A null or empty id list means a broadcast: one unread, undeleted row for each user
            // whose company_id equals the message's company.
            if (CollectionUtils.isEmpty(userIds)) {
                List<SysUser> listAll = sysUserService.list(new Wrapper<>(new SysUser()).eq("company_id", sysMsg.getCompanyId()));
                for (SysUser user : listAll) {
                    SysMsgRelUser relUser = new SysMsgRelUser();
                    relUser.setCompanyId(sysMsg.getCompanyId());
                    relUser.setDeleted(0);
                    relUser.setReaded(0);
                    relUser.setMsgId(sysMsg.getId());
                    relUser.setUserId(user.getId());
                    saveRel.add(relUser);
                }
            } else {
                // Ids are used as given, so a duplicate id produces two rows and two pushes.
                for (Long userId : userIds) {
                    SysMsgRelUser relUser = new SysMsgRelUser();
                    relUser.setCompanyId(sysMsg.getCompanyId());
                    relUser.setDeleted(0);
                    relUser.setReaded(0);
                    relUser.setMsgId(sysMsg.getId());
                    relUser.setUserId(userId);
                    saveRel.add(relUser);
                }
            }
            if (CollectionUtils.isNotEmpty(saveRel)) {
                // Pushes go out only if saveBatch reports that every row was saved. On a partial
                // save nothing is sent, but the message row stays inserted.
                if (sysMsgRelUserService.saveBatch(saveRel) == saveRel.size()) {
                    for (SysMsgRelUser msgRelUser : saveRel) {
                        // The recipient's user id, as a string, selects the socket, and only the
                        // message name is sent.
                        webSocket.sendOneMessage(String.valueOf(msgRelUser.getUserId()), sysMsg.getName());
                    }
                }
            }
        }
    }
}
