/*
 * Plain bean for one tax type: an int id, a type string and three amounts stored as double, which
 * the field notes give in fen. The setters copy values with no rounding or checks.
 */
package com.talvatia.pay.saas.model;

public class TaxInfoModel {
    private int taxTypeId;

    /**
     * 含税总金额（分）
     */
    private double totalTaxAmount;

    /**
     * 免税总金额（分）
     */
    private double freeTaxAmount;

    /**
     * 总货物退货金额（分）
     */
    private double totalGoodsTaxRefundAmt;

    /**
     * Kept apart from taxTypeId; nothing here keeps the two in step.
     */
    private String taxType;

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public int getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(int taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public double getFreeTaxAmount() {
        return freeTaxAmount;
    }

    public void setFreeTaxAmount(double freeTaxAmount) {
        this.freeTaxAmount = freeTaxAmount;
    }

    public double getTotalGoodsTaxRefundAmt() {
        return totalGoodsTaxRefundAmt;
    }

    public void setTotalGoodsTaxRefundAmt(double totalGoodsTaxRefundAmt) {
        this.totalGoodsTaxRefundAmt = totalGoodsTaxRefundAmt;
    }
}
