package com.talvatia.pay.offline.config;

/**
 * MQTT回调
 */
public interface OnMqttListener {
    /**
     * 处理打印消息
     */
    void handlePrintMsg(String tableNo);
}
