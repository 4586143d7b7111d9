/*
 * Declares three durable queues: msg_send for notifications, location_send for location data and
 * hello for the test greeting.
 */
package com.jalvilin.mybatisplugs.config;

import org.springframework.amqp.core.Queue;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitConfig {

    /**
     * 消息推送
     * @return
     */
    @Bean
    public Queue queue() {
        return new Queue("msg_send", true);
    }

    /**
     * 定位
     * @return
     */
    @Bean
    public Queue locationQueue() {
        return new Queue("location_send", true);
    }

    @Bean
    public Queue helloQueue() {
        return new Queue("hello", true);
    }

}
