package com.talvatia.pay.saas.message;

import com.talvatia.pay.saas.model.ProductModel;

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

    /**
     * The goods of list that this message names take its state (the sender may post it before its database has it).
     */
    public void applyTo(List<ProductModel> list) {
        for (ProductModel productModel : list) {
            if (goodIds.contains(productModel.getGoodsId())) {
                productModel.setIsSellOut(sellOut);
                productModel.setSaleCopiesLimit(String.valueOf(saleCopiesLimit));
            }
        }
    }
}
