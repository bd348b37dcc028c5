package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class ShopCashInfoModel extends BaseModel {

    // 备用金
    private Long imprestAmt;
    /**
     * Amounts are boxed Long, so each may be null when absent from data.
     */
    private Long cashAmt; // 现金
    private Long memberCashAmt; // 会员储值现金
    private Long cashIncomeAmt; // 现金收入金额
    private Long cashWithdrawAmt; // 出账金额
    private Long currentBalance; // 当前余额

    private String loginTimeStr; // 登录时间串
    private String queryTimeStr; // 查询时间串
}
