/*
 * Message tagged SHOP_CART that carries a scene type and a ProductModel.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.saas.model.ProductModel;

public class ShopCartMessage extends BaseMessage {

    /**
     * The constructor leaves index at 0 and isClear at false, so a sender that needs other values
     * sets them directly.
     */
    public int index = 0;

    public int sceneType;

    public ProductModel productModel;

    public boolean isClear;

    public ShopCartMessage(int sceneType, ProductModel productModel) {
        this.what = MessageType.SHOP_CART;
        this.sceneType = sceneType;
        this.productModel = productModel;
    }
}
