/*
 * Handles a heartbeat request that got no answer in time by logging the peer address and closing
 * the session.
 */
package com.talvatia.pay.device.socket.listener;

import com.talvatia.pay.device.utils.Log;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;

/**
 * 心跳超时：对方已断开，关闭会话。
 */
public class KeepAliveRequestTimeoutHandlerImpl implements KeepAliveRequestTimeoutHandler {

    @Override
    public void keepAliveRequestTimedOut(KeepAliveFilter filter, IoSession session) {
        Log.i("KeepAlive", "heartbeat timeout, close " + session.getRemoteAddress());
        // closeNow closes at once without flushing pending writes to a peer that is treated as
        // gone.
        session.closeNow();
    }
}
