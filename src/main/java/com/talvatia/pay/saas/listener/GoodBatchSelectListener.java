/*
 * Popup callback that passes the chosen product together with the view it concerns.
 */
package com.talvatia.pay.saas.listener;

import android.view.View;

import com.talvatia.pay.saas.model.ProductModel;

/**
 * popView选择商品回调
 */
public interface GoodBatchSelectListener {

    void goodsBatchSelect(ProductModel productModel, View view);
}
