/*
 * Binds each UnitStaticsModel to a row of the base RecyclerView adapter, which owns the list and
 * the holders: the unit name, the count formatted as a possibly fractional number, and the amount
 * formatted from fen.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.UnitStaticsModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * One row per unit of the shift's goods sales: the unit, how many were sold in it and their
 * amount (fen).
 */
public class UnitStaticsAdapter extends BaseAdapter<UnitStaticsModel> {

    public UnitStaticsAdapter(List<UnitStaticsModel> data, int itemLayoutId) {
        super(data, itemLayoutId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<UnitStaticsModel> holder, UnitStaticsModel item) {
        TextView unitNameTv = holder.getView(R.id.unitNameTv);
        TextView unitCountTv = holder.getView(R.id.unitCountTv);
        TextView unitPriceTv = holder.getView(R.id.unitPriceTv);
        unitNameTv.setText(NullCheck.getString(item.unitName));
        // goodsNumber is a double, so goods sold by part units show their fraction.
        unitCountTv.setText(StringHelp.formatDoubleCount(item.goodsNumber));
        unitPriceTv.setText(StringHelp.formatMoneyFen(item.unitPrice));
    }
}
