/*
 * Fills an AdapterView with function menu tiles taken from a SparseArray of EnumFunctionModel,
 * reusing row views through a holder kept in the view's tag. For each position the holder looks up
 * the model, then sets its background, icon and name. It shows a red-number badge only when that
 * text is non-empty. The WINE_CUPBOARD entry's label depends on whether the logged-in user's model
 * reports isDeskBusi.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ScaleView;

public class FuncMenuAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    /**
     * SparseArray.get takes a key, and both getItem and update pass the position, so keys are
     * expected to run from 0 to size-1. A missing key yields null, and update would then throw a
     * NullPointerException.
     */
    SparseArray<EnumFunctionModel> dataList;

    public FuncMenuAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * No refresh happens here; notifyDataSetChanged must be called for new data to show.
     */
    public void setDataList(SparseArray<EnumFunctionModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the item layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_layout_function_menu, null);
            holder = new MyViewHolder(convertView);
            // The tag lets the else branch recover this holder when the view is reused.
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.index = position;
        holder.update();
        return convertView;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ScaleView picIv;
        TextView nameTv;
        TextView topCountTv;
        int index;

        public MyViewHolder(View convertView) {
            super(convertView);
            picIv = convertView.findViewById(R.id.picIv);
            nameTv = convertView.findViewById(R.id.nameTv);
            topCountTv = convertView.findViewById(R.id.topCountTv);
        }

        void update() {
            EnumFunctionModel model = dataList.get(index);
            itemView.setBackgroundResource(model.getFunctionBg());
            // WINE_CUPBOARD is matched by function id, and its label comes from the logged-in
            // user's model, which is dereferenced directly, so a user model must be present.
            if (model.getFunctionId() == EnumFunctionModel.WINE_CUPBOARD.getFunctionId()) {
                if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                    nameTv.setText(R.string.shift_wine_cupboard);
                } else {
                    nameTv.setText(R.string.shift_store);
                }
            } else {
                nameTv.setText(model.getFunctionName());
            }
            picIv.setImageResource(model.getFunctionIcon());
            // The badge is hidden for an empty red number; otherwise it shows the text as given,
            // for example "5".
            if (StringHelp.isEmpty(model.getRedNumber())) {
                topCountTv.setVisibility(View.GONE);
            } else {
                topCountTv.setVisibility(View.VISIBLE);
                topCountTv.setText(model.getRedNumber());
            }
        }

    }
}
