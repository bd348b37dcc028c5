/*
 * Row holder for BaseAdapter that remembers the item bound to it and caches child views looked up
 * by id.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseAdapter 的行；点击时把行号、行视图和行数据交给监听
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private T data;

    public BaseHolder(View itemView, final BaseAdapter.OnItemClickListener<T> listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. NO_POSITION, returned while the row has
                    // no adapter position, is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // data is whatever BaseAdapter last passed to setData, the item bound to
                        // this row.
                        listener.onItemClick(position, v, data);
                    }
                }
            });
        }
    }

    /**
     * 查找并缓存子视图
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (V) view;
    }

    public T getData() {
        return data;
    }

    void setData(T data) {
        this.data = data;
    }
}
