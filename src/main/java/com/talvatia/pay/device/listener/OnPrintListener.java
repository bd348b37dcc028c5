package com.talvatia.pay.device.listener;

/**
 * 打印结果：code 0 成功，其它为失败码（3 打印机未设置，4 连接失败），msg 为提示文本。
 */
public interface OnPrintListener {
    void onPrintResult(int code, String msg);
}
