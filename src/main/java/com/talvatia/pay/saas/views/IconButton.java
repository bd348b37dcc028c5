/*
 * Centres the button's text and forces it clickable, whatever the layout or style set.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 图标加文字的按钮（图标用 drawableTop/drawableLeft 指定），文字居中，可点击
 */
public class IconButton extends AppCompatButton {

    public IconButton(Context context) {
        this(context, null);
    }

    public IconButton(Context context, AttributeSet attrs) {
        // Defaulting to the platform buttonStyle keeps the usual button look when the view is
        // inflated from a layout.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
