/*
 * Lists desk areas in a RecyclerView, showing each area's name with its id kept as the text view's
 * tag. The selected row gets the app style colour and a matching underline; the other rows are
 * grey with a transparent line. setDataList stores the list and a cached count, binding passes the
 * position to MyViewHolder.update, and a tap anywhere on a row only reports its position to
 * OnPositionClickListener. The highlight follows selectIndex, which starts at the first row and
 * changes only through setSelectIndex, which redraws every row.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DeskAreaModel;

import java.util.List;

public class DeskTypeSimpleAdapter extends RecyclerView.Adapter<DeskTypeSimpleAdapter.MyViewHolder> {
    
    List<DeskAreaModel> dataList;
    
    int count;
    
    /**
     * Starts at 0, so the first area is highlighted before any selection is made.
     */
    private int selectIndex = 0;
    
    private OnPositionClickListener onPositionClickListener;
    
    private Context mContext;
    
    public DeskTypeSimpleAdapter(Context context) {
        this.mContext = context;
    }
    
    public void setDataList(List<DeskAreaModel> dataList) {
        this.dataList = dataList;
        this.count = dataList == null ? 0 : dataList.size();
        notifyDataSetChanged();
    }
    
    /**
     * Passing the current index does nothing. Any change redraws the whole list so the previously
     * selected row loses its colour and underline.
     */
    public void setSelectIndex(int selectIndex) {
        if (this.selectIndex == selectIndex) {
            return;
        }
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }
    
    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_desk_type, parent, false);
        return new MyViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }
    
    @Override
    public int getItemCount() {
        return count;
    }
    
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
        
        TextView areaNameTv;
        
        View lineView;
        
        /**
         * Updated on every bind; the row click listener reports this value.
         */
        int index;
        
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            areaNameTv = (TextView) itemView.findViewById(R.id.tvDeskArea);
            lineView = itemView.findViewById(R.id.lineView);
            itemView.setOnClickListener(onPositionClick);
        }
        
        void update() {
            areaNameTv.setText(dataList.get(index).getAreaName());
            // Stores the area id on the view, so code that holds the TextView can identify the
            // area without looking it up in the list.
            areaNameTv.setTag(dataList.get(index).getAreaId());
            if (selectIndex == index) {
                areaNameTv.setTextColor(mContext.getResources().getColor(R.color.app_style_color));
                // Copies the text colour just set, so the underline always matches the selected
                // text.
                lineView.setBackgroundColor(areaNameTv.getCurrentTextColor());
            } else {
                areaNameTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                lineView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        
        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositionClickListener != null) {
                    onPositionClickListener.onPositionClick(index);
                }
            }
        };
    }
}
