package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * A member's stored-value card on the FMA member platform. Amounts in fen.
 */
public class FMACardModel extends BaseModel {
    public String cardId;
    public String cardCode;
    // 卡类型名称
    public String cardName;
    // 卡名称
    public String name;
    // 卡面图片
    public String mark;
    // 适用范围
    public String applyScope;
    // 本金余额
    public long balance;
    // 赠送余额
    public long giveBalance;
    public boolean isSelect;

    /**
     * The whole usable balance: principal plus gift balance.
     */
    public long getTotalAmt() {
        return balance + giveBalance;
    }
}
