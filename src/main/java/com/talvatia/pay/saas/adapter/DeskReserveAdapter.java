/*
 * Shows tables as selectable cells for making a reservation, each with name, seat count and a
 * badge counting the table's reservations from tableReserveMap. A click records the model in
 * selectModel, marks it selected, refreshes every row and then tells the listener. On each bind, a
 * row's flag is cleared when nothing is selected, or in single-select mode when its table id
 * differs from the selected one. clearSelect empties selectModel, so the following refresh clears
 * every flag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.Map;

public class DeskReserveAdapter extends RecyclerView.Adapter<DeskReserveAdapter.DeskNameViewHolder> {
    private Context mContext;
    List<DeskInfoModel> dataList;
    /**
     * In single-select mode, the next bind clears every row except the clicked one; otherwise
     * selected flags stay set until clearSelect.
     */
    private boolean isSingleSelect;

    private OnItemClickListener onItemClickListener;
    /**
     * Maps term id to reservation count; a null map or a missing key hides the badge.
     */
    Map<String, Integer> tableReserveMap;
    /**
     * Holds the last clicked table, or null when nothing is selected, which makes every bind clear
     * the row's flag.
     */
    private DeskInfoModel selectModel;

    public DeskReserveAdapter(Context mContext, List<DeskInfoModel> dataList, boolean isSingleSelect) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isSingleSelect = isSingleSelect;
        notifyDataSetChanged();
    }

    public void setTableReserveMap(Map<String, Integer> tableReserveMap) {
        this.tableReserveMap = tableReserveMap;
        notifyDataSetChanged();
    }

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public DeskNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desk_reserve_name, parent, false);
        return new DeskNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeskNameViewHolder holder, final int position) {
        final DeskInfoModel model = dataList.get(position);
        holder.deskNameTv.setText(model.getTableNm());
        holder.accountTv.setText(model.getSeatNum() + I18nUtils.getString(R.string.ren_zhuo));
        // Example in single-select mode: if the selected table id is 5, a row with id 7 loses its
        // flag and the row with id 5 keeps it. With multi-select, flags are cleared only when
        // selectModel is null.
        if (selectModel == null || (isSingleSelect && selectModel != null && model.getTableId() != selectModel.getTableId())) {
            model.setSelect(false);
        }
        if (model.isSelect()) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            holder.deskNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.accountTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.tran));
            holder.deskNameTv.setTextColor(mContext.getResources().getColor(R.color.gray_80));
            holder.accountTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
        }
        // An Integer is used because Map.get returns null for an absent key, and the check below
        // handles that.
        Integer countReserve = 0;
        if (tableReserveMap != null) {
            countReserve = tableReserveMap.get(model.getTermId());
        }
        if (countReserve != null && countReserve > 0) {
            // Appending "" turns the count into text; TextView.setText(int) would treat the number
            // as a resource id.
            holder.reserveCountTv.setText(countReserve + "");
            holder.reserveCountTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's layout space, so rows with and without reservations line
            // up the same.
            holder.reserveCountTv.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Selection only happens when a listener is set. State is updated and all rows
                    // refreshed before the callback runs, so the listener already sees the new
                    // selection.
                    selectModel = model;
                    model.setSelect(true);
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(position, DeskReserveAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Only selectModel is reset; the rows' flags are cleared by the refresh this triggers, through
     * the null check in onBindViewHolder.
     */
    public void clearSelect() {
        selectModel = null;
        notifyDataSetChanged();
    }


    public class DeskNameViewHolder extends RecyclerView.ViewHolder {
        private TextView deskNameTv;
        private TextView accountTv;
        private TextView reserveCountTv;

        public DeskNameViewHolder(@NonNull View itemView) {
            super(itemView);
            deskNameTv = itemView.findViewById(R.id.deskNameTv);
            accountTv = itemView.findViewById(R.id.accountTv);
            reserveCountTv = itemView.findViewById(R.id.reserveCountTv);
        }
    }
}
