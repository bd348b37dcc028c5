package com.talvatia.saas.order.client.itemDis.exchange;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * An exchange-buy activity reached by the cart. promotionType "17" starts at a goods count
 * (exchangeStartNum), "18" at an amount in fen (exchangeStartAmt).
 */
@Data
public class ExchangeBuyActivityData {

    // 活动名称
    private String exchangeBuyName;
    // 促销类型
    private String promotionType;
    // 起换数量
    private long exchangeStartNum;
    // 起换金额
    private long exchangeStartAmt;
    // 可换购商品总数
    private double totalExchangeGoodsNum;
    // 剩余可换购商品数
    private double remainExchangeGoodsNum;
    // 换购商品
    private List<ExchangeActivityDetailData> exchangeActivityList = new ArrayList<>();

    // 换购活动ID
    private long promotionId;
}
