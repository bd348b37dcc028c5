package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * A stored-value card transaction of an FMA member. tradeType 1 recharge, 2 payment, 3 refund;
 * money in fen.
 */
public class FMARechargeDetailModel extends BaseModel {
    public String tradeId;
    // 门店名称
    public String applyName;
    public String cardCode;
    public String tradeTimeStr;
    // 交易类型名称
    public String typeStr;
    public int tradeType;
    public long money;

    /**
     * A payment takes money off the card.
     */
    public boolean isPayType() {
        return tradeType == 2;
    }

    /**
     * The amount with its direction: "-" for a payment, "+" otherwise, e.g. money 1250 paid gives
     * "-" followed by the formatted 12.50.
     */
    public String getMoneyStr() {
        return (isPayType() ? "-" : "+") + StringHelp.formatSymbolMoneyFen(money);
    }
}
