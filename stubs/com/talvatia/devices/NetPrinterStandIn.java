// Stand-in for a network ticket/label printer (raw TCP printing, port 9100 by default) on 127.0.0.1. It accepts
// connections, keeps every byte each connection sends as one job (ESC/POS for tickets, TSPL for labels) and answers
// nothing, as a raw-port printer does. Tests and runs read the jobs back (getJobs, awaitJobs); text() decodes a job as
// the printer would (GBK). close() / a port of 0 (any free port) let tests run side by side.
package com.talvatia.devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class NetPrinterStandIn implements AutoCloseable {
    public static final int DEFAULT_PORT = 9100;

    private final ServerSocket server;
    private final List<byte[]> jobs = new ArrayList<>();
    private volatile boolean refuse;
    private final Thread acceptThread;

    public NetPrinterStandIn(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptThread = new Thread(this::acceptLoop, "NetPrinterStandIn-" + getPort());
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The host string the till is configured with: "127.0.0.1:port". */
    public String getHost() {
        return "127.0.0.1:" + getPort();
    }

    /** While set, connections are closed at once without reading (a printer that fails). */
    public void setRefuse(boolean refuse) {
        this.refuse = refuse;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                if (refuse) {
                    socket.close();
                    continue;
                }
                // one connection at a time, as a raw-port printer serves them: the jobs keep the order they came in
                read(socket);
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
        }
        if (out.size() > 0) {
            synchronized (jobs) {
                jobs.add(out.toByteArray());
                jobs.notifyAll();
            }
        }
    }

    public List<byte[]> getJobs() {
        synchronized (jobs) {
            return new ArrayList<>(jobs);
        }
    }

    /** Waits until at least count jobs arrived or timeoutMs passed; returns the jobs kept. */
    public List<byte[]> awaitJobs(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (jobs) {
            while (jobs.size() < count) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                jobs.wait(left);
            }
            return new ArrayList<>(jobs);
        }
    }

    public void clear() {
        synchronized (jobs) {
            jobs.clear();
        }
    }

    /** A job as text (GBK, the printer's character set); command bytes stay in as control characters. */
    public static String text(byte[] job) {
        return new String(job, Charset.forName("GBK"));
    }

    @Override
    public void close() throws IOException {
        server.close();
        // the port is only released once the accepting thread has left accept()
        try {
            acceptThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
