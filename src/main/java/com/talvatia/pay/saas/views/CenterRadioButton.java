/*
 * A radio button that shifts its left compound drawable so that, with gravity exactly CENTER, the
 * drawable plus the text sit centered in the button's width. Other gravities put the drawable at
 * left 0. The bounds are written after super.onDraw, so they take effect on the following draw.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CenterRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    public CenterRadioButton(Context context) {
        super(context);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable[] drawables = getCompoundDrawables();
        Drawable img = drawables[0];
        // Buttons with no left drawable are left exactly as drawn.
        if (img == null) return;
        // 获取文本
        String text = getText().toString();
        //获取文本画笔
        TextPaint paint = getPaint();
        int startImgLeft = 0;
        if (getGravity() == Gravity.CENTER) {
            float textWidth = paint.measureText(text);// 计算出文字的总宽度
            float drawablesWidth = img.getIntrinsicWidth();// 计算出总Drawable的宽度
            // The int cast truncates before dividing by 2. For example, a width of 301, a drawable
            // of 40 and text of 100.5 give 160.5, then 160, then 80.
            startImgLeft = (int) (getWidth() - drawablesWidth - textWidth) / 2;

        }
        img.setBounds(startImgLeft, 0, startImgLeft + img.getIntrinsicWidth(), img.getIntrinsicHeight());

    }

}
