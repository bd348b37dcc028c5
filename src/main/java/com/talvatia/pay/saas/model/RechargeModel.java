/*
 * A member-card recharge transaction held as a bean: amounts in long fields, codes and times in
 * strings, and optional meal-assist member info. Apart from plain accessors, it decodes a few
 * status codes. payState "00" counts as paid, orderType "00" as a recharge and "04" as a give
 * order. getPayTypeStr returns a translated give label for give orders and otherwise looks up
 * payType through ConstHelps. getPromoterNameTxt shows "--" when there is no promoter.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.translate.I18nUtils;

public class RechargeModel extends BaseModel {
    private String openId;
    /**
     * The amount fields are plain longs; this class does no arithmetic or unit conversion on any
     * of them.
     */
    private long orderAmt;
    private long payAmt;
    private long balance;//本次充值后的余额
    private long canRefundTrAmt;//可以被退货的实付
    private long refundFreeAmt;//已退赠送
    private String phone;
    private String userName;
    private String memberCardNo;
    private String memberName;//该订单归属会员（要看某一笔交易，也要看订单归属）
    private String rechargeRemark;//交易备注
    private String payName;//商户名称
    private String payType;//付款类型
    private String payTimeStr;//交易时间
    /**
     * Kept apart from payTimeStr; nothing in this class derives one from the other.
     */
    private String payTime;//交易时间
    private String payState;//交易状态
    private String fyTraceNo;
    private String orderType;//订单种类
    private String promoterName;
    private String mchntOrderNo;
    private long refundAmt;
    private long discountAmt;
    private String updTime; //退款时间
    private String preCardNo;
    private String refundPayType; //退款时，真正的支付渠道
    private long freePoint;
    private long chargeAmt; //充值的amt
    private long freeAmt; //赠送的amt
    private String offlineCardNo; //脱机卡号
    private String orderSource; //订单来源
    /**
     * Read and written through getInvoiceAmount and setInvoiceAmount, whose names differ from the
     * field name.
     */
    private long invoicedAmount; //开票金额

    /**
     * Stored and returned as given; this class does not interpret the audit codes.
     */
    private String auditState; //审核状态

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getRefundPayType() {
        return refundPayType;
    }

    public void setRefundPayType(String refundPayType) {
        this.refundPayType = refundPayType;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getMemberCardNo() {
        return memberCardNo;
    }

    public void setMemberCardNo(String memberCardNo) {
        this.memberCardNo = memberCardNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(long discountAmt) {
        this.discountAmt = discountAmt;
    }

    public long getRefundFreeAmt() {
        return refundFreeAmt;
    }

    public void setRefundFreeAmt(long refundFreeAmt) {
        this.refundFreeAmt = refundFreeAmt;
    }

    public long getCanRefundTrAmt() {
        return canRefundTrAmt;
    }

    public void setCanRefundTrAmt(long canRefundTrAmt) {
        this.canRefundTrAmt = canRefundTrAmt;
    }

    public long getFreePoint() {
        return freePoint;
    }

    public void setFreePoint(long freePoint) {
        this.freePoint = freePoint;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getFyTraceNo() {
        return fyTraceNo;
    }

    public void setFyTraceNo(String fyTraceNo) {
        this.fyTraceNo = fyTraceNo;
    }

    public String getPromoterName() {
        return promoterName;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    /**
     * Returns "--" for a null or empty promoter so a display is never blank, while getPromoterName
     * still returns the raw value.
     */
    public String getPromoterNameTxt() {
        if (TextUtils.isEmpty(promoterName)) {
            return "--";
        }
        return promoterName;
    }

    public String getMchntOrderNo() {
        return mchntOrderNo;
    }

    public void setMchntOrderNo(String mchntOrderNo) {
        this.mchntOrderNo = mchntOrderNo;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark;
    }

    public long getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public long getChargeAmt() {
        return chargeAmt;
    }

    public void setChargeAmt(long chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    public long getFreeAmt() {
        return freeAmt;
    }

    public void setFreeAmt(long freeAmt) {
        this.freeAmt = freeAmt;
    }

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getOrderSource() {
        return orderSource;
    }

    /**
     * Accessor pair for invoicedAmount; code that maps fields by name must use "invoiceAmount"
     * here.
     */
    public long getInvoiceAmount() {
        return invoicedAmount;
    }

    public void setInvoiceAmount(long invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Give orders (orderType "04") always get the same translated label, whatever payType holds;
     * other orders pass the payType code to ConstHelps to be mapped to a label.
     */
    public String getPayTypeStr() {
        if (isGiveType()) {
            return I18nUtils.getString(R.string.chong_zhi_zeng_song);
        }
        return ConstHelps.getPayTypeStr(payType);
    }

    /**
     * Only the exact code "00" counts as paid; null or any other state gives false.
     */
    public boolean isPaySuccess() {
        return "00".equals(payState);
    }

    /**
     * The constant is compared first, so a null orderType gives false instead of throwing.
     */
    public boolean isRechargeType() {
        return "00".equals(orderType);
    }

    /**
     * "04" marks a give order, and getPayTypeStr relies on this check to choose its label.
     */
    public boolean isGiveType() {
        return "04".equals(orderType);
    }

    /**
     * Stays null unless set; nothing else in this class reads it.
     */
    private MealAssistUserInfo mealAssistUserInfo;

    public MealAssistUserInfo getMealAssistUserInfo() {
        return mealAssistUserInfo;
    }

    public void setMealAssistUserInfo(MealAssistUserInfo mealAssistUserInfo) {
        this.mealAssistUserInfo = mealAssistUserInfo;
    }

}
