/*
 * Wraps a whole SysMsg entity together with the Long ids of its receivers.
 */
package com.jalvilin.mybatisplugs.entity.dto;

import com.jalvilin.mybatisplugs.entity.SysMsg;
import lombok.Data;

import java.util.List;

/**
 * 消息推送报文: 消息与接收用户, 用户为空时发给公司全部用户
 */
@Data
public class SysMsgDTO {
    private SysMsg sysMsg;
    private List<Long> userIds;
}
