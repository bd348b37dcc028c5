/*
 * Collects a terminal's status into one mutable bean: app identity and versions, when the snapshot
 * was made, which receipt and label printers are reachable over USB, Bluetooth, Ethernet, Wi-Fi or
 * the network, the states of the center, MQTT, HTTP and offline controller links, and storage and
 * memory figures. Several fields are filled from the device or the clock as field initializers, so
 * they describe the moment the object is built. The other fields start at Java defaults or empty
 * strings until a caller sets them. Network printer results go into the nested
 * NetTicketStateParams list, and storage figures are copied into the nested DeviceInfo through its
 * setData method.
 */
package com.talvatia.pay.saas.params;

import android.os.Build;

import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceStateParams {
    private String appSn;
    private String cashierId;
    //客户端
    private String applicationId = "com.mxls.pay.saas";
    /**
     * The application id above and this flavor start as fixed literals and keep them unless
     * setApplicationId or setApplicationFlavor replaces them.
     */
    private String applicationFlavor = "mxls";
    private String appCode;
    private String appVersion;
    /**
     * Read from Build.VERSION.RELEASE once, when the instance is created; it is not refreshed on
     * later reads.
     */
    private String systemVersion=Build.VERSION.RELEASE;
    /**
     * Joins AppInfoUtils.DEVICE_COMPANY and DEVICE_MODEL with one space between them; the value is
     * fixed at construction, and setDeviceModel replaces the whole string.
     */
    private String deviceModel = AppInfoUtils.DEVICE_COMPANY + " " + AppInfoUtils.DEVICE_MODEL;
    /**
     * Epoch milliseconds taken when the object is built, not when it is sent; a reused instance
     * keeps reporting its creation time unless setDeviceTime is called with a fresh
     * System.currentTimeMillis().
     */
    private long deviceTime = System.currentTimeMillis();

    //小票机
    private boolean isTicketInternet;
    /**
     * Left at 0 until setTicketType is called.
     */
    private int ticketType;

    private boolean isEthConnect;
    /**
     * This and wifiIp start as null, unlike the Bluetooth addresses and the MQTT, HTTP and offline
     * fields, which start as empty strings, so readers of the two IP fields must allow for null.
     */
    private String ethIp;

    private boolean isWifiConnect;
    private String wifiIp;

    private boolean hasUsbTicket;
    private boolean hasUsbLabel;
    private boolean hasInTicket;

    private boolean hasBluetoothTicket;
    private String bluetoothTicketAddress = "";

    private boolean hasBluetoothLabel;
    private String bluetoothLabelAddress = "";

    /**
     * Replaced with a fresh empty list in the constructor; setNetTicketStateParams swaps in the
     * caller's list reference, which may be null.
     */
    private List<NetTicketStateParams> netTicketStateParams;


    private boolean isCenterConnect;
    private String centerHost;

    //闪惠
    private boolean hasAlipayTouchPay;
    //Mqtt
    private String mqttConnect = "";
    //后台
    private String httpType = "";

    // 新智能盒子线下连接
    private String offlineType = "";

    /**
     * With false here and an empty controllerHost, an instance whose offline link was never set
     * reads as disconnected with no host.
     */
    private boolean offlineConnect = false;
    private String controllerHost = "";
    /**
     * 磁盘剩余空间
     */
    public DeviceInfo deviceInfo;

    /**
     * Pre-creates the network printer list with initial capacity 12 and an empty DeviceInfo, so
     * callers can add entries and call deviceInfo.setData without null checks; the capacity only
     * sizes the backing array and does not cap the number of entries.
     */
    public DeviceStateParams() {
        this.netTicketStateParams = new ArrayList<>(12);
        deviceInfo = new DeviceInfo();
    }


    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public boolean isTicketInternet() {
        return isTicketInternet;
    }

    public void setTicketInternet(boolean ticketInternet) {
        isTicketInternet = ticketInternet;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public boolean isEthConnect() {
        return isEthConnect;
    }

    public void setEthConnect(boolean ethConnect) {
        isEthConnect = ethConnect;
    }

    public String getEthIp() {
        return ethIp;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public boolean isWifiConnect() {
        return isWifiConnect;
    }

    public void setWifiConnect(boolean wifiConnect) {
        isWifiConnect = wifiConnect;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public boolean isHasUsbTicket() {
        return hasUsbTicket;
    }

    public void setHasUsbTicket(boolean hasUsbTicket) {
        this.hasUsbTicket = hasUsbTicket;
    }

    public boolean isHasUsbLabel() {
        return hasUsbLabel;
    }

    public void setHasUsbLabel(boolean hasUsbLabel) {
        this.hasUsbLabel = hasUsbLabel;
    }

    public boolean isHasInTicket() {
        return hasInTicket;
    }

    public void setHasInTicket(boolean hasInTicket) {
        this.hasInTicket = hasInTicket;
    }

    public boolean isHasBluetoothTicket() {
        return hasBluetoothTicket;
    }

    public void setHasBluetoothTicket(boolean hasBluetoothTicket) {
        this.hasBluetoothTicket = hasBluetoothTicket;
    }

    public String getBluetoothTicketAddress() {
        return bluetoothTicketAddress;
    }

    public void setBluetoothTicketAddress(String bluetoothTicketAddress) {
        this.bluetoothTicketAddress = bluetoothTicketAddress;
    }

    public boolean isHasAlipayTouchPay() {
        return hasAlipayTouchPay;
    }

    public void setHasAlipayTouchPay(boolean hasAlipayTouchPay) {
        this.hasAlipayTouchPay = hasAlipayTouchPay;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through it changes the
     * printers this object reports.
     */
    public List<NetTicketStateParams> getNetTicketStateParams() {
        return netTicketStateParams;
    }

    public void setNetTicketStateParams(List<NetTicketStateParams> netTicketStateParams) {
        this.netTicketStateParams = netTicketStateParams;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isCenterConnect() {
        return isCenterConnect;
    }

    public void setCenterConnect(boolean centerConnect) {
        isCenterConnect = centerConnect;
    }

    public String getCenterHost() {
        return centerHost;
    }

    public void setCenterHost(String centerHost) {
        this.centerHost = centerHost;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getHttpType() {
        return httpType;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    public String isMqttConnect() {
        return mqttConnect;
    }

    public void setMqttConnect(String mqttConnect) {
        this.mqttConnect = mqttConnect;
    }


    public String getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(String offlineType) {
        this.offlineType = offlineType;
    }

    public boolean isOfflineConnect() {
        return offlineConnect;
    }

    public void setOfflineConnect(boolean offlineConnect) {
        this.offlineConnect = offlineConnect;
    }

    public String getControllerHost() {
        return controllerHost;
    }

    public void setControllerHost(String controllerHost) {
        this.controllerHost = controllerHost;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationFlavor() {
        return applicationFlavor;
    }

    public void setApplicationFlavor(String applicationFlavor) {
        this.applicationFlavor = applicationFlavor;
    }
    public boolean isHasBluetoothLabel() {
        return hasBluetoothLabel;
    }

    public void setHasBluetoothLabel(boolean hasBluetoothLabel) {
        this.hasBluetoothLabel = hasBluetoothLabel;
    }

    public String getBluetoothLabelAddress() {
        return bluetoothLabelAddress;
    }

    public void setBluetoothLabelAddress(String bluetoothLabelAddress) {
        this.bluetoothLabelAddress = bluetoothLabelAddress;
    }

    /**
     * One probe result for a network printer: its MAC, its host and whether the ping succeeded,
     * with pingTime stamped in epoch milliseconds when the entry is constructed.
     */
    public static class NetTicketStateParams {
        private String mac;
        private String host;
        private long pingTime = System.currentTimeMillis();
        private boolean pingOk;

        /**
         * pingTime is not a parameter and takes the clock value from its initializer, so create
         * the entry right after the ping or call setPingTime to record the real moment.
         */
        public NetTicketStateParams(String mac, String host, boolean pingOk) {
            this.mac = mac;
            this.host = host;
            this.pingOk = pingOk;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public long getPingTime() {
            return pingTime;
        }

        public void setPingTime(long pingTime) {
            this.pingTime = pingTime;
        }

        public boolean isPingOk() {
            return pingOk;
        }

        public void setPingOk(boolean pingOk) {
            this.pingOk = pingOk;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }

    /**
     * 磁盘信息
     */
    public static class DeviceInfo {
        // 平板总内存空间
        public long tMem;
        // 平板剩余内存空间
        public long aMem;
        // 手机总容量
        public long pSdTSize;
        // 手机可用空间
        public long pSdVsize;
        // 手机磁盘已使用率
        public String pSdRate;
        // 内存卡总容量
        public long eSdTSize;
        // 内存卡可用空间
        public long eSdVSize;
        // 内存卡使用率
        public String eSdRate;
        // 手机总内存已使用率
        public String memRate;

        /**
         * Copies nine values out of a StorageMemoryUseInfoBean and renames them: data partition
         * sizes and rate go to the pSd fields, external card sizes and rate go to the eSd fields,
         * and available RAM, total RAM and RAM rate go to aMem, tMem and memRate. No arithmetic is
         * done, because the rates are copied as the strings the bean holds. A null argument throws
         * NullPointerException at the first read.
         */
        public void setData(StorageMemoryUseInfoBean deviceInfo) {
            this.pSdTSize = deviceInfo.dataTotalSize;
            this.pSdVsize = deviceInfo.dataAvailableSize;
            this.pSdRate = deviceInfo.dataUseRate;
            this.eSdTSize = deviceInfo.externalSDTotalSize;
            this.eSdVSize = deviceInfo.externalSDAvailableSize;
            this.eSdRate = deviceInfo.sdUseRate;
            this.aMem = deviceInfo.availMem;
            this.tMem = deviceInfo.totalMem;
            this.memRate = deviceInfo.ramUseRate;
        }
    }
}
