package com.talvatia.pay.saas.thirdPay;

/**
 * What a third-party pay work is doing: terminal check, card balance, transaction detail, pay or
 * refund.
 */
public enum ThirdPayAction {
    HEALTH,
    BALANCE_QUERY,
    ORDER_DETAIL,
    ORDER_PAY,
    ORDER_REFUND
}
