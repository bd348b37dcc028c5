/*
 * Adapter that shows a list of deposit entries in one of two row styles, chosen once in the
 * constructor. With the add style, each row shows guests and amount plus edit and delete buttons
 * that report the row's model to an OnDepositActionListener. Otherwise each row is a selectable
 * item whose guest label is highlighted when its position equals the selected index. getView
 * reuses recycled rows through the holder stored as the view tag, binds the position and model,
 * then calls update. setList and setSelectIndex both trigger a full rebind.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ActionEnum;
import com.talvatia.pay.saas.setting.ext.DepositListModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class DepositListAdapter extends BaseAdapter {

    List<DepositListModel> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so until a row is selected no row is highlighted.
     */
    private int selectIndex = -1;
    /**
     * Fixed for the adapter's lifetime, so every recycled row has the same layout and holder type;
     * the casts in getView depend on this.
     */
    boolean isAddStyle;

    public void setList(List<DepositListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    private DepositListAdapter.OnDepositActionListener onDepositActionListener;

    public DepositListAdapter(boolean isAddStyle, Context context) {
        this.isAddStyle = isAddStyle;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnDepositActionListener(OnDepositActionListener onDepositActionListener) {
        this.onDepositActionListener = onDepositActionListener;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView still dereference it and assume
        // setList has been called.
        return list == null ? 0 : list.size();
    }

    @Override
    public DepositListModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        DepositListModel model = list.get(index);

        // A new row builds its holder, whose constructor stores itself as the view tag; a recycled
        // row gets that same holder back from the tag.
        DepositBaseHolder holder = null;
        if (isAddStyle) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_edit_deposit_list_layout, null);
                holder = new EditHolder(convertView);
            } else {
                holder = (EditHolder) convertView.getTag();
            }
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_input_deposit_list_layout, null);
                holder = new CheckHolder(convertView);
            } else {
                holder = (CheckHolder) convertView.getTag();
            }
        }
        // The holder is rebound on every call because a recycled row may have shown another
        // position before.
        holder.index = index;
        holder.model = model;
        holder.update();

        return convertView;
    }

    /**
     * Only used as a cache of the row's views and bound data, not within a RecyclerView.
     */
    private class DepositBaseHolder extends RecyclerView.ViewHolder {
        DepositListModel model;
        int index;
        TextView guestTv;
        TextView amtTv;

        public DepositBaseHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            guestTv = itemView.findViewById(R.id.guestTv);
            amtTv = itemView.findViewById(R.id.amtTv);
        }

        public void update() {
            // Each view is looked up by id and may be absent from a layout, so it is only written
            // when found.
            if (guestTv != null) {
                guestTv.setText(model.showGuestsStr());
            }

            if (amtTv != null) {
                amtTv.setText(StringHelp.formatSymbolMoneyFen(model.depositAmt));
            }
        }
    }

    private class EditHolder extends DepositBaseHolder {
        TextView editBtn;
        TextView deleteBtn;

        public EditHolder(View itemView) {
            super(itemView);
            editBtn = itemView.findViewById(R.id.editBtn);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            editBtn.getPaint().setAntiAlias(true);
            editBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            deleteBtn.getPaint().setAntiAlias(true);
            deleteBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // The click handlers read the holder's model when clicked, so a recycled row reports
            // the entry it currently shows.
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped so one action is not sent twice.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (onDepositActionListener != null) {
                        onDepositActionListener.onDepositAction(ActionEnum.EDIT, model);
                    }
                }
            });

            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (onDepositActionListener != null) {
                        onDepositActionListener.onDepositAction(ActionEnum.DELETE, model);
                    }
                }
            });
        }
    }

    private class CheckHolder extends DepositBaseHolder {
        public CheckHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update() {
            super.update();
            // Every row is re-evaluated on each rebind, so changing selectIndex clears the old
            // highlight and sets the new one in one pass.
            if (selectIndex == index) {
                guestTv.setBackgroundResource(R.drawable.style_round_bg);
                guestTv.setTextColor(LanguageUtils.getColor(R.color.text_selected_color));
            } else {
                guestTv.setBackgroundResource(R.drawable.btn_round_line_style_white_bg);
                guestTv.setTextColor(LanguageUtils.getColor(R.color.text_normal_color));
            }
        }
    }

    /**
     * Receives EDIT or DELETE with the tapped row's model; only the add style sends these.
     */
    public interface OnDepositActionListener {
        void onDepositAction(ActionEnum ac, DepositListModel model);
    }
}
