/*
 * Supplies a list widget with one inflated text row per string, reading the held list directly so
 * the row count and texts match its contents whenever the widget asks.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

import java.util.List;

/**
 * The discount lines read from an Octopus card (OctopusDiscountDialog), one text per row. The list
 * is the caller's instance, changed in place before notifyDataSetChanged.
 */
public class OctopusDiscountAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<String> list;

    public OctopusDiscountAdapter(Context context, List<String> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing, so the widget never reaches getItem,
        // which needs a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the widget has no recycled row to hand over; a reused row keeps its
        // views but gets its text set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_octopus_discount, parent, false);
        }
        TextView discountInfoTv = convertView.findViewById(R.id.discountInfoTv);
        discountInfoTv.setText(getItem(position));
        return convertView;
    }
}
