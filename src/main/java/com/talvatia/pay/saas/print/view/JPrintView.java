/*
 * Custom view that sizes itself to a printer paper size given in millimetres and paints a
 * background image stretched over that area. Setters store the paper size and background resource
 * id; onMeasure converts the sizes to pixels through PrintUtils.mmToPx, and onDraw decodes bgId
 * and scales it to the view bounds, falling back to a rounded white drawable when no bitmap is
 * available.
 */
package com.talvatia.pay.saas.print.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.PrintUtils;

public class JPrintView extends View {
    /**
     * Paper size in millimetres, read only in onMeasure, so a change applies at the next layout
     * pass.
     */
    private int ticketWidth = 80;//纸宽 mm
    private int ticketHeight = 150;//纸高 mm
    private Paint paint;
    private Paint linePaint;
    private Paint measurePaint;
    private TextPaint textPaint;//文字画笔
    private float viewHeight = 0;//view的高度
    private float viewWidth = 0;//view的宽度
    /**
     * -1 means no background chosen yet; onDraw then takes the fallback branch.
     */
    private int bgId = -1;

    public JPrintView(Context context) {
        super(context);
        init();
    }

    public JPrintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JPrintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JPrintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);//设置空心
        linePaint.setStrokeWidth(2);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(24);

        measurePaint = new Paint();
        measurePaint.setAntiAlias(true);
        measurePaint.setStyle(Paint.Style.FILL);
        measurePaint.setTextSize(24);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored: the view always asks for exactly the paper size,
        // 80 × 150 mm by default, converted to whole pixels by truncating the float result.
        setMeasuredDimension((int) PrintUtils.mmToPx(ticketWidth), (int) PrintUtils.mmToPx(ticketHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The resource is decoded again on every draw; a null result, as when bgId is -1 or names
        // no bitmap, takes the fallback branch.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), bgId);
        if(bitmap==null){
            //如果没法获取图片资源，则画个矩形，保证显示
            Drawable drawable = getContext().getDrawable(R.drawable.bg_round_white8);
            if(drawable!=null){
                drawable.setBounds(0,0,width,height);
                drawable.draw(canvas);
            }

            return;
        }
        // The whole bitmap is the source and the whole view the destination, so the image is
        // stretched to fill without keeping its aspect ratio.
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(0, 0, width, height);
        canvas.drawBitmap(bitmap, src, dst, paint);


    }





    /**
     * 设置纸高
     *
     * @param ticketHeight
     */
    public void setPaperHeight(int ticketHeight) {
        this.ticketHeight = ticketHeight;
    }

    /**
     * 设置纸宽
     *
     * @param ticketWidth
     */
    public void setPaperWidth(int ticketWidth) {
        this.ticketWidth = ticketWidth;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }
}
