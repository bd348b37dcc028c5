/*
 * Shows the rows of the fee breakdown on the customer display's checkout panel. Callers build
 * FeeRow values and pass them to setData, which copies them into the adapter's own list and
 * redraws everything. Every row uses the same layout; onBindViewHolder restyles it by row type,
 * giving TYPE_TOTAL a divider and larger bold black text. A sub-label line appears only when one
 * is given.
 */
package com.talvatia.pay.saas.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 副屏结算面板手续费行适配器
 */
public class PresentationFeeAdapter extends RecyclerView.Adapter<PresentationFeeAdapter.FeeHolder> {

    /**
     * Immutable row values; type holds one of the TYPE constants below.
     */
    public static class FeeRow {
        public final String label;
        public final String subLabel;
        public final String value;
        public final int type;

        public FeeRow(String label, String subLabel, String value, int type) {
            this.label = label;
            this.subLabel = subLabel;
            this.value = value;
            this.type = type;
        }

        /**
         * Shortcut for a row without a sub-label; the null sub-label hides that line when bound.
         */
        public FeeRow(String label, String value, int type) {
            this(label, null, value, type);
        }
    }

    /**
     * Only TYPE_TOTAL changes the look; TYPE_NORMAL, TYPE_DISCOUNT and any other value get the
     * normal style.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_DISCOUNT = 1;
    public static final int TYPE_TOTAL = 2;

    private final List<FeeRow> dataList = new ArrayList<>();

    /**
     * The caller's list is copied, so later changes to it do not show until setData is called
     * again; null clears the rows.
     */
    public void setData(List<FeeRow> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_presentation_fee_row, parent, false);
        return new FeeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeHolder holder, int position) {
        FeeRow item = dataList.get(position);
        holder.labelTv.setText(item.label);
        holder.valueTv.setText(item.value);

        // Size, typeface and color are set in both branches because holders are reused, and a
        // total's style would otherwise stay on a normal row.
        if (item.type == TYPE_TOTAL) {
            holder.feeTopDivider.setVisibility(View.VISIBLE);
            holder.labelTv.setTextSize(19f);
            holder.valueTv.setTextSize(22f);
            holder.labelTv.setTypeface(null, android.graphics.Typeface.BOLD);
            holder.valueTv.setTypeface(null, android.graphics.Typeface.BOLD);
            int totalColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.black);
            holder.labelTv.setTextColor(totalColor);
            holder.valueTv.setTextColor(totalColor);
        } else {
            // Normal rows use a gray 16 sp regular label beside a black 16 sp bold value, with no
            // divider.
            holder.feeTopDivider.setVisibility(View.GONE);
            holder.labelTv.setTextSize(16f);
            holder.valueTv.setTextSize(16f);
            holder.labelTv.setTypeface(null, android.graphics.Typeface.NORMAL);
            holder.valueTv.setTypeface(null, android.graphics.Typeface.BOLD);
            holder.labelTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_80));
            holder.valueTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        }

        // Null and empty sub-labels are both hidden, so a row never shows a blank second line.
        if (item.subLabel == null || item.subLabel.length() == 0) {
            holder.subLabelTv.setVisibility(View.GONE);
        } else {
            holder.subLabelTv.setVisibility(View.VISIBLE);
            holder.subLabelTv.setText(item.subLabel);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the four child views once per inflated row, so binding does no lookups.
     */
    static class FeeHolder extends RecyclerView.ViewHolder {
        TextView labelTv;
        TextView subLabelTv;
        TextView valueTv;
        View feeTopDivider;

        FeeHolder(View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.labelTv);
            subLabelTv = itemView.findViewById(R.id.subLabelTv);
            valueTv = itemView.findViewById(R.id.valueTv);
            feeTopDivider = itemView.findViewById(R.id.feeTopDivider);
        }
    }
}
