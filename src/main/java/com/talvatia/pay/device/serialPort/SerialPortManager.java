/*
 * Eagerly created singleton that returns the device paths listed by the serial library, for
 * choosing a port to open.
 */
package com.talvatia.pay.device.serialPort;

import com.talvatia.devices.SerialDevices;

import java.util.List;

/**
 * 本机的串口列表。
 */
public class SerialPortManager {
    private static final SerialPortManager instance = new SerialPortManager();

    public static SerialPortManager getInstance() {
        return instance;
    }

    public List<String> getAllDevicesPath() {
        return SerialDevices.list();
    }
}
