/*
 * Callback interface reporting LAN scan progress as a percentage, per-host port checks, and server
 * start or stop.
 */
package com.talvatia.pay.device.socket.listener;

/**
 * 局域网服务的状态：扫描服务端的进度、端口检测结果、服务启停。
 */
public interface OnServerListener {
    void onScanServer(float percentage, String ipHost, boolean isScanFinish, String message);

    void onScanServerPort(boolean isSuccess, String ipHost);

    void onServerStateChange(boolean isRunning);
}
