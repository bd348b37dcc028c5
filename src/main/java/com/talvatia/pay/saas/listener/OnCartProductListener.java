/*
 * Reports a confirmed cart edit: the list position and the resulting cart product.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.CartProductModel;

/**
 * 处理操作后变化结果回调
 */
public interface OnCartProductListener {
    void onConfirmCartProduct(int pos, CartProductModel cpm);
}
