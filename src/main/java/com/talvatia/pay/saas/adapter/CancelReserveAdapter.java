/*
 * Shows a table of cancelled table reservations with zebra-striped rows. Each row shows the party
 * size, the date, the weekday and time, the booked tables with their area names, the contact, the
 * deposit paid and the cancel reason. Holders store only their position. update() reads the model
 * from dataList at bind time. Table and area names are looked up locally through
 * SqliteProductManager, and each found table is stored back on the model as it is bound.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消预订明细
 */

public class CancelReserveAdapter extends RecyclerView.Adapter<CancelReserveAdapter.BaseViewHolder> {
    // 要展示的数据
    private List<DeskReserveModel> dataList=new ArrayList<>();

    @Override
    public CancelReserveAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_reserve,parent,false);
        // Only one row type exists, so every holder is a DeskDateHolder.
        BaseViewHolder holder=new DeskDateHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CancelReserveAdapter.BaseViewHolder holder, int position) {
        // Only the index is handed over. update() fetches the model itself, so dataList must still
        // hold that position when the row binds.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder{
        // 下标
        protected int index;
        public BaseViewHolder(View itemView){
            super(itemView);
        }

        abstract void update();
    }

    class DeskDateHolder extends BaseViewHolder{
        TextView reserveNumTv;
        TextView reserveDateTv;
        TextView reserveTimeTv;
        TextView reserveDeskTv;
        TextView reserveNameTv;
        TextView reserveAmtTv;
        TextView cancelReasonTv;// 取消原因

        public DeskDateHolder(View itemView){
            super(itemView);
            reserveNumTv=itemView.findViewById(R.id.reserveNumTv);
            reserveDateTv=itemView.findViewById(R.id.reserveDateTv);
            reserveTimeTv=itemView.findViewById(R.id.reserveTimeTv);
            reserveDeskTv=itemView.findViewById(R.id.reserveDeskTv);
            reserveNameTv=itemView.findViewById(R.id.reserveNameTv);
            reserveAmtTv=itemView.findViewById(R.id.reserveAmtTv);
            cancelReasonTv=itemView.findViewById(R.id.cancelReasonTv);
        }

        @Override
        void update() {
            // Even positions are white and odd ones gray, which gives alternating stripes.
            itemView.setBackgroundColor(index%2==0? Color.WHITE:itemView.getContext().getResources().getColor(R.color.gray_20));
            DeskReserveModel model = dataList.get(index);
            // 预订人数
            reserveNumTv.setText(""+model.getGuestsNum());
            String reserveTime=model.getReserveTime();
            // A missing reserve time blanks both the date and the time fields, so recycled rows
            // don't show old values.
            if(!TextUtils.isEmpty(reserveTime)){
                String bookingDate= CalendarUtils.formatDisplayDate(CalendarUtils.getTimeYearAndMonth(reserveTime));
                String bookingTime=CalendarUtils.getTime(reserveTime);
                String bookingWeek=CalendarUtils.getWeek(reserveTime);
                reserveDateTv.setText(bookingDate);
                reserveTimeTv.setText(bookingWeek+" "+bookingTime);
            }else{
                reserveDateTv.setText("");
                reserveTimeTv.setText("");
            }
            //预订桌号
            List<DeskReserveModel.DeskReserveTableModel> reserveTables=model.getReserveTables();
            StringBuilder deskName=new StringBuilder();
            if(reserveTables!=null&&!reserveTables.isEmpty()){
                for(int i=0;i<reserveTables.size();i++){
                    DeskReserveModel.DeskReserveTableModel reserveTable=reserveTables.get(i);
                    // 只处理有桌台 id 的记录
                    if(!TextUtils.isEmpty(reserveTable.getTableId())){
                        DeskInfoModel deskInfoModel=SqliteProductManager.getInstance().findDeskInfo(reserveTable.getTableId());
                        if(deskInfoModel!=null) {
                            // Overwritten for each table that is found, so the model ends up
                            // holding the last found table.
                            model.deskInfoModel = deskInfoModel;
                            // Entries with no table id are skipped. Every found table after the
                            // first is preceded by a full-width comma, so three named tables show
                            // as "A，B，C".
                            if(deskName.length()>0){
                                deskName.append("，"); // 这里是中文的逗号
                            }
                            // The table named with its area, as the reservation list shows it.
                            DeskAreaModel area=SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
                            // The ternary covers only the area part. With area "Hall" and table
                            // "A1" this gives "Hall A1". With no area found it gives "A1".
                            deskName.append(area==null?"":area.getAreaName()+" ").append(deskInfoModel.getTableNm());
                        }
                    }
                }
                // If tables are listed but none resolve locally, the text is empty rather than
                // showing the "no table" label.
                reserveDeskTv.setText(deskName.toString());
            }else{//未选桌
                // A null or empty table list shows the "no table chosen" label.
                reserveDeskTv.setText(I18nUtils.getString(R.string.wei_xuan_zhuo));
            }
            // 联系人
            reserveNameTv.setText(model.getContactName());
            // 已交订金
            reserveAmtTv.setText(StringHelp.formatMoneyFen(model.getPayAmt().doubleValue()));
            // 取消原因
            cancelReasonTv.setText(model.getCancelReason());
        }
    }

    /**
     * Takes a raw List and does not refresh, so the caller must call notifyDataSetChanged after
     * setting the data.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public List<DeskReserveModel> getDataList() {
        return dataList;
    }

    public interface onItemClickListener{
        void onItemClick(int index);
    }
}
