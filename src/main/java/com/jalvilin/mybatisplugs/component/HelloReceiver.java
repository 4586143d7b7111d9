package com.jalvilin.mybatisplugs.component;

import org.springframework.amqp.rabbit.annotation.RabbitHandler;

public class HelloReceiver {

    @RabbitHandler
    public void process(String hello) {
        System.out.println("Receiver  : " + hello);
    }
}
