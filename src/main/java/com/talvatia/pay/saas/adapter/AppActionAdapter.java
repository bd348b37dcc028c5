/*
 * A list adapter that shows app action records, one row each with a formatted time and the action
 * message. setDataList replaces the whole list and refreshes the view. getView reuses a recycled
 * row through the holder stored in its tag, and the holder then fills both text views from its
 * model.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppActionAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<AppActionModel> dataList;
    /**
     * The date pattern comes from a localized string resource, so the time format follows the app
     * language. One formatter is shared by all rows.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(I18nUtils.getString(R.string.mmyue_ddri_hhbmmbss));

    public AppActionAdapter(Context paramContext) {
        this.context = paramContext;
        this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public void setDataList(List<AppActionModel> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read rows from the list they passed to setDataList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null dataList never reaches this line, because getCount reports 0 for it and no rows
        // are requested.
        AppActionModel actionModel = dataList.get(position);
        AppActionHolder holder;
        if(view == null) {
            view = inflater.inflate(R.layout.item_app_action_layout, null);
            holder = new AppActionHolder(view);
        }else {
            holder = (AppActionHolder) view.getTag();
        }
        holder.index = position;
        holder.model = actionModel;
        holder.update();
        return view;
    }

    private class AppActionHolder extends RecyclerView.ViewHolder {

        AppActionModel model;
        int index;

        TextView timeTv;
        TextView contentTv;

        public AppActionHolder(View v) {
            super(v);
            // The holder stores itself as the view's tag, so a recycled convertView can retrieve
            // it in getView without looking up the views again.
            v.setTag(this);
            timeTv = (TextView) v.findViewById(R.id.timeTv);
            contentTv = (TextView) v.findViewById(R.id.contentTv);
        }

        public void update() {
            // actionTime is read as epoch milliseconds; for example, 0 renders as the start of
            // 1970 in the local time zone.
            timeTv.setText(dateFormat.format(new Date(model.getActionTime())));
            contentTv.setText(model.getMsg());
        }

    }
}
