/*
 * Holds the result of handling a purchase order: its state, cancel reason, partial flag, amount,
 * number, confirmed count and per-goods detail rows.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class DealGoodsPurchaseParams {

    /**
     * Sets the strings to "", the numbers to 0 and partPurchase to false, and empties detailList
     * in place, so any other holder of that list sees it empty too.
     */
    public void clear() {
        orderState = "";
        orderCancelReason = "";
        partPurchase = false;
        purchaseOrderNo = 0;
        orderAmt = 0;
        cfmOrderCount = 0;
        detailList.clear();
    }

    public static class DealGoodsDetail{
        public long detailsNo;
        public long goodsId;
        public double cfmOrderGoodsCount;
        public double incomePrice;

        //1：保质期受控 0：非受控
        public String isShelfLife;
        public double shelfLife; //非必填
        public String productDate;  //非必填
        public String batchSsn;     //非必填
        public String taxRate;

    }

    public String orderState;
    public String orderCancelReason;
    public boolean partPurchase = false;
    public double orderAmt;
    public long purchaseOrderNo;
    public double cfmOrderCount = 0;
    public List<DealGoodsDetail> detailList = new ArrayList<>();


}
