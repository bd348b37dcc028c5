/*
 * Draws a vertical wheel of strings with the selected one centred, and lets the user drag to
 * change it. selectedIndex and moveOffset are the shared state. onTouchEvent adds finger movement
 * to moveOffset and calls move to shift selectedIndex one row at a time, while onDraw paints five
 * rows around selectedIndex, shifted by moveOffset. On release the offset is cleared and the
 * listener gets the selected text. When looping is on, indices wrap modulo the list size, both in
 * drawing and in moving.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：中间一项为选中项，上下拖动一行切换一项；可循环时首尾相接
 */
public class PickerView extends View {
    private static final int SHOW_ROWS = 5;
    private final List<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private float lastY;
    private float moveOffset;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Clamps the old index into the new list. Index 7 with a new list of 3 items becomes 2,
        // and an empty list gives 0.
        selectedIndex = Math.min(selectedIndex, Math.max(dataList.size() - 1, 0));
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < dataList.size()) {
            selectedIndex = index;
            invalidate();
        }
    }

    /**
     * 选中文字等于 value 的一项，没有时不变
     */
    public void setSelected(String value) {
        // indexOf returns -1 when the text is absent, and the range check in setSelected(int)
        // ignores that value.
        setSelected(dataList.indexOf(value));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    private float rowHeight() {
        // Each row is one fifth of the height. Before layout the height is 0, so 1 is used to keep
        // the row height above zero.
        return Math.max(getHeight(), 1) / (float) SHOW_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        int half = SHOW_ROWS / 2;
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (canScrollLoop) {
                // Wraps out-of-range indices. With selected 0, i = -1 and 10 items, ((-1 % 10) +
                // 10) % 10 = 9. With fewer than five items, the same item can appear in several
                // rows.
                index = ((index % dataList.size()) + dataList.size()) % dataList.size();
            } else if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * row + moveOffset;
            // Scale falls from 1 at the centre to 0 three rows away. A row two rows off with no
            // drag has scale 1/3, so its text size is about 0.43 row, against 0.6 row for the
            // centre.
            float scale = 1f - Math.min(Math.abs(y - centerY) / (row * (half + 1)), 1f);
            paint.setTextSize(row * (0.35f + 0.25f * scale));
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent puts the middle of the text on y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once a touch starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Each half row of drag moves the selection one item and takes back a full row.
                // With row 40 and offset 25, move(-1) selects the previous item and the offset
                // becomes -15, so dragging down selects earlier items. At an end without looping,
                // move returns false and the offset is not reduced, so the rows follow the finger
                // until release.
                while (moveOffset > row / 2 && move(-1)) {
                    moveOffset -= row;
                }
                while (moveOffset < -row / 2 && move(1)) {
                    moveOffset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel snaps to the selected row with no animation. It reports the
                // selection to the listener even when it did not change.
                moveOffset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(this, dataList.get(selectedIndex));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 选中项前后移动 step，不能循环时到头返回 false
     */
    private boolean move(int step) {
        // Without looping, stepping past either end leaves selectedIndex as it is. With looping it
        // wraps: index 9 plus 1 in 10 items gives 0.
        int next = selectedIndex + step;
        if (next < 0 || next >= dataList.size()) {
            if (!canScrollLoop) {
                return false;
            }
            next = ((next % dataList.size()) + dataList.size()) % dataList.size();
        }
        selectedIndex = next;
        return true;
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
