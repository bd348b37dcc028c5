/*
 * Plain holder for a refundable card's amount, name and note.
 */
package com.talvatia.pay.saas.model.vipModels;

public class RefundCardModel {
    public String amt;//充值金额
    public String name;//卡名称
    public String notice;//卡备注
}
