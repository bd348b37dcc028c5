/*
 * Message tagged REQUEST_UPDATE_ALL_PRODUCT carrying a goods count and a sync update time kept as
 * a string.
 */
package com.talvatia.pay.saas.message;

public class UpdateProductMessage extends BaseMessage {

    public int goodsCount;
    public String syncUpdateTime;

    public UpdateProductMessage(int goodsCount, String syncUpdateTime) {
        this.what = MessageType.REQUEST_UPDATE_ALL_PRODUCT;
        this.goodsCount = goodsCount;
        this.syncUpdateTime = syncUpdateTime;
    }
}
