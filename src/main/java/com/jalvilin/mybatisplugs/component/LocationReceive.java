package com.jalvilin.mybatisplugs.component;

/**
 * 消息接收
 */
public class LocationReceive {

}
