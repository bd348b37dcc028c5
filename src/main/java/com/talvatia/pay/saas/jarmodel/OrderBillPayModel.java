package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;

import lombok.Data;

/**
 * One bill of a split order. Amounts are in fen; couponAmt is the bill's wipe-zero amount.
 */
@Data
public class OrderBillPayModel implements Serializable {
    private String billNo;
    /** The second-level order number the bill is settled under. */
    private String secondOrderNo;
    private long taxFee;
    private long serviceFee;
    private long couponAmt;
    /** 应付金额 */
    private long totalPayAmt;
    /** 待付金额 */
    private long payAmt;
}
