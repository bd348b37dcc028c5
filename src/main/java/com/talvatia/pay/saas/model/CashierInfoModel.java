/*
 * Describes a cashier account with identity, password, commission, linked user, role, bound card,
 * type and phone, the string fields defaulting to empty. Getters for the id, name and card number
 * trim their stored value in place, and the name falls back to the id when empty. Linking a
 * UserModel pushes the current id and name into it, and two checks derive the cashier type and
 * card binding from the fields.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

public class CashierInfoModel extends BaseModel {
    private String cashierId = "";
    private String orderPwd = "";
    private String cashierName = "";
    private String employeeCommission = "";
    //关联系统用户
    private String userId = "";
    private UserModel userModel;
    //角色id
    private String saasRoleId = "";
    /**
     * 绑定卡号
     */
    private String bindCardNo = "";
    /**
     * 可空，配置员类型，2 技师
     */
    private String cashierType = "";
    /**
     * 手机号
     */
    private String phone = "";

    public boolean isCheck;

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getCashierId() {
        if (cashierId != null) {
            cashierId = cashierId.trim();
        }

        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    /**
     * A null or empty name returns the id instead, while a name of only spaces is not empty here
     * and trims to an empty string.
     */
    public String getCashierName() {
        if (TextUtils.isEmpty(cashierName)) {
            return getCashierId();
        }
        cashierName = cashierName.trim();
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    /**
     * Copies the raw, untrimmed id and name held at this moment, so set them before the user model
     * or it keeps stale values.
     */
    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
        if (userModel != null) {
            this.userModel.setCashierId(cashierId);
            this.userModel.setCashierName(cashierName);
        }
    }

    public String getOrderPwd() {
        return orderPwd;
    }

    public void setOrderPwd(String orderPwd) {
        this.orderPwd = orderPwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSaasRoleId() {
        return saasRoleId;
    }

    public void setSaasRoleId(String saasRoleId) {
        this.saasRoleId = saasRoleId;
    }

    public String getBindCardNo() {
        if (bindCardNo != null) {
            bindCardNo = bindCardNo.trim();
        }
        return bindCardNo;
    }

    public void setBindCardNo(String bindCardNo) {
        this.bindCardNo = bindCardNo;
    }

    public String getCashierType() {
        return cashierType;
    }

    public void setCashierType(String cashierType) {
        this.cashierType = cashierType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isMechanic() {
        return "2".equals(cashierType);
    }

    /**
     * Goes through the trimming getter, so a card number of only spaces counts as unbound.
     */
    public boolean isBindCard() {
        return !TextUtils.isEmpty(getBindCardNo());
    }

}
