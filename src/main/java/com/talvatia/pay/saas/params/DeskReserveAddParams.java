/*
 * Request to create or edit a reservation for a single table, named by a table id string, with
 * area, meal period, shop name, time, guests, type, state, contact, demands, remark and cashier
 * id. Every string field starts as "" and reserveNo as 0, so no getter returns null unless a
 * setter was given null.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 功能：新增预定 参数
 */
public class DeskReserveAddParams extends BaseModel {
    /**
     * 修改时必传，主键对应
     */
    private long reserveNo = 0;

    /**
     * Reads a field declared further down; in Java the order of field declarations does not limit
     * access from methods.
     */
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

    /**
     * 预定时间
     */
    private String reserveTime = "";

    /**
     * 人数
     */
    private String guestsNum = "";

    /**
     * 预定区域
     */
    private String reserveArea = "";
    /**
     * 桌号
     */
    private String tableId = "";

    /**
     * 餐段
     */
    private String reserveMeal = "";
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
     * 备注
     */
    private String remark = "";

    /**
     * 店铺名称
     */
    private String shopName = "";

    /**
     * 预定收银员id
     */
    private String reserveCashierId = "";


    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    /**
     * guestsNum is a String, so no numeric range check happens here; the count is passed as text.
     */
    public String getGuestsNum() {
        return guestsNum;
    }

    public void setGuestsNum(String guestsNum) {
        this.guestsNum = guestsNum;
    }

    /**
     * Returns "" until setReserveArea is called.
     */
    public String getReserveArea() {
        return reserveArea;
    }

    public void setReserveArea(String reserveArea) {
        this.reserveArea = reserveArea;
    }

    /**
     * Holds one table id, unlike the list in DeskReserveAddNewParams.
     */
    public String getTableId() {
        return tableId;
    }

    /**
     * A null argument replaces the "" default, so getTableId can then return null.
     */
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getReserveMeal() {
        return reserveMeal;
    }

    public void setReserveMeal(String reserveMeal) {
        this.reserveMeal = reserveMeal;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * shopName is present here but not in DeskReserveAddNewParams.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

}
