/*
 * Common fields carried by offline request payloads, which subclasses such as the table, order and
 * coupon requests extend. It is a plain Serializable holder with getters and setters. Every string
 * field starts as an empty string, shopId starts at 0 and oprByPad starts false, so a fresh
 * instance returns no nulls until a setter is given one.
 */
package com.talvatia.pay.offline.request;

import java.io.Serializable;

public class BaseReqData implements Serializable {
    /**
     * 版本号
     */
    private String version = "";
    /**
     * 门店id
     */
    private long shopId;
    /**
     * Like the other string fields it defaults to an empty string. The setter does no checking, so
     * passing null replaces that default.
     */
    private String padAppSn = "";
    /**
     * 富友商户号
     */
    private String mchntCd = "";
    private String cashierId = "";
    private String appSn = "";
    private String tmTalvatiaId = "";
    private String channelType = "";
    /**
     * pad收银端操作状态
     * false：非平板端操作（例如收银机）
     * true：pad平板端操作
     */
    private boolean oprByPad = false;

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public boolean isOprByPad() {
        return oprByPad;
    }

    /**
     * Only a plain assignment; nothing else in the class reads this flag.
     */
    public void setOprByPad(boolean oprByPad) {
        this.oprByPad = oprByPad;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPadAppSn() {
        return padAppSn;
    }

    public void setPadAppSn(String padAppSn) {
        this.padAppSn = padAppSn;
    }

}
