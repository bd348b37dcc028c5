package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.utils.AppInfoUtils;

/**
 * The coupon (ticket) shape behind a coupon's content: a rounded card cut by a half-round notch in
 * its top and bottom edge, with a dashed line between the notches (value left, details right).
 */
public class CouponRoundView extends FrameLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shape = new Path();
    private final Path notches = new Path();
    private final RectF rect = new RectF();
    private final float corner;
    private final float notchRadius;
    /**
     * Where the notches sit, as a part of the width (0.3: at 30% from the left).
     */
    private float notchPosition = 0.3f;

    public CouponRoundView(Context context) {
        this(context, null);
    }

    public CouponRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        corner = AppInfoUtils.dipToPx(6);
        notchRadius = AppInfoUtils.dipToPx(8);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FFF3E6"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(AppInfoUtils.dipToPx(1));
        dashPaint.setColor(Color.parseColor("#FFB27A"));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{AppInfoUtils.dipToPx(4), AppInfoUtils.dipToPx(3)}, 0));
    }

    public void setCouponColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setNotchPosition(float notchPosition) {
        this.notchPosition = notchPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float x = w * notchPosition;
        shape.reset();
        rect.set(0, 0, w, h);
        shape.addRoundRect(rect, corner, corner, Path.Direction.CW);
        notches.reset();
        notches.addCircle(x, 0, notchRadius, Path.Direction.CW);
        notches.addCircle(x, h, notchRadius, Path.Direction.CW);
        shape.op(notches, Path.Op.DIFFERENCE);
        canvas.drawPath(shape, fillPaint);
        canvas.drawLine(x, notchRadius, x, h - notchRadius, dashPaint);
        super.onDraw(canvas);
    }
}
