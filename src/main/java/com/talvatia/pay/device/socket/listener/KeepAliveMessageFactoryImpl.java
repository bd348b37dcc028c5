/*
 * Plain-string heartbeat messages for the MINA keep-alive filter, recognized by equality against
 * the decoded text line.
 */
package com.talvatia.pay.device.socket.listener;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * 心跳消息：请求 "heartbeat_req"，应答 "heartbeat_rsp"。sendRequest 为 true 的一方在读空闲时发请求，
 * 另一方只应答。
 */
public class KeepAliveMessageFactoryImpl implements KeepAliveMessageFactory {
    public static final String REQUEST = "heartbeat_req";
    public static final String RESPONSE = "heartbeat_rsp";
    /**
     * The client side passes true and the server side false.
     */
    private final boolean sendRequest;

    public KeepAliveMessageFactoryImpl(boolean sendRequest) {
        this.sendRequest = sendRequest;
    }

    @Override
    public boolean isRequest(IoSession session, Object message) {
        return REQUEST.equals(message);
    }

    @Override
    public boolean isResponse(IoSession session, Object message) {
        return RESPONSE.equals(message);
    }

    @Override
    public Object getRequest(IoSession session) {
        // A null request tells the filter to send nothing on idle, so the side built with false
        // only answers.
        return sendRequest ? REQUEST : null;
    }

    @Override
    public Object getResponse(IoSession session, Object request) {
        // Every recognized request gets the same reply, whatever its content.
        return RESPONSE;
    }
}
