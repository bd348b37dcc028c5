/*
 * Singleton that drives a card-payment reader over a serial port. setCardPayListener opens the
 * port lazily and starts a reader thread. payOrderAmt sends a PAY command and marks it as waiting.
 * onData, running on the reader thread, joins bytes into CRLF lines, clears waiting and reports
 * PAID or FAIL lines. manualPaySuccess and release send CANCEL while still waiting, and release
 * closes everything. Shared state is guarded by the instance lock.
 */
package com.talvatia.pay.device.paydevice;

import com.talvatia.pay.device.serialPort.SerialPort;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 刷卡（校园卡）设备，串口 CARD_PATH，ASCII 命令：发 "PAY 金额(分)"，设备等卡后回 "PAID 金额" 或 "FAIL 原因"；
 * "CANCEL" 取消等待。设置监听时打开设备，release 时关闭。
 */
public class CardPayManager {
    private static final String TAG = "CardPayManager";
    /**
     * Fixed device node, opened at 9600 baud.
     */
    public static final String CARD_PATH = "/dev/ttyS4";
    private static final CardPayManager instance = new CardPayManager();

    public static CardPayManager getInstance() {
        return instance;
    }

    private SerialPort serialPort;
    private SerialReadThread readThread;
    private OnCardPayListener listener;
    private final StringBuilder received = new StringBuilder();
    /**
     * True from a successful PAY send until the next complete reply line, manualPaySuccess or
     * release.
     */
    private boolean waiting;

    public synchronized void setCardPayListener(OnCardPayListener listener) {
        this.listener = listener;
        // The listener is stored before open, so the open result reaches the new listener. An
        // already open port is reused and reports no open result again.
        if (serialPort == null) {
            open();
        }
    }

    private void open() {
        try {
            serialPort = new SerialPort(new File(CARD_PATH), 9600, 0);
            readThread = new SerialReadThread(serialPort.getInputStream());
            readThread.setCallBack(this::onData);
            readThread.start();
            if (listener != null) {
                listener.cardPayOpenState(true, "");
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "open card device failed: " + e.getMessage());
            // A null port is what isCanTask and send treat as closed.
            serialPort = null;
            if (listener != null) {
                listener.cardPayOpenState(false, I18nUtils.getString(R.string.xiao_yuan_she_bei_lian_jie_yi_chang));
            }
        }
    }

    public synchronized boolean isCanTask() {
        return serialPort != null;
    }

    /**
     * 请求设备收款 amt（分）
     */
    public synchronized void payOrderAmt(long amt) {
        // If the port is closed or the write fails, waiting stays unchanged and no wait callback
        // fires; a write error is reported through cardPayNotify instead.
        if (!send("PAY " + amt)) {
            return;
        }
        waiting = true;
        if (listener != null) {
            listener.cardPayWaitPay();
        }
    }

    /**
     * 收银员确认已收款：结束等待
     */
    public synchronized void manualPaySuccess() {
        if (waiting) {
            // CANCEL goes out only if the device is still waiting for a card.
            send("CANCEL");
        }
        waiting = false;
    }

    /**
     * 关闭设备；未支付成功而仍在等待时先取消
     */
    public synchronized void release(boolean isPaySuccess) {
        if (waiting && !isPaySuccess) {
            send("CANCEL");
        }
        waiting = false;
        // Clearing the listener first means data arriving after release is read but not delivered.
        listener = null;
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        received.setLength(0);
    }

    private boolean send(String cmd) {
        if (serialPort == null) {
            return false;
        }
        try {
            // Each command ends with CRLF; 1250 fen is sent as "PAY 1250\r\n".
            serialPort.getOutputStream().write((cmd + "\r\n").getBytes(StandardCharsets.US_ASCII));
            serialPort.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "card device write failed: " + e.getMessage());
            if (listener != null) {
                listener.cardPayNotify(false, I18nUtils.getString(R.string.xiao_yuan_she_bei_lian_jie_yi_chang));
            }
            return false;
        }
    }

    private void onData(byte[] bytes) {
        OnCardPayListener cardListener;
        List<String> lines = new ArrayList<>();
        synchronized (this) {
            received.append(new String(bytes, StandardCharsets.US_ASCII));
            // Replies can arrive in pieces. A partial line stays buffered until its CRLF, so "PAI"
            // then "D 100\r\n" gives one line, "PAID 100".
            int end = received.indexOf("\r\n");
            while (end >= 0) {
                lines.add(received.substring(0, end).trim());
                received.delete(0, end + 2);
                // Any complete line, even one that is not recognized, ends the wait.
                waiting = false;
                end = received.indexOf("\r\n");
            }
            // The listener is copied under the lock and called after it is released, so callbacks
            // run on the reader thread without holding the manager.
            cardListener = listener;
        }
        if (lines.isEmpty() || cardListener == null) {
            return;
        }
        for (String line : lines) {
            // PAID passes the whole line; FAIL passes only the text after its 4-letter prefix;
            // other lines are ignored.
            if (line.startsWith("PAID")) {
                cardListener.cardPayNotify(true, line);
            } else if (line.startsWith("FAIL")) {
                cardListener.cardPayNotify(false, line.substring(4).trim());
            }
        }
    }
}
