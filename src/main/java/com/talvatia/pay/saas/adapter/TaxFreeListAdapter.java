/*
 * Lists TaxFreeResultModel results in a ListView, one row per item. Each row shows a numbered tax
 * name, a calculation line, the tax amount and the names of the goods the tax applies to. getView
 * reuses row views through a holder stored as the view's tag. It then hands the holder the row's
 * model and index so that update can build the text.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.TaxFreeResultModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class TaxFreeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<TaxFreeResultModel> mList;
    private LayoutInflater inflater;

    public TaxFreeListAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<TaxFreeResultModel> list) {
        // The list is kept by reference; null is allowed and yields zero rows.
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public TaxFreeResultModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just their positions, so an id does not follow an item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolderView viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tax_free_info_layout, null);
            viewHolder = new ProductHolderView(convertView);
        } else {
            viewHolder = (ProductHolderView) convertView.getTag();
        }
        // getItem needs a non-null list, which getCount guarantees by reporting zero rows when the
        // list is null.
        viewHolder.model = getItem(position);
        viewHolder.update(position);
        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold view references. This adapter finds the holder
     * through the view tag set in the constructor.
     */
    private class ProductHolderView extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public TextView priceTv;
        public TextView totalAmtTv;
        private TaxFreeResultModel model;
        CheckBox checkBox;
        public TextView goodsNameTv;

        public ProductHolderView(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            totalAmtTv = itemView.findViewById(R.id.totalAmtTv);
            checkBox = itemView.findViewById(R.id.checkBox);
            goodsNameTv = itemView.findViewById(R.id.goodsNameTv);
            itemView.setTag(this);

        }

        private void update(int pos) {
            // The row number is pos + 1, so the first row reads "1、[type]name".
            nameTv.setText((pos + 1) + "、[" +
                    ConstHelps.getTaxFreeTypeStr(model.request.getTaxType()) + "]" +
                    model.request.getServiceChargeName());
            SpannableStringBuilder sd = new SpannableStringBuilder();
            // When isTaxOut is true, the line reads "preTaxAmt * rate(x%) = ". Otherwise it starts
            // directly at the red rate part. In both cases the total appears separately in
            // totalAmtTv.
            if (model.isTaxOut()) {
                sd.append(StringHelp.formatSymbolMoneyFen(model.response.getPreTaxAmt())).append(" ");
                sd.append("* ");
            }
            // getTaxRate is converted with doubleValue before formatting, and the percent sign is
            // appended after the formatted number.
            StringHelp.hignStr(sd, I18nUtils.getString(R.string.tax_fee_rate) + "(" + StringHelp.formatDoubleCount(model.response.getTaxRate().doubleValue()) + "%)", Color.RED);
            sd.append(" = ");
            priceTv.setText(sd);
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.response.getTaxAmount()));

            // A fresh builder is used so that the goods line does not inherit the calculation text
            // or its spans.
            sd = new SpannableStringBuilder();
            sd.append(I18nUtils.getString(R.string.ji_shui_shang_pin_b));
            // The goods names are joined by ArrayUtils.arrayToString and styled grey at size 13
            // after the label.
            StringHelp.hignStr(sd, ArrayUtils.arrayToString(model.goodsNameList), Color.GRAY, 13);

            goodsNameTv.setText(sd);

        }
    }
}
