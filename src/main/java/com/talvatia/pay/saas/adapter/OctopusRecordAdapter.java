/*
 * Turns each card transaction record into a row of four texts for a list widget, reusing recycled
 * rows and rewriting every field on each bind so no value from an earlier record stays on screen.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.OctopusRecordModel;

import java.util.List;

/**
 * The last transactions of an Octopus card (OctopusRecordDialog): where (service provider), how
 * much, on which device and when. The list is the caller's instance.
 */
public class OctopusRecordAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<OctopusRecordModel> list;

    public OctopusRecordAdapter(Context context, List<OctopusRecordModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list, so getItem, which needs a non-null list, is never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public OctopusRecordModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they change whenever the list is changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed so the row gets the list's layout params, while false leaves
            // adding the row to the list widget itself.
            convertView = inflater.inflate(R.layout.item_octopus_record, parent, false);
        }
        OctopusRecordModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.accountTypeTv)).setText(model.getSpNameDisplay());
        ((TextView) convertView.findViewById(R.id.amountTv)).setText(model.getAmountStr());
        ((TextView) convertView.findViewById(R.id.deviceTv)).setText(model.getMachineId() == null ? "" : model.getMachineId());
        ((TextView) convertView.findViewById(R.id.timeTv)).setText(model.getDateTimeStr());
        return convertView;
    }
}
