/*
 * Base class for ListView adapters that keep a private copy of their rows and answer out-of-range
 * positions with an empty placeholder view. Subclasses supply data through setData and draw rows
 * in getItemView. They may add view types through the two business hooks, while the row count,
 * item lookup, ids and placeholder handling stay fixed here.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 稳定性：setData 时拷贝一份数据存到内部，外部列表之后的改动不会影响适配器
 */
public abstract class StableListAdapter<T> extends BaseAdapter {
    private List<T> mData = Collections.emptyList();

    protected final void setData(List<? extends T> data) {
        // A null list becomes an empty list, so getCount and the range checks never meet null.
        mData = null == data ? Collections.emptyList() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal copy itself rather than a new list.
     */
    protected final List<T> getData() {
        return mData;
    }

    @Override
    public final int getCount() {
        return mData.size();
    }

    @Override
    public final T getItem(int position) {
        return position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    final public int getViewTypeCount() {
        // One extra type is reserved for the placeholder. With the default single business type
        // the count is 2: rows use type 0 and out-of-range positions use type 1. Business types
        // must therefore lie in 0 to getBusinessViewTypeCount() - 1.
        return 1 + getBusinessViewTypeCount();
    }

    @Override
    final public int getItemViewType(int position) {
        return position >= 0 && position < mData.size() ? getBusinessItemViewType(position, mData.get(position)) :
                getBusinessViewTypeCount();
    }

    /**
     * 越界的位置返回一个高度为0的占位view
     */
    @Override
    final public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= mData.size()) {
            if (null == convertView) {
                convertView = new View(parent.getContext());
                // Height 0 makes the placeholder take no space.
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }

            return convertView;
        }

        return getItemView(position, mData.get(position), convertView, parent);
    }

    protected abstract View getItemView(int position, T item, View convertView, ViewGroup parent);

    protected int getBusinessItemViewType(int position, T item) {
        return 0;
    }

    protected int getBusinessViewTypeCount() {
        return 1;
    }
}
