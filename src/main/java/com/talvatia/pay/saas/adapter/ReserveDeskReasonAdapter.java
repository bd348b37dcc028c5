/*
 * Shows a list of reason strings in item_reserve_desk_reason rows, each with a check box that is
 * checked only for the row at selectIndex. A row click is passed to onItemClickListener with its
 * position. The adapter does not select anything on a click, so the listener calls setSelectIndex,
 * which redraws the old and new rows.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定原因adapter
 */
public class ReserveDeskReasonAdapter extends RecyclerView.Adapter<ReserveDeskReasonAdapter.BaseViewHolder> {

    private List<String> dataList = new ArrayList<>();
    private onItemClickListener listener;
    /**
     * -1 means nothing is selected. No position matches it in update, so every box starts
     * unchecked.
     */
    private int selectIndex = -1;//默认不选中

    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_desk_reason, parent, false);
        DeskReasonHolder holder = new DeskReasonHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setSelectIndex(int selectIndex) {
        // Setting the current value again does nothing. Both the old and new positions are marked
        // as changed. Their rebinds run on a later layout pass, after the field below holds the
        // new value, so update reads the new selection.
        if (this.selectIndex != selectIndex) {
            notifyItemChanged(this.selectIndex);
            notifyItemChanged(selectIndex);
            this.selectIndex = selectIndex;
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    class DeskReasonHolder extends BaseViewHolder {

        CheckBox checkBox;
        TextView reasonTv;

        public DeskReasonHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.reasonCb);
            reasonTv = itemView.findViewById(R.id.reasonTv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are dropped when there is no listener or when DoubleUtils reports a
                    // fast double click.
                    if (listener != null && !DoubleUtils.isFastDoubleClick()) {
                        listener.onItemClick(index);
                    }
                }
            });
        }

        @Override
        void update() {
            String reason = dataList.get(index);
            reasonTv.setText(reason);
            // Set on every bind, whether checked or not, so a recycled row never keeps another
            // row's check.
            checkBox.setChecked(index == selectIndex);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int index);
    }
}
