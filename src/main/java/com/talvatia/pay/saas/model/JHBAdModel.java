/*
 * Store advertisement bean whose private fields each have a getter and setter that pass the value
 * through unchanged. The class does no checking, ordering or conversion, so callers own the
 * meaning and validity of the type codes, media fields and sort value.
 */
package com.talvatia.pay.saas.model;

/**
 * 门店广告
 */

public class JHBAdModel {

    /**
     * id and shopId are int here, so values beyond the int range cannot be held.
     */
    private int id;
    private String mchntCd;
    private int shopId;
    private String advertType;
    private String advertPicture;
    private String advertDesc;
    /**
     * The sort value is stored exactly as given; nothing in this class orders a collection of ads
     * by it or restricts its range.
     */
    private int sort;
    private String deviceType;
    /**
     * advertMediaType is a free string with no link enforced here between it and which of
     * advertPicture or advertVideo is filled.
     */
    private String advertMediaType;
    /**
     * 广告视频
     */
    private String advertVideo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public String getAdvertPicture() {
        return advertPicture;
    }

    public void setAdvertPicture(String advertPicture) {
        this.advertPicture = advertPicture;
    }

    public String getAdvertDesc() {
        return advertDesc;
    }

    public void setAdvertDesc(String advertDesc) {
        this.advertDesc = advertDesc;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAdvertMediaType() {
        return advertMediaType;
    }

    public void setAdvertMediaType(String advertMediaType) {
        this.advertMediaType = advertMediaType;
    }

    public String getAdvertVideo() {
        return advertVideo;
    }

    public void setAdvertVideo(String advertVideo) {
        this.advertVideo = advertVideo;
    }
}
