/*
 * Callbacks for scale readings. External scales report weight, unit and stability, and the
 * built-in scale reports net weight with tare, plus status flags and an availability signal. Only
 * onWeightError has a default body.
 */
package com.talvatia.pay.device.listener;

/**
 * 电子秤读数。
 */
public interface OnWeightCallback {
    /**
     * 读数出错（秤回的数据不是重量帧、写入失败）；不关心的实现可以不处理
     */
    default void onWeightError(String error) {
    }

    /**
     * 串口/USB 秤：isValid 读数有效，balanceType 秤类型，weight 重量，unit 单位，isStable 稳定
     */
    void onWeightNotify(boolean isValid, String balanceType, double weight, String unit, boolean isStable);

    /**
     * 内置秤：weight 净重，tare 皮重
     */
    void onS2DevideWeightInfoNotify(boolean isValid, double weight, double tare, String unit, boolean isStable);

    void onS2DevideWeightStatus(boolean zeroFlag, boolean isOverload, boolean centerZeroFlag, boolean isErrorCalibration);

    void isBlanceCanUse(boolean isCanUse);
}
