/*
 * Callbacks for sending messages to KDS and starting or stopping its WebSocket.
 */
package com.talvatia.pay.offline.kds;

import com.talvatia.pay.saas.model.kds.BaseMsg;

public interface KdsDelegateListener {

    void sendMsgToKDS(BaseMsg msg);

    void startWebSocket(int port);

    void stopWebSocket();
}
