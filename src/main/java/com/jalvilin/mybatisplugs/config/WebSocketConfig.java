/*
 * Registers ServerEndpointExporter, which deploys @ServerEndpoint-annotated classes on the
 * embedded container's WebSocket support.
 */
package com.jalvilin.mybatisplugs.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

/**
 * 开启WebSocket支持 websocket 核心配置
 *
 */
@Configuration
public class WebSocketConfig {

    @Bean
    public ServerEndpointExporter serverEndpointExporter() {

        return new ServerEndpointExporter();
    }
}
