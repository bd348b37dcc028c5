/*
 * Draws one stored ticket as a preview. The line beans and the paper width go into a
 * TicketPrintBean, and TicketBitmapCreator renders that into a bitmap. The bitmap is cached until
 * the lines or the width change. Measuring and drawing both scale the bitmap to the view's width,
 * keeping its aspect ratio.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.print.TicketBitmapCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印记录中一张小票的预览：按小票的行与纸宽画出（同打印的排版规则），缩放到视图宽度。
 */
public class PrintReviewView extends View {
    /**
     * The caller's beans are copied into this list, so later adds or removes on the caller's list
     * do not change the preview until setLineBeanList is called again.
     */
    private final List<AbstractLineBean> lineBeanList = new ArrayList<>();
    /**
     * Paper width handed to TicketPrintBean.setWidth; 80 is also the fallback when a zero or
     * negative width is set.
     */
    private int ticketWidth = 80;
    private String lineStr = "";
    private Bitmap bitmap;

    public PrintReviewView(Context context) {
        super(context);
    }

    public PrintReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrintReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLineBeanList(List<AbstractLineBean> list) {
        lineBeanList.clear();
        if (list != null) {
            lineBeanList.addAll(list);
        }
        // Drops the cached render so the next measure or draw rebuilds it from the new lines.
        bitmap = null;
        invalidate();
    }

    public void setTicketWidth(int ticketWidth) {
        this.ticketWidth = ticketWidth > 0 ? ticketWidth : 80;
        // Only drops the cache; the new width is rendered the next time the view is measured or
        // drawn.
        bitmap = null;
    }

    /**
     * 记录中的分隔线文字（预览按纸宽重新生成分隔线，这里只保存）
     */
    public void setLinStr(String lineStr) {
        this.lineStr = lineStr == null ? "" : lineStr;
    }

    public String getLinStr() {
        return lineStr;
    }

    /**
     * Renders the ticket lazily and reuses the result for every measure and draw until a setter
     * clears it.
     */
    private Bitmap bitmap() {
        if (bitmap == null) {
            TicketPrintBean bean = new TicketPrintBean();
            bean.setWidth(ticketWidth);
            bean.addLineBeanList(lineBeanList);
            bitmap = TicketBitmapCreator.createTicketBitmap(bean);
        }
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Bitmap b = bitmap();
        if (width <= 0) {
            width = b.getWidth();
        }
        // Keeps the ticket's aspect ratio: a 576 x 1200 render in a 288 px wide view gives a
        // height of 600. Math.max(1, ...) avoids dividing by zero when the render has no width.
        int height = (int) ((float) b.getHeight() * width / Math.max(1, b.getWidth()));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap b = bitmap();
        // Stretches the whole bitmap into the view bounds, which onMeasure gave the bitmap's
        // ratio.
        canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()), new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
