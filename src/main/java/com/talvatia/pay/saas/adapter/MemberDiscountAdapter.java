/*
 * Shows a list of prepared member discount rows, each with a title, a value, an optional info
 * message and a checkbox drawable chosen from model.checked. getView reuses the holder kept as the
 * view's tag and rebinds its position and model before update copies the fields into the views. A
 * tap on the title or the info text passes the row's current model to the OnMemberDisListener. The
 * adapter never changes checked itself; the caller updates the model and calls setDataList again
 * to redraw the rows.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.MemberDisItemModel;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class MemberDiscountAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; getCount returns 0 while it is null, so getView is not asked for rows
     * before setDataList.
     */
    List<MemberDisItemModel> dataList;

    private OnMemberDisListener onMemberDisListener;

    public MemberDiscountAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setOnMemberDisListener(OnMemberDisListener onMemberDisListener) {
        this.onMemberDisListener = onMemberDisListener;
    }

    public void setDataList(List<MemberDisItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers use the position with their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberDisHolder holder;
        MemberDisItemModel itemModel = dataList.get(position);
        if (convertView == null) {
            // Every row uses this one layout, so a recycled view always carries a MemberDisHolder
            // tag.
            convertView = inflater.inflate(R.layout.item_member_discount_layout, null);
            holder = new MemberDisHolder(convertView);
        } else {
            holder = (MemberDisHolder) convertView.getTag();
        }

        holder.index = position;
        holder.model = itemModel;
        holder.update();
        return convertView;
    }

    private class MemberDisHolder extends RecyclerView.ViewHolder {
        int index;
        MemberDisItemModel model;
        TextView titleTv;
        TextView valueTv;
        TextView infoMsgTv;
        ImageView checkIv;

        public MemberDisHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            valueTv = (TextView) itemView.findViewById(R.id.valueTv);
            infoMsgTv = (TextView) itemView.findViewById(R.id.infoMsgTv);
            checkIv = (ImageView) itemView.findViewById(R.id.checkIv);
            // The listener field is initialized before this constructor body runs, so both views
            // receive a non-null listener.
            infoMsgTv.setOnClickListener(listener);
            titleTv.setOnClickListener(listener);
        }

        public void update() {
            titleTv.setText(model.title);
            valueTv.setText(model.value);
            // An empty or null info message hides the line with GONE so it takes no space.
            if (TextUtils.isEmpty(model.infoMsg)) {
                infoMsgTv.setVisibility(View.GONE);
            } else {
                infoMsgTv.setVisibility(View.VISIBLE);
                infoMsgTv.setText(model.infoMsg);
            }
            // The checkbox is drawn only through its background: the box drawable when checked,
            // the round outline otherwise.
            if (model.checked) {
                checkIv.setBackgroundResource(R.drawable.member_box_checkbox);
            } else {
                checkIv.setBackgroundResource(R.drawable.member_line_tran_round_bg);
            }
        }


        /**
         * One listener serves both text views and reads model at tap time, so it reports the row
         * bound most recently, not the one at creation.
         */
        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a quick second tap so one press reports the row once.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (onMemberDisListener != null) {
                    onMemberDisListener.onMemberDisUpdate(model);
                }
            }
        };
    }


    /**
     * Receives the tapped row's model; deciding what changes is left to the implementer.
     */
    public interface OnMemberDisListener {
        public void onMemberDisUpdate(MemberDisItemModel model);
    }

}
