/*
 * Callbacks for a device open result with a message, and for an operation result as an integer
 * flag plus a data string.
 */
package com.talvatia.pay.device.listener;

/**
 * 设备打开与操作结果。
 */
public interface OnActionCallback {
    void onOpenResult(boolean isOpen, String msg);

    void onActionResult(int flag, String data);
}
