package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input field of TitleEditView. Text typed or set with setText is reported to the
 * OnTextChangeListener; setMyText shows a value without reporting it. With blur disabled the field
 * keeps its focus when asked to clear it.
 */
public class MyEditText extends AppCompatEditText {
    private OnTextChangeListener onTextChangeListener;
    private boolean silent;
    private boolean enableBlur = true;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!silent && onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /** Shows the text without calling the OnTextChangeListener. */
    public void setMyText(CharSequence text) {
        silent = true;
        try {
            setText(text);
        } finally {
            silent = false;
        }
    }

    public void setEnableBlur(boolean enableBlur) {
        this.enableBlur = enableBlur;
    }

    @Override
    public void clearFocus() {
        if (enableBlur) {
            super.clearFocus();
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String changeText);
    }
}
