/*
 * Holds one wholesale order with its customer, BigDecimal amounts, product lines, and audit,
 * settle and order state codes. Three Str methods turn those codes into localized labels through
 * I18nUtils. Two boolean checks use the same "01" test as the settle and audit labels, so each
 * label and its boolean agree. Paid and free amounts read as zero when unset, while the order
 * amount and the detail list are returned as stored and may be null.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.List;

public class WholesaleOrderModel {
    private String orderNo;
    private String orderState;
    private String settleState;
    private String orderDate;
    private String applyUserId;
    private String salesmanId;
    private String custAddress;
    private String custMobile;
    private String custName;
    /**
     * Primitive long, so an order without a customer id reads as 0, not null.
     */
    private long custId;
    private String remark;

    private BigDecimal orderAmt;
    private BigDecimal paidAmt;
    private BigDecimal freeAmt;
    private List<WholesaleOrderProductModel> detailList;
    private String auditState;
    private String auditUserId;
    private String auditDate;
    private String sourceOrderNo;
    private String sendDate;

    public String getOrderStateStr() {

        // Codes "01" to "04" each map to their own label; null or any other value falls through to
        // the pending label, so an unknown code shows as pending instead of failing.
        if ("01".equals(orderState)) {
            return I18nUtils.getString(R.string.day_order_receive_finish);/*日订单收次完毕*/
        } else if ("02".equals(orderState)) {
            return I18nUtils.getString(R.string.bu_fen_wan_cheng);/*部分完成*/
        } else if ("03".equals(orderState)) {
            return I18nUtils.getString(R.string.yi_zhong_zhi);/*已终止*/
        } else if ("04".equals(orderState)) {
            return I18nUtils.getString(R.string.wei_wan_cheng);/*未完成*/
        } else {
            return I18nUtils.getString(R.string.dai_chu_li);/*待处理*/
        }
    }

    public String getSettleStateStr() {

        // Only "01" is settled; every other value, null included, shows as not settled.
        if ("01".equals(settleState)) {
            return I18nUtils.getString(R.string.yi_jie_qing);/*已结清*/
        } else {
            return I18nUtils.getString(R.string.wei_jie_qing);/*未结清*/
        }
    }

    public String getAuditStateStr() {
        // Same rule as the settle label: exactly "01" is audited, and anything else, null
        // included, is not.
        if ("01".equals(auditState)) {
            return I18nUtils.getString(R.string.yi_shen_he);/*已审核*/
        } else {
            return I18nUtils.getString(R.string.wei_shen_he);/*未审核*/
        }
    }

    public boolean isAuditSuccess() {
        // Uses the same test as getAuditStateStr, so changing the code means changing both.
        return "01".equals(auditState);
    }

    public boolean isSettleSuccess() {
        return "01".equals(settleState);
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getSettleState() {
        return settleState;
    }

    public void setSettleState(String settleState) {
        this.settleState = settleState;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public long getCustId() {
        return custId;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public BigDecimal getOrderAmt() {
        // Has no null fallback, unlike the paid and free amounts, so a missing order amount comes
        // back as null.
        return orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public BigDecimal getFreeAmt() {
        // A null amount becomes zero, so callers can add or compare without a null check, e.g.
        // freeAmt null plus paidAmt 5 gives 5.
        return freeAmt == null ? BigDecimal.valueOf(0) : freeAmt;
    }

    public void setFreeAmt(BigDecimal freeAmt) {
        this.freeAmt = freeAmt;
    }

    public BigDecimal getPaidAmt() {
        // Same null-to-zero rule as getFreeAmt; the getter does not store the zero, so the field
        // stays null.
        return paidAmt == null ? BigDecimal.valueOf(0) : paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<WholesaleOrderProductModel> getDetailList() {
        // Returned as stored, so it is null if never set, and changes made to the returned list
        // affect this order.
        return detailList;
    }

    public void setDetailList(List<WholesaleOrderProductModel> detailList) {
        this.detailList = detailList;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }
}
