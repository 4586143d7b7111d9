/*
 * Keeps one open WebSocket session per user id in a static concurrent map, filled by onOpen,
 * emptied by onClose and read by sendOneMessage to push text to a single user.
 */
package com.jalvilin.mybatisplugs.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.OnClose;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.PathParam;
import javax.websocket.server.ServerEndpoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * WebSocket 消息推送, 每个用户一个连接. Tomcat 每个连接新建一个实例, 所以会话放在静态 map 中
 */
@Component
@ServerEndpoint("/websocket/{userId}")
public class WebSocket {

    private static final Logger log = LoggerFactory.getLogger(WebSocket.class);

    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();

    @OnOpen
    public void onOpen(Session session, @PathParam("userId") String userId) {
        // A second connection with the same userId replaces the stored session, and a later
        // onClose from either connection removes the entry by userId alone.
        SESSIONS.put(userId, session);
    }

    @OnClose
    public void onClose(@PathParam("userId") String userId) {
        SESSIONS.remove(userId);
    }

    /**
     * 发送给一个用户, 用户没有打开的连接时跳过
     */
    public void sendOneMessage(String userId, String message) {
        Session session = SESSIONS.get(userId);
        if (session == null || !session.isOpen()) {
            return;
        }
        try {
            // getBasicRemote sends synchronously; any failure is logged and swallowed, so the
            // caller gets no signal that delivery failed.
            session.getBasicRemote().sendText(message);
        } catch (Exception e) {
            log.error("websocket send error", e);
        }
    }
}
