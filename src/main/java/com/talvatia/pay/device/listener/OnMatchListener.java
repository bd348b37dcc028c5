/*
 * Receives results from the AI product-recognition plugin. Both methods have default bodies, so
 * subclasses override only what they need; the init callback logs by default.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.utils.Log;

/**
 * AI 商品识别插件的初始化结果。
 */
public abstract class OnMatchListener {

    public void onMatchInit(boolean success, int code, String msg) {
        Log.i("OnMatchListener", "onMatchInit success=" + success + " code=" + code + " msg=" + msg);
    }

    /**
     * 插件的一次识别结果：识别到的商品 goodsId（可为空）
     */
    public void onMatchResult(boolean success, String msg, long[] goodsIds) {
    }
}
