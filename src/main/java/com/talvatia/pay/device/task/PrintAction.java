/*
 * Abstract printer device; isSet defaults to isCanTask, and subclasses can override it to report
 * configuration alone.
 */
package com.talvatia.pay.device.task;

import java.io.IOException;

/**
 * 一台打印设备（网络、USB、蓝牙）：打开连接并写入指令字节。
 */
public abstract class PrintAction {

    /**
     * 设备已配置且可以打印
     */
    public abstract boolean isCanTask();

    /**
     * 已配置（地址或设备已设置），不代表一定能连上
     */
    public boolean isSet() {
        return isCanTask();
    }

    /**
     * 按当前配置打开（或重新打开）设备
     */
    public abstract void open();

    /**
     * 写入一段指令，失败抛出 IOException
     */
    public abstract void write(byte[] bytes) throws IOException;

    /**
     * Used as the log tag for write retries.
     */
    public abstract String getName();
}
