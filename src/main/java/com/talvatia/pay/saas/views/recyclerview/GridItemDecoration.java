/*
 * Leaves and paints gaps between grid cells with one Drawable. getItemOffsets and onDraw decide
 * the same way whether a cell is in the last column or last row, from its adapter position, the
 * span count and the item count. The span count comes from a GridLayoutManager and is otherwise 1.
 * With 1, every item is a last column, so only horizontal lines are drawn. A null divider turns
 * both methods off.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：每格右侧和下方画一条 divider，最后一列不画右侧，最后一行不画下方
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public GridItemDecoration(Context context, Drawable divider) {
        this.divider = divider;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int count = state.getItemCount();
        // Each item is taken to fill one span. With 3 spans, positions 2, 5 and 8 end a row.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The last row starts at count minus the items in it. 10 items in 3 spans leave 1 in the
        // last row, so it holds positions from 9 on. 9 items fill it, so it holds positions from 6
        // on.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        // Drawables with no intrinsic size report -1, so each gap is at least 1 pixel.
        outRect.set(0, 0, lastColumn ? 0 : Math.max(divider.getIntrinsicWidth(), 1), lastRow ? 0 : Math.max(divider.getIntrinsicHeight(), 1));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = Math.max(divider.getIntrinsicWidth(), 1);
            int h = Math.max(divider.getIntrinsicHeight(), 1);
            int position = parent.getChildAdapterPosition(child);
            int spanCount = getSpanCount(parent);
            int count = state.getItemCount();
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
            // 下方横线
            if (!lastRow) {
                int top = child.getBottom() + lp.bottomMargin;
                // Unless the cell is in the last column, the horizontal line is lengthened by the
                // vertical line's width, filling the corner where the two meet.
                divider.setBounds(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin + (lastColumn ? 0 : w), top + h);
                divider.draw(c);
            }
            // 右侧竖线
            if (!lastColumn) {
                int left = child.getRight() + lp.rightMargin;
                // Both lines start at the outer edge of the child's margins, so they lie in the
                // gap made by getItemOffsets.
                divider.setBounds(left, child.getTop() - lp.topMargin, left + w, child.getBottom() + lp.bottomMargin);
                divider.draw(c);
            }
        }
    }
}
