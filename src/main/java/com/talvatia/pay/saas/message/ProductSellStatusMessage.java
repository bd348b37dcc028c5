package com.talvatia.pay.saas.message;

import java.util.ArrayList;
import java.util.List;

public class ProductSellStatusMessage extends BaseMessage {

    public List<Long> goodIds = new ArrayList<>();

    public String sellOut = "";

    public double saleCopiesLimit = -1; // 剩余额度


    public ProductSellStatusMessage(List<Long> goodIds, String sellOut, double saleCopiesLimit ) {
        super(MessageType.UPDATE_SELL_OUY_PRODUCT);
        // Copies the ids into its own list, so later caller changes don't reach it; null throws.
        this.goodIds.addAll(goodIds);
        this.sellOut = sellOut;
        this.saleCopiesLimit = saleCopiesLimit;
    }
}
