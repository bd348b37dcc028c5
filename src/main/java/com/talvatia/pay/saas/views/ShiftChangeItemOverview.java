/*
 * Lays out and draws a scrollable shift summary card from a list of ShiftSingleItemViewModel rows:
 * plain text rows, multi-column child groups, gap lines, filled backgrounds, a centred checkbox,
 * notice lines and rows with an expand arrow. setShowData hands over the list. onMeasure runs
 * handlePageSize, which picks the width from the view type and writes each row's Y, X, text size
 * and width into its printFieldParam; it also fills clickRectMap and bottomDataModelList. onDraw
 * only reads those stored positions, so a measure must come before any draw. Vertical drags and a
 * timed fling move the whole view with setY inside [-maxScrollY, 0]; taps on stored rects toggle
 * the checkbox, expand or collapse sub rows, or report notice clicks.
 */
package com.talvatia.pay.saas.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShiftSingleItemViewModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Row positions live in the caller's model objects, not in this view: measuring overwrites them
 * and handleClick flips their enable and check flags.
 */
public class ShiftChangeItemOverview extends View {
    private final String TAG = ShiftChangeItemOverview.class.getSimpleName();
    /**
     * The view type sets the column count in handleViewWidth: four columns for business, three for
     * collection and five for commodity, each with its own background colour.
     */
    public static final String VIEW_TYPE_BUSINESS = "01";// 营业概况
    public static final String VIEW_TYPE_COLLECTION = "02";// 收款概况
    public static final String VIEW_TYPE_COMMODITY = "03";// 商品概览
    private Paint drawPaint;
    private Paint bottomPaint;
    private Paint drawLinePaint;// 分割线
    /**
     * Used only for measuring text and for laying out wrapped StaticLayout text, so its size and
     * colour change on every use.
     */
    private TextPaint measurePaint;
    private Paint bgPaint;
    /**
     * Distance between the raw touch Y and the view's Y at ACTION_DOWN; subtracting it from later
     * raw Y values moves the view by the same distance the finger moved.
     */
    private float dY;
    /**
     * maxScrollY equals the measured height minus minHeight and is the farthest the view may move
     * upward. It is 0 when the content fits, and then drags do not scroll.
     */
    private float initY = 0f, maxScrollY = 0;
    private String currentViewType = VIEW_TYPE_BUSINESS;
    /**
     * Set by handleClick just before requestLayout, so the next onLayout returns once without
     * calling super; onLayout clears it again.
     */
    private boolean skipLayout = false;
    /**
     * Height of the visible window. The measured height never drops below it, and bottom notices
     * are pinned to its lower edge. It keeps 800 until setMinHeight is called with a non-zero
     * value.
     */
    private int minHeight = 800;
    /**
     * Keys in clickRectMap and values of currentClickType; arrow rows are keyed by their own
     * payType instead.
     */
    public final String CLICK_BOX = "00";// 点击自定义的checkBox
    public final String CLICK_NOTICE = "01";// 营销通知设置
    public final String CLICK_NOTICE_REPEAT = "02";// 第一个营销通知设置（待收款）
    public final String CLICK_ARROW_GOODS = "55230";// 商品概览 - 展开
    public final String CLICK_ARROW_TUANGOU = "54741";// 团购券 - 展开
    public final String CLICK_ARROW_DOUYIN = "100252726";// 抖音券 - 展开
    /**
     * True when any row of the current list has isShowArrow. It widens the side paddings in
     * handlePageSize and narrows child columns in getMaxChildWidth.
     */
    private boolean isShowArrow = false;

    private float defaultTextSize = 16;
    /**
     * Converted to px for the paddings in initData, but drawText and handleItemPositionByData also
     * use this raw number directly as a px offset.
     */
    private int defaultPadding = 8;
    private float paddingStart = defaultPadding;
    private float paddingEnd = defaultPadding;
    private float paddingTop = defaultPadding;
    private float paddingBottom = defaultPadding;
    /**
     * Holds an sp value only until initData converts it in place; from then on it is a px spacing
     * used throughout layout and drawing.
     */
    private float defaultLineMargin = 10;// 每行间距
    /**
     * Px height reserved for each isAddEmpty row; unlike the paddings it is not converted from sp.
     */
    private final float emptyHeight = 120f;//需要增加的空行高度

    /**
     * Tap targets in view-local coordinates. handlePageSize fills them for the checkbox and
     * notice, and drawing fills them for arrow rows and the pinned notice. ACTION_DOWN takes the
     * first rect containing the point, in HashMap order.
     */
    private HashMap<String, Rect> clickRectMap = new HashMap<>();
    /**
     * Rows flagged isBottomNotice. The list is cleared on every measure, refilled by
     * handlePageSize and rendered into bottomBitmap by drawNoticeView.
     */
    private List<ShiftSingleItemViewModel> bottomDataModelList = new ArrayList<>();
    /**
     * Direction of the last drag, read from the velocity tracker on each move; handleY uses it to
     * choose the fling direction.
     */
    private boolean isScrollUp = false;//是否向上滑动
    /**
     * Y velocity in px per second, captured at ACTION_UP and read by every fling step in handleY.
     */
    private float yVelocity;

    /**
     * bottomRect keeps the pinned notice's click rect as it was when the strip was built, before
     * any scroll; moveBottomView derives the live rect from it.
     */
    private Rect checkBoxRect, bottomRect;
    /**
     * Px size of the checkbox and notice icons. It also sets the arrow width, the extra side
     * padding in arrow mode and the vertical room given to checkbox and notice lines.
     */
    private int checkBoxWidth = (int) textSpToPx(18f);
    private int bgColor = Color.WHITE;
    /**
     * True when ACTION_DOWN landed in any click rect, not only the checkbox one; ACTION_UP needs
     * it to fire a click.
     */
    private boolean isClickBox = false;

    private VelocityTracker mVelocityTracker;
    private ValueAnimator smoothAnimator;
    /**
     * bottomPrintY is where the notice strip is drawn inside the view, and defaultBottomY is that
     * spot at zero scroll. Drawing at defaultBottomY - newY cancels the view's own translation, so
     * the strip stays fixed on screen.
     */
    private float bottomPrintY = 0f, defaultBottomY = 0f;
    /**
     * Half-pixel offset added to line and background edges.
     */
    private final float lineRate = 0.5f;
    /**
     * True means drawNoticeView must rebuild the strip bitmap; onMeasure sets it and the first
     * draw that follows clears it.
     */
    private boolean isDrawNotice = true;
    private Context mContext;

    /**
     * Derived from the screen width and the content in handleViewWidth and onMeasure, never from
     * the parent's measure specs.
     */
    private float viewWidth, viewHeight;
    private ArrayList<ShiftSingleItemViewModel> showDataModel;
    private OnShiftViewClickListener onClickListener;
    private String currentClickType = CLICK_BOX;
    /**
     * View-local position at ACTION_DOWN, used for hit-testing and for telling a horizontal swipe
     * from a vertical drag.
     */
    float firstX, firstY;
    private ViewGroup.MarginLayoutParams rootParams;
    /**
     * Current vertical translation passed to setY; scrollView keeps it within [-maxScrollY, 0].
     */
    private float newY = 0f;
    /**
     * Raw screen position at ACTION_DOWN; ACTION_UP compares its raw Y with lastTouchY to tell a
     * tap from a drag.
     */
    private float lastTouchX, lastTouchY;
    private boolean isMoved = false;

    /**
     * Off-screen image of all bottom notices, drawn once per measure and then only repositioned
     * while scrolling.
     */
    private Bitmap bottomBitmap;
    private Canvas bottomCanvas;

    /**
     * Receives the results of taps resolved in handleClick.
     */
    public interface OnShiftViewClickListener {

        /**
         * Called with the new state after the first checkbox row has been toggled and redrawn.
         */
        void onCheckBoxChange(boolean isChecked);

        /**
         * type is CLICK_NOTICE for the inline notice line or CLICK_NOTICE_REPEAT for the pinned
         * bottom notice.
         */
        void onNoticeItemClick(String type);
    }

    public ShiftChangeItemOverview(Context context) {
        super(context);
        initData(context, null);
    }

    public ShiftChangeItemOverview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public ShiftChangeItemOverview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
    }

    public ShiftChangeItemOverview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initData(context, attrs);
    }

    /**
     * Shared setup for every constructor: it creates the paints and converts the paddings and line
     * spacing from sp to px through PrintUtils.
     */
    private void initData(Context context, AttributeSet attrs) {
        mContext = context;
        drawPaint = new Paint();
        measurePaint = new TextPaint();
        bgPaint = new Paint();
        drawPaint.setColor(Color.BLACK);
        drawPaint.setTextSize(defaultTextSize);
        drawPaint.setAntiAlias(true);
        drawPaint.setSubpixelText(true);

        // A separate paint for the notice bitmap, so its underline, bold and size changes do not
        // leak into drawPaint.
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setColor(Color.BLACK);
        bottomPaint.setTextSize(defaultTextSize);
        bottomPaint.setAntiAlias(true);
        bottomPaint.setSubpixelText(true);

        bgPaint.setAntiAlias(true);

        drawLinePaint = new Paint();
        // Without anti-aliasing, the 1px divider and underline strokes are drawn with hard pixel
        // edges.
        drawLinePaint.setAntiAlias(false);
        drawLinePaint.setStrokeWidth(1);

        paddingStart = textSpToPx(defaultPadding);
        paddingEnd = textSpToPx(defaultPadding);
        paddingTop = textSpToPx(defaultPadding);
        paddingBottom = textSpToPx(defaultPadding);
        // Converted from its own field value. From here on defaultLineMargin is a px spacing, and
        // every layout and draw step relies on that.
        defaultLineMargin = textSpToPx(defaultLineMargin);
    }

    /**
     * An enhanced for over a null list throws NullPointerException, so the list must be non-null.
     * isShowArrow and the side paddings are reset here, so a later list without arrows gets the
     * default paddings.
     */
    public void setShowData(ArrayList<ShiftSingleItemViewModel> showDataModel) {
        // The list is kept by reference: later measures write positions into its models and
        // handleClick changes their enable flags. Nothing here requests a layout, so positions
        // appear only at the next onMeasure.
        this.showDataModel = showDataModel;
        isShowArrow = false;
        paddingStart = textSpToPx(defaultPadding);
        paddingEnd = textSpToPx(defaultPadding);
        // Stops at the first arrow row; one such row is enough to switch the whole view into arrow
        // mode.
        for (ShiftSingleItemViewModel model : showDataModel) {
            if (model.isShowArrow) {
                isShowArrow = true;
                break;
            }
        }
    }

    /**
     * A value of 0 leaves the previous minimum. Otherwise two margin_8 dimensions are removed, the
     * rest is scaled by 0.75 and margin_5 is subtracted; for example, with margin_8 at 16px and
     * margin_5 at 10px, 1000 becomes (1000 - 32) * 0.75 - 10 = 716.
     */
    public void setMinHeight(int minHeight) {
        if (minHeight != 0) {
            float paddingBottom = mContext.getResources().getDimension(R.dimen.margin_5);
            this.minHeight = (int) ((minHeight - mContext.getResources().getDimension(R.dimen.margin_8) * 2.0f) * 0.75f - paddingBottom);
        }
        // Logs the argument as passed, not the value stored.
        Log.d(TAG, "minHeight: " + minHeight);
    }

    /**
     * Only the three VIEW_TYPE constants change the width in handleViewWidth. Another string
     * leaves viewWidth as it was, and null makes the string switch there throw
     * NullPointerException.
     */
    public void setViewType(String viewType) {
        this.currentViewType = viewType;
    }


    /**
     * The colour is overwritten by handleViewWidth at the next measure whenever the view type is
     * one of the three known types.
     */
    public void setBackground(int color) {
        bgColor = color;
    }

    /**
     * The size comes from the content alone: width from handleViewWidth, height from the laid-out
     * rows, with minHeight as the floor. For example, content 1200px high with minHeight 716 gives
     * height 1200 and maxScrollY 484; content 500px high gives height 716 and maxScrollY 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both must be reset before handlePageSize re-collects the notices, otherwise rows from
        // the last pass would pile up and the strip would keep its old image.
        bottomDataModelList.clear();
        isDrawNotice = true;
        Size realSize = handlePageSize();
        if (realSize.getHeight() < minHeight) {
            viewHeight = minHeight;
        } else {
            viewHeight = realSize.getHeight();//获取内容真实高度
        }
        maxScrollY = (int) (viewHeight - minHeight);
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (skipLayout) {
            skipLayout = false;
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An unset or empty list draws nothing at all, not even the background colour.
        if (showDataModel == null || showDataModel.isEmpty()) return;
        canvas.drawColor(bgColor);
        // Each enabled row is drawn in list order, so a later row's background can cover an
        // earlier row that overlaps it.
        for (ShiftSingleItemViewModel model : showDataModel) {
            // Collapsed sub rows have enable set to false by handleClick, and handlePageSize gives
            // them no space either.
            if (!model.printFieldParam.enable) {
                continue;
            }
            // The Y is the line position from handlePageSize. Style 1 spans the full width from x
            // 0; any other style starts at the row's X and stops at the end padding.
            if (model.isGapLine) {
                float stopX = 0;
                float startX = 0;
                if (model.gapLineStyle == 1) {
                    stopX = viewWidth;
                } else {
                    startX = model.printFieldParam.printTextX;
                    stopX = viewWidth - paddingEnd;
                }
                drawLinePaint.setColor(model.showTextColor);
                canvas.drawLine(startX, model.printFieldParam.printTextY, stopX, model.printFieldParam.printTextY, drawLinePaint);
                continue;
            }
            // Empty rows only paint a coloured block; they have no text.
            if (model.isAddEmpty) {
                drawEmptyBg(canvas, model);
                continue;
            }
            // The foot row paints white from its own top down to the bottom of the view before its
            // background and text are drawn.
            if (model.isFoot) {//最后一个背景
                drawViewFootBg(canvas, model);
            }
            // Bottom notices get their background inside the notice bitmap instead.
            if (model.isDrawBg && !model.isBottomNotice) {
                drawViewBg(canvas, model);
            }
            if (model.hasChild) {
                for (int j = 0; j < model.childList.size(); j++) {
                    // The last child is flagged so that wrapped text in the last column is right
                    // aligned.
                    drawText(canvas, model.childList.get(j), j == model.childList.size() - 1);
                }
                // Style 2 draws a divider under the whole child group; style 1 is handled per row
                // inside drawText.
                if (model.textDecoration == 2) {
                    drawUnderLine(canvas, model);
                }
            } else {
                drawText(canvas, model, false);
            }
            if (model.isAddBox) {
                drawCheckBox(canvas, model.extraChild);
            }
        }
        // Drawn last so the pinned notice strip covers any rows scrolled beneath it.
        if (!bottomDataModelList.isEmpty()) {
            drawNoticeView(canvas);
        }
    }

    /**
     * printTextY of an empty row is the bottom of its block, as set in handlePageSize, so the rect
     * reaches emptyHeight plus half a line margin above it, between the side paddings.
     */
    private void drawEmptyBg(Canvas canvas, ShiftSingleItemViewModel model) {
        bgPaint.setColor(model.drawBgColor);
        canvas.drawRect(paddingStart, model.printFieldParam.printTextY - emptyHeight - defaultLineMargin / 2, viewWidth - paddingEnd, model.printFieldParam.printTextY, bgPaint);
    }

    private void drawNoticeView(Canvas canvas) {
        // The strip bitmap is built on the first draw after each measure, which sets isDrawNotice
        // back to true, so text and positions follow the latest layout.
        if (isDrawNotice) {
            isDrawNotice = false;
            float noticeViewHeight = 0f;//底部notice的总高度
            // Stacks the notices inside the strip from the top: each baseline is the sum of the
            // text sizes and margins above it. For example, two rows of size 20 with a margin of
            // 10 get baselines 20 and 50 and a strip 60px high.
            for (int i = 0; i < bottomDataModelList.size(); i++) {
                ShiftSingleItemViewModel model = bottomDataModelList.get(i);
                noticeViewHeight += model.printFieldParam.printTextSize;
                model.printFieldParam.printTextY = (int) noticeViewHeight;
                noticeViewHeight += defaultLineMargin;
            }
            // Places the strip so it ends about at the bottom of the minHeight window. With
            // minHeight 716, a strip 60px high and a margin of 10, the top is (int)(716 - 60 +
            // 3.33) = 659.
            defaultBottomY = bottomPrintY = (int) (minHeight - noticeViewHeight + defaultLineMargin / 3.0f);

            // Bitmap.createBitmap rejects a zero width or height, so viewWidth must already be set
            // by a known view type.
            bottomBitmap = Bitmap.createBitmap((int) viewWidth, (int) noticeViewHeight, Bitmap.Config.ARGB_8888);
            bottomCanvas = new Canvas(bottomBitmap);
            bottomCanvas.drawColor(getContext().getResources().getColor(R.color.gray_10));
            for (int i = 0; i < bottomDataModelList.size(); i++) {
                ShiftSingleItemViewModel noticeModel = bottomDataModelList.get(i);
                // A centred notice draws icon, text and an underlined click string across the
                // middle; any other notice starts at its stored X.
                if (noticeModel.isBottomNotice) {
                    float originX = viewWidth / 2.0f;
                    // Centres icon, 8px gap and text; when hasClick is set, printTextWidth already
                    // includes the click string. For example, viewWidth 300, icon 24 and width 150
                    // give x = 150 - 182 / 2 = 59.
                    float pointX = originX - (8 + checkBoxWidth + noticeModel.printFieldParam.printTextWidth) / 2;
                    drawViewBg(bottomCanvas, noticeModel);
                    bottomCanvas.drawBitmap(getDrawBitMap(checkBoxWidth, checkBoxWidth, R.mipmap.shift_icon_data_notice), pointX, noticeModel.printFieldParam.printTextY - noticeModel.printFieldParam.printTextSize + 4f, null);//画圈
                    bottomPaint.setColor(noticeModel.showTextColor);
                    bottomPaint.setTextSize((int) noticeModel.printFieldParam.printTextSize);
                    bottomCanvas.drawText(noticeModel.showText, (int) (pointX + checkBoxWidth + 8f), (int) noticeModel.printFieldParam.printTextY, bottomPaint);    // 绘制文字
                    if (noticeModel.hasClick) {
                        bottomPaint.setUnderlineText(true);
                        // Measured again at the same px size handlePageSize used, so the
                        // underlined click string starts 8px after the main text.
                        measurePaint.setTextSize((int) textSpToPx(noticeModel.showTextSize));
                        float measureWidth = measurePaint.measureText(noticeModel.showText);
                        bottomCanvas.drawText(noticeModel.clickStr, (int) (pointX + checkBoxWidth + 8f + measureWidth + 8f), (int) noticeModel.printFieldParam.printTextY, bottomPaint);
                        int left = (int) (paddingStart);
                        // Strip coordinates are shifted into view coordinates by adding
                        // bottomPrintY, which at this point still equals defaultBottomY; the rect
                        // runs from one line margin above the text top down to the baseline.
                        int top = (int) (noticeModel.printFieldParam.printTextY - noticeModel.printFieldParam.printTextSize - defaultLineMargin) + (int) bottomPrintY;
                        int right = (int) (viewWidth - paddingEnd);
                        int bottom = (int) noticeModel.printFieldParam.printTextY + (int) bottomPrintY;
                        bottomRect = new Rect(left, top, right, bottom);
                        // A separate Rect goes into the map, so moveBottomView can shift it while
                        // bottomRect keeps the unscrolled values.
                        clickRectMap.put(CLICK_NOTICE_REPEAT, new Rect((int) (paddingStart), top, right, bottom));
                        bottomPaint.setUnderlineText(false);
                    }

                } else {
                    // printTextX is whatever the model already holds; handlePageSize sets only the
                    // size, width and Y of bottom notices.
                    float pointX = noticeModel.printFieldParam.printTextX;
                    bottomCanvas.drawBitmap(getDrawBitMap(checkBoxWidth, checkBoxWidth, R.mipmap.shift_icon_data_notice), pointX, noticeModel.printFieldParam.printTextY - noticeModel.printFieldParam.printTextSize + 2.0f, null);//画圈
                    bottomPaint.setTextSize((int) noticeModel.printFieldParam.printTextSize);
                    bottomPaint.setFakeBoldText(noticeModel.isBold);
                    bottomPaint.setColor(noticeModel.showTextColor);
                    bottomCanvas.drawText(noticeModel.showText, (int) (pointX + checkBoxWidth + 4f), (int) noticeModel.printFieldParam.printTextY, bottomPaint);
                    bottomPaint.setUnderlineText(true);
                    // The click string's X is 8px past printTextWidth, measured from the strip's
                    // left edge rather than from pointX.
                    bottomCanvas.drawText(noticeModel.clickStr, (int) (8 + noticeModel.printFieldParam.printTextWidth), (int) noticeModel.printFieldParam.printTextY, bottomPaint);
                    bottomPaint.setUnderlineText(false);
                }
            }
        } else {
            // Later draws reuse the bitmap and only reposition it for the current scroll.
            moveBottomView(canvas);
            return;
        }
        // After a rebuild, the current scroll offset is applied before the first paint.
        bottomPrintY = defaultBottomY - newY;
        moveBottomView(canvas);
    }

    /**
     * Paints the cached strip and keeps its click rect in step with it. The view is translated by
     * newY, so the rect's view-local Y moves by -newY, just as the strip does.
     */
    private void moveBottomView(Canvas canvas) {
        canvas.drawBitmap(bottomBitmap, 0, bottomPrintY, null);
        Rect rect = clickRectMap.get(CLICK_NOTICE_REPEAT);
        // There is no rect when no centred notice has a click string.
        if (rect == null || bottomRect == null) return;
        rect.top = (int) (bottomRect.top - newY);
        rect.bottom = (int) (bottomRect.bottom - newY);

    }


    /**
     * For a child group, the white fill starts above the first child, by half a line margin plus
     * the group's paddingTop in px; for a plain row it starts a full margin above a first line and
     * half a margin otherwise. Either way it runs to viewHeight.
     */
    private void drawViewFootBg(Canvas canvas, ShiftSingleItemViewModel model) {
        float left = 0;
        float top = 0;
        float right;
        float bottom;
        if (model.hasChild) {
            if (model.childList.size() > 0) {
                ShiftSingleItemViewModel firstChild = model.childList.get(0);
                right = viewWidth;
                bottom = viewHeight;
                top = firstChild.printFieldParam.printTextY - firstChild.printFieldParam.printTextSize - defaultLineMargin / 2 - textSpToPx(model.paddingTop);
                bgPaint.setColor(Color.WHITE);
                canvas.drawRect(left, top, right, bottom, bgPaint);
            }
        } else {
            top = model.printFieldParam.printTextY - model.printFieldParam.printTextSize - (model.isFirstLine ? defaultLineMargin : defaultLineMargin / 2);
            right = viewWidth;
            bottom = viewHeight;
            bgPaint.setColor(Color.WHITE);
            canvas.drawRect(left, top, right, bottom, bgPaint);
        }
    }

    /**
     * For child groups the divider sits on the bottom edge that drawViewBg computes for the same
     * group, inset by the side paddings. startY lies lineRate above endY, so the line is half a
     * pixel off horizontal.
     */
    private void drawUnderLine(Canvas canvas, ShiftSingleItemViewModel model) {
        float startX = 0;
        float endX = 0;
        float startY = 0;
        float endY = 0;
        if (model.hasChild) {
            if (!model.childList.isEmpty()) {
                ShiftSingleItemViewModel firstChild = model.childList.get(0);
                ShiftSingleItemViewModel lastChild = model.childList.get(model.childList.size() - 1);
                startX = paddingStart;
                if (model.isAddGap) {
                    endY = (float) (lastChild.printFieldParam.printTextY + defaultLineMargin * 1.5) + textSpToPx(model.paddingBottom);
                } else {
                    endY = (float) (lastChild.printFieldParam.printTextY + defaultLineMargin / 2 + lineRate) + textSpToPx(model.paddingBottom);
                }
                startY = endY - lineRate;
                endX = viewWidth - paddingEnd;
                drawLinePaint.setColor(getContext().getResources().getColor(R.color.gray_60));
                canvas.drawLine(startX, startY, endX, endY, drawLinePaint);
            }
        } else {
            float y = model.printFieldParam.printTextY + defaultLineMargin;
            startX = 0;
            endX = viewWidth;
            startY = y;
            endY = startY + textSpToPx(model.paddingBottom);
            drawLinePaint.setColor(getContext().getResources().getColor(R.color.gray_60));
            canvas.drawLine(startX, endY, endX, startY, drawLinePaint);
        }
    }


    /**
     * 绘制View的背景
     */
    private void drawViewBg(Canvas canvas, ShiftSingleItemViewModel model) {
        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;
        if (model.hasChild) {//绘制有子视图的背景
            if (model.childList.isEmpty()) return;
            ShiftSingleItemViewModel firstChild = model.childList.get(0);
            left = paddingStart;
            right = viewWidth - paddingEnd;
            if (model.isShowArrow) {
                float childViewTop;
                float childViewBottom;
                // Wrapped children store the top of their text block as printTextY, so the block
                // runs from there for doubleHeight; single-line children store a baseline, so the
                // top is the baseline minus the text size.
                if (firstChild.isDoubleLine) {
                    childViewTop = firstChild.printFieldParam.printTextY;
                    childViewBottom = childViewTop + firstChild.doubleHeight;
                } else {
                    ShiftSingleItemViewModel lastChild = model.childList.get(model.childList.size() - 1);
                    childViewTop = firstChild.printFieldParam.printTextY - firstChild.printFieldParam.printTextSize;
                    childViewBottom = lastChild.printFieldParam.printTextY;
                }
                // Half a margin plus the group's paddingTop above the text, and 2px lower than
                // that.
                top = childViewTop - defaultLineMargin / 2 + 2 - textSpToPx(model.paddingTop);
                bottom = childViewBottom + defaultLineMargin / 2 + textSpToPx(model.paddingBottom);
                bgPaint.setColor(model.drawBgColor);
                canvas.drawRoundRect(left, top, right, bottom, 3, 3, bgPaint);
            } else {
                ShiftSingleItemViewModel lastChild = model.childList.get(model.childList.size() - 1);
                top = firstChild.printFieldParam.printTextY - firstChild.printFieldParam.printTextSize - defaultLineMargin / 2;
                // isAddGap rows reserved an extra line margin in handlePageSize, and the
                // background grows by 1.5 margins to fill it; otherwise it ends half a margin plus
                // lineRate below the last baseline.
                if (model.isAddGap) {
                    bottom = (float) (lastChild.printFieldParam.printTextY + defaultLineMargin * 1.5) + textSpToPx(model.paddingBottom);
                } else {
                    bottom = (float) (lastChild.printFieldParam.printTextY + defaultLineMargin / 2 + lineRate) + textSpToPx(model.paddingBottom);
                }
                bgPaint.setColor(model.drawBgColor);
                canvas.drawRect(left, top, right, bottom, bgPaint);
            }
        } else {
            top = model.printFieldParam.printTextY - model.printFieldParam.printTextSize - (model.isFirstLine ? defaultLineMargin : defaultLineMargin / 2);
            right = viewWidth;
            bgPaint.setColor(model.drawBgColor);
            // The model's paddingEnd, in px, is added below the baseline before the gap rule
            // applies.
            float endY = model.printFieldParam.printTextY + textSpToPx(model.paddingEnd);
            if (model.isAddGap) {
                bottom = (float) (endY + defaultLineMargin * 1.5) + textSpToPx(model.paddingBottom);
            } else {
                bottom = (float) (endY + defaultLineMargin / 2 + lineRate) + textSpToPx(model.paddingBottom);
            }
            canvas.drawRect(left, top, right, bottom, bgPaint);
        }
    }


    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas, ShiftSingleItemViewModel model, boolean isLastData) {
        if (model.isBottomNotice) return;
        // The raw defaultPadding number is used as the arrow's px X position.
        float marginDouble = defaultPadding;
        float pX = model.printFieldParam.printTextX;
        if (model.isDoubleLine) {
            StaticLayout multiLineLayout;
            canvas.save();
            measurePaint.setTextSize(model.printFieldParam.printTextSize);
            measurePaint.setColor(model.showTextColor);
            measurePaint.setAntiAlias(true);
            measurePaint.setFakeBoldText(model.isBold);
            float maxWidth = model.printFieldParam.printTextWidth;
            // StaticLayout draws from its top-left corner, so the canvas is translated to the
            // row's position and restored afterwards. The last column is right aligned, and the
            // text wraps within the column width measured by getMaxChildWidth, which already
            // excludes the margin and the arrow width.
            multiLineLayout = new StaticLayout(model.showText, measurePaint, (int) maxWidth, isLastData ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
            // For wrapped rows printTextY is the top of the block, so the layout starts half a
            // margin below it, shifted right by marginStart in px.
            canvas.translate(model.printFieldParam.printTextX + textSpToPx(model.marginStart), (int) (model.printFieldParam.printTextY + defaultLineMargin / 2));
            multiLineLayout.draw(canvas);
            canvas.restore();
        } else {
            // clickTag picks the arrow: false draws the down arrow and true the up arrow;
            // handleClick flips the tag on the group's first child.
            if (model.isShowArrow) {
                Bitmap arrowBitmap = getArrowBitmap(!model.printFieldParam.clickTag ? 1 : 0);
                // The arrow's bottom edge sits on the text baseline.
                canvas.drawBitmap(arrowBitmap, marginDouble, model.printFieldParam.printTextY - arrowBitmap.getHeight(), drawPaint);
                int left = 0;
                int top = (int) (model.printFieldParam.printTextY - model.printFieldParam.printTextSize);
                int right = (int) (viewWidth - paddingEnd);
                int bottom = (int) model.printFieldParam.printTextY;
                // The tap area, keyed by the row's payType, spans from x 0 to the end padding and
                // one text height above the baseline. It is written again on every draw, so it
                // follows the latest layout.
                clickRectMap.put(model.payType, new Rect(left, top, right, bottom));
                // Text in arrow rows is moved 2sp to the right.
                pX = pX + textSpToPx(2);
            }
            drawPaint.setTextSize(model.printFieldParam.printTextSize);
            drawPaint.setFakeBoldText(model.isBold);
            drawPaint.setColor(model.showTextColor);
            canvas.drawText(model.showText, pX, model.printFieldParam.printTextY, drawPaint);

            // The extra text's position and size were computed in handlePageSize.
            if (model.hasExtra) {
                ShiftSingleItemViewModel extraChild = model.extraChild;
                drawPaint.setTextSize(extraChild.printFieldParam.printTextSize);
                drawPaint.setFakeBoldText(extraChild.isBold);
                drawPaint.setColor(extraChild.showTextColor);
                canvas.drawText(extraChild.showText, extraChild.printFieldParam.printTextX, extraChild.printFieldParam.printTextY, drawPaint);
            }
        }
        // Centred text with decoration 1 gets a rule on each side, 8px from the text, at about
        // half the text height plus half a margin above the baseline.
        if (model.textDecoration == 1 && model.alignType == TicketAlign.CENTER) {
            float lineStartX = paddingStart;
            float lineY = model.printFieldParam.printTextY - model.printFieldParam.printTextSize / 2 + defaultLineMargin / 2 - lineRate * 1.5f;
            float lineEndX = model.printFieldParam.printTextX - 8;
            drawLinePaint.setColor(model.showTextColor);
            canvas.drawLine(lineStartX, lineY, lineEndX, lineY, drawLinePaint);
            lineStartX = model.printFieldParam.printTextX + model.printFieldParam.printTextWidth + 8;
            lineEndX = viewWidth - paddingEnd;
            canvas.drawLine(lineStartX, lineY, lineEndX, lineY, drawLinePaint);
        }
    }

    private void handleTextParam(float textSize, ShiftSingleItemViewModel model) {

    }

    /**
     * Walks the rows once with a running Y and writes into each enabled model its text size,
     * baseline Y, width and X, plus click rects for the checkbox and notice. It returns the
     * content height; onMeasure ignores the returned width.
     */
    private Size handlePageSize() {
        if (isShowArrow) {
            // The paddings are widened before the width is computed and stay widened until
            // setShowData resets them.
            paddingStart = checkBoxWidth + defaultPadding;
            paddingEnd = checkBoxWidth + defaultPadding;
        }
        // Width must be known first, because every X and column width below is derived from
        // viewWidth.
        handleViewWidth();
        // With no list the height is 0, so onMeasure falls back to minHeight.
        if (showDataModel == null) return new Size(0, 0);
        // The running Y starts below the top padding and advances by each row's text size, so
        // every stored Y is a baseline unless noted otherwise.
        float textOriginHeight = 0 + paddingTop;
        boolean hasBottomNotice = false;
        for (ShiftSingleItemViewModel model : showDataModel) {
            if (!model.printFieldParam.enable) {
                continue;
            }
            if (model.isAddEmpty) {
                // An empty row advances by emptyHeight and stores the block's bottom edge as its
                // Y.
                textOriginHeight += emptyHeight;
                model.printFieldParam.printTextSize = emptyHeight;
                model.printFieldParam.printTextY = textOriginHeight;
                continue;
            }
            if (model.hasChild) {
                if (model.childList != null && !model.childList.isEmpty()) {
                    if (model.marginTop > 0) {
                        textOriginHeight += textSpToPx(model.marginTop);
                    }
                    if (model.paddingTop > 0) {
                        textOriginHeight += textSpToPx(model.paddingTop);
                    }
                    // Returns the Y after the group's last child line; the group's paddingEnd in
                    // px and an optional gap then add space below it.
                    textOriginHeight = getMaxChildWidth(model, textOriginHeight);
                    if (model.paddingEnd > 0) {
                        textOriginHeight += textSpToPx(model.paddingEnd);
                    }
                    if (model.isAddGap) {
                        textOriginHeight += defaultLineMargin;// 比较特殊的，分割线下面间距
                    }
                }
            } else {
                float textSize = textSpToPx(model.showTextSize);
                // Bottom notices do not advance the running Y. Their size and width are stored
                // here, but drawNoticeView later recomputes their Y inside the strip.
                if (model.isBottomNotice) {//bottom
                    float newTextSize = textSpToPx(model.showTextSize);
                    measurePaint.setTextSize(newTextSize);
                    float width = measurePaint.measureText(model.showText);
                    if (model.hasClick) {
                        float clickWidth = measurePaint.measureText(model.clickStr);
                        width = width + 8 + clickWidth;
                    }
                    model.printFieldParam.printTextWidth = width;
                    model.printFieldParam.printTextSize = newTextSize;
                    model.printFieldParam.printTextY = minHeight - defaultLineMargin / 2 - model.paddingBottom;
                    hasBottomNotice = true;
                    // A notice is added when the list is empty or when any stored notice has
                    // different text, so only a notice equal in text to every stored one is
                    // dropped. For example, stored [A] with a new A is dropped; stored [A, B] with
                    // a new A is added, because B differs.
                    if (bottomDataModelList.isEmpty()) {
                        bottomDataModelList.add(model);
                    } else {
                        boolean isSame = true;
                        for (ShiftSingleItemViewModel dataModel : bottomDataModelList) {
                            if (!dataModel.showText.equals(model.showText)) {
                                isSame = false;
                                ShiftSingleItemViewModel topModel = dataModel;
                                model.printFieldParam.printTextY = topModel.printFieldParam.printTextY - topModel.printFieldParam.printTextSize - topModel.paddingBottom - defaultLineMargin;
                                Log.d(TAG, "printTextY: " + model.printFieldParam.printTextY);
                            }
                        }
                        if (!isSame) {
                            bottomDataModelList.add(model);
                        }
                    }
                } else {
                    // The baseline is the running Y after adding the row's text size.
                    textOriginHeight += textSize;
                    model.printFieldParam.printTextSize = textSize;
                    if (model.isGapLine) {
                        // A gap line takes 2px more and its Y sits mid-slot: running 100 with size
                        // 20 gives 122 after the addition, and a Y of 122 - 10 + 0.25 = 112.25.
                        textOriginHeight += 2;
                        model.printFieldParam.printTextY = textOriginHeight - textSize / 2 + lineRate / 2f;
                    } else {
                        model.printFieldParam.printTextY = textOriginHeight;
                    }
                    measurePaint.setTextSize(textSize);
                    model.printFieldParam.printTextWidth = measurePaint.measureText(model.showText);
                    getPrintXByAlign(model);
                    // The gap comes before the extra text, so an extra child on an isAddGap row
                    // gets a baseline one margin lower than the main text.
                    if (model.isAddGap) {
                        textOriginHeight += defaultLineMargin;// 比较特殊的，分割线下面间距
                    }
                    if (model.hasExtra) {
                        //需要添加副内容，如时间
                        ShiftSingleItemViewModel extraChild = model.extraChild;
                        float extraTextSize = textSpToPx(extraChild.showTextSize);
                        extraChild.printFieldParam.printTextSize = extraTextSize;
                        extraChild.printFieldParam.printTextY = textOriginHeight;
                        measurePaint.setTextSize(extraTextSize);
                        extraChild.printFieldParam.printTextWidth = measurePaint.measureText(extraChild.showText);
                        // The extra text's X is the main text's width plus 8px plus its own
                        // marginStart, counted from x 0 rather than from the main text's X.
                        float extraX = model.printFieldParam.printTextWidth + 8f + textSpToPx(extraChild.marginStart);
                        extraChild.printFieldParam.printTextX = extraX;
                    }
                }
            }
            // The checkbox line's baseline is checkBoxWidth below the running Y and the line is
            // centred. For example, viewWidth 300, box 24 and text width 100 give a total of 132,
            // an X of 84 and a click rect from 84 to 216.
            if (model.isAddBox) {
                ShiftSingleItemViewModel boxChild = model.extraChild;
                float boxTextSize = textSpToPx(boxChild.showTextSize);
                measurePaint.setTextSize(boxTextSize);
                boxChild.printFieldParam.printTextSize = boxTextSize;
                float boxTextWidth = measurePaint.measureText(boxChild.showText);
                boxChild.printFieldParam.printTextWidth = boxTextWidth;
                float boxTextY = textOriginHeight + checkBoxWidth;
                boxChild.printFieldParam.printTextY = boxTextY;
                float boxAllWidth = checkBoxWidth + 8 + (int) (boxTextWidth);
                boxChild.printFieldParam.printTextX = viewWidth / 2 - boxAllWidth / 2;
                int boxTextX = (int) boxChild.printFieldParam.printTextX;
                clickRectMap.put(CLICK_BOX, new Rect(boxTextX, (int) textOriginHeight, (int) boxAllWidth + boxTextX, (int) boxTextY));
                textOriginHeight = boxTextY;
                textOriginHeight += defaultLineMargin;
            }
            // Every enabled row that is not empty, bottom notices included, is followed by one
            // line margin.
            textOriginHeight += defaultLineMargin;
            // 第一个待收款
            if (model.isAddNotice) {
                float noticeTextSize = textSpToPx(model.noticeChild.showTextSize);
                measurePaint.setTextSize(noticeTextSize);
                model.noticeChild.printFieldParam.printTextSize = noticeTextSize;
                float noticeTextWidth = measurePaint.measureText(model.noticeChild.showText);
                float clickTextWidth = measurePaint.measureText(model.noticeChild.clickStr);
                float noticeTextY = textOriginHeight + checkBoxWidth;
                model.noticeChild.printFieldParam.printTextY = noticeTextY;
                float noticeTextX = paddingStart;
                float newWidth = checkBoxWidth + 8 + (int) (noticeTextWidth) + 8 + clickTextWidth;
                model.noticeChild.printFieldParam.printTextX = noticeTextX;
                model.noticeChild.printFieldParam.printTextWidth = newWidth - (int) (clickTextWidth);
                clickRectMap.put(CLICK_NOTICE, new Rect((int) noticeTextX, (int) textOriginHeight, (int) noticeTextX + (int) (newWidth), (int) noticeTextY));
                textOriginHeight = noticeTextY;
                textOriginHeight += defaultLineMargin;
                if (model.noticeChild.isAddGap) {
                    textOriginHeight += defaultLineMargin;
                }
            }
        }
        // The horizontal end padding in px is also added as the bottom margin.
        textOriginHeight += paddingEnd;
        // Each bottom notice adds its raw showTextSize and paddingBottom, unconverted, to the
        // height.
        if (hasBottomNotice) {
            for (ShiftSingleItemViewModel noticeModel : bottomDataModelList) {
                textOriginHeight += noticeModel.showTextSize;
                textOriginHeight += noticeModel.paddingBottom;
            }
        }
        return new Size((int) viewWidth, (int) textOriginHeight);
    }

    /**
     * 根据item的位置计算item的x坐标
     */
    private void handleItemPositionByData(ShiftSingleItemViewModel model, int index, int totalCount) {
        float partWidth = (viewWidth - paddingStart - paddingEnd) * 0.5f;
        // Float division, so a totalCount of 1 does not throw; that single child takes the first
        // branch.
        float dataWidth = partWidth + partWidth / (totalCount - 1) * (index) - 40f;
        if (index == 0) {
            model.printFieldParam.printTextX = paddingStart + model.marginStart;
            if (model.isSub) {
                model.printFieldParam.printTextX = model.printFieldParam.printTextX + defaultPadding;
            }
        } else if (index == totalCount - 1) {
            model.printFieldParam.printTextX = viewWidth - paddingEnd - model.printFieldParam.printTextWidth;
            if (model.isSub) {
                model.printFieldParam.printTextX = model.printFieldParam.printTextX - defaultPadding;
            }
        } else {
            model.printFieldParam.printTextX = (dataWidth) - model.printFieldParam.printTextWidth / 2;
            if (model.isSub || isShowArrow) {
                // Middle columns move a further checkBoxWidth left for sub rows or whenever arrow
                // mode is on.
                model.printFieldParam.printTextX = model.printFieldParam.printTextX - checkBoxWidth;
            }
        }
    }

    /**
     * Splits the screen width, minus the left menu and two margin_8 dimensions, into equal columns
     * with a margin_5 gap between them; the local named paddingBottom holds that gap. For example,
     * mainWidth 1000 and a gap of 10 in the four-column case give 970 / 4 + 2.5 = 245.
     */
    private void handleViewWidth() {

        float leftMenuWidth = mContext.getResources().getDimension(R.dimen.left_menu_width);
        float margin = mContext.getResources().getDimension(R.dimen.margin_8);
        float mainWidth = AppInfoUtils.widthPs - leftMenuWidth - 2 * margin;
        final float paddingBottom = mContext.getResources().getDimension(R.dimen.margin_5);
        switch (currentViewType) {
            case VIEW_TYPE_BUSINESS -> {//四列
                bgColor = Color.WHITE;
                viewWidth = (mainWidth - 3 * paddingBottom) / 4 + paddingBottom / 4;
            }
            case VIEW_TYPE_COLLECTION -> {//三列
                bgColor = getContext().getResources().getColor(R.color.shift_collection_item_bg);
                viewWidth = (mainWidth - 2 * paddingBottom) / 3 + paddingBottom / 3;
            }
            case VIEW_TYPE_COMMODITY -> {//五列
                bgColor = Color.WHITE;
                viewWidth = (mainWidth - 4 * paddingBottom) / 5 + paddingBottom / 5;
            }
        }
    }


    /**
     * 根据item的对齐方式计算item的x坐标
     */
    private void getPrintXByAlign(ShiftSingleItemViewModel model) {
        if (model.alignType == TicketAlign.LEFT) {
            model.printFieldParam.printTextX = paddingStart;
        } else if (model.alignType == TicketAlign.CENTER) {
            float childAllDataWidth = model.printFieldParam.printTextWidth;
            model.printFieldParam.printTextX = viewWidth / 2 - childAllDataWidth / 2;
        } else if (model.alignType == TicketAlign.RIGHT) {
            float childAllDataWidth = model.printFieldParam.printTextWidth;
            model.printFieldParam.printTextX = viewWidth - paddingEnd - childAllDataWidth;
        }
    }

    /**
     * Spreads children evenly across the inner width less the converted margins, and centres
     * middle children on their share. For example, a span of 200 with three children puts index 1
     * at 100 - width / 2 plus the left padding and marginStart.
     */
    private void getPrintXByChildCount(ShiftSingleItemViewModel model, int index, int totalCount) {
        float margin = viewWidth - paddingStart - paddingEnd - textSpToPx(model.marginStart) - textSpToPx(model.marginEnd);
        float dataWidth = margin / (totalCount - 1) * (index);
        if (index == 0) {
            model.printFieldParam.printTextX = paddingStart + textSpToPx(model.marginStart);
        } else if (index == totalCount - 1) {
            model.printFieldParam.printTextX = viewWidth - paddingEnd - model.printFieldParam.printTextWidth - textSpToPx(model.marginEnd);
        } else {
            model.printFieldParam.printTextX = (dataWidth) - model.printFieldParam.printTextWidth / 2 + paddingStart + textSpToPx(model.marginStart);
        }
    }


    /**
     * The icon is centred against the text: its top is baseline - (box + size) / 2, so a box of 24
     * with text size 20 starts 22px above the baseline. The label follows 8px after the icon.
     */
    private void drawCheckBox(Canvas canvas, ShiftSingleItemViewModel extraChild) {
        float pointX = extraChild.printFieldParam.printTextX;
        canvas.drawBitmap(getDrawBitMap(checkBoxWidth, checkBoxWidth, extraChild.isBoxChecked), pointX, extraChild.printFieldParam.printTextY - (checkBoxWidth + extraChild.printFieldParam.printTextSize) / 2, drawPaint);//画圈
        drawPaint.setTextSize(extraChild.printFieldParam.printTextSize);
        drawPaint.setFakeBoldText(extraChild.isBold);
        drawPaint.setColor(extraChild.showTextColor);
        canvas.drawText(extraChild.showText, pointX + checkBoxWidth + 8f, extraChild.printFieldParam.printTextY, drawPaint);
    }

    /**
     * Decodes and scales the resource on every call, so each draw decodes the checkbox image
     * again.
     */
    private Bitmap getDrawBitMap(int inWidth, int inHeight, boolean isBoxChecked) {
        int drawableId = isBoxChecked ? R.mipmap.shift_icon_checked : R.mipmap.shift_icon_uncheck;
        Bitmap source = BitmapFactory.decodeResource(getResources(), drawableId);
        return Bitmap.createScaledBitmap(source, inWidth, inHeight, true);
    }

    private Bitmap getDrawBitMap(int inWidth, int inHeight, int drawableId) {
        Bitmap source = BitmapFactory.decodeResource(getResources(), drawableId);
        return Bitmap.createScaledBitmap(source, inWidth, inHeight, true);
    }

    public void setOnClickListener(OnShiftViewClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Each gesture is handled in three stages: DOWN records positions and finds the click target,
     * MOVE drags the view vertically, and UP fires the click and starts the fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The id of the pointer behind this event; ACTION_UP reads that pointer's velocity.
        final int actionIndex = event.getActionIndex();
        final int actionPointerId = event.getPointerId(actionIndex);
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.isMoved = false;
                isClickBox = false;
                this.firstX = event.getX();
                this.firstY = event.getY();
                lastTouchY = event.getRawY();
                lastTouchX = event.getRawX();
                // getY includes the current translation, so newY = rawY - dY keeps the view's
                // offset from the finger constant during the drag.
                dY = lastTouchY - getY();
                if (!clickRectMap.isEmpty()) {
                    for (String key : clickRectMap.keySet()) {
                        Rect rect = clickRectMap.get(key);
                        if (rect != null && rect.contains((int) firstX, (int) firstY)) {
                            isClickBox = true;
                            this.currentClickType = key;
                            break;
                        }
                    }
                }
                // The parent may not steal the gesture until it turns horizontal or ends.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mVelocityTracker == null) {
                    // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    // Reset the velocity tracker back to its initial state.
                    mVelocityTracker.clear();
                }
                // Add a user's movement to the tracker.
                mVelocityTracker.addMovement(event);
                // A touch stops a running fling at its current position.
                if (smoothAnimator != null && smoothAnimator.isRunning()) {
                    smoothAnimator.end();
                }
                // Returning true on DOWN makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.addMovement(event);
                // Compute the current velocity in units of pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float x1 = event.getX();
                float y1 = event.getY();
                float dy = Math.abs(y1 - firstY);
                float dx = Math.abs(x1 - firstX);
                // A mostly horizontal move of more than 10px is handed back to the parent.
                if (dx > dy && dx > 10) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // The direction follows the current finger velocity, and it also sets the fling
                // direction.
                isScrollUp = mVelocityTracker.getYVelocity() < 0;
                // With no scroll range the drag is consumed but the view does not move.
                if (maxScrollY <= 0) {
                    return true;
                }
                newY = event.getRawY() - dY;
                isMoved = true;
                scrollView();
                return true;

            case MotionEvent.ACTION_UP:
                // The click fires only when ACTION_DOWN landed in a click rect and the finger moved
                // less than 5px vertically.
                if (isClickBox && Math.abs(event.getRawY() - lastTouchY) < 5) {//判定非移动模式下才触发点击事件
                    handleClick();
                }
                isClickBox = false;
                // Read before the tracker is recycled below; handleY scales each fling step by it.
                yVelocity = mVelocityTracker.getYVelocity(actionPointerId);
                // The fling also starts after a tap; handleY does nothing when the velocity is 0.
                handleSmoothScroll();
                // Return a VelocityTracker object back to be re-used by others.
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    //平滑滑动->属性动画
    private void handleSmoothScroll() {
        if (smoothAnimator == null) {
            smoothAnimator = ValueAnimator.ofFloat(2f, 0f);
            smoothAnimator.setInterpolator(new LinearInterpolator());
            smoothAnimator.setDuration(1000);
            smoothAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    handleY();
                }
            });
        }
        smoothAnimator.start();
    }


    /**
     * Moves by a fixed step every frame: (|v| / 50 + 1) * 0.5 px. For example, 1000 px/s gives
     * 10.5px per frame, about 630px over the one-second animation at 60 frames per second.
     */
    private void handleY() {
        float velocity = Math.abs(yVelocity);
        if (velocity == 0) return;
        float scrollY = (velocity / 50f + 1) * 0.5f;
        if (isScrollUp) {
            newY -= scrollY;
        } else {
            newY += scrollY;
        }
        scrollView();

    }

    /**
     * Clamps newY to [-maxScrollY, 0] before moving the view. With maxScrollY 484, -600 becomes
     * -484 and 20 becomes 0.
     */
    private void scrollView() {
        if (newY >= 0) {
            newY = 0;
        }
        if (Math.abs(newY) > maxScrollY) {
            newY = -maxScrollY;
        }

        setY(newY);
        // The notice strip is redrawn at the offset that keeps it fixed on screen.
        if (!bottomDataModelList.isEmpty()) {
            bottomPrintY = defaultBottomY - newY;
            invalidate();
        }
    }

    /**
     * Acts on the target stored at ACTION_DOWN. The checkbox toggles the first isAddBox row, the
     * inline notice reports only when some row has isAddNotice, the pinned notice always reports,
     * and any other key expands or collapses the arrow row with that payType.
     */
    private synchronized void handleClick() {
        if (Objects.equals(currentClickType, CLICK_BOX)) {//点击Box内容
            for (int i = 0; i < showDataModel.size(); i++) {
                ShiftSingleItemViewModel model = showDataModel.get(i);
                if (model.isAddBox) {
                    model.extraChild.isBoxChecked = !model.extraChild.isBoxChecked;
                    invalidate();
                    if (onClickListener != null) {
                        onClickListener.onCheckBoxChange(model.extraChild.isBoxChecked);
                    }
                    return;
                }
            }
        } else if (Objects.equals(currentClickType, CLICK_NOTICE)) {//点击营销通知
            for (int i = 0; i < showDataModel.size(); i++) {
                ShiftSingleItemViewModel model = showDataModel.get(i);
                if (model.isAddNotice) {
                    if (onClickListener != null) {
                        onClickListener.onNoticeItemClick(currentClickType);
                    }
                    return;
                }
            }
        } else if (Objects.equals(currentClickType, CLICK_NOTICE_REPEAT)) {
            if (onClickListener != null) {
                onClickListener.onNoticeItemClick(currentClickType);

            }
        } else {
            for (int i = 0; i < showDataModel.size(); i++) {
                ShiftSingleItemViewModel model = showDataModel.get(i);
                if (model.isShowArrow && model.payType.equals(currentClickType)) {
                    // The first child's clickTag is the expanded state: while it is true, the
                    // subCount rows after the group are visible.
                    boolean isShowSubItem = model.childList.get(0).printFieldParam.clickTag;
                    model.childList.get(0).printFieldParam.clickTag = !isShowSubItem;
                    for (int j = 0; j < model.subCount; j++) {
                        // The sub rows must come right after their group in the list. For example,
                        // a group at index 4 with subCount 2 switches rows 5 and 6.
                        showDataModel.get(i + j + 1).printFieldParam.enable = !isShowSubItem;
                    }
                    //自定义View点击最简单粗暴的方式，全部重绘
                    skipLayout = true;
                    this.requestLayout();
                    // Posted to run after this event returns, where it clamps newY again and
                    // repositions the view and the notice strip.
                    this.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView();
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * sp -> px
     *
     * @param spValue sp
     * @return px
     */
    private float textSpToPx(float spValue) {
        return PrintUtils.textSpToPx(spValue);
    }

    /**
     * The argument is reused: 0 picks the up arrow and any other value the down arrow. The image
     * is scaled to checkBoxWidth by 0.7 of that, for example 24 by 16.
     */
    private Bitmap getArrowBitmap(int resId) {
        resId = resId == 0 ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black;
        Bitmap source = BitmapFactory.decodeResource(getResources(), resId);
        int width = checkBoxWidth;
        int height = (int) (checkBoxWidth * 0.7f);
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * 计算子项的宽度、位置及换行，返回下一行的起始Y
     */
    private float getMaxChildWidth(ShiftSingleItemViewModel parentModel, float textY) {
        // A local named like the field, holding the parent's children; every write below goes to
        // those children.
        ArrayList<ShiftSingleItemViewModel> showDataModel = parentModel.childList;
        float textSize = textSpToPx(parentModel.showTextSize);
        float allChildViewWidth = 0;
        boolean isDoubleLine = false;
        float newY = textY;
        for (int i = 0; i < showDataModel.size(); i++) {
            ShiftSingleItemViewModel model = showDataModel.get(i);
            // The first child gets half the inner width and the others share the second half
            // equally. For example, an inner width of 200 with three children gives 100, 50 and
            // 50, less marginStart in px and, in arrow mode, less checkBoxWidth.
            float width = (viewWidth - paddingStart - paddingEnd);
            float childWidth;
            if (i == 0) {
                childWidth = width * 0.5f;
            } else {
                childWidth = width * (0.5f / (showDataModel.size() - 1));
            }
            childWidth = childWidth - textSpToPx(model.marginStart);
            if (isShowArrow) {
                childWidth = childWidth - checkBoxWidth;
            }
            measurePaint.setTextSize(textSize);
            model.printFieldParam.printTextSize = textSize;
            float measureWidth = measurePaint.measureText(model.showText);
            // Children other than the last get their column width. The last keeps its measured
            // width unless an earlier child has already wrapped.
            if (isDoubleLine || i != showDataModel.size() - 1) {
                model.printFieldParam.printTextWidth = childWidth;
            } else {
                model.printFieldParam.printTextWidth = measureWidth;
            }
            // Text wider than its column is wrapped, and the whole group is switched into wrapped
            // mode.
            if (measureWidth > childWidth) {
                model.printFieldParam.printTextWidth = childWidth;
                StaticLayout multiLineLayout = new StaticLayout(model.showText, measurePaint, (int) childWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                int lineNumbers = multiLineLayout.getLineCount();
                // allChildViewWidth tracks the tallest wrapped height, which every child gets as
                // doubleHeight below.
                if (allChildViewWidth < multiLineLayout.getHeight()) {
                    allChildViewWidth = multiLineLayout.getHeight();
                }
                model.doubleHeight = allChildViewWidth;
                model.isDoubleLine = true;
                model.isShowArrow = parentModel.isShowArrow;
                model.lineCount = lineNumbers;

                isDoubleLine = true;
            }
            // Runs after the width is set, because the last column and the middle columns use
            // printTextWidth to place their X.
            handleItemPositionByData(model, i, showDataModel.size());
        }
        for (ShiftSingleItemViewModel childModel : showDataModel) {
            childModel.isDoubleLine = isDoubleLine;
            childModel.doubleHeight = allChildViewWidth;
            // In wrapped groups every child gets textY as the top of its text block; otherwise
            // each gets the baseline textY + size + 4.
            childModel.printFieldParam.printTextY = isDoubleLine ? textY : (textY + textSize + 4f);
        }
        // For example, textY 100 and size 20 give baselines at 124 and a return of 120; with a
        // wrapped height of 48, the return is 148.
        return isDoubleLine ? (newY + allChildViewWidth) : newY + textSize;
    }
}
