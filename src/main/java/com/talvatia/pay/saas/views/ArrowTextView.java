/*
 * Draws a white rounded bubble with a grey outline, a triangular pointer on one of four sides, a
 * single line of text and, optionally, a close icon at the right. measureWidth, called from
 * onMeasure, turns the text size into pixels and derives the view size from text width, margin and
 * arrow height. onDraw reuses the drawTextSize and contentWidth stored there, so it relies on a
 * measure pass having run first. onDraw also records closeRect, the icon's hit area, which
 * onTouchEvent reads to decide whether to notify the tap listener. The setters only store values
 * and never request layout or redraw.
 */
package com.talvatia.pay.saas.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.translate.I18nUtils;

public class ArrowTextView extends View {
    /**
     * arrow margin
     */
    private float margin = 8;
    /**
     * One Paint is shared by every drawing step, so each step sets color, style and stroke width
     * again before drawing.
     */
    private Paint paint;
    private int textColor = Color.RED;
    /**
     * Text size in sp, as given by the caller or the layout. drawTextSize holds its pixel value
     * and is recomputed on each measureWidth call.
     */
    private float textSize = 18;
    private float drawTextSize = 18;
    /**
     * How far the pointer sticks out from the bubble, in raw pixels. It is added to the width for
     * orientations 0 and 2 and to the height otherwise.
     */
    private float arrowHeight = 8;
    /**
     * Values other than 0 to 3 are measured like a vertical arrow, but onDraw then draws nothing.
     */
    private int arrowOrientation = 1;//箭头方向 0左 1上 2右 3下
    /**
     * Half of the pointer's base, which spans from the side's midpoint minus arrowWidth to plus
     * arrowWidth. When attributes are present but omit it, intData uses 6 instead of this 4.
     */
    private float arrowWidth = 4;
    /**
     * Set by measureWidth to the text width, plus iconHeight when the icon is shown. onDraw
     * subtracts half of it to center that whole block.
     */
    private float contentWidth;//内容宽度，不包括箭头
    private boolean showCloseIcon = false;
    private String textStr = I18nUtils.getString(R.string.dui_da_kuan_jdian_zhei_li_i);
    private final String TAG = "ArrowTextView";
    /**
     * Hit area of the close icon, widened by 2 px on each side. It stays null until onDraw has
     * drawn the icon once, and afterwards keeps the last drawn position.
     */
    private Rect closeRect;
    //关闭图标宽高
    private int iconHeight = 20;
    //左边间距
    private float paddingLeft = 0;
    //右边间距
    private float paddingRight = 0;

    public ArrowTextView(Context context) {
        super(context);
        intData(null);
    }

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intData(attrs);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intData(attrs);
    }

    /**
     * Reads optional XML attributes, then creates the paint and converts margin to pixels. Sizes
     * are read with getFloat as raw numbers. If any read throws, the text is set to empty and the
     * fields already read keep their new values; the paint setup below still runs.
     */
    private void intData(AttributeSet attrs) {
        if (attrs != null) {
            @SuppressLint("Recycle") TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowTextView, 0,
                    0);
            if (typedArray != null) {
                try {
                    textColor = typedArray.getColor(R.styleable.ArrowTextView_atv_arrowTextColor, Color.RED);
                    textSize = typedArray.getFloat(R.styleable.ArrowTextView_atv_arrowTextSize, textSize);
                    showCloseIcon = typedArray.getBoolean(R.styleable.ArrowTextView_atv_showCloseIcon, false);
                    String layoutText = typedArray.getString(R.styleable.ArrowTextView_atv_arrowText);
                    // A missing text attribute keeps the localized default string.
                    textStr = layoutText != null ? layoutText : textStr;
                    arrowHeight = typedArray.getFloat(R.styleable.ArrowTextView_atv_arrowHeight, arrowHeight);
                    arrowWidth = typedArray.getFloat(R.styleable.ArrowTextView_atv_arrowWidth, 6);
                    margin = typedArray.getFloat(R.styleable.ArrowTextView_atv_margin, margin);
                    arrowOrientation = typedArray.getInteger(R.styleable.ArrowTextView_atv_arrowOrientation, 1);
                    typedArray.recycle();
                } catch (Exception e) {
                    textStr = "";
                }
            }
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        // Runs after the attribute reads, so both the default 8 and a value from the layout are
        // treated as dp.
        margin = PrintUtils.dpToPx(margin);
    }


    /**
     * 重写onMeasure方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are not consulted; the measured size comes only from the
        // content.
        Size size = measureWidth();
        int width = size.getWidth();
        int height = size.getHeight();
        //设置成功测量的宽高
        setMeasuredDimension(width, height);
    }

    /**
     * 测量控件宽高
     *
     * @return 整个控件的宽高
     */
    private Size measureWidth() {
        // Recomputed on every measure so that a changed textSize takes effect. Example: with
        // drawTextSize 24, margin 16, a text measuring 100, no icon, an up arrow and arrowHeight
        // 8, height is 24 + 32 + 0.5 + 8 = 64.5 and width is 100 + 32 = 132, giving 132 by 64
        // after the casts.
        drawTextSize = textSpToPx(textSize);
        paint.setTextSize(drawTextSize);
        float contentWidth = paint.measureText(textStr);
        // Adding 0.5 before the int cast below makes a fractional part of .5 or more round up.
        float height = drawTextSize + margin * 2 + 0.5f;
        if (showCloseIcon) {
            contentWidth += iconHeight;
        }
        // Stored before the arrow is added, so contentWidth covers only the text and the icon.
        this.contentWidth = contentWidth;
        if (arrowOrientation == 0||arrowOrientation == 2) {
            contentWidth += arrowHeight;
        } else {
            height += arrowHeight;
        }
        // Margin is counted on both sides, then both paddings are added.
        float width = contentWidth + margin * 2+paddingLeft+paddingRight;
        return new Size((int) width, (int) height);
    }

    /**
     * Like the other setters, this only stores the value; the caller must trigger a new measure
     * and draw for the change to show.
     */
    public ArrowTextView setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    /**
     * onDraw applies textColor to the paint just before drawing the text, so the fill and outline
     * colors are unaffected.
     */
    public ArrowTextView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public ArrowTextView setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public ArrowTextView setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        return this;
    }

    /**
     * A value outside 0 to 3 changes only the measured height; nothing is drawn.
     */
    public ArrowTextView setArrowOrientation(int arrowOrientation) {
        this.arrowOrientation = arrowOrientation;
        return this;
    }

    public ArrowTextView setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        return this;
    }

    /**
     * Toggling the icon changes the measured width by iconHeight. It also switches onTouchEvent
     * between reacting to icon hits and reacting to any tap.
     */
    public ArrowTextView setShowCloseIcon(boolean showCloseIcon) {
        this.showCloseIcon = showCloseIcon;
        return this;
    }

    public ArrowTextView setTextStr(String textStr) {
        this.textStr = textStr;
        return this;
    }

    /**
     * 设置关闭按钮宽高
     *
     * @param iconHeight
     * @return
     */
    public ArrowTextView setIconHeight(int iconHeight) {
        // Sets both the drawn size of the icon square and the width reserved for it.
        this.iconHeight = iconHeight;
        return this;
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Inset in pixels applied to the bubble sides that carry no arrow. The white triangle also
        // reaches this far into the bubble.
        float stokeWidth = 2;
        int h = this.getHeight();
        int w = this.getWidth();
        float x1;
        float x2;
        float x3;
        float y1;
        float y2;
        float y3;
        // Left arrow: the bubble spans from x = arrowHeight to the right edge, and the pointer tip
        // sits at x = 0 on the vertical center.
        if (arrowOrientation == 0) {
            //绘制四边形
            RectF rectF = new RectF(arrowHeight, stokeWidth, w - stokeWidth, h - stokeWidth);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            // Corner radius is 1 mm converted to pixels. The same rect is filled white first and
            // then outlined, so the outline lies on top.
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);
            //绘制箭头
            Path path = new Path();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // The white triangle's base lies stokeWidth inside the bubble, so it covers the
            // bubble's outline where the pointer joins it.
            x1 = 0 + arrowHeight + stokeWidth;
            y1 = h / 2f - arrowWidth;
            x2 = 0;
            y2 = h / 2f;
            x3 = 0f + arrowHeight + stokeWidth;
            y3 = h / 2f + arrowWidth;
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();//连接终点
            canvas.drawPath(path, paint);
            //绘制底边描边颜色
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            Path polygonPath = new Path();
            // This path is not closed, so only the two slanted sides are stroked and no line
            // crosses the pointer's base.
            x1 = 0 + arrowHeight;
            y1 = h / 2f - arrowWidth;
            x2 = 0;
            y2 = h / 2f;
            x3 = 0 + arrowHeight;
            y3 = h / 2f + arrowWidth;
            polygonPath.moveTo(x1, y1);
            polygonPath.lineTo(x2, y2);
            polygonPath.lineTo(x3, y3);
            canvas.drawPath(polygonPath, paint);
            float dy = 0;
            // Right-aligned inside the margin and centered vertically; dx and dy are reused below
            // for the text position.
            float dx = w - margin - iconHeight - stokeWidth;
            dy = h / 2f - iconHeight / 2f;
            if (showCloseIcon) {
                //绘制关闭按钮 mipmap
                Bitmap icon =
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.pic_shift_notice_close);
                icon = Bitmap.createScaledBitmap(icon, iconHeight, iconHeight, true);
                canvas.drawBitmap(icon, dx, dy, paint);
                // The hit area is the drawn icon widened by 2 px on each side, giving a slightly
                // larger touch target.
                closeRect = new Rect((int) (dx) - 2, (int) (dy) - 2, (int) (dx + iconHeight) + 2,
                        (int) (dy + iconHeight) + 2);
            }

            //绘制文字
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(drawTextSize);
            float strPadding = (contentWidth) / 2.0f;
            // drawText takes y as the baseline, so the baseline sits one text height below the top
            // margin.
            float drawTextY = margin + drawTextSize - 1;
            //基线开始绘制，y值比画出来的大一位
            dy = drawTextY;
            // Centers the text-plus-icon block within the bubble, which starts at arrowHeight.
            // With w 140, arrowHeight 8 and contentWidth 100, the text starts at 132 / 2 - 50 + 8
            // - 1 = 23.
            dx = (w - arrowHeight) / 2 - strPadding + arrowHeight - 1;
            canvas.drawText(textStr, dx, dy, paint);
        } else if (arrowOrientation == 1) {
            //绘制四边形
            RectF rectF = new RectF(stokeWidth, arrowHeight + 0, w - stokeWidth, h - stokeWidth);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);
            //绘制箭头
            Path path = new Path();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            x1 = w / 2f - arrowWidth;
            y1 = 0 + arrowHeight + stokeWidth;
            x2 = w / 2f;
            y2 = 0;
            x3 = w / 2f + arrowWidth;
            y3 = 0f + arrowHeight + stokeWidth;
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();//连接终点
            canvas.drawPath(path, paint);
            //绘制底边描边颜色
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            Path polygonPath = new Path();
            x1 = w / 2f - arrowWidth;
            y1 = 0 + arrowHeight;
            x2 = w / 2f;
            y2 = 0;
            x3 = w / 2f + arrowWidth;
            y3 = 0f + arrowHeight;
            polygonPath.moveTo(x1, y1);
            polygonPath.lineTo(x2, y2);
            polygonPath.lineTo(x3, y3);
            canvas.drawPath(polygonPath, paint);

            float dy = 0;
            float dx = w - margin - iconHeight;
            // Centers the icon vertically in the bubble below the pointer. This dy is computed
            // even when no icon is drawn, and it feeds the text baseline.
            dy = (h - arrowHeight - iconHeight) / 2 + arrowHeight - 1;
            if (showCloseIcon) {
                //绘制关闭按钮 mipmap
                Bitmap icon =
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.pic_shift_notice_close);
                icon = Bitmap.createScaledBitmap(icon, iconHeight, iconHeight, true);
                canvas.drawBitmap(icon, dx, dy, paint);
                closeRect = new Rect((int) (dx) - 2, (int) (dy) - 2, (int) (dx + iconHeight) + 2,
                        (int) (dy + iconHeight) + 2);
            }

            //绘制文字
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(drawTextSize);
            float strPadding = contentWidth / 2.0f;
            // Places the baseline at the bubble's vertical center plus half the text size. With h
            // 64, arrowHeight 8, iconHeight 20 and drawTextSize 24, dy is 18 + 8 - 1 = 25 and the
            // baseline is 25 + 10 + 12 - 1 = 46.
            float drawTextY = dy + iconHeight / 2f + drawTextSize / 2f - 2 + 1;
            //基线开始绘制，y值比画出来的大一位
            dy = drawTextY;
            // Horizontally centers the text-plus-icon block across the full width.
            dx = w / 2f - strPadding;
            canvas.drawText(textStr, dx, dy, paint);
        } else if (arrowOrientation == 2) {
            //绘制四边形
            RectF rectF = new RectF(0, stokeWidth, w - arrowHeight, h - stokeWidth);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);

            //绘制箭头
            Path path = new Path();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            x1 = w - arrowHeight - stokeWidth;
            y1 = h / 2f - arrowWidth;
            x2 = w;
            y2 = h / 2f;
            x3 = w - arrowHeight - stokeWidth;
            y3 = h / 2f + arrowWidth;
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();//连接终点
            canvas.drawPath(path, paint);
            //绘制底边描边颜色
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            Path polygonPath = new Path();
            x1 = w - arrowHeight;
            y1 = h / 2f - arrowWidth;
            x2 = w;
            y2 = h / 2f;
            x3 = w - arrowHeight;
            y3 = h / 2f + arrowWidth;
            polygonPath.moveTo(x1, y1);
            polygonPath.lineTo(x2, y2);
            polygonPath.lineTo(x3, y3);
            canvas.drawPath(polygonPath, paint);

            float dy = 0;
            // Right-aligned against the full view width and centered vertically.
            float dx = w - margin - iconHeight - stokeWidth;
            dy = h / 2f - iconHeight / 2f;
            if (showCloseIcon) {
                //绘制关闭按钮 mipmap
                Bitmap icon =
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.pic_shift_notice_close);
                icon = Bitmap.createScaledBitmap(icon, iconHeight, iconHeight, true);
                canvas.drawBitmap(icon, dx, dy, paint);
                closeRect = new Rect((int) (dx) - 2, (int) (dy) - 2, (int) (dx + iconHeight) + 2,
                        (int) (dy + iconHeight) + 2);
            }

            //绘制文字
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(drawTextSize);
            float strPadding = (contentWidth) / 2.0f;
            float drawTextY = margin + drawTextSize - 1;
            //基线开始绘制，y值比画出来的大一位
            dy = drawTextY;
            // Centers the text-plus-icon block within the bubble from 0 to w - arrowHeight,
            // shifted one pixel left.
            dx = (w - arrowHeight) / 2 - strPadding - 1;
            canvas.drawText(textStr, dx, dy, paint);
        } else if (arrowOrientation == 3) {
            //绘制四边形
            RectF rectF = new RectF(stokeWidth, stokeWidth, w - stokeWidth, h - arrowHeight);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rectF, PrintUtils.mmToPx(1), PrintUtils.mmToPx(1), paint);
            //绘制箭头
            Path path = new Path();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            x1 = w / 2f - arrowWidth;
            y1 = h - arrowHeight - stokeWidth;
            x2 = w / 2f;
            y2 = h;
            x3 = w / 2f + arrowWidth;
            y3 = h - arrowHeight - stokeWidth;
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();//连接终点
            canvas.drawPath(path, paint);
            //绘制底边描边颜色
            paint.setColor(getContext().getResources().getColor(R.color.gray_80));
            paint.setStrokeWidth(0.5f);
            paint.setStyle(Paint.Style.STROKE);
            Path polygonPath = new Path();
            x1 = w / 2f - arrowWidth;
            y1 = h - arrowHeight;
            x2 = w / 2f;
            y2 = h;
            x3 = w / 2f + arrowWidth;
            y3 = h - arrowHeight;
            polygonPath.moveTo(x1, y1);
            polygonPath.lineTo(x2, y2);
            polygonPath.lineTo(x3, y3);
            canvas.drawPath(polygonPath, paint);

            float dy = 0;
            float dx = w - margin - iconHeight;
            // Centers the icon in the bubble above the pointer, one pixel higher.
            dy = (h - arrowHeight - iconHeight) / 2 - 1;
            if (showCloseIcon) {
                //绘制关闭按钮 mipmap
                Bitmap icon =
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.pic_shift_notice_close);
                icon = Bitmap.createScaledBitmap(icon, iconHeight, iconHeight, true);
                canvas.drawBitmap(icon, dx, dy, paint);
                closeRect = new Rect((int) (dx) - 2, (int) (dy) - 2, (int) (dx + iconHeight) + 2,
                        (int) (dy + iconHeight) + 2);
            }

            //绘制文字
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(drawTextSize);
            float strPadding = contentWidth / 2.0f;
            // Places the baseline at the bubble's vertical center plus half the text size. For
            // example, h 64, arrowHeight 8 and drawTextSize 24 give 28 + 12 - 1 = 39.
            float drawTextY = (h - arrowHeight) / 2f + drawTextSize / 2f - 1;
            //基线开始绘制，y值比画出来的大一位
            dy = drawTextY;
            dx = w / 2f - strPadding;
            canvas.drawText(textStr, dx, dy, paint);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view keeps the default touch handling.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // Returning true for the down event makes the rest of the gesture arrive here, and the
        // parent is asked not to intercept it meanwhile.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
            Point point = new Point((int) event.getX(), (int) event.getY());
            // With the icon shown, only a release inside closeRect notifies the listener. Without
            // the icon, any release of the gesture does, wherever it ends.
            if (showCloseIcon) {
                if (closeRect != null && closeRect.contains(point.x, point.y)) {
                    listener.onCloseTaped();
                }
            } else {
                if (listener != null) {
                    listener.onCloseTaped();
                }
            }
            return false;
        }
        // Move, cancel and other actions fall through to the default handling.
        return super.onTouchEvent(event);
    }

    private onArrowTapedListener listener;

    public void setTapListener(onArrowTapedListener listener) {
        this.listener = listener;
    }

    /**
     * A single callback serves both a close-icon tap and a tap on the whole view, depending on
     * showCloseIcon.
     */
    public interface onArrowTapedListener {
        void onCloseTaped();
    }

    /**
     * Delegates the sp-to-pixel conversion to PrintUtils.
     */
    private float textSpToPx(float sp) {
        return PrintUtils.textSpToPx(sp);
    }
}
