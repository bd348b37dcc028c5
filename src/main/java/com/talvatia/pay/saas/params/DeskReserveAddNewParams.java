/*
 * Request to create or edit a reservation that can name several tables: time, guest count, type,
 * state, contact details, demands, deposit flag, cashier id and an SMS flag. Most string fields
 * start as "", but phoneNum and supportDeposit start null; reserveNo and reserveOrderNo start at
 * 0.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：新增预定 参数——新
 */
public class DeskReserveAddNewParams extends BaseModel {
    /**
     * 修改时必传，主键对应
     */
    private long reserveNo = 0;

    /**
     * 预定时间
     */
    private String reserveTime = "";

    /**
     * 人数
     */
    private String guestsNum = "";

    /**
     * 桌号
     */
    private List<String> tableIdList = new ArrayList<>();

    /**
     * 预定类型
     */
    private String reserveType = "";

    /**
     * 预定状态
     */
    private String reserveState = "";

    /**
     * 联系人姓名
     */
    private String contactName = "";

    /**
     * 联系电话
     */
    private String phone = "";

    /**
     * 要求
     */
    private String demand = "";
    /**
     * Separate from phone; the two are set and read independently, and only this one has no
     * default.
     */
    private String phoneNum;
    private String email = "";
    private String areaCode = "";
    /**
     * Written through setSendSms; no getter for it is declared here.
     */
    private boolean isSendSms = false;

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * A null argument replaces the "" default.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns null until set, since supportDeposit, declared below, has no initializer.
     */
    public String getSupportDeposit() {
        return supportDeposit;
    }

    public void setSupportDeposit(String supportDeposit) {
        this.supportDeposit = supportDeposit;
    }

    /**
     * 是否支持收定金
     */
    private String supportDeposit;

    /**
     * 备注
     */
    private String remark = "";

    /**
     * 要求
     */
    private String repastDemand = "";

    /**
     * 预定收银员id
     */
    private String reserveCashierId = "";

    /**
     * Starts at 0 and is kept apart from reserveNo, with its own getter and setter.
     */
    private long reserveOrderNo = 0;

    /**
     * Only a setter is declared for sex; no getter reads it.
     */
    private String sex = "";

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Returns "" when never set.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReserveCashierId() {
        return reserveCashierId;
    }

    public void setReserveCashierId(String reserveCashierId) {
        this.reserveCashierId = reserveCashierId;
    }

    public long getReserveNo() {
        return reserveNo;
    }

    public void setReserveNo(long reserveNo) {
        this.reserveNo = reserveNo;
    }

    public long getReserveOrderNo() {
        return reserveOrderNo;
    }

    public void setReserveOrderNo(long reserveOrderNo) {
        this.reserveOrderNo = reserveOrderNo;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getGuestsNum() {
        return guestsNum;
    }

    public void setGuestsNum(String guestsNum) {
        this.guestsNum = guestsNum;
    }

    public List<String> getTableIdList() {
        return tableIdList;
    }

    /**
     * Replaces the list itself, so the empty default is lost and a null argument leaves
     * tableIdList null; getTableIdList returns the stored instance, not a copy.
     */
    public void setTableIdList(List<String> tableIdList) {
        this.tableIdList = tableIdList;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReserveType() {
        return reserveType;
    }

    public void setReserveType(String reserveType) {
        this.reserveType = reserveType;
    }

    public String getReserveState() {
        return reserveState;
    }

    public void setReserveState(String reserveState) {
        this.reserveState = reserveState;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    /**
     * Writes isSendSms, which starts false.
     */
    public void setSendSms(boolean sendSms) {
        isSendSms = sendSms;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads repastDemand, a field distinct from demand even though both carry the same field
     * comment.
     */
    public String getRepastDemand() {
        return repastDemand;
    }

    public void setRepastDemand(String repastDemand) {
        this.repastDemand = repastDemand;
    }

}
