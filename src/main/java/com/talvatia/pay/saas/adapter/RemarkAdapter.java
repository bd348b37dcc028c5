/*
 * Feeds a list of remark strings to an AdapterView, one row per string, and shows a row as
 * selected when its text is in the set passed to the constructor. The list and the set are both
 * kept by reference, so the caller changes them and then asks the view to refresh.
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

import java.util.List;
import java.util.Set;

public class RemarkAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private Set<String> strSet;
    private LayoutInflater inflater;

    public RemarkAdapter(Context mContext, List<String> list, Set<String> strSet) {
        context = mContext;
        this.list = list;
        this.strSet = strSet;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows and getView is never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        MyHoder hoder;
        // Rows are recycled: a row is inflated and its holder stored as the tag only when no old
        // view is passed in, otherwise the holder is read back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_remark, null);
            hoder = new MyHoder(view);
            view.setTag(hoder);
        } else {
            hoder = (MyHoder) view.getTag();
        }
        String remark = list.get(position);
        hoder.txtTv.setText(remark);
        // Selection is an exact string match against strSet, so two equal remarks in the list are
        // both shown as selected.
        if (strSet.contains(remark)) {
            hoder.txtTv.setSelected(true);
        } else {
            hoder.txtTv.setSelected(false);
        }
        return view;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View itemView) {
            super(itemView);
            txtTv = itemView.findViewById(R.id.txtTv);
        }
    }


}
