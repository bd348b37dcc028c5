/*
 * Holds a merged member record for display: contact and identity fields, membership level data,
 * and balances kept in two forms, as strings exposed through getters and setters and as longs
 * exposed only through getters. Every accessor is a plain field read or write except
 * getShowVipName, which picks a display name from the two name fields.
 */
package com.talvatia.pay.saas.model.vipModels;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

public class MergeVipModel extends BaseModel {

    private String phone;

    private String unionPhone;

    private String imgUrl;

    private String merchantCode;

    private String openId;

    private String sex;

    private String nicName;

    private String realName;

    private String offlineCardNo;

    private String levelName;

    private String levelExpDate;

    private String createDate;

    /**
     * The long balances are separate fields from the string balances below; setting a string
     * balance leaves the matching long value unchanged, and the long getters simply return
     * whatever these fields hold.
     */
    private long balanceLong;

    private long trdBalanceLong;

    private long freeBalanceLong;

    /**
     * Balance strings are stored exactly as given, with no parsing or formatting.
     */
    private String balance;

    private String trdBalance;

    private String freeBalance;

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setUnionPhone(String unionPhone) {
        this.unionPhone = unionPhone;
    }

    public String getUnionPhone() {
        return unionPhone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setNicName(String nicName) {
        this.nicName = nicName;
    }

    public String getNicName() {
        return nicName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelExpDate(String levelExpDate) {
        this.levelExpDate = levelExpDate;
    }

    public String getLevelExpDate() {
        return levelExpDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }


    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setTrdBalance(String trdBalance) {
        this.trdBalance = trdBalance;
    }

    public String getTrdBalance() {
        return trdBalance;
    }

    public void setFreeBalance(String freeBalance) {
        this.freeBalance = freeBalance;
    }

    public String getFreeBalance() {
        return freeBalance;
    }

    /**
     * Prefers realName and falls back to nicName only when realName is null or empty, so the
     * result can still be null or empty if both are unset; e.g. realName "" and nicName "Lee" give
     * "Lee".
     */
    public String getShowVipName(){
        if (!TextUtils.isEmpty(this.realName)){
            return this.realName;
        }
        return this.nicName;
    }

    public long getBalanceLong() {
        return balanceLong;
    }

    public long getTrdBalanceLong() {
        return trdBalanceLong;
    }

    public long getFreeBalanceLong() {
        return freeBalanceLong;
    }
}
