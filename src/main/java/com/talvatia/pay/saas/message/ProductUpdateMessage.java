/*
 * Message tagged UPDATE_PRODUCT with two flags that say what to refresh.
 */
package com.talvatia.pay.saas.message;

public class ProductUpdateMessage extends BaseMessage {

    public boolean updateGoodsCount;
    public boolean updateGoodsList = true;//原来的都更新

    /**
     * Leaves updateGoodsCount false and updateGoodsList at its default true.
     */
    public ProductUpdateMessage() {
        super(MessageType.UPDATE_PRODUCT);
    }

    public ProductUpdateMessage(boolean updateGoodsCount, boolean updateGoodsList) {
        // Assigns the tag directly instead of through super(what), with the same result.
        this.what = MessageType.UPDATE_PRODUCT;
        this.updateGoodsCount = updateGoodsCount;
        this.updateGoodsList = updateGoodsList;
    }
}
