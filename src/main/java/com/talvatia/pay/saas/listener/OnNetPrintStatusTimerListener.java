/*
 * Reports the end of a timed network printer check with the count of unusable printers.
 */
package com.talvatia.pay.saas.listener;

/**
 * 网络打印机定时检测结束，notUseSize 为不可用的打印机数量
 */
public interface OnNetPrintStatusTimerListener {
    void onNetPrintCheckEnd(int notUseSize);
}
