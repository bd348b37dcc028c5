/*
 * Result of a permission check, with a message and the VerifyMenuModel it concerns.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.VerifyMenuModel;

/**
 * 权限验证结果
 */
public interface OnVerifyActionListener {
    void onVerifyAction(boolean result, String msg, VerifyMenuModel menuModel);
}
