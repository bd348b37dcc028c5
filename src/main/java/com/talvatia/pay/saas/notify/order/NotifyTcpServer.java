/*
 * Listens on a fixed TCP port with Apache MINA and keeps a map of open client sessions keyed by
 * session id, which NotifyOrderManager reads to broadcast order JSON and commands. reconnect
 * builds the acceptor with an object-serialization codec and a keep-alive filter, then binds;
 * close unbinds, disposes and clears the map, so the next reconnect builds a new acceptor. Session
 * events add or remove map entries, and a newly opened session asks the manager for an immediate
 * broadcast. The listener is told the running state after each bind attempt and after close.
 */
package com.talvatia.pay.saas.notify.order;

import com.talvatia.pay.device.socket.listener.KeepAliveMessageFactoryImpl;
import com.talvatia.pay.device.socket.listener.KeepAliveRequestTimeoutHandlerImpl;
import com.talvatia.pay.device.socket.listener.OnServerListener;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.serialization.ObjectSerializationCodecFactory;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * @describe 局域网通知订单TCP服务
 */
public class NotifyTcpServer implements IoHandler {
    private static final String TAG = "NotifyTcpServer";
    /**
     * Display name used as a prefix in log lines; it is read once, when the class loads.
     */
    private static final String PRE_NAME = I18nUtils.getString(R.string.ju_yu_wang_tong_zhi_ding_dan_fu_wu_qi);

    public static final int port = 46969;
    public int timeout = 30 * 1000;
    /**
     * Concurrent because MINA I/O threads add and remove sessions while the manager's thread
     * iterates over the map and removes entries.
     */
    private final Map<Long, IoSession> clientMap = new ConcurrentHashMap<>();
    private NioSocketAcceptor socketAcceptor;
    private OnServerListener listener;

    public Map<Long, IoSession> getClientMap() {
        return clientMap;
    }

    public synchronized void reconnect() {
        try {
            // The acceptor and its filter chain are built only when none exists; after close or a
            // failed bind sets it to null, the next call builds them again.
            if (socketAcceptor == null) {
                socketAcceptor = new NioSocketAcceptor();//创建连接服务器
                socketAcceptor.setHandler(this);
                // Address reuse lets a rebind succeed while the previous socket is still in
                // TIME_WAIT.
                socketAcceptor.setReuseAddress(true);// 设置是否重用地址

                socketAcceptor.getSessionConfig().setIdleTime(IdleStatus.WRITER_IDLE, 5);//配置多久没有写就设置为空闲状态
                socketAcceptor.getSessionConfig().setWriteTimeout(1000);//设置发送数据超时时间为1秒

                // The strings written by the manager pass through Java object serialization, so
                // clients must use the matching codec.
                DefaultIoFilterChainBuilder chain = socketAcceptor.getFilterChain();//获取过滤器链

                //序列化传输
                chain.addLast("objectFilter",
                        new ProtocolCodecFilter(
                                new ObjectSerializationCodecFactory()));

                //读空闲时发送心跳的拦截器
                KeepAliveMessageFactoryImpl messageFactory = new KeepAliveMessageFactoryImpl(true);
                KeepAliveRequestTimeoutHandlerImpl timeoutHandler = new KeepAliveRequestTimeoutHandlerImpl();
                KeepAliveFilter keepAliveFilter = new KeepAliveFilter(messageFactory, IdleStatus.READER_IDLE, timeoutHandler);
                keepAliveFilter.setRequestInterval(5000);
                chain.addLast("heartbeat", keepAliveFilter);
            }
            socketAcceptor.bind(new InetSocketAddress(port));//监听端口
            Log.i(TAG, PRE_NAME + "启动成功，端口" + port);

        } catch (Exception e) {
            Log.i(TAG, PRE_NAME + "启动失败", e);
            e.printStackTrace();
            // On failure the acceptor is disposed and set to null, so the next call starts from
            // scratch.
            if (socketAcceptor != null) {
                socketAcceptor.dispose();
            }
            socketAcceptor = null;
        } finally {
            // The finally block reports the result of every attempt, whether it succeeded or
            // failed.
            if (listener != null) {
                listener.onServerStateChange(isRuning());
            }
        }
    }

    public boolean isRuning() {
        // Running means an acceptor exists and MINA reports it active, that is, bound to at least
        // one address.
        return null != socketAcceptor && socketAcceptor.isActive();
    }

    public synchronized void close() {
        // Does nothing when the acceptor is not running.
        if (isRuning()) {
            try {
                socketAcceptor.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                socketAcceptor.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sessions are dropped from the map, so callers see it empty until clients connect
            // again.
            clientMap.clear();
            if (listener != null) {
                // The reported state is computed before socketAcceptor is set to null below.
                listener.onServerStateChange(isRuning());
            }
            socketAcceptor = null;
        }
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {

    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        // Registered on open under MINA's session id, so a client that reconnects gets a new
        // entry.
        clientMap.put(session.getId(), session);
        Log.i(TAG, session.getRemoteAddress() + " sessionOpened");
        // Requests an immediate broadcast; it is ignored when a tick is already queued or the
        // notify thread is not running.
        NotifyOrderManager.getInstance().sendNextNotifyMsg(0);
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        // The manager also prunes sessions it finds closing or disconnected, so removal happens
        // from both sides.
        clientMap.remove(session.getId());
        Log.i(TAG, session.getRemoteAddress() + " sessionClosed");
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        StringBuilder message = new StringBuilder();
        if (session != null) {
            message.append(session.getRemoteAddress());
            message.append(" ");
        }
        message.append("exceptionCaught");
        if (session != null) {
            message.append(" isConnected=").append(session.isConnected());
            message.append(" isClosing=").append(session.isClosing());
        }
        if (cause != null) {
            message.append(" cause=").append(cause.getClass().getSimpleName());
            message.append(" msg=").append(cause.getMessage());
        }
        Log.e(TAG, message.toString(), cause);
        // Only sessions that are already disconnected or closing are removed; others stay
        // registered after an error.
        if (session != null && (!session.isConnected() || session.isClosing())) {
            clientMap.remove(session.getId());
        }
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        Log.i(TAG, session.getRemoteAddress() + " messageReceived " + message);

    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        // Messages whose string form is exactly one character long are not logged.
        if (message != null && message.toString().length() != 1) {
            Log.i(TAG, session.getRemoteAddress() + " messageSent " + message);
        }
    }

    @Override
    public void inputClosed(IoSession session) throws Exception {
        clientMap.remove(session.getId());
        // Closed input leads to an immediate close of the whole session after it is unregistered.
        session.closeNow();
    }

    public void setListener(OnServerListener listener) {
        this.listener = listener;
    }

    @Override
    public void event(IoSession session, FilterEvent event) throws Exception {

    }

}
