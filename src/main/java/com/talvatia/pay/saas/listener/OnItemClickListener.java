/*
 * Reports the clicked position with its adapter, so one listener can serve several lists.
 */
package com.talvatia.pay.saas.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表项点击
 */
public interface OnItemClickListener {
    void onItemClick(int position, RecyclerView.Adapter adapter);
}
