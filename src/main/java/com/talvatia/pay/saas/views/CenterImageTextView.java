/*
 * A TextView that moves its left compound drawable so that, when gravity is exactly CENTER, the
 * drawable and the text are centered together as one group. With any other gravity, the drawable's
 * left edge is reset to 0. The new bounds are set after super.onDraw has drawn, so they apply from
 * the next draw.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class CenterImageTextView extends androidx.appcompat.widget.AppCompatTextView {


    public CenterImageTextView(Context context) {
        super(context);
    }

    public CenterImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable[] drawables = getCompoundDrawables();
        // 获取文本
        String text = getText().toString();
        //获取文本画笔
        TextPaint paint = getPaint();
        Drawable img = drawables[0];
        // Without a left drawable there is nothing to position.
        if (img == null) return;
        int startImgLeft = 0;
        // Only an exact CENTER gravity is matched, so a combined gravity value keeps the left edge
        // at 0.
        if (getGravity() == Gravity.CENTER) {
            float textWidth = paint.measureText(text);// 计算出文字的总宽度
            float drawablesWidth = img.getIntrinsicWidth();// 计算出总Drawable的宽度
            // The cast applies before the halving. For example, a width of 300, a drawable of 40
            // and text of 100 give (int) 160 / 2 = 80.
            startImgLeft = (int) (getWidth() - drawablesWidth - textWidth) / 2;
        }
        img.setBounds(startImgLeft, 0, startImgLeft + img.getIntrinsicWidth(), img.getIntrinsicHeight());

    }
}
