/*
 * Wraps a port handle from the serial library, which the constructor opens once by path; the
 * streams and close all delegate to that handle.
 */
package com.talvatia.pay.device.serialPort;

import com.talvatia.devices.SerialDevices;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 一个打开的串口（经串口库的 native open 打开，flags 为 open 的附加标志）。打开失败抛出 IOException。
 */
public class SerialPort {
    private final SerialDevices.Port port;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        // The absolute path is passed, so a relative File still names the same device node.
        port = SerialDevices.open(device.getAbsolutePath(), baudrate, flags);
    }

    public InputStream getInputStream() {
        return port.getInputStream();
    }

    public OutputStream getOutputStream() {
        return port.getOutputStream();
    }

    public void close() {
        port.close();
    }
}
