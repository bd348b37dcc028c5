package com.talvatia.pay.saas.model;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A wholesale customer. billAmt is the debt and advance the prepaid balance (fen); either may be
 * absent.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WholesaleCustomerModel extends BaseModel {
    private long custId;
    private String custNo;
    private String custName;
    private String mobile;
    // 欠款
    private Long billAmt;
    // 预付款
    private Long advance;
    // 价格档位 00~02 批发价 05 成本/采购价 06~11 会员价
    private String priceType;
    // 客户折扣（万分比，10000 为不打折）
    private BigDecimal discount;
}
