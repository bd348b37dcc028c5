/*
 * Holds the offline service settings as mutable fields with plain getters and setters and no
 * validation. String settings start as empty strings, automatic desk clearing starts enabled and
 * the cooking report flag starts disabled. The two listeners stay null until a setter supplies
 * them. Setters store whatever they receive, including null, so a getter can return null after
 * such a call.
 */
package com.talvatia.pay.offline.config;

/**
 * 离线服务配置类
 */
public final class OfflineConfig {
    /**是否需要主动清除桌台*/
    private boolean isAutoClearDesk = true;
    /**终端号*/
    private String termId = "";
    /**APPSN号*/
    private String appSn = "";
    /**版本(eg:1.0.0)*/
    private String appVersion = "";
    /**业务模式*/
    private String busiModel = "";
    /**门店号*/
    private String shopId = "";
    /**商户号*/
    private String mchntCd = "";
    /**设备列表类型*/
    private String kdsWorkModels = "";
    /**saas地址*/
    private String saasUrl = "";
    /**app主机离线SN号*/
    private String hostAppSn = "";
    /**
     * Like the other string settings, this field starts empty rather than null and is read and
     * written through getHostTermId and setHostTermId.
     */
    private String hostTermId = "";
    /**是否启用烹饪报表统计，默认false*/
    private boolean canUseKDSReport = false;
    /**mqtt消息监听器*/
    private OnMqttListener onMqttListener;
    /**离线服务监听器*/
    private OnOfflineDataCallback onOfflineDataCallback;

    /**
     * Returns true unless setAutoClearDesk(false) has been called, since the field starts true.
     */
    public boolean isAutoClearDesk() {
        return isAutoClearDesk;
    }

    public void setAutoClearDesk(boolean autoClearDesk) {
        isAutoClearDesk = autoClearDesk;
    }

    /**
     * Returns an empty string, not null, until setTermId stores another value.
     */
    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getKdsWorkModels() {
        return kdsWorkModels;
    }

    public void setKdsWorkModels(String kdsWorkModels) {
        this.kdsWorkModels = kdsWorkModels;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getBusiModel() {
        return busiModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    /**
     * Returns null until setOnMqttListener has been called, so a caller has to check before
     * invoking handlePrintMsg.
     */
    public OnMqttListener getOnMqttListener() {
        return onMqttListener;
    }

    public void setOnMqttListener(OnMqttListener onMqttListener) {
        this.onMqttListener = onMqttListener;
    }

    public String getSaasUrl() {
        return saasUrl;
    }

    public void setSaasUrl(String saasUrl) {
        this.saasUrl = saasUrl;
    }

    /**
     * Returns null until setOnOfflineDataCallback has been called, because this class supplies no
     * default implementation.
     */
    public OnOfflineDataCallback getOnOfflineDataCallback() {
        return onOfflineDataCallback;
    }

    public void setOnOfflineDataCallback(OnOfflineDataCallback onOfflineDataCallback) {
        this.onOfflineDataCallback = onOfflineDataCallback;
    }

    public String getHostAppSn() {
        return hostAppSn;
    }

    public void setHostAppSn(String hostAppSn) {
        this.hostAppSn = hostAppSn;
    }

    public String getHostTermId() {
        return hostTermId;
    }

    public void setHostTermId(String hostTermId) {
        this.hostTermId = hostTermId;
    }

    /**
     * Returns false unless setCanUseKDSReport(true) has been called.
     */
    public boolean isCanUseKDSReport() {
        return canUseKDSReport;
    }

    public void setCanUseKDSReport(boolean canUseKDSReport) {
        this.canUseKDSReport = canUseKDSReport;
    }
}
