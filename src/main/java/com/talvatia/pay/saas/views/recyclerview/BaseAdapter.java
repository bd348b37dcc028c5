/*
 * RecyclerView adapter that inflates one layout for every row, where a subclass only fills each
 * row in bindItemView. onBindViewHolder first stores the item in the BaseHolder, so the holder's
 * click listener can hand that item back, then calls bindItemView. Each holder receives the click
 * listener when it is created.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器，子类只需绑定数据
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    private List<T> data;
    private final int layoutId;
    protected OnItemClickListener<T> listener;

    public BaseAdapter(List<T> data, int layoutId) {
        // A null list becomes an empty list, so getItemCount and onBindViewHolder never see null.
        // A non-null list is kept by reference, so changes made outside show up after a notify.
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Holders capture the listener here, so rows already created keep the listener, or the
        // lack of one, from the moment they were built.
        return new BaseHolder<>(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        T item = data.get(position);
        holder.setData(item);
        bindItemView(position, holder, item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void bindItemView(int position, BaseHolder<T> holder, T item);

    /**
     * 当前列表（同一个对象，修改后需 notify）
     */
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * 须在列表显示前设置，行创建时才会带上监听
     */
    public void setOnItemClick(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T value);
    }
}
