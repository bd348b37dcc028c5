/*
 * Carries per-tax-type figures for a shift through plain getters and setters: the tax type key, id
 * and name, the order count, and the total, tax-free, discount and rounding, and refund amounts.
 */
package com.talvatia.pay.saas.model;

public class ShiftTaxInfoModel extends BaseModel {
    /**
     * taxType and taxTypeId have separate setters, and nothing here keeps them consistent.
     */
    private String taxType;//税种
    private long taxTypeId;//税种ID
    private String taxTypeName;//税种名称
    /**
     * Counts and amounts are long and start at 0; the String fields stay null until set.
     */
    private long taxCount;//税种成单笔数
    private long totalTaxAmount;//税种总金额
    private long freeTaxAmount;//税种免税金额
    private long regDiscTransAmt;//优惠抹零
    private long totalTaxRefundAmt;//总退款金额
    private String goodsId;//商品ID

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public long getTaxCount() {
        return taxCount;
    }

    public void setTaxCount(long taxCount) {
        this.taxCount = taxCount;
    }

    public long getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(long totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public long getFreeTaxAmount() {
        return freeTaxAmount;
    }

    public void setFreeTaxAmount(long freeTaxAmount) {
        this.freeTaxAmount = freeTaxAmount;
    }

    public long getRegDiscTransAmt() {
        return regDiscTransAmt;
    }

    public void setRegDiscTransAmt(long regDiscTransAmt) {
        this.regDiscTransAmt = regDiscTransAmt;
    }

    public long getTotalTaxRefundAmt() {
        return totalTaxRefundAmt;
    }

    public void setTotalTaxRefundAmt(long totalTaxRefundAmt) {
        this.totalTaxRefundAmt = totalTaxRefundAmt;
    }
}
