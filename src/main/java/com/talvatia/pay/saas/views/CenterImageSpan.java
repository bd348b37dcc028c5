/*
 * Draws an ImageSpan's drawable centered on the middle of the text line, rather than on the
 * default baseline position.
 */
package com.talvatia.pay.saas.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Places the drawable's center at the text's vertical middle. For example, with baseline
        // 100, ascent -30, descent 10 and a drawable bottom of 20: (200 + 10 - 30) / 2 - 10 = 80,
        // so the drawable spans 80 to 100 around the text middle at 90.
        int transitionY = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transitionY);
        b.draw(canvas);
        canvas.restore();
    }
}
