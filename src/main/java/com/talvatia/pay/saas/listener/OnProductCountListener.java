/*
 * Reports whether a product count (stock) update succeeded, with a message.
 */
package com.talvatia.pay.saas.listener;

/**
 * 商品数量（库存）更新结果
 */
public interface OnProductCountListener {
    void onProductCountChange(boolean success, String msg);
}
