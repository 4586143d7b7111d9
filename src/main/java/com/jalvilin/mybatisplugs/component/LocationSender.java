package com.jalvilin.mybatisplugs.component;

/**
 * 消息推送
 *
 */
public class LocationSender {

}
