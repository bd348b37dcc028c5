/*
 * Drives a serial scale over an ASCII protocol, turning its reply lines into weight callbacks.
 * connectSerilPort opens the port with the saved baud rate and starts a reader thread whose bytes
 * go to onData, which buffers them, splits them at newlines and hands each frame to parseFrame.
 * startRead starts a daemon thread that sends "W" every POLL_MS, and stopRead interrupts it. close
 * stops polling, closes the reader and port, and clears the buffer. The object's monitor guards
 * the port and threads, while the received buffer has its own lock because data arrives on the
 * reader thread.
 */
package com.talvatia.pay.device.balance;

import android.text.TextUtils;

import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.serialPort.SerialPort;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 串口电子秤（大华等，ASCII 命令）：读数时每 POLL_MS 发一次 "W"，秤回 "ST,GS,+0001.250kg"
 * （ST 稳定 / US 不稳定，GS 毛重 / NT 净重）；"T" 去皮，"Z" 置零。USB 连接的秤不支持。
 */
class SerialBlanceAction extends AbstractBlanceAction {
    private static final String TAG = "SerialBlanceAction";
    static final long POLL_MS = 200;
    /**
     * Groups are 1 stability (ST/US), 2 gross or net, 3 sign, 4 digits, 5 unit; for
     * "ST,GS,+0001.250kg" they are ST, GS, +, 0001.250, kg. find() tolerates noise before the
     * frame.
     */
    private static final Pattern FRAME = Pattern.compile("(ST|US),(GS|NT),([+-])\\s*([0-9.]+)\\s*([a-zA-Z]+)");

    private SerialPort serialPort;
    private SerialReadThread readThread;
    private Thread pollThread;
    /**
     * Holds text not yet ended by a newline; a partial frame waits here until the next chunk
     * completes it.
     */
    private final StringBuilder received = new StringBuilder();

    @Override
    public BalanceDeviceType getBalanceDeviceType() {
        return BalanceDeviceType.DAHUA;
    }

    @Override
    public synchronized boolean isCanTask() {
        // True once a port is open, whether or not polling has started.
        return serialPort != null;
    }

    @Override
    public void open() {
        // A USB device set on this driver is rejected: the driver closes and reports the
        // choose-serial-device message instead.
        if (usbDevice != null) {
            close();
            notifyOpen(false, I18nUtils.getString(R.string.qing_xuan_ze_chuan_kou_she_bei));
            return;
        }
        connectSerilPort(WeightManager.getInstance().getWeightDeviceSerial());
    }

    @Override
    public synchronized void connectSerilPort(String path) {
        // Closing first makes a repeated connect replace the previous port and threads; an empty
        // path then leaves the driver closed.
        close();
        if (TextUtils.isEmpty(path)) {
            notifyOpen(false, I18nUtils.getString(R.string.qing_xuan_ze_chuan_kou_she_bei));
            return;
        }
        String rate = WeightManager.getInstance().getWeightDeviceRate();
        try {
            // An empty saved rate defaults to 9600; a non-numeric one throws
            // NumberFormatException, which is caught below so the failure reaches the callback.
            serialPort = new SerialPort(new File(path), TextUtils.isEmpty(rate) ? 9600 : Integer.parseInt(rate), 0);
            readThread = new SerialReadThread(serialPort.getInputStream());
            readThread.setCallBack(this::onData);
            readThread.start();
            notifyOpen(true, path);
        } catch (IOException | SecurityException | NumberFormatException e) {
            Log.e(TAG, "open scale " + path + " failed: " + e.getMessage());
            // Clearing the field keeps isCanTask false after a failed open.
            serialPort = null;
            notifyOpen(false, I18nUtils.getString(R.string.chuan_kou_da_kai_shi_bai_b) + e.getMessage());
        }
    }

    private void onData(byte[] bytes) {
        synchronized (received) {
            received.append(new String(bytes, StandardCharsets.US_ASCII));
        }
        // Each pass takes one frame under the lock and parses it outside the lock, so callbacks do
        // not block the reader appending data; a chunk "ST,GS,+1.0kg\r\nUS," yields one frame and
        // leaves "US," buffered.
        while (true) {
            String frame;
            synchronized (received) {
                int end = received.indexOf("\n");
                if (end < 0) {
                    return;
                }
                frame = received.substring(0, end).trim();
                received.delete(0, end + 1);
            }
            parseFrame(frame);
        }
    }

    /**
     * 解析一帧并回调重量（单位统一为 kg；g 换算）
     */
    void parseFrame(String frame) {
        // Frames are dropped when no listener is attached or the trimmed line is blank.
        if (weightCallback == null || frame.isEmpty()) {
            return;
        }
        Matcher m = FRAME.matcher(frame);
        if (!m.find()) {
            // Lines that do not match go to onWeightError with their raw text.
            weightCallback.onWeightError(frame);
            return;
        }
        // Group 4 carries no sign, so it comes from group 3: "US,NT,- 0500g" gives 500, then -500,
        // then -0.5 kg with isStable false.
        double value = Double.parseDouble(m.group(4));
        if ("-".equals(m.group(3))) {
            value = -value;
        }
        // The unit is lowercased, so "KG" becomes "kg"; only grams are converted, and other units
        // pass through as read.
        String unit = m.group(5).toLowerCase(Locale.US);
        if ("g".equals(unit)) {
            value = value / 1000d;
            unit = "kg";
        }
        // The stable flag is true only for ST frames.
        weightCallback.onWeightNotify(true, getBalanceDeviceType().getDes(), value, unit, "ST".equals(m.group(1)));
    }

    /**
     * Shares the object lock with connect and close, so a write never overlaps the port being
     * replaced; with no open port, commands are dropped.
     */
    private synchronized void send(String cmd) {
        if (serialPort == null) {
            return;
        }
        try {
            OutputStream out = serialPort.getOutputStream();
            out.write(cmd.getBytes(StandardCharsets.US_ASCII));
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "scale write failed: " + e.getMessage());
            if (weightCallback != null) {
                weightCallback.onWeightError(e.getMessage());
            }
        }
    }

    @Override
    public synchronized void startRead() {
        // A second call while polling returns at once, so one poll thread runs at a time.
        if (pollThread != null) {
            return;
        }
        pollThread = new Thread(() -> {
            // Polling continues while no port is open, since send just returns; an interrupt
            // during sleep breaks the loop, and the flag check ends it between sends.
            while (!Thread.currentThread().isInterrupted()) {
                send("W");
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, "ScalePoll");
        // Daemon, so a poll thread left running does not keep the process alive.
        pollThread.setDaemon(true);
        pollThread.start();
    }

    @Override
    public synchronized void stopRead() {
        if (pollThread != null) {
            pollThread.interrupt();
            // Clearing the field lets a later startRead create a fresh thread; the old one exits
            // at its next sleep or flag check.
            pollThread = null;
        }
    }

    @Override
    public void clearToZero() {
        send("Z");
    }

    @Override
    public void tare() {
        send("T");
    }

    @Override
    public synchronized void close() {
        // Polling stops first; a pending send either finishes before close, since both take this
        // object's lock, or finds the port null afterward.
        stopRead();
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        synchronized (received) {
            // Drops any partial frame so it cannot join data from the next port.
            received.setLength(0);
        }
    }
}
