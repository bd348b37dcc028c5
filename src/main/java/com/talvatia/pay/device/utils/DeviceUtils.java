/*
 * Builds identifiers and display names for USB and Bluetooth devices, recovers a MAC from a
 * Bluetooth display string, and collects the USB ids bound to each setting. It also supplies fixed
 * serial port and baud rate choices. The USB id from getDeviceUUID is the value that
 * USBController.findDevice and UsbPrintAction compare.
 */
package com.talvatia.pay.device.utils;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备标识与设备列表。
 */
public class DeviceUtils {
    /**
     * 客显屏可选串口
     */
    public static final List<String> LCD_LIST = Collections.unmodifiableList(Arrays.asList(
            "/dev/ttyS0", "/dev/ttyS1", "/dev/ttyS2", "/dev/ttyS3", "/dev/ttyS4"));
    /**
     * 串口波特率
     */
    public static final List<String> RATE_LIST = Collections.unmodifiableList(Arrays.asList(
            "1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"));

    /**
     * Six hex pairs joined by colons; group 1 is the whole address.
     */
    private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5})");

    /**
     * USB 设备的唯一标识：厂商 id、产品 id 与设备路径，例如 "1155_22339_/dev/bus/usb/001/002"；null 得 ""
     */
    public static String getDeviceUUID(UsbDevice device) {
        if (device == null) {
            return "";
        }
        return device.getVendorId() + "_" + device.getProductId() + "_" + device.getDeviceName();
    }

    /**
     * 蓝牙设备的显示文本："名称(MAC)"，没有名称时只有 MAC；null 得 ""
     */
    public static String getDeviceUUID(BluetoothDevice device) {
        if (device == null) {
            return "";
        }
        String name = null;
        // getName can throw SecurityException when the Bluetooth permission is missing; the MAC
        // alone is then returned.
        try {
            name = device.getName();
        } catch (SecurityException ignored) {
        }
        String mac = device.getAddress();
        // E.g. "Printer(AA:BB:CC:DD:EE:FF)", which getBluetoothMac reverses.
        return TextUtils.isEmpty(name) ? mac : name + "(" + mac + ")";
    }

    /**
     * 从显示文本中取出 MAC（最后一个 XX:XX:XX:XX:XX:XX），没有时为 ""
     */
    public static String getBluetoothMac(String displayText) {
        if (TextUtils.isEmpty(displayText)) {
            return "";
        }
        Matcher matcher = MAC.matcher(displayText);
        String mac = "";
        // The last match wins, so MAC-like text in the name doesn't hide the trailing address: "P
        // 11:22:33:44:55:66(AA:BB:CC:DD:EE:FF)" gives "AA:BB:CC:DD:EE:FF".
        while (matcher.find()) {
            mac = matcher.group(1);
        }
        return mac;
    }

    /**
     * USB 设备的显示名称：产品名（没有时为厂商/产品 id）
     */
    public static String getUSBName(UsbDevice device) {
        if (device == null) {
            return "";
        }
        String name = device.getProductName();
        if (TextUtils.isEmpty(name)) {
            // E.g. vendor 1155 and product 22339 with no product name give "USB 1155:22339".
            name = "USB " + device.getVendorId() + ":" + device.getProductId();
        }
        return name;
    }

    /**
     * 各用途绑定的 USB 设备标识（一个 USB 只能绑定一种用途）
     */
    public static Map<SettingKey, String> getUSBConfigMap() {
        // Insertion order is kept: ticket, label, TSPL, then scale.
        Map<SettingKey, String> map = new LinkedHashMap<>();
        map.put(SettingKey.L3_USBDYJ, SSAppConfig.getDeviceConfig().getUsbTicket());
        map.put(SettingKey.L3_USBBQJ, SSAppConfig.getDeviceConfig().getUsbLabel());
        map.put(SettingKey.L3_USBJQDYJ, SSAppConfig.getDeviceConfig().getUsbTspl());
        map.put(SettingKey.L3_DZC, SSAppConfig.getDeviceConfig().getUsbWeight());
        return map;
    }

    /**
     * 电子秤可选串口：内置秤不选串口
     */
    public static List<String> getWeightSerialPathList(BalanceDeviceType type) {
        // No scale type, NONE or the built-in WEIGHT_IN type gives an immutable empty list.
        if (type == null || type == BalanceDeviceType.NONE || type == BalanceDeviceType.WEIGHT_IN) {
            return Collections.emptyList();
        }
        return SerialPortManager.getInstance().getAllDevicesPath();
    }
}
