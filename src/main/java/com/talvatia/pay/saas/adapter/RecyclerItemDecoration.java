/*
 * An ItemDecoration that spaces a grid holding itemNum items per row. Items in the first column
 * get the outer left margin, items in the last column get the outer right margin, and every inner
 * side gets half the centre gap. That way two neighbours add up to the full gap.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 使用说明 该类用于控制item的样式
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    //左侧边距
    private int itemSpaceLeft;
    //中间边距
    private int itemSpaceCenter;
    //每排item的条目数
    private int itemNum;


    /**
     * 构造方法
     */
    public RecyclerItemDecoration(int itemSpaceLeft, int itemSpaceCenter, int itemNum) {
        this.itemSpaceLeft = itemSpaceLeft;
        this.itemSpaceCenter = itemSpaceCenter;
        this.itemNum = itemNum;
    }

    //设置所有item的样式方法，遍历调用
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view的adapter中位置
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        //获取当前recyclerview条目数
        int itemCount = parent.getChildCount();
        // getChildCount counts only the children currently laid out, so no offsets are set while
        // the list has none.
        if (itemCount > 0) {
            // For example, with itemNum 3, a left space of 20 and a centre space of 10: position 0
            // gets 20 and 5, position 1 gets 5 and 5, position 2 gets 5 and 20, and position 3
            // starts the next row. itemNum must be at least 1, because 0 would make this modulo
            // throw. With itemNum 1, this first branch always wins.
            if (childAdapterPosition % itemNum == 0) {
                outRect.left = itemSpaceLeft;
                // Integer division drops the remainder, so an odd centre space such as 11 gives 5
                // on each side.
                outRect.right = itemSpaceCenter / 2;
            } else if (childAdapterPosition % itemNum == itemNum - 1) {
                outRect.left = itemSpaceCenter / 2;
                outRect.right = itemSpaceLeft;
            } else {
                outRect.left = itemSpaceCenter / 2;
                outRect.right = itemSpaceCenter / 2;
            }

        }
    }
}
