/*
 * Follows one DownloadManager.DownloadBean: a start, progress as downLoadSize out of totalSize,
 * then one end whose string depends on success.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.manager.DownloadManager;

/**
 * 文件下载进度回调
 */
public interface OnDownloadListener {
    void onDownloadStart(DownloadManager.DownloadBean bean);

    void onDownloadProgress(DownloadManager.DownloadBean bean, long downLoadSize, long totalSize);

    /**
     * @param apkFilePathOrMsg 成功时为保存路径，失败时为错误信息
     */
    void onDownloadEnd(DownloadManager.DownloadBean bean, boolean isSuccess, String apkFilePathOrMsg);
}
