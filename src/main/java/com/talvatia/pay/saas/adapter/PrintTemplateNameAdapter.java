/*
 * Feeds a list view with DataLevelModel names on two levels: level 0 at size 16, and any other
 * level indented by a tab at size 13. setSelectIndex records the chosen model and redraws. Each
 * row then compares its key with the selected model's key and parent key, so the selected row and
 * its parent are colored and only the selected row shows the round marker. setDataList does not
 * redraw on its own, and the list must be set before setSelectIndex is called.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DataLevelModel;

import java.util.List;

public class PrintTemplateNameAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    List<DataLevelModel> dataList;
    /**
     * Written by setSelectIndex but not read when coloring; rows are colored from selectModel.
     */
    private int selectIndex = -1;
    private DataLevelModel selectModel;

    public PrintTemplateNameAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Reads dataList, so a list must already be set and the index must lie within it.
        selectModel = dataList.get(selectIndex);
        notifyDataSetChanged();
    }

    public DataLevelModel getSelectModel() {
        return selectModel;
    }



    public void setDataList(List<DataLevelModel> dataList) {
        // No notifyDataSetChanged here; rows change only when a later call, such as
        // setSelectIndex, redraws them.
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DataLevelModel model = dataList.get(position);
        PrintTemplateNameHolder holder;
        if (convertView == null) {
            // The holder constructor stores itself as the view's tag, which is how a reused
            // convertView gives back its holder.
            convertView = inflater.inflate(R.layout.item_print_tempalte_name_layout, null);
            holder = new PrintTemplateNameHolder(convertView);

        } else {
            holder = (PrintTemplateNameHolder) convertView.getTag();
        }
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }

    private class PrintTemplateNameHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        ImageView roundIv;
        int index;
        DataLevelModel model;

        public PrintTemplateNameHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);

            nameTv = itemView.findViewById(R.id.nameTv);
            roundIv = itemView.findViewById(R.id.roundIv);
        }

        public void update() {
            if (model.getLevel() == 0) {
                nameTv.setText(model.getName());
                nameTv.setTextSize(16);
            } else {
                nameTv.setText("\t" + model.getName());
                nameTv.setTextSize(13);
            }

            // Example: if the selected model has key "b" and parent key "a", row "a" is colored
            // without the marker and row "b" is colored with the marker. While no selection
            // exists, roundIv keeps its visibility from the layout or an earlier binding.
            int colorId = R.color.gray_80;
            if (selectModel != null) {

                if (model.getKey().equals(selectModel.getParentKey())) {
                    colorId = R.color.style_color_start;
                }
                if (model.getKey().equals(selectModel.getKey())) {
                    colorId = R.color.style_color_start;
                    roundIv.setVisibility(View.VISIBLE);
                } else {
                    roundIv.setVisibility(View.INVISIBLE);
                }
            }

            nameTv.setTextColor(itemView.getResources().getColor(colorId));
        }
    }



}
