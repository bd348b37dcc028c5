/*
 * Delivers one code read by the barcode scanner as a string.
 */
package com.talvatia.pay.saas.listener;

/**
 * 扫码枪扫描结果
 */
public interface OnScannerListener {
    void onScannerResult(String code);
}
