package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A saved cash count as the cloud returns it; the amounts are those of CashInventoryParams, in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CashInventoryRecordModel extends BaseModel {
    private long recordId;
    // 盘点时间
    private String inventoryTime;
    private String cashierId;
    private String cashierName;
    // 备用金
    private Long initImprestAmt;
    // 现金收款
    private Long cashIncomeAmt;
    // 代收款
    private Long proxyReceiptAmt;
    // 现金退款
    private Long cashExpenseAmt;
    // 交班提现
    private Long shiftWithdrawAmt;
    // 理论总额
    private Long theoryTotalAmt;
    // 实际总额
    private Long actualTotalAmt;
    // 留备用金
    private Long leaveImprestAmt;
    // 差异备注
    private String diffRemark;
    // 清点明细
    private List<CashInventoryDetailModel> detailList = new ArrayList<>();
}
