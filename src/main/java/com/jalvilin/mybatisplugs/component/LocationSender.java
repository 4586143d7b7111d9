/*
 * Publishes the caller's JSON string to the location_send queue, where LocationReceive picks it
 * up. The string is not checked or converted here.
 */
package com.jalvilin.mybatisplugs.component;

import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消息推送
 *
 */
@Component
public class LocationSender {

    @Autowired
    private AmqpTemplate rabbitTemplate;

    public void send(String json) {
        rabbitTemplate.convertAndSend("location_send", json);
    }
}
