/*
 * Daemon thread that blocks reading the given stream into a 1024-byte buffer and hands each
 * non-empty chunk, copied into an exact-length array, to the callback. It ends on end of stream,
 * on an IOException, or once close has cleared the running flag.
 */
package com.talvatia.pay.device.serialPort;

import com.talvatia.pay.device.utils.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 串口读线程：每读到一段数据交给回调，close 后结束。
 */
public class SerialReadThread extends Thread {

    public interface ReadThreadCallBack {
        void callBack(byte[] bytes);
    }

    private final InputStream inputStream;
    /**
     * Volatile so that a close called from another thread is seen by the read loop.
     */
    private volatile boolean running = true;
    private ReadThreadCallBack callBack;

    public SerialReadThread(InputStream inputStream) {
        super("SerialReadThread");
        this.inputStream = inputStream;
        setDaemon(true);
    }

    public void setCallBack(ReadThreadCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        while (running) {
            try {
                int n = inputStream.read(buffer);
                if (n < 0) {
                    break;
                }
                // Rechecking running drops data that was read after close; with no callback set,
                // the data is discarded.
                if (n > 0 && callBack != null && running) {
                    // A fresh copy is made for each chunk because buffer is reused by the next
                    // read; for example, n = 5 gives a 5-byte array.
                    byte[] data = new byte[n];
                    System.arraycopy(buffer, 0, data, 0, n);
                    callBack.callBack(data);
                }
            } catch (IOException e) {
                // A read error that follows close is not logged.
                if (running) {
                    Log.e("SerialReadThread", "read failed: " + e.getMessage());
                }
                break;
            }
        }
    }

    public void close() {
        running = false;
        interrupt();
    }
}
