/*
 * Message request for the offline service. It adds a request timestamp and an offline-mode flag to
 * the inherited base request fields.
 */
package com.talvatia.pay.offline.request;

import com.talvatia.pay.saas.manager.DBConstHelps;

/**
 * 线下服务消息请求
 */
public class OfflineMessageReqData extends BaseReqData {
    /**
     * 请求时间戳
     */
    private long reqTimeStamp;
    /**
     * 是否断网模式
     */
    private boolean enableOffline = DBConstHelps.isIsOfflineMode();


    /**
     * Defaults to 0 until a caller sets it.
     */
    public long getReqTimeStamp() {
        return reqTimeStamp;
    }

    public void setReqTimeStamp(long reqTimeStamp) {
        this.reqTimeStamp = reqTimeStamp;
    }

    /**
     * The default comes from DBConstHelps.isIsOfflineMode() when each instance is built. A later
     * change of mode does not alter existing requests unless the setter is called.
     */
    public boolean isEnableOffline() {
        return enableOffline;
    }

    public void setEnableOffline(boolean enableOffline) {
        this.enableOffline = enableOffline;
    }
}
