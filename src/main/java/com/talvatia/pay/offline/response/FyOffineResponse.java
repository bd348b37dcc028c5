/*
 * Snapshot of this terminal's identity for offline cashiering. The constructor copies the app
 * serial, terminal id and shop id from the config returned by OfflineServerManager, reads the
 * offline-mode flag, and takes the device model from Build.MODEL. These values are fixed when the
 * object is created, and only the setters change them afterwards.
 */
package com.talvatia.pay.offline.response;

import android.os.Build;

import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.config.OfflineConfig;
import com.talvatia.pay.saas.manager.DBConstHelps;

public class FyOffineResponse {

    private String appSn = "", shopId = "", termId = "";
    /**
     * Build.MODEL is the Android device's model name, and it is read when the instance is created.
     */
    private String model = Build.MODEL;
    private boolean enableOffline = false;

    public FyOffineResponse(){
        OfflineConfig offlineConfig = OfflineServerManager.getOfflineConfig();
        this.appSn = offlineConfig.getAppSn();
        this.termId = offlineConfig.getTermId();
        this.shopId = offlineConfig.getShopId();
        this.enableOffline = DBConstHelps.isIsOfflineMode();
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public boolean isEnableOffline() {
        return enableOffline;
    }

    public void setEnableOffline(boolean enableOffline) {
        this.enableOffline = enableOffline;
    }
}
