/*
 * Generic outcome callback: success flag, message and result data of type T.
 */
package com.talvatia.pay.saas.listener;

/**
 * 通用结果回调
 */
public interface Callback<T> {
    void onCallback(boolean isSuccess, String msg, T data);
}
