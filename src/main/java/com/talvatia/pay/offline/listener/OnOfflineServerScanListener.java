/*
 * One callback reporting success or failure of an offline-server port scan.
 */
package com.talvatia.pay.offline.listener;

public interface OnOfflineServerScanListener {
    /**
     * 扫描结果回调：成功 或者 失败
     */
    void onScanOfflineServerPort(boolean success, String msg);
}
