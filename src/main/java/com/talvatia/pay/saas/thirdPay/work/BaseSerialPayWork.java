/*
 * Drives a payment device over a serial port: openPort opens the device at portPath with baudRate,
 * writeCmd sends command bytes on one background thread, and a read thread passes back response
 * chunks. Each chunk goes into byteList and restarts a 100 ms timer on the main-looper handler.
 * When no chunk has arrived for 100 ms, the chunks are joined into one array and handed to
 * packageRspData(byte[]) for subclasses to parse. openPort must succeed before writeCmd, or
 * writeCmd reports an error through notifyError. closePort stops the reader, closes the stream and
 * port, and drops any buffered chunks.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.content.Context;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.serialPort.SerialPort;
import com.talvatia.pay.device.serialPort.SerialReadThread;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @ClassName BaseSerialPayWork
 * @Description 串口支付业务基类
 */
public abstract class BaseSerialPayWork extends BaseThirdPayWork {
    /**
     * Synchronized because the read thread adds chunks while the main thread clears and joins
     * them. The join also locks the list by hand, since the wrapper does not guard iteration.
     */
    List<byte[]> byteList = Collections.synchronizedList(new ArrayList<>(8));
    protected String portPath;
    protected int baudRate;
    private static final int MSG_READ_DONE = 1001;
    /**
     * A single thread keeps writes in the order they were submitted and keeps blocking I/O off the
     * main thread.
     */
    private final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
    private SerialPort serialPort;
    private OutputStream outputStream;
    private SerialReadThread readThread;

    public BaseSerialPayWork(Context context, String portPath, int baudRate) {
        super(context);
        this.portPath = portPath;
        this.baudRate = baudRate;
    }

    @Override
    protected boolean isCanPay() {
        // True only after openPort has set both the port and its stream, and closePort has not
        // cleared them since.
        return serialPort != null && outputStream != null;
    }

    public void openPort() {
        // Reopening closes the current port first, so the old reader thread and stream are not
        // left running beside the new ones.
        if (serialPort != null) {
            XLog.w(TAG + " 串口已打开，先关闭再重新连接");
            closePort();
        }
        try {
            File device = new File(portPath);
            serialPort = new SerialPort(device, baudRate, 0);
            outputStream = serialPort.getOutputStream();
            // 启动读取线程
            readThread = new SerialReadThread(serialPort.getInputStream());
            readThread.setCallBack(new SerialReadThread.ReadThreadCallBack() {
                @Override
                public void callBack(byte[] bytes) {
                    XLog.d(TAG + " onNewData bytes=" + Convert.bytesToHexString(bytes, " "));
                    byteList.add(bytes);
                    // This is a debounce: each chunk cancels the pending message and schedules it
                    // again. If chunks arrive at 0, 40 and 90 ms, the join runs once, at about 190
                    // ms.
                    handler.removeMessages(MSG_READ_DONE);
                    handler.sendEmptyMessageDelayed(MSG_READ_DONE, 100);
                }
            });
            readThread.start();
            XLog.i(TAG + " 串口已打开 path=" + portPath + " baud=" + baudRate);
            // In this class serialConnected does nothing; it is a hook for subclasses.
            serialConnected();
        } catch (IOException e) {
            XLog.e(TAG + " 串口打开失败 path=" + portPath, e);
            // notifyError reports nothing unless a listener is already set, so an open failure
            // before any go* call is only logged.
            serialConnectFailed(I18nUtils.getString(R.string.chuan_kou_da_kai_shi_bai_b) + e.getMessage());
        }
    }

    protected void serialConnectFailed(String msg) {
        notifyError(null, msg);
    }

    protected void serialConnected() {
    }

    public void closePort() {
        if (readThread != null) {
            readThread.close();
            readThread = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                XLog.e(TAG + " 关闭outputStream失败", e);
            }
            outputStream = null;
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        // Dropping partial data keeps old chunks out of the first response after a reopen.
        byteList.clear();
        XLog.i(TAG + " 串口已关闭 path=" + portPath);
    }

    protected void writeCmd(byte[] cmd) {
        if (outputStream == null) {
            notifyError(null, I18nUtils.getString(R.string.chuan_kou_wei_lian_jie_dwu_fa_fa_song_zhi_ling));
            return;
        }
        // Clearing before the write keeps leftover bytes from an earlier reply out of this
        // command's response.
        byteList.clear();
        XLog.d(TAG + " writeCmd=" + Convert.bytesToHexString(cmd, " "));
        writeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    outputStream.write(cmd);
                    outputStream.flush();
                } catch (Exception e) {
                    XLog.e(TAG + " writeCmd 异常", e);
                    // The failure is posted to the handler so that notifyError and the listener
                    // run on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyError(null, I18nUtils.getString(R.string.chuan_kou_xie_ru_shi_bai_b) + e.getMessage());
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_READ_DONE) {
            try {
                // Exceptions thrown by subclass parsing are logged and reported as an error, so
                // the main looper keeps running.
                packageRspData();
            } catch (Exception e) {
                XLog.e(TAG + " 处理串口返回数据失败", e);
                notifyError(null, I18nUtils.getString(R.string.chu_li_chuan_kou_fan_hui_shu_ju_shi_bai));
            }
            return true;
        }
        // Other messages, such as MSG_PAY_QUERY, fall through to the base class.
        return super.handleMessage(msg);
    }

    private void packageRspData() {
        // If the list was cleared after the timer was set, subclasses still get a call, with an
        // empty array.
        if (byteList.isEmpty()) {
            packageRspData(new byte[0]);
            return;
        }
        synchronized (byteList) {
            // Two passes: first sum the lengths, then copy. For example, chunks of 3 and 5 bytes
            // give an 8-byte array with the second chunk starting at offset 3.
            int byteCount = 0;
            for (byte[] bytes : byteList) {
                byteCount += bytes.length;
            }
            byte[] bytes = new byte[byteCount];
            int pos = 0;
            for (byte[] b : byteList) {
                System.arraycopy(b, 0, bytes, pos, b.length);
                pos += b.length;
            }
            // Clearing inside the lock means a chunk added after the copy is kept for the next
            // join and is not lost.
            byteList.clear();
            packageRspData(bytes);
        }
    }

    /**
     * 数据已拼包
     */
    protected void packageRspData(byte[] bytes) {
        // The default only logs; subclasses override it to parse the joined response.
        XLog.d(TAG + " packageRspData bytes=" + Convert.bytesToHexString(bytes, " "));
    }
}
