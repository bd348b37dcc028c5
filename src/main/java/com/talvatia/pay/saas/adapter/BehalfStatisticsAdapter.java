/*
 * Binds a summary list of proxy-collection entries for a recycler view. Each row shows a one-based
 * row number, the receipt type name, the person and the amount, with "--" in place of blank text
 * fields.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CashierProxyReceiptSummaryModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 代收统计适配器
 */
public class BehalfStatisticsAdapter extends BaseAdapter<CashierProxyReceiptSummaryModel.ItemModel> {

    public BehalfStatisticsAdapter(List<CashierProxyReceiptSummaryModel.ItemModel> list, int itemLayoutResId) {
        super(list, itemLayoutResId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<CashierProxyReceiptSummaryModel.ItemModel> holder,
                                CashierProxyReceiptSummaryModel.ItemModel itemModel) {
        TextView indexTv = (TextView) holder.getView(R.id.indexTv);
        TextView receiptTypeTv = (TextView) holder.getView(R.id.receiptTypeTv);
        TextView personnelTv = (TextView) holder.getView(R.id.personnelTv);
        TextView amtTv = (TextView) holder.getView(R.id.amtTv);
        // position 0 shows as "1".
        indexTv.setText(String.valueOf(position + 1));
        receiptTypeTv.setText(getTextOrDefault(itemModel.getReceiptTypeName()));
        personnelTv.setText(getTextOrDefault(itemModel.getArtistOrRecipient()));
        // The amount is in fen and is formatted with a currency symbol by StringHelp.
        amtTv.setText(StringHelp.formatSymbolMoneyFen(itemModel.getAmt()));
    }

    /**
     * Treats both null and "" as missing, so either shows "--".
     */
    private String getTextOrDefault(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }
}
