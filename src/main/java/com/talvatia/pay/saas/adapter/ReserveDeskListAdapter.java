/*
 * Shows tables that can be reserved, each with a state label, seat count, reserved badge and a
 * tick for selected tables. Selection is a list of table term ids. A row tap only hands its
 * position and this adapter to the listener, while addSelectPosition changes the selection by term
 * id, either toggling an entry or replacing the whole list depending on isSingle. The badge comes
 * from the set given to setReserveTable. update redraws each row from the model at its bound index
 * plus these two collections.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ReserveDeskListAdapter extends RecyclerView.Adapter<ReserveDeskListAdapter.MyViewHolder> {
    List<DeskInfoModel> dataList;
    /**
     * Keys are checked against both the table name and the term id in update. The set starts
     * empty, so no badge shows until setReserveTable is called.
     */
    HashSet<String> reserveTableNames = new HashSet<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Term ids of the selected tables, matched with equals. setSelectList replaces the list by
     * reference and getSelectList returns the live list.
     */
    private List<String> selectList = new ArrayList<>();
    private boolean isSingle = false;

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_reserve_desk, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setDataList.
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView reserveDeskNameTv, reserveDeskSateTv, reserveDeskPersonNumTv, hasReserveTv;
        ImageView deskSelectIv;
        DeskInfoModel model;
        int index;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            reserveDeskNameTv = itemView.findViewById(R.id.reserveDeskNameTv);
            reserveDeskSateTv = itemView.findViewById(R.id.reserveDeskSateTv);
            reserveDeskPersonNumTv = itemView.findViewById(R.id.reserveDeskPersonNumTv);
            hasReserveTv = itemView.findViewById(R.id.hasReserveTv);
            deskSelectIv = itemView.findViewById(R.id.deskSelectIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound index is passed, so it is the position as of the last bind.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, ReserveDeskListAdapter.this);
                    }
                }
            });
        }

        void update() {
            model = dataList.get(index);
            final String tableNM = model.getTableNm();
            // The same badge is set again further down by term id. That later check runs last and
            // decides what shows.
            if (reserveTableNames.contains(tableNM)) {
                hasReserveTv.setVisibility(View.VISIBLE);
            } else {
                hasReserveTv.setVisibility(View.GONE);
            }
            reserveDeskNameTv.setText(tableNM);
            reserveDeskPersonNumTv.setText(model.getSeatNum() + I18nUtils.getString(R.string.day_order_people_unit));
            // States are checked in this order: ordering first, then free, then table state "01".
            // A table matching none of them hides the label.
            if (model.isOrderStatus()) {
                reserveDeskSateTv.setText(I18nUtils.getString(R.string.jiu_can_zhong));
                reserveDeskSateTv.setVisibility(View.VISIBLE);
                reserveDeskSateTv.setTextColor(itemView.getContext().getResources().getColor(R.color.table_state_order));
            } else if (model.isFreeStatus()) {
                reserveDeskSateTv.setText(I18nUtils.getString(R.string.const_desk_status_normal));
                reserveDeskSateTv.setVisibility(View.VISIBLE);
                reserveDeskSateTv.setTextColor(itemView.getContext().getResources().getColor(R.color.table_state_clear));
            } else if (model.getTableState().equals("01")) {
                reserveDeskSateTv.setText(I18nUtils.getString(R.string.dai_xia_dan));
                reserveDeskSateTv.setVisibility(View.VISIBLE);
                reserveDeskSateTv.setTextColor(itemView.getContext().getResources().getColor(R.color.table_state_order));
            } else {
                reserveDeskSateTv.setVisibility(View.GONE);
            }

            if (reserveTableNames.contains(model.getTermId())) {
                hasReserveTv.setVisibility(View.VISIBLE);
            } else {
                hasReserveTv.setVisibility(View.GONE);
            }

            // The tick follows selectList, so it only changes on screen when this row is rebound.
            if (selectList.contains(model.getTermId())) {
                deskSelectIv.setVisibility(View.VISIBLE);
            } else {
                deskSelectIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect on the next addSelectPosition. A selection that already holds several ids is
     * not trimmed when switching to single.
     */
    public void setIsSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    /**
     * Replaces the set by reference and redraws every row so the badges match it.
     */
    public void setReserveTable(HashSet<String> reserveTableNames) {
        this.reserveTableNames = reserveTableNames;
        notifyDataSetChanged();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * No refresh here; the ticks update on the next bind.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    /**
     * In single mode the list is cleared to hold only termId, and every row is redrawn because the
     * previously ticked row's position is not known; tapping the same table keeps it selected. In
     * multi mode the id is toggled, for example ids A, then B, then A again leave [B], and only
     * the row at index is redrawn, so index must be the row showing termId. With isNotify false
     * the caller refreshes later.
     */
    public void addSelectPosition(String termId, int index, boolean isNotify) {
        if (isSingle) {
            selectList.clear();
            selectList.add(termId);
            if (isNotify) {
                notifyDataSetChanged();
            }
        } else {
            if (selectList.contains(termId)) {
                selectList.remove(termId);
            } else {
                selectList.add(termId);
            }
            if (isNotify) {
                notifyItemChanged(index);
            }
        }

    }
}
