/*
 * Keeps at most one MINA TCP connection from this till to the center host at
 * SocketServerManager.PORT, using UTF-8 text lines and a heartbeat filter. changeCenterIp stores
 * the address, drops any old connection and, when isClient holds, connects on a new background
 * thread; connect then sends the register line carrying this device's serial. Received messages
 * and closes are only logged. Every method that touches the connection is synchronized on the
 * singleton.
 */
package com.talvatia.pay.device.socket;

import android.text.TextUtils;

import com.talvatia.pay.device.socket.listener.KeepAliveMessageFactoryImpl;
import com.talvatia.pay.device.socket.listener.KeepAliveRequestTimeoutHandlerImpl;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * 副收银机到主收银机（中心主机）的连接：连上后注册本机设备号，接收主收银机发来的打印状态。
 */
public class SocketClientManager {
    private static final String TAG = "SocketClientManager";
    private static final SocketClientManager instance = new SocketClientManager();

    public static SocketClientManager getInstance() {
        return instance;
    }

    private String centerIp = "";
    private NioSocketConnector connector;
    private IoSession session;

    /**
     * 本机是副收银机：设置了中心主机且自己不是主机
     */
    public boolean isClient() {
        // False when no center address is set or when this device is configured as the server, so
        // a server-configured device never connects out.
        return !TextUtils.isEmpty(centerIp) && !SettingConst.isServer;
    }

    public synchronized boolean isConnectServer() {
        return session != null && session.isConnected();
    }

    /**
     * 换中心主机：断开原连接，是副收银机时在后台连上新的主机
     */
    public synchronized void changeCenterIp(String ip) {
        String newIp = ip == null ? "" : ip.trim();
        // Reconnecting is skipped only when the address is unchanged and the session is still
        // live; the same address with a dead session reconnects.
        if (newIp.equals(centerIp) && isConnectServer()) {
            return;
        }
        centerIp = newIp;
        disconnect();
        if (isClient()) {
            // A connect can block up to the 3-second timeout, so it runs off the caller's thread;
            // connect rechecks isClient because settings may have changed in the meantime.
            new Thread(this::connect, TAG).start();
        }
    }

    private synchronized void connect() {
        if (!isClient()) {
            return;
        }
        // Drops any earlier connector and session so that a retry leaves none behind.
        disconnect();
        try {
            connector = new NioSocketConnector();
            connector.setConnectTimeoutMillis(3000);
            connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new TextLineCodecFactory(StandardCharsets.UTF_8)));
            // true makes this side send heartbeat requests when reading goes idle; the server side
            // only answers.
            connector.getFilterChain().addLast("heartbeat", new KeepAliveFilter(new KeepAliveMessageFactoryImpl(true),
                    IdleStatus.READER_IDLE, new KeepAliveRequestTimeoutHandlerImpl()));
            connector.setHandler(new IoHandlerAdapter() {
                @Override
                public void messageReceived(IoSession s, Object message) {
                    Log.i(TAG, "from center: " + message);
                }

                @Override
                public void sessionClosed(IoSession s) {
                    Log.i(TAG, "center closed");
                }
            });
            ConnectFuture future = connector.connect(new InetSocketAddress(centerIp, SocketServerManager.PORT));
            // Waits for the outcome; after a failed connect, getSession throws a runtime
            // exception, which the catch below handles.
            future.awaitUninterruptibly();
            session = future.getSession();
            // The server maps this session to the serial found after the register: prefix.
            session.write(SocketServerManager.REGISTER + LMAppConfig.appSn);
            Log.i(TAG, "connected to " + centerIp);
        } catch (RuntimeException e) {
            Log.e(TAG, "connect " + centerIp + " failed: " + e.getMessage());
            disconnect();
        }
    }

    private synchronized void disconnect() {
        if (session != null) {
            session.closeNow();
            session = null;
        }
        if (connector != null) {
            connector.dispose();
            connector = null;
        }
    }
}
