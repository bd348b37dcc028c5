/*
 * Singleton for a smart-plate reader on a serial port. open starts the port and a reader thread,
 * and reports connection state to both listeners. plateAction sends READ, or READ then WRITE.
 * Reply lines are handled on the reader thread: PLATES becomes a plate list, and WROTE triggers a
 * follow-up READ. The writing and pendingReadAfterWrite flags decide whether a PLATES reply is
 * reported as a read (3) or as the write result (5). close resets the buffer and both flags.
 */
package com.talvatia.pay.device.plate;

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
 * 智能餐盘读写器（USB 转串口 PLATE_PATH，ASCII 命令）：
 * "READ" 读出放在读写器上的餐盘（回 "PLATES uuid=goodsId;..."），"WRITE goodsId" 把商品写入这些餐盘（回 "WROTE n"）。
 * plateAction(5, goodsId) 先读（回调 3）再写，写完再读一次（回调 5）。
 */
public class FyPlateManager {
    private static final String TAG = "FyPlateManager";
    /**
     * Fixed device node, opened at 115200 baud.
     */
    public static final String PLATE_PATH = "/dev/ttyUSB0";
    /**
     * These action codes are also passed back as the code in onPlateUUidList.
     */
    public static final int ACTION_READ = 3;
    public static final int ACTION_WRITE = 5;
    private static final FyPlateManager instance = new FyPlateManager();

    public static FyPlateManager getInstance() {
        return instance;
    }

    private SerialPort serialPort;
    private SerialReadThread readThread;
    private final StringBuilder received = new StringBuilder();
    private OnPlateListener onPlateListener;
    private OnPlateConnectListener connectListener;
    /**
     * 写入中：写完（WROTE）后再读一次，那次读到的餐盘按 5 回调
     */
    private boolean writing;
    /**
     * Set when WROTE arrives. Only a PLATES reply seen while both flags are true counts as the
     * write result, so the READ sent before WRITE still reports as 3.
     */
    private boolean pendingReadAfterWrite;

    /**
     * The setters are not synchronized; each reader copies the field to a local before calling it.
     */
    public void setOnPlateListener(OnPlateListener onPlateListener) {
        this.onPlateListener = onPlateListener;
    }

    public void setConnectListener(OnPlateConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public synchronized boolean isConnect() {
        return serialPort != null;
    }

    public synchronized void open() {
        // Opening an already open reader does nothing and reports no state.
        if (serialPort != null) {
            return;
        }
        // CONNECTING is reported before the port is tried.
        notifyConnect(PlateConst.PlateState.CONNECTING, I18nUtils.getString(R.string.qing_cha_ru_usbzhi_neng_can_pan));
        try {
            serialPort = new SerialPort(new File(PLATE_PATH), 115200, 0);
            readThread = new SerialReadThread(serialPort.getInputStream());
            readThread.setCallBack(this::onData);
            readThread.start();
            notifyConnect(PlateConst.PlateState.CONNECTED, I18nUtils.getString(R.string.zhi_neng_can_pan_guan_lian_cheng_gong_i));
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "open plate reader failed: " + e.getMessage());
            serialPort = null;
            notifyConnect(PlateConst.PlateState.DISCONNECTED, I18nUtils.getString(R.string.zhi_neng_can_pan_wei_lian_jie_huo_wei_kai_ji));
        }
    }

    public synchronized void close() {
        // DISCONNECTED is reported only if a port was actually open.
        boolean wasOpen = serialPort != null;
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        received.setLength(0);
        // Clearing the flags makes the first PLATES after a reopen count as a plain read.
        writing = false;
        pendingReadAfterWrite = false;
        if (wasOpen) {
            notifyConnect(PlateConst.PlateState.DISCONNECTED, I18nUtils.getString(R.string.yi_guan_bi_zhi_neng_can_pan));
        }
    }

    /**
     * 去掉监听（读写器保持打开或关闭的状态不变）
     */
    public void release() {
        // Only the listeners are dropped; the port is left as it is.
        onPlateListener = null;
        connectListener = null;
    }

    private void notifyConnect(PlateConst.PlateState state, String msg) {
        OnPlateConnectListener listener = connectListener;
        if (listener != null) {
            listener.onPlateConnect(state, msg);
        }
        OnPlateListener plateListener = onPlateListener;
        if (plateListener != null) {
            // The plate listener gets just a connected-or-not flag, so CONNECTING counts as false.
            plateListener.onPlateState(state == PlateConst.PlateState.CONNECTED, msg);
        }
    }

    /**
     * action 3 读餐盘；5 把 goodsId 写入读写器上的餐盘
     */
    public synchronized void plateAction(int action, String goodsId) {
        // With no port, the caller is told it is disconnected and no command is sent.
        if (serialPort == null) {
            notifyConnect(PlateConst.PlateState.DISCONNECTED, I18nUtils.getString(R.string.zhi_neng_can_pan_wei_lian_jie_huo_wei_kai_ji));
            return;
        }
        if (action == ACTION_WRITE) {
            writing = true;
            send("READ");
            // A failed READ write closes the port, which nulls serialPort and clears writing, so
            // WRITE is skipped.
            if (serialPort != null) {
                send("WRITE " + goodsId);
            }
        } else {
            send("READ");
        }
    }

    /**
     * Assumes serialPort is non-null; callers check first. An IO error closes the whole reader and
     * reports DISCONNECTED.
     */
    private void send(String cmd) {
        try {
            serialPort.getOutputStream().write((cmd + "\r\n").getBytes(StandardCharsets.US_ASCII));
            serialPort.getOutputStream().flush();
        } catch (IOException e) {
            Log.e(TAG, "plate write failed: " + e.getMessage());
            close();
        }
    }

    private void onData(byte[] bytes) {
        List<String> lines = new ArrayList<>();
        synchronized (this) {
            received.append(new String(bytes, StandardCharsets.US_ASCII));
            int end;
            // A partial line stays in the buffer until its CRLF arrives.
            while ((end = received.indexOf("\r\n")) >= 0) {
                lines.add(received.substring(0, end).trim());
                received.delete(0, end + 2);
            }
        }
        // Lines are handled after the lock is released, on the reader thread.
        for (String line : lines) {
            handleLine(line);
        }
    }

    /**
     * "PLATES a=1;b=;" 得两个餐盘
     */
    static List<FyPlateInfoModel> parsePlates(String body) {
        List<FyPlateInfoModel> list = new ArrayList<>();
        // "a=1;b=;" gives plate a with goods 1 and plate b with goods 0.
        for (String item : body.split(";")) {
            int eq = item.indexOf('=');
            // Items with no '=' or an empty uuid are skipped.
            if (eq <= 0) {
                continue;
            }
            FyPlateInfoModel model = new FyPlateInfoModel();
            model.setUuid(item.substring(0, eq).trim());
            String goods = item.substring(eq + 1).trim();
            model.setGoodsId(goods.isEmpty() ? 0 : Long.parseLong(goods));
            list.add(model);
        }
        return list;
    }

    private void handleLine(String line) {
        // The listener is captured once, so it stays the same for the whole line even if release
        // runs meanwhile.
        OnPlateListener listener = onPlateListener;
        if (line.startsWith("PLATES")) {
            boolean afterWrite;
            synchronized (this) {
                // For plateAction(5): the first PLATES arrives with pending false and is reported
                // as 3; WROTE sets pending and sends READ; the next PLATES sees both flags, is
                // reported as 5 and resets them.
                afterWrite = writing && pendingReadAfterWrite;
                if (afterWrite) {
                    writing = false;
                    pendingReadAfterWrite = false;
                }
            }
            if (listener != null) {
                // Cuts the 6-letter "PLATES" prefix before parsing.
                listener.onPlateUUidList(afterWrite ? ACTION_WRITE : ACTION_READ, parsePlates(line.substring(6).trim()));
            }
        } else if (line.startsWith("WROTE")) {
            synchronized (this) {
                pendingReadAfterWrite = true;
                // Sent under the lock because send reads serialPort and may close the reader.
                send("READ");
            }
        }
    }
}
