/*
 * Non-instantiable holder of reader constants, namely the three-value connection state enum.
 */
package com.talvatia.pay.device.plate;

/**
 * 智能餐盘读写器常量。
 */
public final class PlateConst {

    private PlateConst() {
    }

    /**
     * 读写器连接状态
     */
    public enum PlateState {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }
}
