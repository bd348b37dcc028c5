package com.talvatia.pay.http;

/**
 * Progress of HttpManager.downloadFile. The calls come from the download thread.
 */
public interface OnDownloadListener {

    void onDownloadStart();

    /**
     * On success savePath is the saved file; on failure it is the error text.
     */
    void onDownloadCallback(boolean isSuccess, String savePath);

    void onDownloadProgress(int percent);
}
