/*
 * Describes one service technician for selection lists: identity and display strings, a selection
 * flag and two commission amounts. The strings start empty and the commissions start at zero, so a
 * fresh instance returns no nulls from its getters unless a setter is given null. Lombok builds
 * equals and hashCode from this class's fields only (callSuper = false), so any BaseModel state is
 * ignored when comparing.
 */
package com.talvatia.pay.saas.model;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 服务技师信息
 *
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class MechanicModel extends BaseModel {
    private String mechanicId = "";//服务员ID
    private String userName = "";//服务员昵称
    private String headPortrait = "";//服务员头像,为空显示默认头像
    private String phone = "";//服务员手机号码

    /**
     * Public as well as exposed through isCheck() and setCheck(); direct writes and the accessors
     * share this one field.
     */
    public boolean isCheck = false;//是否选中

    private int salesCommission = 0;// 业绩分配	销售提成金额
    private int appointCommission = 0; // 点钟提成	点钟提成金额


    public void setAppointCommission(int appointCommission) {
        this.appointCommission = appointCommission;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setMechanicId(String mechanicId) {
        this.mechanicId = mechanicId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSalesCommission(int salesCommission) {
        this.salesCommission = salesCommission;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMechanicId() {
        return mechanicId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public int getSalesCommission() {
        return salesCommission;
    }

    public int getAppointCommission() {
        return appointCommission;
    }
}
