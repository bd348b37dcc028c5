/*
 * Sync lifecycle: one start, progress with a title and message, then one end with the result.
 */
package com.talvatia.pay.saas.listener;

/**
 * 数据同步进度
 */
public interface OnSyncProductListener {
    void onSyncProductStart();

    void onSyncProductProgress(int progress, String title, String msg);

    void onSyncProductEnd(boolean success, String msg);
}
