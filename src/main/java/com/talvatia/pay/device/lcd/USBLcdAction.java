/*
 * Drives a serial customer display using the port path and baud rate from the device config. open
 * always reopens, and showText opens lazily before writing one frame. A write error closes the
 * port so that the next call reopens it. Every public method is synchronized on the instance, so
 * open, write and close never interleave.
 */
package com.talvatia.pay.device.lcd;

import android.text.TextUtils;

import com.talvatia.pay.device.serialPort.SerialPort;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 客显屏（串口，设置中的端口与波特率）：ESC @ 清屏，ESC Q A 文本 CR 显示。
 */
public class USBLcdAction {
    private static final String TAG = "USBLcdAction";
    private SerialPort serialPort;

    public synchronized void open() {
        // Closes any current port first, so reopening after a config change does not leave the old
        // port open.
        close();
        String path = SSAppConfig.getDeviceConfig().getLcdPath();
        int rate = SSAppConfig.getDeviceConfig().getLcdBaudrate();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // A baud rate of zero or less falls back to 2400.
            serialPort = new SerialPort(new File(path), rate <= 0 ? 2400 : rate, 0);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "open lcd " + path + " failed: " + e.getMessage());
            serialPort = null;
        }
    }

    public synchronized boolean isOpen() {
        return serialPort != null;
    }

    public synchronized void close() {
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
    }

    /**
     * 显示一行文字（金额），未打开时先打开
     */
    public synchronized boolean showText(String text) {
        if (serialPort == null) {
            open();
        }
        if (serialPort == null) {
            return false;
        }
        try {
            // US_ASCII encoding turns any non-ASCII character into '?'.
            byte[] body = (text == null ? "" : text).getBytes(StandardCharsets.US_ASCII);
            // The frame is 5 header bytes, then the body, then a carriage return, so "12.50" takes
            // 5 + 5 + 1 = 11 bytes.
            byte[] cmd = new byte[body.length + 6];
            cmd[0] = 0x1B;
            cmd[1] = 0x40;
            cmd[2] = 0x1B;
            cmd[3] = 0x51;
            cmd[4] = 0x41;
            System.arraycopy(body, 0, cmd, 5, body.length);
            cmd[cmd.length - 1] = 0x0D;
            serialPort.getOutputStream().write(cmd);
            serialPort.getOutputStream().flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "lcd write failed: " + e.getMessage());
            // Dropping the port means the next showText tries to open it again.
            close();
            return false;
        }
    }
}
