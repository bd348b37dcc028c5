/*
 * Lists pending orders as item_pending_title rows, tracking one selected position and an optional
 * multi-remove mode. setList swaps the data without a refresh, while setSelectIndex and
 * setMultRemove each store their value and call notifyDataSetChanged. getView then redraws every
 * row with the current highlight and checkbox visibility. Each row shows a 1-based index, a
 * display name, the creation time and an optional remark.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingOrderTitleAdapter extends BaseAdapter {
    private List<DBOrderModel> mList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until setSelectIndex is called.
     */
    private int selectIndex = 0;
    private boolean isMultRemove = false;
    private int selectColor;

    public PendingOrderTitleAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectColor = ContextCompat.getColor(mContext, R.color.orange);
    }


    /**
     * Null becomes an empty list. No notifyDataSetChanged is issued here, so the shown rows only
     * change on a later refresh, such as one triggered by setSelectIndex or setMultRemove.
     */
    public void setList(List<DBOrderModel> mList) {
        this.mList = mList;
        if (this.mList == null) {
            this.mList = new ArrayList<DBOrderModel>();
        }
    }

    public void setMultRemove(boolean isMultRemove) {
        this.isMultRemove = isMultRemove;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }


    public int getSelectIndex() {
        return this.selectIndex;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HolderView holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_pending_title, null);
            holder = new HolderView();
            holder.indexTv = view.findViewById(R.id.indexTv);
            holder.remarkTv = view.findViewById(R.id.remarkTv);
            holder.nameTv = view.findViewById(R.id.nameTv);
            holder.dateTv = view.findViewById(R.id.dateTv);
            holder.itemLl = view.findViewById(R.id.itemLl);
            holder.removeBox = view.findViewById(R.id.removeBox);
            // The text size and the white background are the same for every row, so they are
            // applied only when the view is first inflated.
            holder.dateTv.setTextSize(10);
            view.setBackgroundColor(Color.WHITE);
            view.setTag(holder);
        } else {
            holder = (HolderView) view.getTag();
        }
        DBOrderModel model = mList.get(position);
        StringBuffer str = new StringBuffer();
        // The display name falls back in order: table name, then order number when above zero,
        // then meal code prefixed with "#". With an empty table name, order number 0 and meal code
        // "12", the row shows "#12". When none of these is set, the name stays empty.
        if(!TextUtils.isEmpty(model.getLightTableName())){
            str.append(model.getLightTableName());
        }else if(model.getOrderNo()>0){
            str.append(model.getOrderNo());
        }else if(!TextUtils.isEmpty(model.getMealCode())){
            str.append("#" + model.getMealCode());
        }

        holder.indexTv.setText((position + 1) + "");

        holder.nameTv.setText(str);
        // The background is set on every bind because a reused row may have been the selected one.
        holder.itemLl.setBackgroundResource(selectIndex == position ? R.drawable.bg_select_pending_order : R.drawable.bg_stroke1_b);
        // Both branches set visibility because a reused row may still carry the checkbox state
        // from the other mode.
        if (isMultRemove) {
            holder.removeBox.setVisibility(View.VISIBLE);
            holder.removeBox.setChecked(model.isChecked());
        } else {
            holder.removeBox.setVisibility(View.GONE);
        }
        holder.dateTv.setText(DateFormatUtils.long2Str(model.getTimeCrt(),true));
        // An empty remark hides the remark view with GONE, so it takes no space in the row.
        if(TextUtils.isEmpty(model.getPendingRemark())){
            holder.remarkTv.setVisibility(View.GONE);
        }else{
            holder.remarkTv.setVisibility(View.VISIBLE);
            holder.remarkTv.setText(model.getPendingRemark());
        }
        return view;
    }

    private static class HolderView {
        public TextView indexTv;
        public View itemLl;
        public TextView remarkTv;
        public TextView nameTv;
        public TextView dateTv;
        public CheckBox removeBox;
    }
}
