/*
 * Holds two MealOrderInfoModel values, a source order and a destination order, both null until
 * set.
 */
package com.talvatia.pay.offline.response;

import com.talvatia.pay.server.model.MealOrderInfoModel;

public class TableMoveDishRspData {

    /**
     * Only the reference is stored; nothing is copied or validated.
     */
    private MealOrderInfoModel srcOrderData;

    private MealOrderInfoModel destOrderData;

    public MealOrderInfoModel getSrcOrderData() {
        return srcOrderData;
    }

    public void setSrcOrderData(MealOrderInfoModel srcOrderData) {
        this.srcOrderData = srcOrderData;
    }

    public MealOrderInfoModel getDestOrderData() {
        return destOrderData;
    }

    public void setDestOrderData(MealOrderInfoModel destOrderData) {
        this.destOrderData = destOrderData;
    }
}
