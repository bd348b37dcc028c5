/*
 * Public-field holder for one payment type's totals (amount, count, gift, discount, rate), nesting
 * further entries of the same shape in otherPaySubRspDataList.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class OrderExtraPayModel {
    public String payType;
    public String payName;
    public String clearingType;
    public long totalAmt;
    public long totalCount;
    public long totalGiftAmt;
    /** 优惠金额*/
    public long balanceDisAmt;
    public double totalRate;

    public List<OrderExtraPayModel> otherPaySubRspDataList;

    public long totalYfkAmt;
}
