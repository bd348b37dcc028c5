/*
 * Runs one background thread that, every three seconds, sends a UDP datagram holding a JSON
 * LanBroadcastMessage to port BROADCAST_PORT. The datagram tells a receiver this host's address,
 * service port, device number and shop. The address and the target are looked up again on each
 * round, so a change of network is picked up without a restart. start and stopBroadcast are
 * synchronized and share the singleton's running flag and thread field, and start always stops any
 * earlier thread first.
 */
package com.talvatia.pay.http.lan;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * 主机在局域网里定时广播自己的地址（UDP，LanBroadcastMessage 的 JSON），副机据此找到主机。
 * 有局域网地址时发往本网段广播地址（按 /24），没有时（或地址是回环）只发往 127.0.0.1。
 */
public class LanBroadcastManager {
    private static final String TAG = "LanBroadcastManager";
    /**
     * 广播端口，LanBroadcastReceiverManager 在此端口接收
     */
    public static final int BROADCAST_PORT = 16869;
    private static final long BROADCAST_INTERVAL_MS = 3000L;

    private static final LanBroadcastManager instance = new LanBroadcastManager();

    private Thread broadcastThread;
    private volatile boolean running;

    private LanBroadcastManager() {
    }

    public static LanBroadcastManager getInstance() {
        return instance;
    }

    /**
     * 开始广播（已在广播时先停止再以新参数开始）
     *
     * @param port 离线服务端口
     */
    public synchronized void start(final int port, final String appSn, final String shopId) {
        // running is shared with any older thread and is set true again right below, so an older
        // thread does not end through the flag. It ends through the interrupt that stopBroadcast
        // sends, which makes its sleep throw.
        stopBroadcast();
        running = true;
        broadcastThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramSocket socket = null;
                try {
                    socket = new DatagramSocket();
                    socket.setBroadcast(true);
                    while (running) {
                        try {
                            String hostIp = FUNetworkUtils.getBestIp();
                            InetAddress target = targetAddress(hostIp);
                            LanBroadcastMessage message = new LanBroadcastMessage(TextUtils.isEmpty(hostIp) ? "127.0.0.1" : hostIp,
                                    port, appSn, shopId);
                            byte[] data = ObjectJsonMapper.toJson(message).getBytes(StandardCharsets.UTF_8);
                            socket.send(new DatagramPacket(data, data.length, target, BROADCAST_PORT));
                        } catch (Exception e) {
                            // A failure in one round (no address, JSON or send error) is only
                            // logged, so the loop still sends on the next round.
                            XLog.e(TAG + " 局域网广播异常", e);
                        }
                        // The sleep sits outside the inner try, so an interrupt from stopBroadcast
                        // leaves the loop instead of being logged and swallowed.
                        Thread.sleep(BROADCAST_INTERVAL_MS);
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the finally block then closes the socket.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    XLog.e(TAG + " 局域网广播异常", e);
                } finally {
                    if (socket != null) {
                        socket.close();
                    }
                }
            }
        }, TAG);
        broadcastThread.start();
        XLog.i(TAG + " 开始局域网广播 port=" + port + " appSn=" + appSn + " shopId=" + shopId);
    }

    public synchronized void stopBroadcast() {
        running = false;
        if (broadcastThread != null) {
            broadcastThread.interrupt();
            broadcastThread = null;
            XLog.i(TAG + " 停止局域网广播");
        }
    }

    /**
     * 广播的目标地址：局域网地址所在 /24 网段的广播地址；无地址或回环地址时为 127.0.0.1
     */
    static InetAddress targetAddress(String hostIp) throws Exception {
        if (TextUtils.isEmpty(hostIp)) {
            return InetAddress.getByName("127.0.0.1");
        }
        InetAddress address = InetAddress.getByName(hostIp);
        if (address.isLoopbackAddress()) {
            return InetAddress.getByName("127.0.0.1");
        }
        byte[] bytes = address.getAddress();
        bytes[3] = (byte) 255;
        return InetAddress.getByAddress(bytes);
    }
}
