/*
 * WebSocket server that tracks connected clients by IP in the delegate's socket map and removes
 * acknowledged ids when a client's text contains msgId. It rebuilds itself through the delegate on
 * failure. The delegate's socket map, connectCount and server reference are shared state. onOpen
 * adds a client and onClose removes it. onClose also handles a local 1006 close that leaves no
 * clients: it marks the server as possibly down and schedules startWebSocket(3000). onError with a
 * null connection calls reTryCreate, and onStart resets the counter and clears the map.
 */
package com.talvatia.pay.offline.server;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.offline.kds.KdsDelegate;
import com.talvatia.pay.offline.utils.ByteUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

public class KDSWebSocketServer extends WebSocketServer {

    private static final String TAG = "webSocket";
    private KdsDelegate kdsDelegate;
    public KDSWebSocketServer(InetSocketAddress address, KdsDelegate kdsDelegate) {
        super(address);
        this.kdsDelegate = kdsDelegate;
        // Lets the address be bound again right after a previous server on it stops, which the
        // rebuild path relies on.
        setReuseAddr(true);
        // In Java-WebSocket this value is in seconds: clients that stop answering pings for about
        // 20 seconds are closed.
        setConnectionLostTimeout(20);
    }


    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (conn == null || conn.getRemoteSocketAddress() == null)
            return;
        XLog.d(TAG + "onOpen()一个客户端连接成功：" + conn.getRemoteSocketAddress().getAddress() + "  " + handshake.toString());
        if (kdsDelegate != null) {
            // Keyed by host address only, so a second connection from the same IP replaces the
            // first entry.
            kdsDelegate.getSocketMap().put(conn.getRemoteSocketAddress().getAddress().getHostAddress(), conn);//记录设备连接的ip
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        StringBuilder closeLog = new StringBuilder("WebSocket onClose（）关闭 ");
        closeLog.append("code:").append(code)
                .append(" remote:").append(remote)
                .append(" reason:").append(reason);

        if (conn != null && conn.getRemoteSocketAddress() != null) {
            closeLog.append("\n IP address:").append(conn.getRemoteSocketAddress().getAddress().getHostAddress());
            if (kdsDelegate != null) {
                kdsDelegate.getSocketMap().remove(conn.getRemoteSocketAddress().getAddress().getHostAddress());
            }
        }
        XLog.i(closeLog.toString());
        // 通用层感知本地 Server 异常关闭（非主动关闭）
        // code=1006 表示 WebSocket 异常终止（未经握手关闭），通常是 Server 进程挂了
        // code=1001 表示 GOING_AWAY（通常是刷新页面），不应触发重试
        if (!remote && code == 1006) {
            // A rebuild check starts only once no clients remain; if others are still connected,
            // the server is taken as alive.
            if (kdsDelegate != null && kdsDelegate.getSocketMap().isEmpty()) {
                XLog.i(TAG + " onClose remote=false code=1006 且已无客户端连接，标记 serverMayBeDown 并触发重建检查");
                kdsDelegate.setServerMayBeDown(true);
                kdsDelegate.startWebSocket(3000);  // 3 秒后检查 Server 健康
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        XLog.d(TAG + "onMessage()客户端来的消息->" + message);
        try{
            // This is a cheap substring test before parsing. If "msgId" is not a top-level key,
            // optString returns an empty string, and that is still passed to remove.
            if (message.contains("msgId")){
                JSONObject jsonObject = new JSONObject(message);
                String id = jsonObject.optString("msgId");
                kdsDelegate.remove(id);
            }
        } catch (JSONException e) {
            XLog.e(TAG + " onMessage JSON 解析失败: " + e.getMessage());
        }

    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        // Binary frames are only logged and never acted on.
        XLog.d(TAG + "onMessage()接收到ByteBuffer的数据->" + ByteUtil.byteBufferToString(message));
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        XLog.e(TAG + " ->onError() conn:" + (conn == null ? "null(Server级错误)" : conn.getRemoteSocketAddress())
                + " 异常：" + (ex == null ? "null" : ex.getMessage()));
        if (conn == null) {//不等于null，有可能是client异常。
            reTryCreate();//只有服务启动失败的时候，才retry
        }
    }

    @Override
    public void onStart() {
        XLog.d(TAG + "onStart()，WebSocket服务端启动成功");
        if (kdsDelegate != null) {
            // Resetting the counter gives a later failure series a fresh budget of 5 rebuild
            // attempts.
            kdsDelegate.connectCount = 0;//启动成功了，重置失败次数
            // Entries left from a previous server instance no longer match live connections on
            // this one.
            kdsDelegate.getSocketMap().clear();//启动成功了，重置已连接客户端
        }
    }

    /**
     * Example: after five server-level errors with no onStart between them, connectCount reaches 5
     * and any further call returns without scheduling a restart.
     */
    public void reTryCreate() {
        if (kdsDelegate == null) {
            return;
        }
        XLog.e(TAG + " reTryCreate  count : " + kdsDelegate.connectCount);
        if (kdsDelegate.connectCount >= 5) {
            XLog.e(TAG + " reTryCreate 已达最大重试次数(5)，停止重建");
            return;
        }
        // The attempt is counted before stopping, so a stop that throws still uses up one of the 5
        // tries.
        kdsDelegate.connectCount++;
        try {
            if (kdsDelegate.getKdsWebsocketServer() != null) {
                // Both exceptions from stop are caught and logged, so the restart below is
                // scheduled either way.
                kdsDelegate.getKdsWebsocketServer().stop();
                XLog.e(TAG + " reTryCreate stop 旧 Server 成功");
            }
        } catch (IOException e) {
            XLog.e(TAG + " reTryCreate stop IOException: " + e.getMessage());
        } catch (InterruptedException e) {
            XLog.e(TAG + " reTryCreate stop InterruptedException: " + e.getMessage());
        }
        // The reference is dropped whether or not stop succeeded, and a new start is scheduled
        // after a 15000 delay.
        kdsDelegate.setKdsWebsocketServer(null);
        kdsDelegate.startWebSocket(15000);//15s后重试
    }

}
