/*
 * Displays TaxInfo entries in a RecyclerView, one row per tax, with a name and a formatted amount.
 * setDataList copies the incoming list before refreshing. Each TaxFeeHolder receives the click
 * listener when it is created and reports its currently bound TaxInfo when tapped, ignoring fast
 * repeat taps.
 */
package com.talvatia.pay.saas.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.ArrayList;
import java.util.List;

public class TaxFeeAdapter extends RecyclerView.Adapter<TaxFeeAdapter.TaxFeeHolder> {
    private List<TaxInfo> dataList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataList(List<TaxInfo> payTypeInfoList) {
        // Stores a copy, so later changes to the caller's list do not reach the adapter. A null
        // argument makes the ArrayList constructor throw, so clear the rows by passing an empty
        // list.
        this.dataList = loadDataList(payTypeInfoList);
        notifyDataSetChanged();
    }

    private static List<TaxInfo> loadDataList(List<TaxInfo> dataList) {


        return new ArrayList<>(dataList);
    }


    @NonNull
    @Override
    public TaxFeeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The listener is captured when the holder is created. Holders built before
        // setOnItemClickListener keep whatever listener was set at that time.
        return new TaxFeeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tax_fee, viewGroup, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull TaxFeeHolder viewHolder, int position) {
        // The model is replaced on every bind, so a recycled holder always reports and shows the
        // row it currently displays.
        viewHolder.model = dataList.get(position);
        viewHolder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(TaxInfo categoryModel);
    }

    static class TaxFeeHolder extends RecyclerView.ViewHolder {
        TaxInfo model;
        private OnItemClickListener onItemClickListener;
        private TextView nameTv;
        private TextView amtTv;

        public TaxFeeHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            nameTv = itemView.findViewById(R.id.nameTv);
            amtTv = itemView.findViewById(R.id.amtTv);
            // model is read at tap time, so the callback gets the TaxInfo from the holder's latest
            // bind.
            itemView.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (this.onItemClickListener != null) {
                    this.onItemClickListener.onItemClick(model);
                }
            });
        }

        public void update() {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Only a tax type of exactly "01" gets the coloured bracketed prefix, written at size
            // 12. Any other value, including null, shows the type name alone.
            if ("01".equals(model.getTaxType())) {
                // 增加一个绿色的 前缀
                StringHelp.hignStr(sb, "[" + ConstHelps.getTaxFreeTypePrintStr(model.getTaxType()) + "]" , LanguageUtils.getColor(R.color.green), 12);
            }
            sb.append(model.getTaxTypeName());
            nameTv.setText(sb);
            // The amount goes through StringHelp.formatSymbolMoneyFen rather than being shown raw.
            amtTv.setText(StringHelp.formatSymbolMoneyFen(model.getTaxAmount()));
        }
    }
}
