/*
 * Callback that hands over the goods chosen in the find-goods dialog.
 */
package com.talvatia.pay.saas.dialog.listener;

import com.talvatia.pay.saas.model.ProductModel;

/**
 * 查找商品弹窗选中商品
 */
public interface FindGoodsDialogListener {
    void onGoodsSelected(ProductModel productModel);
}
