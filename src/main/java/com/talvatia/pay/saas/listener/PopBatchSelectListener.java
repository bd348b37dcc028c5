/*
 * Delivers the GoodsBatchModel the user picked in the batch popup.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.GoodsBatchModel;

/**
 * 批次弹窗选中批次
 */
public interface PopBatchSelectListener {
    void updateGoodsBatch(GoodsBatchModel batch);
}
