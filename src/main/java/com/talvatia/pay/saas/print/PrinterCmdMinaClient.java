/*
 * Sends one raw command buffer to a network printer over TCP using Apache MINA. Each call opens
 * its own NIO connector, connects, writes the bytes once, waits for the write and for the close
 * after the flush, and disposes the connector on every path. Failures reach the caller as
 * IOException, and the call blocks the calling thread.
 */
package com.talvatia.pay.saas.print;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * 向网络打印机发送一段原始指令（TCP，一次连接发送一次）。
 */
public class PrinterCmdMinaClient {
    /**
     * Timeout in milliseconds, applied separately to the connect and to each wait, so one call can
     * block for several multiples of it.
     */
    private static final long TIMEOUT = 3000;

    public void sendCommand(String ip, int port, byte[] command) throws IOException {
        NioSocketConnector connector = new NioSocketConnector();
        connector.setConnectTimeoutMillis(TIMEOUT);
        // MINA needs a handler before connecting; the empty adapter ignores every session event.
        connector.setHandler(new IoHandlerAdapter());
        try {
            ConnectFuture future = connector.connect(new InetSocketAddress(ip, port));
            // Both a timed-out connect and a failed connect raise IOException before anything is
            // written.
            if (!future.awaitUninterruptibly(TIMEOUT) || !future.isConnected()) {
                throw new IOException("connect " + ip + ":" + port + " failed");
            }
            IoSession session = future.getSession();
            WriteFuture write = session.write(IoBuffer.wrap(command));
            write.awaitUninterruptibly(TIMEOUT);
            // The session is closed after the pending write is flushed, and before the write
            // result is checked, so it is closed on both the success and the failure path.
            session.closeOnFlush().awaitUninterruptibly(TIMEOUT);
            if (!write.isWritten()) {
                throw new IOException("write to " + ip + ":" + port + " failed");
            }
        } catch (RuntimeException e) {
            // Runtime errors from MINA are wrapped, so callers only have to handle IOException.
            throw new IOException(e.getMessage(), e);
        } finally {
            // Disposing releases the connector's threads whether the send succeeded or not.
            connector.dispose();
        }
    }
}
