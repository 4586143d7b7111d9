/*
 * Consumes string payloads from the location_send queue and passes each one unchanged to
 * LocationUserService.locationReceive. Any parsing of the JSON is left to that service.
 */
package com.jalvilin.mybatisplugs.component;

import com.jalvilin.mybatisplugs.service.LocationUserService;

import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消息接收
 */
@Component
@RabbitListener(queues = "location_send")
public class LocationReceive {

    @Autowired
    private LocationUserService locationUserService;

    @RabbitHandler
    public void locationReceive(String json) {
        locationUserService.locationReceive(json);
    }
}
