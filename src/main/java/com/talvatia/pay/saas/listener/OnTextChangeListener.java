/*
 * Narrows TextWatcher to one callback: the before and during hooks do nothing, and
 * afterTextChanged passes the final text on, with null turned into an empty string.
 */
package com.talvatia.pay.saas.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容变化，只关心变化后的文字
 */
public abstract class OnTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChange(s == null ? "" : s.toString());
    }

    public abstract void onTextChange(String text);
}
