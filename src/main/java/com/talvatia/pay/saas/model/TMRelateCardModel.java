/*
 * Holds one goods entry linked to a card: its prices, its selection state and its counts.
 */
package com.talvatia.pay.saas.model;

import java.util.HashMap;

/**
 * 次卡适合的商品列表
 */
public class TMRelateCardModel {
    public String goodsName;
    public long goodsId;
    public long siglePrice = 0L;
    public long oldSiglePrice;
    public long realPrice = 0L;
    public int usableTimes;
    public long selectNum = 0L;
    public boolean select = false;
    public long payAmt = 0L;
    public long disAmt = 0L;
    public long zeroDisAmt = 0L;
    public long goodsAmt = 0L;
    public HashMap<Long, Long> timeDetailNoMap;

    public int defaultTimes = 0;

    /**
     * Uses realPrice only for card type "00"; for other types the total equals selectNum.
     */
    public long getTotalAmt(String cardType) {
        return selectNum * ("00".equals(cardType) ? realPrice : 1L);
    }

}
