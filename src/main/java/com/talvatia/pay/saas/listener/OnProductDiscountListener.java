/*
 * Callback that delivers a discount for an order product, with its amount calculator, the amount
 * and a string tag.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;

/**
 * 商品折扣
 *
 *
 */
public interface OnProductDiscountListener {

    void onProductDisCount(OrderProductModel productModel,ProductAmtCale amtCale, double amt,String tag);

}
