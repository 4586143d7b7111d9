/*
 * Sends one hard-coded IotThData sample with routing key iot-topic-th. The payload is the list's
 * toString text rather than JSON.
 */
package com.jalvilin.mybatisplugs.component;

import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;

public class ThSender {
    @Autowired
    private AmqpTemplate rabbitTemplate;




    public void send() {

        System.out.println("Sender : 1");

        IotThData data = new IotThData();
        data.setCode("121212");
        data.setH("2");
        data.setT("21");
        List<IotThData> iotThDataList = Lists.newArrayList(data);

        rabbitTemplate.convertAndSend("iot-topic-th", iotThDataList.toString());

    }
}
