/*
 * Inflates the layout that getLayoutId returns for each view type and hands each bound row's item
 * and position to convert. VH keeps the views it has found by id, so binding a recycled row again
 * skips findViewById. A null list counts as zero rows, so convert is never called for it.
 */
package com.talvatia.pay.saas.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：子类给出行布局并在 convert 里绑定数据。
 * 持有调用方传入的列表本身，修改列表后调用 notify 即可
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private final List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The list is read at bind time, so it must not shrink between a change and its notify
        // call, or get throws IndexOutOfBoundsException.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public VH(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // A cached null (an id this row lacks) counts as a miss, so findViewById runs again
            // for it on the next call.
            View v = mViews.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                mViews.put(id, v);
            }
            return (V) v;
        }

        public void setText(int id, String value) {
            // The view at id must be a TextView or a subclass of it, otherwise the cast fails with
            // a ClassCastException.
            TextView view = getView(id);
            view.setText(value);
        }
    }
}
