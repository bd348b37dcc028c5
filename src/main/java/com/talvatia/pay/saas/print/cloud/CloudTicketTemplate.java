/*
 * Plain data holder for one cloud ticket template record. Its string fields default to empty text
 * and its default flag to "0", so none of those getters returns null unless a setter or the
 * model's own loading puts null there.
 */
package com.talvatia.pay.saas.print.cloud;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 云端模板对象
 */
public class CloudTicketTemplate extends BaseModel {

    /**
     * 主键
     */
    private long rowId;

    /**
     * String
     * 模板名称
     */
    private String tplName="";

    /**
     * String
     * 行业类型
     */
    private String industryType="";

    /**
     * String
     * 更新时间
     */
    private String updateTime="";

    /**
     * String
     * 门店号
     */
    private String shopId="";

    /**
     * String
     * 商户默认标识（0-否，1-是）
     */
    private String mchntDefaultFlag="0";

    /**
     * String
     * 下载地址
     */
    private String url="";

    /**
     * String
     * 系统类型
     */
    private String systemType="";

    /**
     * Marked transient, so Java serialization skips it; it is set only through its setter.
     */
    private transient boolean currentShopBackup;

    public long getRowId() {
        return rowId;
    }

    /**
     * Defaults to 0; CloudLocalTemplateStore treats a rowId of 0 or less as no valid template.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getTplName() {
        return tplName;
    }

    public void setTplName(String tplName) {
        this.tplName = tplName;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getShopId() {
        return shopId;
    }

    public String getMchntDefaultFlag() {
        return mchntDefaultFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSystemType() {
        return systemType;
    }

    /**
     * Only the exact text "1" counts as default; "0", null or any other value gives false.
     */
    public boolean isMchntDefault() {
        return "1".equals(mchntDefaultFlag);
    }

    public boolean isCurrentShopBackup() {
        return currentShopBackup;
    }

    public void setCurrentShopBackup(boolean currentShopBackup) {
        this.currentShopBackup = currentShopBackup;
    }
}
