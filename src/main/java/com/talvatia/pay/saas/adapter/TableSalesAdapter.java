/*
 * Fills one row per table with its sales summary: table name, order count, guest count and three
 * money amounts. The item layout passed to the constructor must contain each of the six view ids
 * looked up in bindItemView.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.TableModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class TableSalesAdapter extends BaseAdapter<TableModel> {

    public TableSalesAdapter(List<TableModel> data, int itemId) {
        super(data, itemId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<TableModel> holder, TableModel item) {
        TextView tableNameTv = holder.getView(R.id.tableNameTv);
        TextView tableOrderCountTv = holder.getView(R.id.tableOrderCountTv);
        TextView tableGuestCountTv = holder.getView(R.id.tableGuestCountTv);
        TextView tableOriPriceTv = holder.getView(R.id.tableOriPriceTv);
        TextView tableFactAmtTv = holder.getView(R.id.tableFactAmtTv);
        TextView avgPriceTv = holder.getView(R.id.avgPriceTv);

        // The table name goes through NullCheck.getString before display.
        tableNameTv.setText(NullCheck.getString(item.tableTermName));
        tableOrderCountTv.setText(String.valueOf(item.totalOrderCount));
        tableGuestCountTv.setText(String.valueOf(item.tableTotalGuestsCount));
        // The order amount, paid amount and average paid amount are all formatted with
        // StringHelp.formatMoneyFen.
        tableOriPriceTv.setText(StringHelp.formatMoneyFen(item.tableTotalOrderDisAmt));
        tableFactAmtTv.setText(StringHelp.formatMoneyFen(item.tableTotalPayAmt));
        avgPriceTv.setText(StringHelp.formatMoneyFen(item.tableAvgPayAmt));
    }
}
