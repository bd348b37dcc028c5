/*
 * Runs the center host's MINA TCP server with UTF-8 text lines, a heartbeat filter that only
 * answers requests, and a handler that records each client by the serial sent in its register
 * line. In clients, a newer registration with the same serial replaces the older one, and a close
 * removes the entry only while it still points to that session. write looks up a serial and sends
 * the message as one JSON line. start and stop are synchronized, and start does nothing while the
 * acceptor is already active.
 */
package com.talvatia.pay.device.socket;

import com.talvatia.pay.device.socket.listener.KeepAliveMessageFactoryImpl;
import com.talvatia.pay.device.socket.listener.KeepAliveRequestTimeoutHandlerImpl;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主收银机的打印消息服务（TCP，每行一条 JSON）：副收银机连上后先发 "register:设备号"，
 * 主收银机用 write(设备号, 消息) 回复打印状态等。
 */
public class SocketServerManager {
    private static final String TAG = "SocketServerManager";
    public static final int PORT = 46970;
    static final String REGISTER = "register:";
    private static final SocketServerManager instance = new SocketServerManager();

    public static SocketServerManager getInstance() {
        return instance;
    }

    private NioSocketAcceptor acceptor;
    /**
     * A concurrent map, because IO handler threads change it while write may read it from any
     * thread.
     */
    private final Map<String, IoSession> clients = new ConcurrentHashMap<>();

    public synchronized void start(int port) {
        if (isRuning()) {
            return;
        }
        try {
            acceptor = new NioSocketAcceptor();
            // Lets the port be bound again right after a stop.
            acceptor.setReuseAddress(true);
            acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new TextLineCodecFactory(StandardCharsets.UTF_8)));
            // false: the server never sends heartbeat requests and only answers the client's.
            KeepAliveFilter keepAlive = new KeepAliveFilter(new KeepAliveMessageFactoryImpl(false), IdleStatus.READER_IDLE,
                    new KeepAliveRequestTimeoutHandlerImpl());
            acceptor.getFilterChain().addLast("heartbeat", keepAlive);
            acceptor.setHandler(new IoHandlerAdapter() {
                @Override
                public void messageReceived(IoSession session, Object message) {
                    String text = String.valueOf(message);
                    if (text.startsWith(REGISTER)) {
                        // For example, "register: A1 " gives the serial "A1"; lines without the
                        // prefix are ignored.
                        String appSn = text.substring(REGISTER.length()).trim();
                        // Stored on the session so that sessionClosed can find which map entry
                        // belongs to it.
                        session.setAttribute("appSn", appSn);
                        clients.put(appSn, session);
                        Log.i(TAG, "client registered " + appSn);
                    }
                }

                @Override
                public void sessionClosed(IoSession session) {
                    Object appSn = session.getAttribute("appSn");
                    if (appSn != null) {
                        // The two-argument remove leaves alone a newer session registered under
                        // the same serial.
                        clients.remove(appSn.toString(), session);
                    }
                }
            });
            acceptor.bind(new InetSocketAddress(port));
            Log.i(TAG, "started on " + port);
        } catch (IOException e) {
            Log.e(TAG, "start failed: " + e.getMessage());
            // Disposes the half-built acceptor so that isRuning is false and start can try again.
            stop();
        }
    }

    public synchronized void stop() {
        if (acceptor != null) {
            acceptor.unbind();
            acceptor.dispose();
            acceptor = null;
        }
        clients.clear();
    }

    public synchronized boolean isRuning() {
        return acceptor != null && acceptor.isActive();
    }

    /**
     * 发给某台副收银机；没有连接时抛出 IOException
     */
    public void write(String appSn, Object message) throws IOException {
        IoSession session = appSn == null ? null : clients.get(appSn);
        // A disconnected session that is still in the map is treated as absent.
        if (session == null || !session.isConnected()) {
            throw new IOException("client not connected: " + appSn);
        }
        session.write(ObjectJsonMapper.toJson(message));
    }
}
