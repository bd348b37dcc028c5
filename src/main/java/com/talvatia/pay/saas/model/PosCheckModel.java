/*
 * Attendance check-in record from a POS device: who checked in, with which card and device, at
 * which shop, how often and when. Lombok @Data supplies getters, equals, hashCode and toString,
 * and skips the setters written out here.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class PosCheckModel extends BaseModel {

    /**
     * String fields default to "" rather than null, so any field never set reads as empty text.
     */
    private String checkTime = ""; //打卡签到时间
    private int checkCount;//打卡签到次数
    private String recordDate = "";//打卡时间
    private String personId = "";//人员ID
    private String personType = "";//人员类型 01普通人员  02老板
    private String cardNo = "";//刷卡卡号
    private String deviceSn = "";//设备号

    /**
     * shopId and attendanceId are primitive longs and default to 0 when unset.
     */
    private long shopId;//门店id
    private long attendanceId;//考勤id

    public void setAttendanceId(long attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
