/*
 * A single call with no arguments that tells a screen to reload its data.
 */
package com.talvatia.pay.saas.listener;

/**
 * 数据变化后通知界面刷新
 */
public interface OnRefreshDataListener {
    void onRefreshData();
}
