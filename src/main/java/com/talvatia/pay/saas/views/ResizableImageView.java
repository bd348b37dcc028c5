/*
 * Image view that keeps the drawable's aspect ratio. With a drawable set, it takes the width the
 * parent offers and derives the height from the drawable's intrinsic size; without one, it
 * measures normally.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored and the result is rounded up, so width 300 with a 200x150
            // drawable gives ceil(300*150/200) = 225.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d
                    .getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
