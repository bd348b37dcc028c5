/*
 * Shows the payment types as a list of name-only rows and lets the user pick one. The index of the
 * chosen row is kept in one field. A tap on a row sets that field and rebinds every row, so only
 * the chosen row is highlighted. Callers read the choice through getSelectedPaymentMethod, which
 * returns null until a row has been tapped.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;

import java.util.List;

public class ChangePaymentMethodAdapter extends RecyclerView.Adapter<ChangePaymentMethodAdapter.ViewHolder> {

    private Context context;
    private List<PayTypeModel> dataList;
    /**
     * A value of -1 means no row is chosen; getSelectedPaymentMethod checks for it before indexing
     * the list.
     */
    private int selectedPosition = -1;

    public ChangePaymentMethodAdapter(Context context, List<PayTypeModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_pay_type_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {
        final PayTypeModel model = dataList.get(pos);
        holder.nameTv.setText(model.getPayName());
        // The logo and tpay views are hidden on every row, whatever the model holds, so each row
        // shows only its name.
        holder.logoIv.setVisibility(View.GONE);
        holder.tpayTv.setVisibility(View.GONE);
        
        // Rows are told apart only by their position. For example, when row 2 is chosen, row 2
        // gets the selected background with white text and every other row gets the gray-bordered
        // background with black text.
        if (selectedPosition == pos) {
            holder.contentLayout.setBackgroundResource(R.drawable.paytype_selected_bg);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.black));
        }
        
        // The listener keeps the position from this bind. notifyDataSetChanged rebinds every row,
        // which puts the previously chosen row back to the plain style.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = pos;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder, which does not check for null, is
        // never reached.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Returns null when nothing is chosen or when the stored index is past the end of the list.
     * For example, a list cut from 5 to 3 items with index 4 still stored gives null.
     */
    public PayTypeModel getSelectedPaymentMethod() {
        if (selectedPosition != -1 && dataList != null && selectedPosition < dataList.size()) {
            return dataList.get(selectedPosition);
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View contentLayout;
        ImageView logoIv;
        TextView nameTv;
        TextView tpayTv;

        public ViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            logoIv = itemView.findViewById(R.id.logoIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            tpayTv = itemView.findViewById(R.id.tpayTv);
        }
    }
}
