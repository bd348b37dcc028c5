/*
 * Draws a floor plan of desks on a grid inside a custom View and lets users either edit the layout
 * or view live desk state. Desk positions come from TableCanvasLayoutModel as fractions of the
 * canvas; onSizeChanged turns the view size into a padded canvas rectangle that onDraw,
 * findHitItem and the drag code all use to map fractions to pixels. computeDrawDimensions gives
 * one pixel size per desk shape so that drawing, hit testing, drag clamping and grid snapping
 * agree. In edit mode touch events select, drag, batch-drag, pinch-resize and snap desks, writing
 * new values back into the layout items; in display mode a tap looks up the desk's DeskInfoModel
 * and passes it to the click listener.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TableCanvasLayoutModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 桌位编辑器 & 桌位展示画布（自定义 View）
 *
 * 双模式：
 *  MODE_EDIT（编辑模式）：虚线网格 + 拖动/缩放/吸附桌位
 *  MODE_DISPLAY（展示模式）：浅色网格 + 显示桌位状态，点击回调
 */
public class TableCanvasView extends View {

    // ===== 模式 =====
    public static final int MODE_EDIT = 0;
    public static final int MODE_DISPLAY = 1;
    /**
     * setMode stores any int unchecked; onTouchEvent sends every value except MODE_DISPLAY to the
     * edit handler.
     */
    private int mode = MODE_EDIT;

    // ===== 通用数据 =====
    private TableCanvasLayoutModel layoutModel;

    // ===== 展示模式：桌位状态 =====
    private List<DeskInfoModel> deskInfoList = new ArrayList<>();
    /**
     * Keyed by termId, so a later entry with the same termId replaces an earlier one;
     * getDeskColor, getDeskName, isDeskInUse, drawDisplayInfo and the display tap all read it.
     */
    private Map<String, DeskInfoModel> deskInfoMap = new HashMap<>();
    /**
     * Only updateDeskInfoList fills this set; in display mode drawDeskItem and findHitItem skip
     * any layout desk whose termId is not in it, so a desk known only through updateDeskInfo stays
     * hidden.
     */
    private Set<String> filteredTermIds = new HashSet<>();

    // ===== 编辑模式 =====
    private static final int ACTION_NONE = 0;
    private static final int ACTION_DRAG = 1;  // 拖动桌位
    private static final int ACTION_PINCH = 3; // 双指缩放桌位
    private String selectedTermId;
    /**
     * ACTION_DRAG is set by onEditDown or startBatchDrag, ACTION_PINCH by startPinch, and
     * cancelDrag puts it back to ACTION_NONE.
     */
    private int dragAction = ACTION_NONE;
    private boolean batchMode = false;
    /**
     * Holds termIds picked in batch mode; getDeskColor and drawDeskItem colour and outline these
     * desks, and onEditMove and onEditUp move and snap them together.
     */
    private final Set<String> batchSelectedTermIds = new HashSet<>();
    private final Paint batchBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The desk under the finger for a drag, or the selected desk during a pinch; while it is null
     * onEditMove and handlePinchMove do nothing.
     */
    private TableCanvasLayoutModel.DeskLayoutItem dragItem;
    /**
     * Finger position at the down event in pixels; each move is measured from here, not from the
     * previous move.
     */
    private float dragStartX, dragStartY;
    /**
     * The dragged desk's fractional position at the down event, used only for single drags; batch
     * drags use batchDragStartPositions.
     */
    private float dragItemStartX, dragItemStartY;
    // 缩放相关
    private float pinchStartDistance;
    /**
     * Width and height ratios at pinch start; handlePinchMove scales these, not the current
     * values, so the size follows the total finger spread.
     */
    private float pinchStartW, pinchStartH;
    // 批量拖动起始位置备份
    private final Map<String, float[]> batchDragStartPositions = new HashMap<>();
    // 回调
    private OnDeskClickListener onDeskClickListener;
    private OnDeskSelectListener onDeskSelectListener;

    // ===== 画布区域 =====
    private float canvasLeft;
    /**
     * Pixel rectangle of the grid inside the view, set only in onSizeChanged; item x is scaled by
     * canvasWidth and item y by canvasHeight.
     */
    private float canvasTop;
    private float canvasWidth;
    private float canvasHeight;

    // ===== 外部可配置 =====
    private float editAspectRatio = 0f;

    // ===== 画笔 =====
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every desk in drawDeskItem so a frame does not allocate one rectangle per desk.
     */
    private final RectF tempRectF = new RectF();

    // ===== 颜色常量 =====
    private static final int COLOR_GRID_LINE = 0x30FFFFFF;
    private static final int COLOR_GRID_LINE_EDIT = 0x40000000; // 编辑模式网格线深色
    private static final int COLOR_TEXT_BLACK = 0xFF000000;
    private static final int COLOR_TEXT_WHITE = 0xFFFFFFFF;
    private static final int COLOR_TEXT_GRAY = 0xFF595959;
    private static final int COLOR_DESK_DEFAULT = 0xFFF2B141;  // 默认桌颜色
    private static final int COLOR_DESK_SELECTED = 0xFFC280FF; // 选中桌颜色
    private static final int COLOR_BATCH_SELECTED = 0xFFFF7575; // 批量选中颜色
    private static final int COLOR_BATCH_UNSELECTED = 0xFF4CAF50; // 批量未选中颜色

    // 展示模式桌位状态颜色
    private static final int COLOR_STATE_NORMAL = 0xFFFFFFFF;          // 空桌白色
    private static final int COLOR_STATE_OPEN = 0xFF7FC540;            // 开台绿色
    private static final int COLOR_STATE_ORDER = 0xFF11AA66;           // 点餐深绿
    private static final int COLOR_STATE_PRINT = 0xFFC94949;           // 预打印
    private static final int COLOR_STATE_PAY_DONE = 0xFFE46E1F;        // 已支付
    private static final int COLOR_STATE_CLEAR = 0xFFB1B1B2;           // 等待清台灰色


    public TableCanvasView(Context context) {
        super(context);
        init();
    }

    public TableCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TableCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets paint styles once; textPaint's size and colour are overwritten per desk in drawDeskItem
     * and subTextPaint's size in drawDisplayInfo, so those values here are only starting points.
     */
    private void init() {
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f);

        deskPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(COLOR_TEXT_BLACK);
        textPaint.setTextSize(AppInfoUtils.spToPx(18f));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);

        subTextPaint.setColor(COLOR_TEXT_WHITE);
        subTextPaint.setTextSize(AppInfoUtils.spToPx(12f));
        subTextPaint.setTextAlign(Paint.Align.CENTER);

        selectedBorderPaint.setStyle(Paint.Style.STROKE);
        selectedBorderPaint.setStrokeWidth(AppInfoUtils.dipToPx(2f));
        selectedBorderPaint.setColor(COLOR_DESK_SELECTED);

        // 批量选中边框画笔
        batchBorderPaint.setStyle(Paint.Style.STROKE);
        batchBorderPaint.setStrokeWidth(AppInfoUtils.dipToPx(3f));
        batchBorderPaint.setColor(COLOR_BATCH_SELECTED);

        setClickable(true);
        setFocusable(true);
    }

    /**
     * 设置模式
     */
    public void setMode(int mode) {
        // requestLayout lets display mode re-measure to its aspect-ratio height;
        // recomputeCanvasGeometry runs directly because Android calls onSizeChanged only when the
        // size really changes, yet the canvas height depends on the mode.
        this.mode = mode;
        requestLayout();
        recomputeCanvasGeometry();
        invalidate();
    }

    private void recomputeCanvasGeometry() {
        // Before the first layout both sizes are 0; the framework's own onSizeChanged call sets
        // the geometry later.
        if (getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    public int getMode() {
        return mode;
    }

    // ==================== 数据设置 ====================

    /**
     * 设置画布布局数据
     */
    public void setLayoutModel(TableCanvasLayoutModel model) {
        this.layoutModel = model;
        // With no model or a ratio of 0 or less, onMeasure falls back to the default measure, so
        // only a redraw is needed.
        if (mode == MODE_DISPLAY && model != null && model.getAspectRatio() > 0) {
            // 展示模式：aspectRatio 变化可能导致总高度变化，需要重新测量
            requestLayout();
        } else {
            invalidate();
        }
    }

    public TableCanvasLayoutModel getLayoutModel() {
        return layoutModel;
    }

    /**
     * 更新所有桌位状态数据（展示模式）
     */
    public void updateDeskInfoList(List<DeskInfoModel> list) {
        // The list reference is kept as given; a null list becomes empty and leaves both the map
        // and the filter empty, hiding every desk in display mode.
        this.deskInfoList = list != null ? list : new ArrayList<>();
        deskInfoMap.clear();
        filteredTermIds.clear();
        for (DeskInfoModel item : deskInfoList) {
            deskInfoMap.put(item.getTermId(), item);
            filteredTermIds.add(item.getTermId()); // 默认显示全部桌位
        }
        if (mode == MODE_DISPLAY) {
            invalidate();
        }
    }

    /**
     * 更新单个桌位状态（展示模式）
     */
    public void updateDeskInfo(DeskInfoModel item) {
        if (item == null) return;
        // Adds or replaces the map entry only; filteredTermIds is not touched.
        deskInfoMap.put(item.getTermId(), item);
        if (mode == MODE_DISPLAY) {
            invalidate();
        }
    }

    // ==================== 回调 ====================

    public void setOnDeskClickListener(OnDeskClickListener listener) {
        this.onDeskClickListener = listener;
    }

    public void setOnDeskSelectListener(OnDeskSelectListener listener) {
        this.onDeskSelectListener = listener;
    }

    // ==================== 选中状态 ====================

    public String getSelectedTermId() {
        return selectedTermId;
    }

    /**
     * Any id is accepted, including null to clear the edit highlight; it is not checked against
     * the layout.
     */
    public void setSelectedTermId(String termId) {
        this.selectedTermId = termId;
        invalidate();
    }

    // ==================== 尺寸访问器 ====================

    public float getCanvasWidth() { return canvasWidth; }
    public float getCanvasHeight() { return canvasHeight; }

    // ==================== 外部可配置 ====================

    /**
     * 设置编辑模式宽高比（0 表示填充可用空间）
     */
    public void setEditAspectRatio(float ratio) {
        // Same sequence as setMode: the ratio only changes the canvas height in edit mode, so
        // onSizeChanged must run again with the current size.
        this.editAspectRatio = ratio;
        requestLayout();
        recomputeCanvasGeometry();
        invalidate();
    }

    /**
     * 设置是否为批量更新模式
     *
     * @param batch 是否开启批量模式
     */
    public void setBatchMode(boolean batch) {
        this.batchMode = batch;
        if (!batch) {
            // 退出批量模式时清空选中
            batchSelectedTermIds.clear();
        }
        invalidate();
    }

    public boolean isBatchMode() {
        return batchMode;
    }

    /**
     * 获取批量更新模式下已选中的桌位 ID 集合
     */
    public Set<String> getBatchSelectedTermIds() {
        // Returns the live set, not a copy; changes made by the caller affect drawing and dragging
        // but do not trigger a redraw.
        return batchSelectedTermIds;
    }

    /**
     * 清空批量选中状态
     */
    public void clearBatchSelection() {
        batchSelectedTermIds.clear();
        invalidate();
    }

    // ==================== 测量 ====================

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Display mode with a positive ratio derives the height from the width. Example: if
        // dipToPx(4f) is 10 and the width is 1000, canvasW is 980, a ratio of 2 gives canvasH 490
        // (the int cast truncates) and totalH 510.
        if (mode == MODE_DISPLAY && layoutModel != null && layoutModel.getAspectRatio() > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // An UNSPECIFIED width gives no size to derive a height from, so the default measure
            // is used.
            if (widthMode != MeasureSpec.UNSPECIFIED && widthSize > 0) {
                int padding = AppInfoUtils.dipToPx(4f);
                int canvasW = widthSize - padding * 2;
                float aspectRatio = layoutModel.getAspectRatio();
                int canvasH = (int) (canvasW / aspectRatio);
                int totalH = canvasH + padding * 2;

                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                // An EXACTLY height from the parent wins and falls through to the default measure;
                // AT_MOST and UNSPECIFIED are replaced by the computed height.
                if (heightMode != MeasureSpec.EXACTLY) {
                    super.onMeasure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(totalH, MeasureSpec.EXACTLY));
                    return;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Same 4dp padding as onMeasure, so in display mode the content width here equals canvasW
        // there.
        float padding = AppInfoUtils.dipToPx(4f);
        float contentWidth = w - padding * 2;
        float contentHeight = h - padding * 2;

        // Canvas geometry is recomputed here; setMode and setEditAspectRatio also call this with
        // the current size.
        canvasWidth = contentWidth;

        if (mode == MODE_DISPLAY && layoutModel != null && layoutModel.getAspectRatio() > 0) {
            // 展示模式：按 aspectRatio 计算画布高度
            canvasHeight = contentWidth / layoutModel.getAspectRatio();
        } else if (mode == MODE_EDIT && editAspectRatio > 0) {
            // 编辑模式：宽高比锁定时也按比例计算画布高度
            float editAr = editAspectRatio;
            canvasHeight = contentWidth / editAr;
        } else {
            // 填充模式：撑满全部可用空间
            canvasHeight = contentHeight;
        }

        // 居中
        if (canvasHeight < contentHeight) {
            // Example: a content height of 600 and a canvas height of 490 put the canvas 55px
            // below the top padding; a canvas taller than the content starts at the padding and is
            // cut by the clip in onDraw.
            canvasTop = padding + (contentHeight - canvasHeight) / 2;
        } else {
            canvasTop = padding;
        }
        // The canvas always spans the full content width, so only the top needs an offset.
        canvasLeft = padding;
    }

    // ==================== 绘制 ====================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a layout nothing is drawn, not even the grid.
        if (layoutModel == null) return;

        // 裁剪到画布区域
        canvas.save();
        // The clip keeps desks and grid lines out of the padding; the matching restore after the
        // desks undoes it.
        canvas.clipRect(canvasLeft, canvasTop, canvasLeft + canvasWidth, canvasTop + canvasHeight);

        // 绘制网格
        drawGrid(canvas);

        // 绘制所有桌位
        List<TableCanvasLayoutModel.DeskLayoutItem> items = layoutModel.getDeskItems();
        if (items != null) {
            for (TableCanvasLayoutModel.DeskLayoutItem item : items) {
                drawDeskItem(canvas, item);
            }
        }

        canvas.restore();
    }

    /**
     * 绘制网格线
     */
    private void drawGrid(Canvas canvas) {
        int cols = layoutModel.getGridColumns();
        int rows = layoutModel.getGridRows();
        // No columns or no rows means no grid; snapToGridLines makes the same check.
        if (cols <= 0 || rows <= 0) return;

        // 编辑模式深色网格，展示模式浅色
        gridPaint.setColor(mode == MODE_EDIT ? COLOR_GRID_LINE_EDIT : COLOR_GRID_LINE);
        // 编辑模式用虚线
        if (mode == MODE_EDIT) {
            // A new DashPathEffect is built on each draw: 8px dashes with 4px gaps.
            gridPaint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
        } else {
            gridPaint.setPathEffect(null);
        }

        // Each loop draws count + 1 lines so both outer edges appear; 4 columns on an 800px canvas
        // give lines at 0, 200, 400, 600 and 800px from canvasLeft.
        float cellW = canvasWidth / cols;
        float cellH = canvasHeight / rows;

        for (int i = 0; i <= cols; i++) {
            float x = canvasLeft + i * cellW;
            canvas.drawLine(x, canvasTop, x, canvasTop + canvasHeight, gridPaint);
        }
        for (int i = 0; i <= rows; i++) {
            float y = canvasTop + i * cellH;
            canvas.drawLine(canvasLeft, y, canvasLeft + canvasWidth, y, gridPaint);
        }

        gridPaint.setPathEffect(null); // 重置
    }

    /**
     * 绘制单个桌位
     */
    private void drawDeskItem(Canvas canvas, TableCanvasLayoutModel.DeskLayoutItem item) {
        String termId = item.getTermId();
        // Desks without a termId are neither drawn nor hit-tested, which also keeps the equals
        // calls below away from null.
        if (TextUtils.isEmpty(termId)) return;

        if (mode == MODE_DISPLAY && !filteredTermIds.contains(item.getTermId())) return;

        // Example: x 0.25 on an 800px canvas starting at 10px puts the left edge at 210px.
        float drawX = canvasLeft + item.getX() * canvasWidth;
        float drawY = canvasTop + item.getY() * canvasHeight;
        float drawW;
        float drawH;
        // 计算实际绘制尺寸（含形状约束）
        float[] drawDimensions = computeDrawDimensions(item);
        drawW = drawDimensions[0];
        drawH = drawDimensions[1];

        String shape = item.getShape();

        // 是否选中
        boolean isSelected = item.getTermId().equals(selectedTermId);

        // 桌位颜色
        int deskColor = getDeskColor(item);
        deskPaint.setColor(deskColor);
        deskPaint.setStyle(Paint.Style.FILL);

        // 绘制形状（圆形用椭圆，其余用圆角矩形）
        tempRectF.set(drawX, drawY, drawX + drawW, drawY + drawH);
        // In edit mode the batch outline takes precedence over the single-selection outline when
        // the desk is in the batch set; display mode draws no outline.
        if ("CIRCLE".equals(shape)) {
            canvas.drawOval(tempRectF, deskPaint);
            // 编辑模式选中高亮
            if (mode == MODE_EDIT) {
                if (batchMode && batchSelectedTermIds.contains(item.getTermId())) {
                    canvas.drawOval(tempRectF, batchBorderPaint);
                } else if (isSelected) {
                    selectedBorderPaint.setColor(COLOR_DESK_SELECTED);
                    canvas.drawOval(tempRectF, selectedBorderPaint);
                }
            }
        } else {
            // Non-circle shapes, known or not, are drawn as rectangles with 6dp rounded corners.
            float cornerRadius = AppInfoUtils.dipToPx(6f);
            canvas.drawRoundRect(tempRectF, cornerRadius, cornerRadius, deskPaint);
            // 编辑模式选中高亮
            if (mode == MODE_EDIT) {
                if (batchMode && batchSelectedTermIds.contains(item.getTermId())) {
                    canvas.drawRoundRect(tempRectF, cornerRadius, cornerRadius, batchBorderPaint);
                } else if (isSelected) {
                    selectedBorderPaint.setColor(COLOR_DESK_SELECTED);
                    canvas.drawRoundRect(tempRectF, cornerRadius, cornerRadius, selectedBorderPaint);
                }
            }
        }

        // 绘制桌号文字（EDIT 和 DISPLAY 都显示）
        String deskName = getDeskName(item);
        float centerX = drawX + drawW / 2;
        float centerY = drawY + drawH / 2;

        // 展示模式：区分有单/无单文字颜色（有单白字，无单深灰字）
        // 编辑模式：统一用黑色文字
        boolean isInUse = isDeskInUse(item);
        if (mode == MODE_DISPLAY && isInUse) {
            textPaint.setColor(COLOR_TEXT_WHITE);   // 有单：白色文字
        } else if (mode == MODE_DISPLAY) {
            textPaint.setColor(COLOR_TEXT_GRAY);    // 空桌：深灰色文字
        } else {
            textPaint.setColor(COLOR_TEXT_BLACK);   // 编辑模式：黑色文字
        }
        // Font size follows the desk width, capped at 18sp and floored at 10sp; a 60px wide desk
        // asks for 15px before the sp limits apply.
        float textSize = Math.min(drawW * 0.25f, AppInfoUtils.spToPx(18f));
        textSize = Math.max(textSize, AppInfoUtils.spToPx(10f));
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (!TextUtils.isEmpty(deskName)) {
            if (mode == MODE_DISPLAY && isInUse) {
                // 有单桌：名称偏上（上移 0.3 倍 textSize，留出空间给下方金额和人数文字）
                canvas.drawText(deskName, centerX, centerY - textSize * 0.3f, textPaint);
            } else {
                // Shifting the baseline down by 0.35 of the text size places the name's letters
                // around the desk centre.
                canvas.drawText(deskName, centerX, centerY + textSize * 0.35f, textPaint);
            }
        }

        // 展示模式：绘制额外信息
        if (mode == MODE_DISPLAY) {
            // Runs after the name so the amount and seat texts are drawn on top of the desk fill.
            drawDisplayInfo(canvas, item, drawX, drawY, drawW, drawH);
        }
    }

    /**
     * 展示模式：绘制额外信息
     */
    private void drawDisplayInfo(Canvas canvas, TableCanvasLayoutModel.DeskLayoutItem item,
                                 float drawX, float drawY, float drawW, float drawH) {
        DeskInfoModel info = deskInfoMap.get(item.getTermId());
        // Free desks and desks without info show only the name; this matches isDeskInUse, which
        // decides whether the name is raised.
        if (info == null || info.isFreeStatus()) return;

        float centerX = drawX + drawW / 2;

        // 动态缩小副标题字体（防止溢出）
        float subTextSize = Math.min(drawW * 0.18f, AppInfoUtils.spToPx(12f));
        subTextSize = Math.max(subTextSize, AppInfoUtils.spToPx(8f));
        subTextPaint.setTextSize(subTextSize);

        // Amount baseline at 70% and seat count at 88% of the desk height sit below the name,
        // which is raised for desks in use.
        if (info.getOrderAmt() > 0) {
            canvas.drawText(StringHelp.formatSymbolMoneyFen(info.getOrderAmt()), centerX, drawY + drawH * 0.7f, subTextPaint);
        }

        if (info.getCurSeatNum() > 0) {
            // Current over total seats, for example 3/4; nothing is shown when no one is seated.
            String customerText = info.getCurSeatNum() + "/" + info.getSeatNum();
            canvas.drawText(customerText, centerX, drawY + drawH * 0.88f, subTextPaint);
        }
    }

    // ==================== 触摸交互 ====================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Mode decides which handler consumes the whole gesture; both return true for every event.
        if (mode == MODE_DISPLAY) {
            return handleDisplayTouch(event);
        } else {
            return handleEditTouch(event);
        }
    }

    /**
     * 展示模式触摸事件：点击识别桌位
     */
    private boolean handleDisplayTouch(MotionEvent event) {
        // Only ACTION_UP acts; returning true for ACTION_DOWN too keeps the view receiving the
        // rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                TableCanvasLayoutModel.DeskLayoutItem hitItem = findHitItem(event.getX(), event.getY());
                // findHitItem already skips desks the filter hides. A desk without a
                // DeskInfoModel never triggers the callback.
                if (hitItem != null && onDeskClickListener != null) {
                    DeskInfoModel info = deskInfoMap.get(hitItem.getTermId());
                    if (info != null) {
                        onDeskClickListener.onDeskClick(info);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 编辑模式触摸事件：既有拖拽又有双指缩放
     */
    private boolean handleEditTouch(MotionEvent event) {
        // getActionMasked strips the pointer index so the pointer down and up cases match for any
        // finger.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onEditDown(event.getX(), event.getY());

            case MotionEvent.ACTION_POINTER_DOWN:
                // 双指按下：进入缩放模式
                if (event.getPointerCount() == 2 && selectedTermId != null) {
                    cancelDrag();
                    startPinch(event);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // If a pinch is set but a finger is gone, the move goes to onEditMove, which
                // ignores it because dragAction is not ACTION_DRAG.
                if (dragAction == ACTION_PINCH && event.getPointerCount() >= 2) {
                    handlePinchMove(event);
                } else {
                    onEditMove(event.getX(), event.getY());
                }
                return true;

            case MotionEvent.ACTION_UP:
                return onEditUp(event.getX(), event.getY());

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the pinch or drag; the remaining finger does nothing
                // until a new down event.
                cancelDrag();
                return true;

            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                return true;
        }

        return true;
    }

    /**
     * 编辑模式：按下
     */
    private boolean onEditDown(float x, float y) {
        // Batch taps never change selectedTermId; the listener gets the tapped desk when it is
        // added, or null after the set is cleared.
        if (batchMode) {
            // 批量更新模式：单指点击加入选中，点中已选桌位则批量拖动
            TableCanvasLayoutModel.DeskLayoutItem hitItem = findHitItem(x, y);
            if (hitItem != null) {
                // 点中了某个桌位
                String termId = hitItem.getTermId();
                if (batchSelectedTermIds.contains(termId)) {
                    // 点中已选中的桌位 → 进入批量拖动
                    startBatchDrag(hitItem, x, y);
                } else {
                    // 点中未选中的桌位 → 加入选中集合
                    batchSelectedTermIds.add(termId);
                    invalidate();
                    if (onDeskSelectListener != null) {
                        // 通知外部更新 UI
                        onDeskSelectListener.onDeskSelect(hitItem);
                    }
                }
            } else {
                // 空白区域 → 清空选中
                if (!batchSelectedTermIds.isEmpty()) {
                    batchSelectedTermIds.clear();
                    invalidate();
                    if (onDeskSelectListener != null) {
                        onDeskSelectListener.onDeskSelect(null);
                    }
                }
            }
            return true;
        }

        // 正常模式：命中某个桌位 → 选中并准备拖动
        TableCanvasLayoutModel.DeskLayoutItem hitItem = findHitItem(x, y);
        // Dragging is armed on the same down event that selects the desk, so press-and-move moves
        // it at once.
        if (hitItem != null) {
            selectedTermId = hitItem.getTermId();
            dragAction = ACTION_DRAG;
            dragItem = hitItem;
            dragStartX = x;
            dragStartY = y;
            dragItemStartX = hitItem.getX();
            dragItemStartY = hitItem.getY();
            invalidate();
            if (onDeskSelectListener != null) {
                onDeskSelectListener.onDeskSelect(hitItem);
            }
            return true;
        }

        // 空白区域 → 取消选中
        if (selectedTermId != null) {
            selectedTermId = null;
            invalidate();
            if (onDeskSelectListener != null) {
                onDeskSelectListener.onDeskSelect(null);
            }
        }
        return true;
    }

    /**
     * 编辑模式：移动
     */
    private boolean onEditMove(float x, float y) {
        // Moves without an active drag, such as on empty space or during a broken pinch, are
        // ignored.
        if (dragAction != ACTION_DRAG || dragItem == null) return true;

        // Finger offset since the down event as fractions of the canvas; a 40px move on an 800px
        // canvas is 0.05.
        float deltaNormX = (x - dragStartX) / canvasWidth;
        float deltaNormY = (y - dragStartY) / canvasHeight;

        // Desks without a saved start position in batchDragStartPositions are left where they are.
        if (batchMode && !batchSelectedTermIds.isEmpty() && layoutModel != null) {
            // 批量拖动：移动所有选中的桌位（使用 startBatchDrag 备份的初始位置）
            for (String termId : batchSelectedTermIds) {
                TableCanvasLayoutModel.DeskLayoutItem item = layoutModel.findDeskItem(termId);
                float[] startPos = batchDragStartPositions.get(termId);
                if (item != null && startPos != null) {
                    float newX = startPos[0] + deltaNormX;
                    float newY = startPos[1] + deltaNormY;
                    float[] itemWh = computeDrawDimensions(item);
                    // Right limit keeps the drawn width inside the canvas: a 100px desk on an
                    // 800px canvas gives maxX 0.875.
                    float maxX = 1f - itemWh[0] / canvasWidth;
                    // The drawn size is converted to fractions of canvas width and height, as in
                    // the single branch. On an 800 × 400 canvas a drawn height of 80px is 0.2 of
                    // the height, so maxY = 0.8.
                    float maxY = 1f - itemWh[1] / canvasHeight;
                    // Clamping is applied to each desk separately, so desks stopped at an edge
                    // fall out of formation while the others keep moving.
                    item.setX(Math.max(0, Math.min(maxX, newX)));
                    item.setY(Math.max(0, Math.min(maxY, newY)));
                }
            }
        } else {
            // 单个拖动
            float newX = dragItemStartX + deltaNormX;
            float newY = dragItemStartY + deltaNormY;
            float[] dragWh = computeDrawDimensions(dragItem);
            float maxX = 1f - dragWh[0] / canvasWidth;
            // The drawn size is converted to fractions of canvas width and height. If the item
            // is wider or taller than the canvas, max goes negative and the outer Math.max pins
            // the position at 0.
            float maxY = 1f - dragWh[1] / canvasHeight;
            // Example: with maxX 0.875, a newX of 0.95 becomes 0.875 and a newX of -0.1 becomes 0.
            newX = Math.max(0, Math.min(maxX, newX));
            newY = Math.max(0, Math.min(maxY, newY));
            dragItem.setX(newX);
            dragItem.setY(newY);
        }

        invalidate();
        return true;
    }

    /**
     * 编辑模式：松开
     */
    private boolean onEditUp(float x, float y) {
        // Snapping only follows a drag; a pinch ends in ACTION_PINCH and is not snapped.
        if (dragAction == ACTION_DRAG && dragItem != null && layoutModel != null) {
            if (batchMode && !batchSelectedTermIds.isEmpty()) {
                if (layoutModel.isSnapToGrid()) {
                    for (String termId : batchSelectedTermIds) {
                        TableCanvasLayoutModel.DeskLayoutItem item = layoutModel.findDeskItem(termId);
                        if (item != null) {
                            snapToGridLines(item);
                        }
                    }
                }
            } else {
                // 单个吸附
                if (layoutModel.isSnapToGrid()) {
                    snapToGridLines(dragItem);
                }
            }
            invalidate();
        }
        // Runs on every up, even when nothing was dragged, so no gesture state carries into the
        // next touch.
        cancelDrag();
        return true;
    }

    /**
     * 取消拖拽/缩放状态
     */
    private void cancelDrag() {
        // Only gesture state is reset; selectedTermId and the batch set stay as they are.
        dragAction = ACTION_NONE;
        dragItem = null;
        batchDragStartPositions.clear();
    }

    /**
     * 开启批量拖拽：备份所有选中桌位的初始位置（归一化坐标）
     */
    private void startBatchDrag(TableCanvasLayoutModel.DeskLayoutItem item, float x, float y) {
        // The tapped desk becomes dragItem only to pass onEditMove's null check; the batch moves
        // come from batchDragStartPositions.
        dragAction = ACTION_DRAG;
        dragItem = item;
        dragStartX = x;
        dragStartY = y;
        batchDragStartPositions.clear();
        if (layoutModel != null) {
            for (String termId : batchSelectedTermIds) {
                TableCanvasLayoutModel.DeskLayoutItem selectedItem = layoutModel.findDeskItem(termId);
                if (selectedItem != null) {
                    batchDragStartPositions.put(termId, new float[]{selectedItem.getX(), selectedItem.getY()});
                }
            }
        }
    }

    /**
     * 开始双指缩放：记录初始距离和当前桌位尺寸
     */
    private void startPinch(MotionEvent event) {
        // A pinch without a layout or with a selected id missing from the layout leaves dragAction
        // unchanged.
        if (layoutModel == null || selectedTermId == null) return;
        TableCanvasLayoutModel.DeskLayoutItem item = layoutModel.findDeskItem(selectedTermId);
        if (item == null) return;

        // Start ratios are recorded so handlePinchMove scales from the size at the moment the
        // second finger landed.
        pinchStartDistance = getPointerDistance(event);
        pinchStartW = item.getWidthRatio();
        pinchStartH = item.getHeightRatio();
        dragAction = ACTION_PINCH;
        dragItem = item;
    }

    /**
     * 双指缩放过程：根据手指距离变化等比例缩放桌位
     */
    private void handlePinchMove(MotionEvent event) {
        if (dragItem == null) return;
        float currentDistance = getPointerDistance(event);
        // A start distance of 0, with both fingers on one point, would divide by zero, so such a
        // pinch does nothing.
        if (pinchStartDistance <= 0) return;

        // Example: fingers moving from 200px to 300px apart give scale 1.5, so a width ratio of
        // 0.1 becomes 0.15.
        float scale = currentDistance / pinchStartDistance;
        float newW = pinchStartW * scale;
        float newH = pinchStartH * scale;

        // 限制缩放范围：最小 0.03（约 3%），最大 0.6（约 60%）
        newW = Math.max(0.03f, Math.min(0.6f, newW));
        // Each side is clamped on its own, so reaching a limit can change the width-to-height
        // ratio.
        newH = Math.max(0.03f, Math.min(0.6f, newH));

        dragItem.setWidthRatio(newW);
        dragItem.setHeightRatio(newH);
        invalidate();
    }

    /**
     * 计算双指当前距离
     */
    private float getPointerDistance(MotionEvent event) {
        // Only pointers 0 and 1 are measured; any extra finger is ignored.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 吸附到网格线：优先左/上边缘，其次右/下边缘
     *
     * @param item 桌位图元
     */
    private void snapToGridLines(TableCanvasLayoutModel.DeskLayoutItem item) {
        int cols = layoutModel.getGridColumns();
        int rows = layoutModel.getGridRows();
        if (cols <= 0 || rows <= 0) return;

        // 归一化的网格线间距
        float cellW = 1f / cols;
        // Grid spacing in fractions: 10 columns give 0.1, so the threshold below is 0.03.
        float cellH = 1f / rows;

        // 吸附阈值：桌位边缘距离最近网格线小于 30% 格子长度
        float snapThreshold = 0.3f;

        // 水平吸附（归一化坐标）
        float itemLeft = item.getX();
        // Width is the drawn pixel width as a fraction of canvas width, so snapping matches what
        // is drawn rather than the stored ratio.
        float[] itemWh = computeDrawDimensions(item);
        float itemW = itemWh[0] / canvasWidth;
        float itemRight = item.getX() + itemW;

        // 尝试左边缘吸附
        float leftTarget = Math.round(itemLeft / cellW) * cellW;
        if (Math.abs(itemLeft - leftTarget) < cellW * snapThreshold) {
            item.setX(Math.max(0, leftTarget));
        } else {
            // 尝试右边缘吸附
            float rightTarget = Math.round(itemRight / cellW) * cellW;
            // Tried only when the left edge did not snap: x 0.26 and width 0.13 give a right edge
            // of 0.39, which is 0.01 from 0.4, so x becomes 0.27.
            if (Math.abs(itemRight - rightTarget) < cellW * snapThreshold) {
                item.setX(Math.max(0, rightTarget - itemW));
            }
        }

        // 垂直吸附（归一化坐标）
        float itemTop = item.getY();
        // Bottom edge is y plus the drawn height as a fraction of canvas height.
        float itemH = itemWh[1] / canvasHeight;
        float itemBottom = item.getY() + itemH;

        // Same two-step test as the horizontal one, top edge first and bottom edge second, using
        // row spacing.
        float topTarget = Math.round(itemTop / cellH) * cellH;
        if (Math.abs(itemTop - topTarget) < cellH * snapThreshold) {
            item.setY(Math.max(0, topTarget));
        } else {
            float bottomTarget = Math.round(itemBottom / cellH) * cellH;
            if (Math.abs(itemBottom - bottomTarget) < cellH * snapThreshold) {
                item.setY(Math.max(0, bottomTarget - itemH));
            }
        }
    }

    /**
     * 命中测试：点是否在某个桌位内
     */
    private TableCanvasLayoutModel.DeskLayoutItem findHitItem(float x, float y) {
        // No layout or no desk list means no hit.
        if (layoutModel == null || layoutModel.getDeskItems() == null) return null;

        List<TableCanvasLayoutModel.DeskLayoutItem> items = layoutModel.getDeskItems();
        // 从上到下（后绘制的在上面）
        for (int i = items.size() - 1; i >= 0; i--) {
            // Desks hidden by the display filter or with an empty termId are skipped, as in
            // drawDeskItem.
            TableCanvasLayoutModel.DeskLayoutItem item = items.get(i);
            if (TextUtils.isEmpty(item.getTermId())) continue;
            if (mode == MODE_DISPLAY && !filteredTermIds.contains(item.getTermId())) continue;
            // Same pixel mapping and size as drawDeskItem, so a tap lands on exactly what is
            // drawn.
            float drawX = canvasLeft + item.getX() * canvasWidth;
            float drawY = canvasTop + item.getY() * canvasHeight;
            float[] wh = computeDrawDimensions(item);
            float drawW = wh[0];
            float drawH = wh[1];

            // Circles use an ellipse test scaled to a unit circle; with rx 40 a point 20px right
            // of centre gives nx 0.5 and ny 0, so 0.25 is at most 1 and it hits. Other shapes test
            // the full rectangle with inclusive edges.
            if ("CIRCLE".equals(item.getShape())) {
                // 椭圆命中测试
                float rx = drawW / 2;
                float ry = drawH / 2;
                float nx = (x - (drawX + rx)) / rx;
                float ny = (y - (drawY + ry)) / ry;
                if (nx * nx + ny * ny <= 1f) {
                    return item;
                }
            } else {
                // 矩形命中
                if (x >= drawX && x <= drawX + drawW && y >= drawY && y <= drawY + drawH) {
                    return item;
                }
            }
        }
        // null means empty space; onEditDown uses it to clear the selection.
        return null;
    }

    // ==================== 工具方法 ====================

    /**
     * 计算桌位实际绘制尺寸（统一入口：保证绘制和命中测试一致）
     *
     * @param item 桌位图元
     * @return [drawW, drawH]
     */
    private float[] computeDrawDimensions(TableCanvasLayoutModel.DeskLayoutItem item) {
        // Both sides are multiplied by canvasWidth, so stored width and height ratios are both
        // fractions of canvas width; only the y position uses canvasHeight.
        float itemW = item.getWidthRatio();
        float itemH = item.getHeightRatio();
        String shape = item.getShape();
        float cellW = canvasWidth;

        float drawW, drawH;
        if ("SQUARE".equals(shape) || "CIRCLE".equals(shape)) {
            // 正方形/圆形：取宽高中较小值
            float size = Math.min(itemW, itemH) * cellW;
            drawW = size;
            drawH = size;
        } else if ("RECTANGLE_H".equals(shape)) {
            // 水平矩形：宽 = 1.8 × 短边，高 = 短边
            float shortEdge = Math.min(itemW, itemH) * cellW;
            // Example: ratios 0.1 and 0.2 on an 800px canvas give a short edge of 80px, so
            // RECTANGLE_H is 144 × 80 and RECTANGLE_V 80 × 144.
            drawW = shortEdge * 1.8f;
            drawH = shortEdge;
        } else if ("RECTANGLE_V".equals(shape)) {
            // 垂直矩形：宽 = 短边，高 = 1.8 × 短边
            float shortEdge = Math.min(itemW, itemH) * cellW;
            drawW = shortEdge;
            drawH = shortEdge * 1.8f;
        } else {
            // Unknown or null shapes use both ratios as given.
            drawW = itemW * cellW;
            drawH = itemH * cellW;
        }

        return new float[]{drawW, drawH};
    }

    /**
     * 获取桌位颜色（根据模式）
     */
    private int getDeskColor(TableCanvasLayoutModel.DeskLayoutItem item) {
        // In edit mode batch colours replace selection colours for every desk while batch mode is
        // on.
        if (mode == MODE_EDIT) {
            // 编辑模式：按选中状态着色
            if (batchMode) {
                return batchSelectedTermIds.contains(item.getTermId())
                        ? COLOR_BATCH_SELECTED : COLOR_BATCH_UNSELECTED;
            }
            return item.getTermId().equals(selectedTermId) ? COLOR_DESK_SELECTED : COLOR_DESK_DEFAULT;
        }

        // 展示模式：尝试根据实时数据显示状态颜色
        DeskInfoModel info = deskInfoMap.get(item.getTermId());
        // A layout desk without live data gets the same default colour as in edit mode.
        if (info == null) return COLOR_DESK_DEFAULT;
        // 有单或开台时按状态着色
        if (info.isOrderStatus() || info.isOpenStatus()) {
            // Order status wins over open status, pre-print wins over paid, DeskStateManager
            // decides paid, and wait-clear is checked only when the desk is neither ordered nor
            // open.
            if (info.isOrderStatus()) {
                if (info.isPrePrintStatus()) {
                    return COLOR_STATE_PRINT;
                } else {
                    if (DeskStateManager.getInstance().isPayDone(info)) {
                        return COLOR_STATE_PAY_DONE;
                    }
                    return COLOR_STATE_ORDER;
                }
            } else {
                return COLOR_STATE_OPEN;
            }
        } else if (info.isWaitClear()) {
            return COLOR_STATE_CLEAR;
        } else {
            return COLOR_STATE_NORMAL;
        }
    }

    /**
     * 获取桌号文字
     * 优先使用 DeskInfoModel.tableNm，否则截取 termId 后4位
     */
    private String getDeskName(TableCanvasLayoutModel.DeskLayoutItem item) {
        // Example: with no table name, a termId ending in 3456 and longer than four characters
        // shows as 3456.
        DeskInfoModel info = deskInfoMap.get(item.getTermId());
        if (info != null && !TextUtils.isEmpty(info.getTableNm())) {
            return info.getTableNm();
        }
        // 取 termId 后4位
        String termId = item.getTermId();
        if (termId != null && termId.length() > 4) {
            return termId.substring(termId.length() - 4);
        }
        // Ids of four characters or fewer are shown whole.
        return termId;
    }

    /**
     * 判断桌位是否在使用中（非空闲）
     */
    private boolean isDeskInUse(TableCanvasLayoutModel.DeskLayoutItem item) {
        DeskInfoModel info = deskInfoMap.get(item.getTermId());
        // True only when live data exists and is not free; drawDeskItem also checks the mode, so
        // edit mode is not affected.
        return info != null && !info.isFreeStatus();
    }

    // ==================== 回调接口 ====================

    /**
     * 桌位点击回调（展示模式）
     */
    public interface OnDeskClickListener {
        /**
         * Receives the tapped desk's DeskInfoModel; handleDisplayTouch never passes null.
         */
        void onDeskClick(DeskInfoModel deskInfo);
    }

    /**
     * 桌位选中回调（编辑模式）
     */
    public interface OnDeskSelectListener {
        /**
         * Receives the tapped desk, or null when the selection is cleared by tapping empty space.
         */
        void onDeskSelect(TableCanvasLayoutModel.DeskLayoutItem item);
    }
}
