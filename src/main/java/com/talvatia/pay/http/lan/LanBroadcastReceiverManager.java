/*
 * Listens on UDP port BROADCAST_PORT on a background thread and parses each datagram as a
 * LanBroadcastMessage. Any message with a host address goes to the host listener and, while a scan
 * is running, to the scan listener as well. startReceiving binds the socket and starts the thread
 * once, and stopReceiving closes the socket, which ends the thread. The listeners are volatile
 * fields that any thread may set or clear at any time. startScan only adds the second listener and
 * does not open the socket, so receiving has to be started separately.
 */
package com.talvatia.pay.http.lan;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * 副机接收主机的局域网广播（LanBroadcastManager）。有局域网地址时在所有地址上接收，没有时只在 127.0.0.1 上接收。
 */
public class LanBroadcastReceiverManager {
    private static final String TAG = "LanBroadcastReceiver";

    private static final LanBroadcastReceiverManager instance = new LanBroadcastReceiverManager();

    private DatagramSocket socket;
    private Thread receiveThread;
    private volatile boolean receiving;
    private volatile OnHostDiscoveredListener listener;
    private volatile OnScanListener scanListener;

    private LanBroadcastReceiverManager() {
    }

    public static LanBroadcastReceiverManager getInstance() {
        return instance;
    }

    public boolean isReceiving() {
        return receiving;
    }

    public void setListener(OnHostDiscoveredListener listener) {
        this.listener = listener;
    }

    /**
     * 扫描期间收到的广播另外交给 scanListener
     */
    public void startScan(OnScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void stopScan() {
        this.scanListener = null;
    }

    public synchronized void startReceiving() {
        // A second call while receiving does nothing, so at most one socket and one thread are
        // opened by this method at a time.
        if (receiving) {
            return;
        }
        try {
            String ip = FUNetworkUtils.getBestIp();
            InetAddress bindAddress = TextUtils.isEmpty(ip) || InetAddress.getByName(ip).isLoopbackAddress()
                    ? InetAddress.getByName("127.0.0.1") : null;
            // The socket is created unbound because the reuse option has to be set before bind to
            // take effect.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(bindAddress == null ? new InetSocketAddress(LanBroadcastManager.BROADCAST_PORT)
                    : new InetSocketAddress(bindAddress, LanBroadcastManager.BROADCAST_PORT));
        } catch (Exception e) {
            XLog.e(TAG + " 启动广播接收失败", e);
            // On failure, receiving stays false and the socket is released, so a later call can
            // try again.
            if (socket != null) {
                socket.close();
                socket = null;
            }
            return;
        }
        receiving = true;
        // The thread keeps its own reference, so stopReceiving clearing the field, or a restart
        // replacing it, does not change the socket this thread reads.
        final DatagramSocket receiveSocket = socket;
        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One buffer is reused for every datagram. The text is built from the packet's
                // length only, so bytes left over from a longer earlier datagram are not read.
                byte[] buffer = new byte[2048];
                while (receiving) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        receiveSocket.receive(packet);
                        handle(new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8));
                    } catch (SocketException e) {
                        break;
                    } catch (Exception e) {
                        XLog.e(TAG + " 接收广播异常", e);
                    }
                }
            }
        }, TAG);
        receiveThread.start();
        XLog.i(TAG + " 开始接收局域网广播");
    }

    public synchronized void stopReceiving() {
        receiving = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        receiveThread = null;
    }

    private void handle(String json) {
        LanBroadcastMessage message = ObjectJsonMapper.parseJsonObject(json, LanBroadcastMessage.class);
        // Text that does not parse, or a message without a host address, is dropped without any
        // callback.
        if (message == null || TextUtils.isEmpty(message.getHostIp())) {
            return;
        }
        // Each volatile listener is read once into a local, so clearing it from another thread
        // between the null check and the call cannot cause a NullPointerException.
        OnHostDiscoveredListener hostListener = listener;
        if (hostListener != null) {
            hostListener.onHostDiscovered(message);
        }
        OnScanListener scan = scanListener;
        if (scan != null) {
            scan.onHostDiscovered(message);
        }
    }

    /**
     * 收到主机广播
     */
    public interface OnHostDiscoveredListener {
        void onHostDiscovered(LanBroadcastMessage message);
    }

    /**
     * 一次扫描期间收到主机广播
     */
    public interface OnScanListener {
        void onHostDiscovered(LanBroadcastMessage message);
    }
}
