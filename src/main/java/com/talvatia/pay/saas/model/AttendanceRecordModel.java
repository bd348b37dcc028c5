/*
 * Holds one check-in record; @Data generates setters and equality. The explicit getters return
 * fields as stored, except getEmployeeName, which falls back to the employee id.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import lombok.Data;

/**
 * 签到记录
 *
 * 考勤工号的唯一标识，可以员工工号、手机号、卡号；
 */

@Data
public class AttendanceRecordModel extends BaseModel {

    private long attendanceId;
    /**
     * String fields start as "" so that unset values read back as empty text, not null.
     */
    private String checkTime = "";
    private String checkType = "";
    private String employeeId = "";
    private String employeeName = "";
    private String phone = "";
    private String cardNo = "";
    private String department = "";
    private String status = "";
    private String isGuider = "";
    private String checkSource = "";
    private String deviceSn = "";
    private String ssid = "";
    private String address = "";

    public long getAttendanceId() {
        return attendanceId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDepartment() {
        return department;
    }

    public String getStatus() {
        return status;
    }

    public String getIsGuider() {
        return isGuider;
    }

    public String getCheckSource() {
        return checkSource;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getSsid() {
        return ssid;
    }

    public String getAddress() {
        return address;
    }

    // 没有姓名时以工号代替
    public String getEmployeeName() {
        // TextUtils.isEmpty treats null and "" alike. For example, a name of "" with id "E01"
        // returns "E01"; if both are empty, the id is returned as it is.
        if (TextUtils.isEmpty(employeeName)){
            return employeeId;
        }else{
            return employeeName;
        }
    }

}
