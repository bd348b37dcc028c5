/*
 * Runs a full-screen editor for the table layout of each dining area. Area names from
 * SqliteProductManager become a row of radio buttons, and picking one loads that area's
 * TableCanvasLayoutModel onto a TableCanvasView in edit mode. The grid, snap, shape, size, slider
 * and batch controls all change the model held in currentLayoutModel, which the canvas shares, and
 * then invalidate the canvas so it redraws. Each area that is left by switching is kept in
 * modifiedLayouts, so edits survive moving between areas until the user saves. Saving writes every
 * kept model through TableCanvasManager, uploads the layouts of all listed areas, clears the
 * manager cache and posts a CONFIG_CHANGE message, while cancel only dismisses without writing
 * anything.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCanvasManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TableCanvasLayoutModel;
import com.talvatia.pay.saas.model.TableCanvasLayoutModel.DeskLayoutItem;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.TableCanvasView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 大厅布局编辑对话框
 * 
 * 全屏编辑模式，使用 RadioGroup 切换区域，在同一个画布上编辑各区域的布局
 */
public class TableCanvasEditDialog extends BaseDialog implements View.OnClickListener
{
    // ==================== 编辑画布 ====================
    private TableCanvasView tableCanvasView;

    // ==================== 区域切换 ====================
    private RadioGroup areaRadioGroup;
    /**
     * Areas in display order. A radio button's tag is its index in this list, so the list must not
     * change while the buttons exist; loadAreaList replaces it as a whole.
     */
    private List<DeskAreaModel> deskTypeList = new ArrayList<>();

    // ==================== 网格设置 ====================
    private TextView gridColsTv;
    private TextView gridRowsTv;
    private CheckBox snapGridCb;
    private TextView relayoutTv;

    // ==================== 形状操作 ====================
    private TextView shapeSquareTv;
    private TextView shapeCircleTv;
    private TextView shapeRectHTv;
    private TextView shapeRectVTv;

    // ==================== 大小操作 ====================
    private TextView sizeSmallTv;
    private TextView sizeMediumTv;
    private TextView sizeLargeTv;
    private SeekBar sizeSeekBar;
    private TextView sizeValueTv;
    /**
     * Raised while syncSeekBarToItem moves the bar from code, so onProgressChanged does not push
     * that value back onto the desks.
     */
    private boolean isUpdatingSeekBar = false;
    /**
     * The slider maps progress 0..SLIDER_STEPS linearly onto a width/height ratio from SLIDER_MIN
     * to SLIDER_MAX. For example, progress 50 gives 0.1 + 0.5 × 50 / 100 = 0.35, which is shown as
     * 35%.
     */
    private static final float SLIDER_MIN = 0.1f;
    private static final float SLIDER_MAX = 0.6f;
    private static final int SLIDER_STEPS = 100;

    // ==================== 底部操作 ====================
    private TextView cancelTv;
    private TextView saveTv;
    private CheckBox enableCustomLayoutCb;

    // ==================== 批量设置 ====================
    private TextView batchModeTv;
    private TextView batchCountTv;
    /**
     * When true, the shape, size and slider actions apply to the canvas's batch selection instead
     * of its single selected desk.
     */
    private boolean isBatchMode = false;

    // ==================== 数据 ====================
    private TableCanvasLayoutModel currentLayoutModel;
    private int currentAreaIndex = 0;
    private long currentAreaId = 0L;

    private long initialAreaId = 0L;  // 初始选中的区域ID

    /**
     * Layouts of every area visited in this session, keyed by area id. switchArea stores the
     * outgoing model here even if nothing changed, so saving writes each visited area and not only
     * the edited ones.
     */
    private final Map<Long, TableCanvasLayoutModel> modifiedLayouts = new HashMap<>();

    /**
     * Bounds for grid rows and columns set by the +/- buttons and the keypad. Zero is allowed, and
     * autoFillDesksIfNeeded then treats it as one cell.
     */
    private static final int MAX_GRID = 99;
    private static final int MIN_GRID = 0;

    public TableCanvasEditDialog(Context context)
    {
        super(context, R.style.fullDialog);
    }

    /**
     * 设置初始选中的区域
     * @param areaId 区域ID
     * @return 自身，支持链式调用
     */
    public TableCanvasEditDialog setInitialAreaId(long areaId)
    {
        // Read only when onCreate runs loadAreaList, so it must be set before the dialog is first
        // shown. Zero, or an id that no area has, falls back to the first area.
        this.initialAreaId = areaId;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_canvas_edit);
        // A stray tap outside cannot close the editor and drop unsaved edits.
        setCanceledOnTouchOutside(false);
        // initView must run first, because loadAreaList ends in switchArea, which writes into the
        // views and the canvas found there.
        initView();
        loadAreaList();
    }

    /**
     * 初始化视图
     */
    private void initView()
    {
        // -------- 基础视图 --------
        setShowCloseIv(false);  // 隐藏默认的关闭按钮
        tableCanvasView = findViewById(R.id.tableCanvasView);

        // -------- 画布初始化 --------
        // 设置编辑模式
        tableCanvasView.setMode(0);

        // 根据屏幕尺寸动态计算画布宽高比
        float ratio = calculateDisplayAspectRatio();
        tableCanvasView.setEditAspectRatio(ratio);

        // Fires when a desk is tapped. Outside batch mode, the shape, size and slider controls are
        // set to match the tapped desk. A null item leaves them as they were.
        tableCanvasView.setOnDeskSelectListener(item -> {
            if (isBatchMode)
            {
                // 批量模式：桌台选择状态已由 CanvasView 内部管理，这里只更新计数和按钮
                updateBatchCountText();
            }
            else if (item != null)
            {
                highlightShapeButton(item.getShape());
                highlightSizeButton(item.getSize());
                syncSeekBarToItem(item);
            }
        });

        // -------- 区域选择区 --------
        areaRadioGroup = findViewById(R.id.areaRadioGroup);

        // -------- 网格设置区 --------
        gridColsTv = findViewById(R.id.gridColsTv);
        gridRowsTv = findViewById(R.id.gridRowsTv);
        snapGridCb = findViewById(R.id.snapGridCb);
        // A click listener is used rather than a checked-change listener, so only user clicks
        // reach onClick. updateSettingsUI can tick the box from code without writing back to the
        // model.
        snapGridCb.setOnClickListener(this);

        relayoutTv = findViewById(R.id.relayoutTv);
        relayoutTv.setOnClickListener(this);

        // 横向-
        findViewById(R.id.gridColsMinusTv).setOnClickListener(this);
        // 横向+
        findViewById(R.id.gridColsPlusTv).setOnClickListener(this);
        // 垂直-
        findViewById(R.id.gridRowsMinusTv).setOnClickListener(this);
        // 垂直+
        findViewById(R.id.gridRowsPlusTv).setOnClickListener(this);

        // 网格数量卡片点击 → 弹出虚拟键盘，输入0-99
        gridColsTv.setOnClickListener(v -> showGridInputDialog(gridColsTv, true));
        gridRowsTv.setOnClickListener(v -> showGridInputDialog(gridRowsTv, false));

        // -------- 形状操作区 --------
        shapeSquareTv = findViewById(R.id.shapeSquareTv);
        shapeCircleTv = findViewById(R.id.shapeCircleTv);
        shapeRectHTv = findViewById(R.id.shapeRectHTv);
        shapeRectVTv = findViewById(R.id.shapeRectVTv);

        shapeSquareTv.setOnClickListener(this);
        shapeCircleTv.setOnClickListener(this);
        shapeRectHTv.setOnClickListener(this);
        shapeRectVTv.setOnClickListener(this);

        // -------- 大小调整区 --------
        sizeSmallTv = findViewById(R.id.sizeSmallTv);
        sizeMediumTv = findViewById(R.id.sizeMediumTv);
        sizeLargeTv = findViewById(R.id.sizeLargeTv);
        sizeSmallTv.setOnClickListener(this);
        sizeMediumTv.setOnClickListener(this);
        sizeLargeTv.setOnClickListener(this);

        sizeSeekBar = findViewById(R.id.sizeSeekBar);
        sizeValueTv = findViewById(R.id.sizeValueTv);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Only user drags are applied. The label updates at once and the new ratio goes to
                // the selection; for example, progress 20 gives 0.1 + 0.5 × 20 / 100 = 0.2 and the
                // label shows 20%.
                if (fromUser && !isUpdatingSeekBar)
                {
                    float sliderValue = progressToSliderValue(progress);
                    sizeValueTv.setText(String.format(Locale.US, "%.0f%%", sliderValue * 100));
                    applySliderValueToSelected(sliderValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // -------- 底部操作区 --------
        cancelTv = findViewById(R.id.cancelTv);
        saveTv = findViewById(R.id.saveTv);
        cancelTv.setOnClickListener(this);
        saveTv.setOnClickListener(this);

        // 自定义布局开关
        enableCustomLayoutCb = findViewById(R.id.enableCustomLayoutCb);
        // The box starts from the stored manager flag. saveAllLayouts writes its state back, and
        // confirmSave may tick it first.
        enableCustomLayoutCb.setChecked(TableCanvasManager.getInstance().isEnableCustomLayout());

        // 批量设置按钮
        batchModeTv = findViewById(R.id.batchModeTv);
        batchCountTv = findViewById(R.id.batchCountTv);
        // Hidden until batch mode is switched on. The count text is still filled in below, so it
        // is ready when the label is shown.
        batchCountTv.setVisibility(View.GONE);
        batchModeTv.setOnClickListener(v -> toggleBatchMode());
        updateBatchCountText();
    }

    /**
     * 弹出虚拟键盘输入网格数量（0-99）
     * @param targetTv 目标数量文本框
     * @param isCols  true=横向列数  false=垂直行数
     */
    private void showGridInputDialog(TextView targetTv, boolean isCols)
    {
        // The number already shown seeds the keypad, so the user edits the current value.
        String currentVal = targetTv.getText().toString();

        // Integer keypad capped at MAX_GRID. The confirm handler checks the range again and
        // rejects any number outside MIN_GRID..MAX_GRID.
        KeyboardConfig config = new KeyboardConfig()
                .setInputType(KeyboardConfig.TextInputType.INT)
                .setMaxValue(String.valueOf(MAX_GRID));

        InputNumDialog dialog = new InputNumDialog(
                getContext().getString(isCols ? R.string.shui_ping_wang_ge_shu : R.string.chui_zhi_wang_ge_shu),
                getContext().getString(R.string.qing_shu_ru) + " (0-" + MAX_GRID + ")",
                config,
                currentVal,
                new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String value)
                    {
                        try
                        {
                            // Empty or non-numeric text throws NumberFormatException and ends in
                            // the same toast as an out-of-range number.
                            int num = Integer.parseInt(value);
                            if (num >= MIN_GRID && num <= MAX_GRID)
                            {
                                if (isCols)
                                {
                                    // Writes to whichever model is current when the keypad is
                                    // confirmed.
                                    currentLayoutModel.setGridColumns(num);
                                    gridColsTv.setText(String.valueOf(num));
                                }
                                else
                                {
                                    currentLayoutModel.setGridRows(num);
                                    gridRowsTv.setText(String.valueOf(num));
                                }
                                // Only a redraw follows. Desks that are already placed are not
                                // moved when the grid count changes.
                                tableCanvasView.invalidate();
                            }
                            else
                            {
                                AppInfoUtils.toast(getContext().getString(R.string.shu_ru_de_shu_liang_you_wu_i));
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            AppInfoUtils.toast(getContext().getString(R.string.shu_ru_de_shu_liang_you_wu_i));
                        }
                    }

                    @Override
                    public void onKeyboardCancel()
                    {
                    }
                }
        );
        dialog.show();
    }

    /**
     * 加载区域列表
     */
    private void loadAreaList()
    {
        SqliteProductManager manager = SqliteProductManager.getInstance();
        // Areas are fetched with argument 0. An empty result closes the dialog before the buttons
        // are built or any model reaches the canvas.
        deskTypeList = manager.findDeskAreas(0);

        if (deskTypeList.isEmpty())
        {
            AppInfoUtils.toast(getContext().getString(R.string.mei_you_qu_yu_shu_ju));
            dismiss();
            return;
        }

        // 构建RadioGroup按钮
        buildAreaRadioButtons();

        // 确定初始选中的区域索引
        int targetIndex = 0;
        // Linear search for the requested area. If nothing matches, targetIndex stays 0.
        if (initialAreaId > 0)
        {
            for (int i = 0; i < deskTypeList.size(); i++)
            {
                if (deskTypeList.get(i).getAreaId() == initialAreaId)
                {
                    targetIndex = i;
                    break;
                }
            }
        }

        // buildAreaRadioButtons has already checked this same button, and through the group
        // listener that has already run switchArea once. This second call stores and then picks
        // back the same model, and autoFill adds nothing new, so the screen ends up unchanged.
        switchArea(targetIndex);
    }

    private void buildAreaRadioButtons()
    {
        // Cleared first, so that a rebuild does not stack new buttons onto old ones.
        areaRadioGroup.removeAllViews();

        // 按钮宽度为 80dp（转换为px）
        int buttonWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80,
                getContext().getResources().getDisplayMetrics());

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(buttonWidth, RadioGroup.LayoutParams.MATCH_PARENT);

        // Found the same way as in loadAreaList, so the checked button matches the area that will
        // be loaded. Zero, or no match, checks the first button.
        int targetButtonIndex = 0;

        // 计算目标按钮索引
        for (int i = 0; i < deskTypeList.size(); i++)
        {
            if (initialAreaId > 0 && deskTypeList.get(i).getAreaId() == initialAreaId)
            {
                targetButtonIndex = i ;
                break;
            }
        }


        for (int i = 0; i < deskTypeList.size(); i++)
        {
            DeskAreaModel type = deskTypeList.get(i);

            // A divider view 1 pixel wide goes before every button after the first. Group children
            // therefore do not line up with list indexes, and both the tag and the counting loop
            // at the end work around that offset.
            if (i > 0)
            {
                // 分割线
                View divider = new View(getContext());
                divider.setBackgroundColor(getContext().getResources().getColor(R.color.style_color_start));
                RadioGroup.LayoutParams divLp = new RadioGroup.LayoutParams(1, RadioGroup.LayoutParams.MATCH_PARENT);
                areaRadioGroup.addView(divider, divLp);
            }

            RadioButton rb = new RadioButton(getContext());
            rb.setText(type.getAreaName());
            rb.setTag(i);  // 存储数组索引
            rb.setButtonDrawable(null);
            rb.setGravity(Gravity.CENTER);
            rb.setPadding(AppInfoUtils.dipToPx(8), 0, AppInfoUtils.dipToPx(8), 0);
            rb.setTextColor(Color.BLACK);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rb.setTypeface(null, android.graphics.Typeface.BOLD);
            // Each button needs its own id so that RadioGroup can track which one is checked and
            // report it to the change listener.
            rb.setId(View.generateViewId());

            // 首尾按钮使用各自的圆角背景，中间按钮使用矩形背景
            if (i == 0)
            {
                // With a single area, the lone button gets this left background, because the first
                // test wins.
                rb.setBackgroundResource(R.drawable.style_shift_check_left_bg);
            }
            else if (i == deskTypeList.size() - 1)
            {
                rb.setBackgroundResource(R.drawable.style_shift_check_right_bg);
            }
            else
            {
                rb.setBackgroundResource(R.drawable.style_vip_select_rect_bg);
            }

            areaRadioGroup.addView(rb, lp);
        }

        // 监听选择变化
        areaRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id is resolved back to its button, and the tag gives the list index no
            // matter how many dividers sit in between.
            RadioButton checked = group.findViewById(checkedId);
            if (checked != null)
            {
                int pos = (Integer) checked.getTag();
                switchArea(pos);
            }
        });

        // 设置初始选中状态（跳过分割线，只对RadioButton计数）
        if (areaRadioGroup.getChildCount() > 0)
        {
            int buttonIndex = 0;
            for (int i = 0; i < areaRadioGroup.getChildCount(); i++)
            {
                View child = areaRadioGroup.getChildAt(i);
                if (child instanceof RadioButton)
                {
                    // For target 2 the children are button, divider, button, divider, button, so
                    // the fifth child is checked. The listener is already attached, so checking it
                    // here runs switchArea.
                    if (buttonIndex == targetButtonIndex)
                    {
                        ((RadioButton) child).setChecked(true);
                        break;
                    }
                    buttonIndex++;
                }
            }
        }
    }

    /**
     * 切换区域
     * @param index 区域在deskTypeList中的索引
     */
    private void switchArea(int index)
    {
        // An index outside the list is ignored, and the current area stays on screen.
        if (index < 0 || index >= deskTypeList.size()) return;

        // 保存当前编辑的布局
        if (currentLayoutModel != null)
        {
            // Stores the outgoing area's model under its id before currentAreaId changes. Without
            // this step, returning to that area would reload it from storage and lose the edits.
            modifiedLayouts.put(currentAreaId, currentLayoutModel);
        }

        currentAreaIndex = index;
        DeskAreaModel area = deskTypeList.get(index);
        currentAreaId = area.getAreaId();

        // 加载新区域布局
        if (modifiedLayouts.containsKey(currentAreaId))
        {
            // A stored in-memory model takes priority over storage, so returning to an area shows
            // its unsaved edits.
            currentLayoutModel = modifiedLayouts.get(currentAreaId);
        }
        else
        {
            currentLayoutModel = TableCanvasManager.getInstance().loadTableJson(currentAreaId);
        }

        // 自动填充未放置的桌台
        autoFillDesksIfNeeded(area);

        // 每次都从数据库加载当前区域的最新桌台列表
        loadDeskInfoForArea(area.getAreaId());

        // 更新画布
        tableCanvasView.setLayoutModel(currentLayoutModel);
        // Batch selections hold term ids from the previous area, so they are cleared and the count
        // label is refreshed.
        tableCanvasView.clearBatchSelection();
        updateBatchCountText();

        // 更新设置UI
        updateSettingsUI();
    }

    /**
     * 从数据库加载指定区域的桌台列表并更新画布
     */
    private void loadDeskInfoForArea(long areaId)
    {
        SqliteProductManager manager = SqliteProductManager.getInstance();
        List<DeskInfoModel> deskInfoList = manager.findDeskInfoList(false, areaId, null, null, 0);

        // When no desks are found, the canvas keeps whatever desk list it had before.
        if (deskInfoList == null || deskInfoList.isEmpty()) return;


        tableCanvasView.updateDeskInfoList(deskInfoList);
    }

    /**
     * 自动填充未放置的桌台
     */
    private void autoFillDesksIfNeeded(DeskAreaModel area)
    {
        // Adds a layout item for each desk of the area that the model lacks, filling grid cells
        // left to right and then top to bottom, starting from cell (0,0). Desks that already have
        // an item keep their place.
        if (currentLayoutModel == null) return;

        SqliteProductManager manager = SqliteProductManager.getInstance();
        List<DeskInfoModel> deskInfoList = manager.findDeskInfoList(false, area.getAreaId(), null, null, 0);

        if (deskInfoList == null || deskInfoList.isEmpty()) return;

        // Grid counts are raised to at least 1, so a grid of 0 still gives a finite step of one
        // full canvas instead of an infinite one.
        int cols = Math.max(1, currentLayoutModel.getGridColumns());
        int rows = Math.max(1, currentLayoutModel.getGridRows());
        int currentCount = currentLayoutModel.getDeskItems().size();

        // Example: 4 columns and 2 rows give cells 0.25 wide and 0.5 high. New desks are 90% of a
        // cell, 0.225 × 0.45, placed at x = 0, 0.25, 0.5 and 0.75, then wrapping to y = 0.5.
        float colWidth = 1f / cols;
        float rowHeight = 1f / rows;

        int row = 0;
        int col = 0;

        for (DeskInfoModel desk : deskInfoList)
        {
            // Matching is by termId, so repeated calls add nothing once every desk has an item.
            if (currentLayoutModel.findDeskItem(desk.getTermId()) != null)
            {
                continue;  // 已有位置，跳过
            }

            // 创建新的布局项
            DeskLayoutItem item = new DeskLayoutItem();
            item.setTermId(desk.getTermId());
            // Positions and sizes are fractions of the canvas width and height, not pixels.
            item.setX(col * colWidth);
            item.setY(row * rowHeight);
            item.setWidthRatio(colWidth * 0.9f);
            item.setHeightRatio(rowHeight * 0.9f);
            currentLayoutModel.getDeskItems().add(item);

            col++;
            if (col >= cols)
            {
                col = 0;
                row++;
            }
        }
    }

    /**
     * 更新设置UI显示
     */
    private void updateSettingsUI()
    {
        // Refreshes the grid and snap controls from the model after an area switch. The shape and
        // size highlights are cleared because they described a desk of the previous area.
        if (currentLayoutModel == null) return;

        gridColsTv.setText(String.valueOf(currentLayoutModel.getGridColumns()));
        gridRowsTv.setText(String.valueOf(currentLayoutModel.getGridRows()));
        snapGridCb.setChecked(currentLayoutModel.isSnapToGrid());

        // 重置形状/大小按钮的高亮
        highlightShapeButton(null);
        highlightSizeButton(null);
    }

    // ==================== 按钮点击事件 ====================

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        // Cancel and save are handled before the null check, so they still work when no layout
        // model is loaded.
        if (id == R.id.cancelTv)
        {
            dismiss();
            return;
        }

        if (id == R.id.saveTv)
        {
            confirmSave();
            return;
        }

        if (currentLayoutModel == null) return;

        // 网格操作
        if (id == R.id.gridColsMinusTv)
        {
            adjustGridCols(-1);
        }
        else if (id == R.id.gridColsPlusTv)
        {
            adjustGridCols(1);
        }
        else if (id == R.id.gridRowsMinusTv)
        {
            adjustGridRows(-1);
        }
        else if (id == R.id.gridRowsPlusTv)
        {
            adjustGridRows(1);
        }
        else if (id == R.id.snapGridCb)
        {
            // The checkbox has already toggled by the time the click arrives, so isChecked gives
            // the new state.
            currentLayoutModel.setSnapToGrid(snapGridCb.isChecked());
        }
        else if (id == R.id.relayoutTv)
        {
            confirmRelayout();
        }
        // 形状操作
        else if (id == R.id.shapeSquareTv)
        {
            // Shape and size keys are plain strings. They must match the cases in
            // highlightShapeButton and highlightSizeButton, or the buttons will not light up.
            applyShapeToSelected("SQUARE");
        }
        else if (id == R.id.shapeCircleTv)
        {
            applyShapeToSelected("CIRCLE");
        }
        else if (id == R.id.shapeRectHTv)
        {
            applyShapeToSelected("RECTANGLE_H");
        }
        else if (id == R.id.shapeRectVTv)
        {
            applyShapeToSelected("RECTANGLE_V");
        }
        // 大小操作
        else if (id == R.id.sizeSmallTv)
        {
            applySizeToSelected("SMALL");
        }
        else if (id == R.id.sizeMediumTv)
        {
            applySizeToSelected("MEDIUM");
        }
        else if (id == R.id.sizeLargeTv)
        {
            applySizeToSelected("LARGE");
        }
    }

    /**
     * 确认重新排版
     */
    private void confirmRelayout()
    {
        // Asks first, because autoRelayout overwrites the position, shape and size of every desk
        // in the current area. Only the confirm callback runs the relayout; any other way out of
        // the warning leaves the layout untouched.
        DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                I18nUtils.getString(R.string.wen_xin_ti_shi),
                I18nUtils.getString(R.string.zhong_xin_pai_ban_jiang_hui_fu_suo_you_zhuo_tai_wei_mo_ren_pai_lie_dshi_fou_ji_xu_j),
                null,
                (dialog, idx) -> {
                    dialog.dismiss();
                    autoRelayout();
                });
    }

    /**
     * 确认保存（含自定义布局开启检测）
     */
    private void confirmSave()
    {
        // Without custom layout enabled, the user chooses between two callbacks: one saves with
        // the box left as it is, the other ticks it first. saveAllLayouts reads the box, so
        // setChecked must run before it for the flag to be stored as on.
        if (!enableCustomLayoutCb.isChecked())
        {
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    I18nUtils.getString(R.string.wen_xin_ti_shi),
                    I18nUtils.getString(R.string.dang_qian_wei_kai_qi_zi_ding_yi_bu_ju_dshi_fou_kai_qi_j),
                    I18nUtils.getString(R.string.kai_qi_bing_bao_cun),
                    I18nUtils.getString(R.string.zhi_jie_bao_cun),
                    (dialog, idx) -> {
                        dialog.dismiss();
                        saveAllLayouts();
                        // Each path closes the editor only after the save has finished.
                        dismiss();
                    },
                    (dialog, idx) -> {
                        dialog.dismiss();
                        enableCustomLayoutCb.setChecked(true);
                        saveAllLayouts();
                        dismiss();
                    });
        }
        else
        {
            saveAllLayouts();
            dismiss();
        }
    }

    /**
     * 自动排板
     */
    private void autoRelayout()
    {
        if (currentLayoutModel == null) return;

        List<DeskLayoutItem> items = currentLayoutModel.getDeskItems();
        // A null or empty item list does nothing, and no toast is shown in that case.
        if (items == null || items.isEmpty()) return;

        // 每行可放置的桌台数
        int maxPerRow = Math.max(1, (int) 7.2222223f);

        // 计算画布宽高比（用于把横向比例折算到纵向）
        float aspectRatio = tableCanvasView.getCanvasWidth() / tableCanvasView.getCanvasHeight();

        // 行间距：桌台尺寸 0.12 加间距 0.015，按宽高比折算为Y方向比例
        float vSpacing_y = 0.12f * aspectRatio + aspectRatio * 0.015f;

        // Example on a 2:1 canvas: the row step is (0.12 + 0.015) × 2 = 0.27, so desk index 9
        // lands in row 1, column 2, at x ≈ 0.29 and y ≈ 0.29. Items are placed in list order, and
        // their previous positions are ignored.
        for (int i = 0; i < items.size(); i++)
        {
            DeskLayoutItem item = items.get(i);
            int row = i / maxPerRow;
            int col = i % maxPerRow;

            // 默认正方形
            item.applyShape("SQUARE");
            // 默认中等大小
            item.setSize("MEDIUM");

            // 左上角起点为 0.02，横向每格 0.135
            item.setX(col * 0.13499999f + 0.02f);
            item.setY(0.02f + row * vSpacing_y);
        }

        // Only a redraw happens here; the new positions stay in the model until the user saves.
        tableCanvasView.invalidate();
        AppInfoUtils.toast(getContext().getString(R.string.pai_ban_wan_cheng));
    }

    /**
     * 调整列数
     */
    private void adjustGridCols(int delta)
    {
        // The +/- steps stop at MIN_GRID and MAX_GRID, and a step past either bound is ignored
        // without a message.
        int newVal = currentLayoutModel.getGridColumns() + delta;
        if (newVal >= MIN_GRID && newVal <= MAX_GRID)
        {
            currentLayoutModel.setGridColumns(newVal);
            gridColsTv.setText(String.valueOf(newVal));
            tableCanvasView.invalidate();
        }
    }

    /**
     * 调整行数
     */
    private void adjustGridRows(int delta)
    {
        // Same bounds and behaviour as adjustGridCols, applied to rows.
        int newVal = currentLayoutModel.getGridRows() + delta;
        if (newVal >= MIN_GRID && newVal <= MAX_GRID)
        {
            currentLayoutModel.setGridRows(newVal);
            gridRowsTv.setText(String.valueOf(newVal));
            tableCanvasView.invalidate();
        }
    }

    /**
     * 应用形状到选中桌台（支持批量）
     */
    private void applyShapeToSelected(String shape)
    {
        // Batch mode applies the shape to every selected term id, skipping ids that have no item
        // in this model. The shape button is lit even if none of the ids matched.
        if (isBatchMode)
        {
            java.util.Set<String> selectedIds = tableCanvasView.getBatchSelectedTermIds();
            if (selectedIds.isEmpty())
            {
                AppInfoUtils.toast(getContext().getString(R.string.qing_xian_xuan_ze_yi_ge_zhuo_tai));
                return;
            }
            for (String termId : selectedIds)
            {
                DeskLayoutItem item = currentLayoutModel.findDeskItem(termId);
                if (item != null)
                {
                    item.applyShape(shape);
                }
            }
            // 高亮当前形状按钮
            highlightShapeButton(shape);
            tableCanvasView.invalidate();
        }
        else
        {
            // In single mode, a missing selection shows a toast. A selected id with no matching
            // item does nothing and leaves the highlight as it was.
            String termId = tableCanvasView.getSelectedTermId();
            if (TextUtils.isEmpty(termId))
            {
                AppInfoUtils.toast(getContext().getString(R.string.qing_xian_xuan_ze_yi_ge_zhuo_tai));
                return;
            }
            DeskLayoutItem item = currentLayoutModel.findDeskItem(termId);
            if (item != null)
            {
                item.applyShape(shape);
                // 高亮当前形状按钮
                highlightShapeButton(shape);
                tableCanvasView.invalidate();
            }
        }
    }

    /**
     * 应用大小到选中桌台（支持批量）
     */
    private void applySizeToSelected(String size)
    {
        // Same flow as applyShapeToSelected, but it sets the size name instead of the shape.
        if (isBatchMode)
        {
            java.util.Set<String> selectedIds = tableCanvasView.getBatchSelectedTermIds();
            if (selectedIds.isEmpty())
            {
                AppInfoUtils.toast(getContext().getString(R.string.qing_xian_xuan_ze_yi_ge_zhuo_tai));
                return;
            }
            for (String termId : selectedIds)
            {
                DeskLayoutItem item = currentLayoutModel.findDeskItem(termId);
                if (item != null)
                {
                    item.setSize(size);
                }
            }
            // 高亮当前大小按钮
            highlightSizeButton(size);
            tableCanvasView.invalidate();
        }
        else
        {
            String termId = tableCanvasView.getSelectedTermId();
            if (TextUtils.isEmpty(termId))
            {
                AppInfoUtils.toast(getContext().getString(R.string.qing_xian_xuan_ze_yi_ge_zhuo_tai));
                return;
            }
            DeskLayoutItem item = currentLayoutModel.findDeskItem(termId);
            if (item != null)
            {
                item.setSize(size);
                // 高亮当前大小按钮
                highlightSizeButton(size);
                tableCanvasView.invalidate();
            }
        }
    }

    /**
     * 高亮形状按钮
     */
    private void highlightShapeButton(String shape)
    {
        // 重置所有按钮
        resetShapeButtons();

        // Passing null only clears the buttons, which is how callers reset all four. An unknown
        // shape name also leaves none lit.
        if (shape == null) return;

        TextView activeBtn = null;
        switch (shape)
        {
            case "SQUARE":
                activeBtn = shapeSquareTv;
                break;
            case "CIRCLE":
                activeBtn = shapeCircleTv;
                break;
            case "RECTANGLE_H":
                activeBtn = shapeRectHTv;
                break;
            case "RECTANGLE_V":
                activeBtn = shapeRectVTv;
                break;
            default:
                activeBtn = null;
                break;
        }

        if (activeBtn != null)
        {
            activeBtn.setBackgroundResource(R.drawable.style_view_selected);
        }
    }

    private void resetShapeButtons()
    {
        shapeSquareTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
        shapeCircleTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
        shapeRectHTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
        shapeRectVTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
    }

    /**
     * 高亮大小按钮
     */
    private void highlightSizeButton(String size)
    {
        // 重置所有按钮
        resetSizeButtons();

        if (size == null) return;

        TextView activeBtn = null;
        switch (size)
        {
            case "SMALL":
                activeBtn = sizeSmallTv;
                break;
            case "MEDIUM":
                activeBtn = sizeMediumTv;
                break;
            case "LARGE":
                activeBtn = sizeLargeTv;
                break;
            default:
                activeBtn = null;
                break;
        }

        if (activeBtn != null)
        {
            activeBtn.setBackgroundResource(R.drawable.style_view_selected);
        }
    }

    private void resetSizeButtons()
    {
        sizeSmallTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
        sizeMediumTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
        sizeLargeTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
    }

    /**
     * SeekBar进度转滑块值 (0-100 → 0.1-0.6)
     */
    private float progressToSliderValue(int progress)
    {
        // Float arithmetic with no rounding: progress 0 gives 0.1, progress 100 gives 0.6, and
        // values in between fall on the line.
        return SLIDER_MIN + (SLIDER_MAX - SLIDER_MIN) * progress / SLIDER_STEPS;
    }

    /**
     * 滑块值转SeekBar进度 (0.1-0.6 → 0-100)
     */
    private int sliderValueToProgress(float value)
    {
        // Out-of-range ratios are clamped first; for example, 0.8 becomes 0.6 and maps to progress
        // 100, while 0.35 maps to round(0.25 / 0.5 × 100) = 50.
        value = Math.max(SLIDER_MIN, Math.min(SLIDER_MAX, value));
        return Math.round((value - SLIDER_MIN) / (SLIDER_MAX - SLIDER_MIN) * SLIDER_STEPS);
    }

    /**
     * 应用滑块值到选中的桌台元素（支持批量）
     */
    private void applySliderValueToSelected(float ratio)
    {
        if (isBatchMode)
        {
            java.util.Set<String> selectedIds = tableCanvasView.getBatchSelectedTermIds();
            if (selectedIds.isEmpty())
            {
                AppInfoUtils.toast(getContext().getString(R.string.qing_xian_xuan_ze_yi_ge_zhuo_tai));
                return;
            }
            for (String termId : selectedIds)
            {
                DeskLayoutItem item = currentLayoutModel.findDeskItem(termId);
                if (item != null)
                {
                    // Width ratio and height ratio both take the slider value.
                    item.setWidthRatio(ratio);
                    item.setHeightRatio(ratio);
                }
            }
            tableCanvasView.invalidate();
        }
        else
        {
            String termId = tableCanvasView.getSelectedTermId();
            if (TextUtils.isEmpty(termId))
            {
                AppInfoUtils.toast(getContext().getString(R.string.qing_xian_xuan_ze_yi_ge_zhuo_tai));
                return;
            }
            DeskLayoutItem item = currentLayoutModel.findDeskItem(termId);
            if (item != null)
            {
                item.setWidthRatio(ratio);
                item.setHeightRatio(ratio);
                tableCanvasView.invalidate();
            }
        }
    }

    /**
     * 将选中桌台的当前大小同步到滑块
     */
    private void syncSeekBarToItem(DeskLayoutItem item)
    {
        // Only the width ratio is read. The bar is clamped to 0.1–0.6, but the label shows the raw
        // ratio, so a desk at 0.8 puts the bar at its end while the label reads 80%.
        float ratio = item.getWidthRatio();
        int progress = sliderValueToProgress(ratio);
        isUpdatingSeekBar = true;
        sizeSeekBar.setProgress(progress);
        isUpdatingSeekBar = false;
        sizeValueTv.setText(String.format(Locale.US, "%.0f%%", ratio * 100));
    }

    // ==================== 数据保存 ====================

    /**
     * 保存所有区域的修改
     */
    private void saveAllLayouts()
    {
        // 保存当前编辑的布局到临时Map
        if (currentLayoutModel != null)
        {
            // Stores the area on screen as well, since a model only reaches the map on a switch.
            modifiedLayouts.put(currentAreaId, currentLayoutModel);
        }

        // 设置自定义布局开关
        TableCanvasManager.getInstance().setEnableCustomLayout(enableCustomLayoutCb.isChecked());

        // 逐个保存所有修改过的布局
        for (Map.Entry<Long, TableCanvasLayoutModel> entry : modifiedLayouts.entrySet())
        {
            TableCanvasLayoutModel model = entry.getValue();
            // 保存实际画布的宽高比，用于展示时还原相同的画布比例
            float editRatio = tableCanvasView.getCanvasWidth() / tableCanvasView.getCanvasHeight();
            if (editRatio > 0 && tableCanvasView.getCanvasHeight() > 0)
            {
                model.setAspectRatio(editRatio);
            }
            // Each model is written locally before any upload starts.
            TableCanvasManager.getInstance().saveTableJson(model);
        }

        // 将所有已修改或已有布局的区域一起上传到服务器
        Map<Long, TableCanvasLayoutModel> layouts = new HashMap<>();
        // Walks every listed area, not just the map. Visited areas send their in-memory model,
        // other areas send their stored layout when the manager has one, and areas with neither
        // are left out.
        for (DeskAreaModel area : deskTypeList)
        {
            long areaId = area.getAreaId();
            if (modifiedLayouts.containsKey(areaId))
            {
                layouts.put(areaId, modifiedLayouts.get(areaId));
            }
            else if (TableCanvasManager.getInstance().hasLayout(areaId))
            {
                layouts.put(areaId, TableCanvasManager.getInstance().loadTableJson(areaId));
            }
        }
        if (!layouts.isEmpty())
        {
            TableCanvasManager.getInstance().saveAllTableConfigToServer(layouts, null);
        }

        // 清空布局缓存
        TableCanvasManager.getInstance().clearAllCache();
        // Both the manager cache and the kept layouts are emptied only after all writes and the
        // upload call have been made.
        modifiedLayouts.clear();

        AppInfoUtils.toast(getContext().getString(R.string.bao_cun_cheng_gong));

        // 发送事件通知布局已保存
        EventBusHelp.post(new BaseMessage(MessageType.CONFIG_CHANGE));
    }

    /**
     * 根据屏幕尺寸自动计算画布宽高比
     */
    private float calculateDisplayAspectRatio()
    {
        android.util.DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Screen size in dp; for example, 1920 × 1080 px at density 1.5 gives 1280 × 720 dp.
        float screenWidthDp = dm.widthPixels / dm.density;
        float screenHeightDp = dm.heightPixels / dm.density;

        // 屏幕尺寸减去边距及其他控件占用的空间
        float canvasWidth = screenWidthDp - 16;
        // For the 1280 × 720 dp example this gives 1264 / 534 ≈ 2.37 as the canvas ratio.
        float canvasHeight = screenHeightDp - 56 - 130;
        if (canvasWidth > 0 && canvasHeight > 0)
        {
            return canvasWidth / canvasHeight;
        }
        // 2:1 is used when either reduced dimension would not be positive.
        return 2f;
    }

    // ==================== 批量设置 ====================

    /**
     * 切换批量设置模式
     */
    private void toggleBatchMode()
    {
        isBatchMode = !isBatchMode;
        // The canvas is told first, so its tap handling switches modes before the labels change.
        tableCanvasView.setBatchMode(isBatchMode);
        if (isBatchMode)
        {
            batchModeTv.setBackgroundResource(R.drawable.style_view_selected);
            batchModeTv.setText(I18nUtils.getString(R.string.pi_liang_she_zhi_oyi_kai_qi_p));
            batchCountTv.setVisibility(View.VISIBLE);
            // 清除当前单选状态
            tableCanvasView.setSelectedTermId(null);
            highlightShapeButton(null);
            highlightSizeButton(null);
        }
        else
        {
            batchModeTv.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
            batchModeTv.setText(I18nUtils.getString(R.string.pi_liang_she_zhi));
            batchCountTv.setVisibility(View.GONE);
            // Leaving batch mode also clears the highlights, since they showed the last batch
            // action.
            highlightShapeButton(null);
            highlightSizeButton(null);
        }
        // Called in both branches, so the label is up to date when it becomes visible.
        updateBatchCountText();
    }

    /**
     * 更新批量选中计数文本
     */
    private void updateBatchCountText()
    {
        if (batchCountTv == null) return;
        // The count comes from the canvas's batch selection set, the same set that the batch
        // actions read.
        int count = tableCanvasView.getBatchSelectedTermIds().size();
        batchCountTv.setText(I18nUtils.getString(R.string.yi_xuan_zhong) + count + I18nUtils.getString(R.string.ge_zhuo_tai_2));
    }
}
