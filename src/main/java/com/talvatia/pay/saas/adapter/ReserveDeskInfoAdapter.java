/*
 * Lists the table number and name of each ReserveDeskTableInfoModel in a RecyclerView. Binding
 * stores the position in the holder and calls update, which reads that entry from dataList. The
 * list is swapped as a whole through setDataList and handed out by reference through getDataList.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ReserveDeskTableInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ReserveDeskInfoAdapter extends RecyclerView.Adapter<ReserveDeskInfoAdapter.BaseViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before any data is set.
     */
    private List<ReserveDeskTableInfoModel> dataList = new ArrayList<>();

    public int selectIndex = 0;

    @NonNull
    @Override
    public ReserveDeskInfoAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_desk_info, parent, false);
        return new ReserveDeskInfoAdapter.DeskInfoHolder(view);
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


    /**
     * Holders receive their position through index before update is called, so update can rely on
     * it.
     */
    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    /**
     * Accepts a raw List and does not notify; callers refresh the view themselves after swapping
     * the data. Elements are read as ReserveDeskTableInfoModel only at bind time.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public List<ReserveDeskTableInfoModel> getDataList() {
        return dataList;
    }

    class DeskInfoHolder extends ReserveDeskInfoAdapter.BaseViewHolder {
        TextView deskInfoTableNumTv, deskInfoTableNameTv;

        public DeskInfoHolder(@NonNull View itemView) {
            super(itemView);
            deskInfoTableNumTv = itemView.findViewById(R.id.deskInfoTableNumTv);
            deskInfoTableNameTv = itemView.findViewById(R.id.deskInfoTableNameTv);
        }

        @Override
        void update() {
            ReserveDeskTableInfoModel infoModel = dataList.get(index);
            deskInfoTableNumTv.setText(infoModel.getTableNum());
            deskInfoTableNameTv.setText(infoModel.getTableName());
        }
    }

}
