/*
 * Carries a member's points and balances; the constructor starts every number at zero and cardName
 * as empty, so cardName never starts out null.
 */
package com.talvatia.pay.saas.model.vipModels;

import com.talvatia.pay.saas.model.BaseModel;

public class PointModel extends BaseModel {
    //会员积分
    public long totalPoint;

    //本应返的积分数
    public long addPoint;

    //充值余额
    public long trBalance;

    //赠送余额
    public long giveBalance;

    //总余额
    public long totalBalance;

    public String cardName;

    public PointModel(){
        this.totalPoint = 0L;
        this.addPoint = 0L;
        this.trBalance = 0L;
        this.giveBalance = 0L;
        this.totalBalance = 0L;
        this.cardName = "";
    }
}
