package com.talvatia.pay.saas.keyboard;

import android.widget.TextView;

/**
 * 数字键盘回调，按需重写
 */
public abstract class OnKeyboardListener {

    /**
     * 输入内容变化
     */
    public void onKeyboardValueChange(TextView textView, String value) {
    }

    /**
     * 点击确认
     */
    public void onKeyboardConfirm(String value) {
    }

    /**
     * 键盘关闭或取消
     */
    public void onKeyboardCancel() {
    }
}
