/*
 * Member verification outcome: a message, success, and whether the user cancelled.
 */
package com.talvatia.pay.saas.listener;

/**
 * 会员验证结果
 */
public interface VipVerifyListener {
    void callback(String msg, boolean isSuccess, boolean isCancel);
}
