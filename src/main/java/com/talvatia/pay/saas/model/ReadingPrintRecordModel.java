package com.talvatia.pay.saas.model;

/**
 * 读数记录实体
 */
public class ReadingPrintRecordModel {
    public long id;
    public String loginTime; //上机时间
    public String logoutTime; //下机时间
    public String readingType; //X/Z
    public String mchntCd; //机构号
    public String cashierId; //收银员id
    public String termId; //终端号
    public String appSn; //sn号
    public String payload; //读数详情内容
    public String shiftDate; //日切日期

    //商家信息
    public long shopId; //读数所属门店id
    /**
     * Boxed Long, so it may be null when there is no shift ID.
     */
    public Long shiftId; //日切id

    /**
     * Only an exact "X" matches. Any other value, including null, returns false.
     */
    public boolean isXReading() {
        return "X".equals(readingType);
    }

    public boolean selected;
}
