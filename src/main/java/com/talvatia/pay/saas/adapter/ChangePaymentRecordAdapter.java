/*
 * Lists the payment records of an order, one checkbox row per record, and allows a single record
 * to be chosen. Each row shows the name, the formatted amount, the time and a labelled serial
 * number. A tap on the row or on its checkbox stores that position and rebinds all rows, so at
 * most one box stays checked. getSelectedRecord hands the choice to the caller, or null if there
 * is none.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ChangePaymentRecordAdapter extends RecyclerView.Adapter<ChangePaymentRecordAdapter.ViewHolder> {

    private Context context;
    private List<OrderPayModel> dataList;
    /**
     * A value of -1 means no record is chosen. It is the only state that decides which checkbox is
     * ticked.
     */
    private int selectedPosition = -1;

    public ChangePaymentRecordAdapter(Context context, List<OrderPayModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_payment_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {
        final OrderPayModel model = dataList.get(pos);
        holder.payNameTv.setText(model.getPayName());
        holder.payAmountTv.setText(StringHelp.formatSymbolMoneyFen(model.getPayAmt()));
        holder.payTimeTv.setText(model.getPayTm());
        // The localized label is joined directly to the record's serial number in one TextView.
        holder.paySsnTv.setText(I18nUtils.getString(R.string.zhi_fu_liu_shui_b) + model.getPaySsn());
        
        // The checked state is set again on every bind. A recycled holder therefore never keeps
        // the tick from the row it showed before.
        holder.checkBox.setChecked(selectedPosition == pos);
        
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = pos;
                notifyDataSetChanged();
            }
        });
        
        // The CheckBox flips its own state before this runs. The rebind then applies
        // selectedPosition again, so tapping a box that is already ticked leaves it ticked instead
        // of clearing it.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = pos;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the unguarded get in onBindViewHolder is never called.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Returns null when nothing is chosen or when the stored index is out of range for the current
     * list.
     */
    public OrderPayModel getSelectedRecord() {
        if (selectedPosition != -1 && dataList != null && selectedPosition < dataList.size()) {
            return dataList.get(selectedPosition);
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView payNameTv;
        TextView payAmountTv;
        TextView payTimeTv;
        TextView paySsnTv;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            payNameTv = itemView.findViewById(R.id.payNameTv);
            payAmountTv = itemView.findViewById(R.id.payAmountTv);
            payTimeTv = itemView.findViewById(R.id.payTimeTv);
            paySsnTv = itemView.findViewById(R.id.paySsnTv);
        }
    }
}
