/*
 * Draws the text normally, then applies a blur effect from AppBlurUtils over it. The effect type
 * is either fixed by setBlurType or, in random mode, picked on the first draw after each text
 * change and kept for later redraws.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvatia.pay.saas.utils.AppBlurUtils;

public class BlurTextView extends AppCompatTextView {
    /**
     * -1 means no type has been chosen yet; in random mode onDraw fills it in.
     */
    private int blurType = -1;
    //文本修改 - 模糊效果类型变化
    private boolean randomType = true;
    //模糊效果开关
    private boolean enableBlur = true;

    public BlurTextView(Context context) {
        super(context);
    }

    public BlurTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlurType(int blurType) {
        this.blurType = blurType;
        this.randomType = false;
        invalidate();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Any new text clears a type fixed by setBlurType and returns to random mode.
        randomType = true;
        blurType = -1;
        super.setText(text, type);
    }

    /**
     * Does not invalidate, so the change shows only on the next redraw.
     */
    public void setEnableBlur(boolean enable){
        enableBlur = enable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!enableBlur) {
            return;
        }
        // In random mode a new type is picked once per text change, not on every redraw.
        if (randomType && blurType == -1) {
            blurType = AppBlurUtils.getRandomType();
        }
        AppBlurUtils.blurTextView(blurType,this, canvas);
    }
}
