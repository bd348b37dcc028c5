/*
 * Sends raw print bytes over TCP with no lasting connection. Each write connects to host, writes,
 * flushes and shuts down output; getConnectState only tests a connect, so open has nothing to do.
 * host is trimmed and a null host is stored as "", and address parses an optional port from it.
 * printDeviceModel, when given, supplies the paper width, and a missing model or a width of 0 or
 * less falls back to 80.
 */
package com.talvatia.pay.device.ticket.company;

import android.text.TextUtils;

import com.talvatia.pay.device.task.PrintAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 网络打印机（TCP，默认端口 9100；host 可写成 "ip:端口"）。每次打印建立一次连接，写完即关闭。
 * id 为打印设备的 UUID，或本机设置的打印机："_ticket" 小票、"_cellTicket" 外卖、"_takeawayTicket" 网单、
 * "_sortTicket" 排队、"_label" 标签。
 */
public class NetworkTicketPrint extends PrintAction {
    public static final int DEFAULT_PORT = 9100;
    /**
     * Milliseconds; used both as the connect timeout and as the read timeout set on the socket in
     * write.
     */
    public static final int CONNECT_TIMEOUT = 3000;

    private final String id;
    private String name;
    /**
     * Volatile so that a setHost from another thread is seen by the next write or connect test.
     */
    private volatile String host;
    private PrintDeviceModel printDeviceModel;

    public NetworkTicketPrint(String id, String name, String host) {
        this.id = id;
        this.name = name;
        this.host = host == null ? "" : host.trim();
    }

    public NetworkTicketPrint(PrintDeviceModel model, String host) {
        this(model.getUUID(), model.getTmNameCn(), host);
        this.printDeviceModel = model;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host == null ? "" : host.trim();
    }

    public PrintDeviceModel getPrintDeviceModel() {
        return printDeviceModel;
    }

    public void setPrintDeviceModel(PrintDeviceModel printDeviceModel) {
        this.printDeviceModel = printDeviceModel;
    }

    /**
     * 小票纸宽（mm），没有设备信息时 80
     */
    public int getWidth() {
        return printDeviceModel == null || printDeviceModel.getWidth() <= 0 ? 80 : printDeviceModel.getWidth();
    }

    @Override
    public boolean isCanTask() {
        // Only checks that a host is set, not that the printer answers; getConnectState does that.
        return !TextUtils.isEmpty(host);
    }

    @Override
    public void open() {
    }

    static InetSocketAddress address(String host) {
        String ip = host;
        int port = DEFAULT_PORT;
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            ip = host.substring(0, colon);
            port = Integer.parseInt(host.substring(colon + 1).trim());
        }
        return new InetSocketAddress(ip.trim(), port);
    }

    /**
     * 能否连上打印机（连上即断开）。showLog 只影响日志。
     */
    public boolean getConnectState(boolean showLog) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        try (Socket socket = new Socket()) {
            socket.connect(address(host), CONNECT_TIMEOUT);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            if (showLog) {
                Log.i("NetworkTicketPrint", name + " " + host + " 连接失败：" + e.getMessage());
            }
            return false;
        }
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        // host is read once, so a concurrent setHost can't change the target between the check and
        // the connect.
        String target = host;
        if (TextUtils.isEmpty(target)) {
            throw new IOException("printer host not set: " + id);
        }
        try (Socket socket = new Socket()) {
            socket.connect(address(target), CONNECT_TIMEOUT);
            socket.setSoTimeout(CONNECT_TIMEOUT);
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
            // Half-closing after the flush tells the printer that the data has ended before the
            // socket closes.
            socket.shutdownOutput();
        } catch (IllegalArgumentException e) {
            // Wrapped so that callers only need to handle IOException for a malformed host or
            // port.
            throw new IOException("bad printer host: " + target, e);
        }
    }

    @Override
    public String toString() {
        return "NetworkTicketPrint{" + id + ", " + name + ", " + host + "}";
    }
}
