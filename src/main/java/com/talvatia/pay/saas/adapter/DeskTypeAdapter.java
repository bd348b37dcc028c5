/*
 * Shows desk areas as a selectable RecyclerView list, one row per DeskAreaModel with its area
 * name, and marks the row at selectIndex with the selected text colour and a rounded background.
 * setDataList caches the list and its size, onBindViewHolder hands the position to
 * MyViewHolder.update, and a row tap reports that position through OnPositionClickListener. A tap
 * does not move the highlight by itself; the highlight changes only when setSelectIndex is called,
 * and that call redraws just the old and new rows.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.utils.AppResourceUtils;

import java.util.List;

/**
 * 台位类型选择器
 */
public class DeskTypeAdapter extends RecyclerView.Adapter<DeskTypeAdapter.MyViewHolder>
        implements AppConst.ProductTypeLayer {
    
    /**
     * Every holder reads this list when it binds. count is cached from it, so after changing the
     * list's contents call setDataList again, or getItemCount keeps reporting the old size.
     */
    List<DeskAreaModel> dataList;
    
    int count;
    
    /**
     * -1 means no row is highlighted, so update matches no position until setSelectIndex is
     * called.
     */
    private int selectIndex = -1;
    
    private OnPositionClickListener onPositionClickListener;
    
    public void setDataList(List<DeskAreaModel> dataList) {
        this.dataList = dataList;
        this.count = dataList == null ? 0 : dataList.size();
        notifyDataSetChanged();
    }
    
    /**
     * Passing the current index does nothing. Otherwise, moving from 2 to 5 redraws row 2 (now
     * plain) and row 5 (now highlighted); moving from the initial -1 redraws only the new row.
     */
    public void setSelectIndex(int selectIndex) {
        if (this.selectIndex == selectIndex) {
            return;
        }
        int oldIndex = this.selectIndex;
        this.selectIndex = selectIndex;
        // 刷新原选中项和新选中项
        if (oldIndex >= 0) {
            notifyItemChanged(oldIndex);
        }
        notifyItemChanged(selectIndex);
    }
    
    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }
    
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_table_type_layout, parent, false);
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
        
        TextView nameTv;
        View baseView;
        
        
        /**
         * Set in onBindViewHolder and read by the click listener, so a recycled holder reports the
         * row it currently shows, not the one it was created for.
         */
        int index;
        
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            baseView = itemView.findViewById(R.id.baseView);
            baseView.setOnClickListener(onPositionClick);
        }
        
        void update() {
            DeskAreaModel model = dataList.get(index);
            nameTv.setText(model.getAreaName());
            int bg;
            if (selectIndex == index) {
                nameTv.setTextColor(AppResourceUtils.textSelectedColor);
                bg = R.drawable.style_round_bg;
            } else {
                nameTv.setTextColor(Color.WHITE);
                // Resource id 0 clears the background, so a recycled row that was highlighted
                // loses its rounded background.
                bg = 0;
            }
            baseView.setBackgroundResource(bg);
        }
        
        
        /**
         * Redraws all rows, then passes the bound position to the listener; selectIndex is left
         * unchanged here, so the listener must call setSelectIndex to move the highlight.
         */
        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeskTypeAdapter.this.notifyDataSetChanged();
                if (onPositionClickListener != null) {
                    onPositionClickListener.onPositionClick(index);
                }
            }
        };
        
        
    }
    
}
