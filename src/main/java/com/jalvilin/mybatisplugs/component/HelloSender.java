/*
 * Each call to send publishes one fixed greeting with routing key hello, the queue that
 * HelloReceiver listens on.
 */
package com.jalvilin.mybatisplugs.component;

import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HelloSender {

    @Autowired
    private AmqpTemplate rabbitTemplate;

    public void send() {
        System.out.println("Sender : 1");
        rabbitTemplate.convertAndSend("hello", "nice too meet you");
    }

}
