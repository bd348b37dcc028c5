/*
 * Shows one row layout for every row, chosen by currentType: 80 uses the refund layout, any other
 * value uses the repeat layout. setData and setCurrentType both trigger a full rebind.
 * onBindViewHolder picks the fields by the model's class, not by the view type, and setText skips
 * any id the inflated layout lacks. As a result, a model whose class does not fit the current
 * layout, or matches neither class, sets no text on its row.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.NextDayRefundModel;
import com.talvatia.pay.saas.model.RepeatPayModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of ShiftNextDayReFundDialog. Type 80: the cross-day refunds (NextDayRefundModel) in the
 * columns of item_shift_nextday_refund; any other type: the repeated payments (RepeatPayModel) in
 * those of item_shift_repeat.
 */
public class ShiftNextDayRefundAdapter extends RecyclerView.Adapter<ShiftNextDayRefundAdapter.RowHolder> {
    /**
     * Starts empty so getItemCount works before setData is first called.
     */
    private List<BaseModel> dataList = new ArrayList<>();
    private int currentType = 80;

    public void setData(List<BaseModel> list) {
        dataList = list == null ? new ArrayList<BaseModel>() : list;
        notifyDataSetChanged();
    }

    public void setCurrentType(int type) {
        this.currentType = type;
        // View types change with currentType, and RecyclerView pools holders by view type, so rows
        // are recreated with the other layout instead of reusing the old holders.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so one adapter never mixes the two layouts.
        return currentType;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 80 ? R.layout.item_shift_nextday_refund : R.layout.item_shift_repeat;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        BaseModel model = dataList.get(position);
        if (model instanceof NextDayRefundModel) {
            NextDayRefundModel refund = (NextDayRefundModel) model;
            // For example, an empty merchant number with cloud number 12345 shows "12345".
            setText(holder.itemView, R.id.shift_refund_ordernum_tv, orderNo(refund.getMchntOrderNo(), refund.getOrderNo()));
            setText(holder.itemView, R.id.shift_refund_paytime_tv, NullCheck.getString(refund.getPayTm()));
            setText(holder.itemView, R.id.shift_refund_time_tv, NullCheck.getString(refund.getRefundTm()));
            setText(holder.itemView, R.id.shift_refund_paytype_tv, payName(refund.getPayName(), refund.getPayType()));
            setText(holder.itemView, R.id.shift_refund_count_tv, StringHelp.formatMoneyFen(refund.getRefundAmt()));
        } else if (model instanceof RepeatPayModel) {
            RepeatPayModel repeat = (RepeatPayModel) model;
            setText(holder.itemView, R.id.shift_repeat_ordernum_tv, orderNo(repeat.getMchntOrderNo(), repeat.getOrderNo()));
            setText(holder.itemView, R.id.shift_repeat_paytime_tv, NullCheck.getString(repeat.getPayTm()));
            // A null name is passed, so the label always comes from mapping the pay type.
            setText(holder.itemView, R.id.shift_repeat_paytype_tv, payName(null, repeat.getPayType()));
            setText(holder.itemView, R.id.shift_repeat_amt_tv, StringHelp.formatMoneyFen(repeat.getPayAmt()));
        }
    }

    /** The merchant's order number, or the cloud's when there is none. */
    private static String orderNo(String mchntOrderNo, long orderNo) {
        // The cloud number is a long, so a missing one still shows "0" rather than an empty text.
        return TextUtils.isEmpty(mchntOrderNo) ? String.valueOf(orderNo) : mchntOrderNo;
    }

    /**
     * Uses the given name when it is non-empty, otherwise the label mapped from the pay type code.
     */
    private static String payName(String payName, String payType) {
        return TextUtils.isEmpty(payName) ? NullCheck.getString(ConstHelps.getPayTypeStr(payType)) : payName;
    }

    private static void setText(View row, int id, String text) {
        // findViewById returns null for an id that is not in this row's layout. Skipping it lets
        // one helper serve both layouts.
        TextView textView = row.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds no view references: every bind looks its fields up again through findViewById.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
