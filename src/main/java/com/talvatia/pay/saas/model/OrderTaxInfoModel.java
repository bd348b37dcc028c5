package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Tax of one tax type on an order. taxRate is a percentage; amounts are in fen. taxType "01" is
 * tax included in the price (价内税), any other type is added on top (价外税).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderTaxInfoModel extends BaseModel {
    private long taxTypeId;
    private String taxTypeName;
    private String taxType;
    private double taxRate;
    // 税额
    private long taxAmount;
    // 计税金额
    private long afterTaxAmt;
    // 退款税额
    private long taxRefundAmt;
}
