/*
 * Shrinks the image to 90% in both directions while it is pressed and restores full size on
 * release.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时缩小、松开恢复的图标（也随所在列表项的按下状态变化）
 */
public class ScaleView extends AppCompatImageView {
    private static final float PRESSED_SCALE = 0.9f;

    public ScaleView(Context context) {
        super(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Scaling is around the view's pivot, which defaults to its center, and it leaves the
        // layout size unchanged, so neighbouring views don't move.
        float scale = pressed ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
