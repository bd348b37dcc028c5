/*
 * Callbacks for a card reader: whether it opened, that it is waiting for a card, and the payment
 * result.
 */
package com.talvatia.pay.device.paydevice;

/**
 * 刷卡设备：打开结果、开始等待刷卡、支付结果。
 */
public interface OnCardPayListener {
    void cardPayOpenState(boolean openSuccess, String openMsg);

    void cardPayWaitPay();

    void cardPayNotify(boolean isSuccess, String msg);
}
