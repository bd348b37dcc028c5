/*
 * Shows a strip of pictures loaded through Glide from each list item's value, with one position
 * marked as selected by a different background. selectIndex lives in the adapter and each holder
 * compares its own index against it during update, so a change appears only once rows are rebound.
 * The first cell also shows an extra add layout over its picture.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ListItemModel;
import com.talvatia.pay.saas.utils.GlideHelp;

import java.util.List;

public class PageSelectPicAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first picture counts as selected until setSelectIndex is called.
     */
    private int selectIndex = 0;//当前选中的下标
    /**
     * Background resources used by update: topSelectBg for the selected index, topBg for every
     * other row.
     */
    int topBg, topSelectBg;

    /**
     * 图片展示数据源
     */
    List<ListItemModel> dataList;

    public PageSelectPicAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<ListItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * 设置选中的照片
     */
    public void setSelectIndex(int index, boolean refresh) {
        // With refresh false only the index changes; rows on screen keep their old backgrounds
        // until the next notifyDataSetChanged or rebind.
        this.selectIndex = index;
        if (refresh) notifyDataSetChanged();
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

    private class ImageHolder extends RecyclerView.ViewHolder {
        View addLayout;
        ImageView logoIv;
        int index;
        ListItemModel model;

        public ImageHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            addLayout = itemView.findViewById(R.id.addLayout);
            logoIv = (ImageView) itemView.findViewById(R.id.logoIv);
        }

        public void update() {
            // Only position 0 shows the add layout; it is hidden explicitly for other positions
            // because views are recycled.
            addLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            // The selection check reads the adapter's current selectIndex at bind time.
            itemView.setBackgroundResource(index == selectIndex ? topSelectBg : topBg);
            // dontAnimate stops Glide from fading the image in, so a recycled cell swaps straight
            // to its new picture.
            GlideHelp.requestManager()
                    .load(model.value)
                    .placeholder(0)
                    .dontAnimate()
                    .into(logoIv);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder imageHolder;
        ListItemModel model = dataList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_setting_pic_select_layout, null);
            imageHolder = new ImageHolder(convertView);
        } else {
            imageHolder = (ImageHolder) convertView.getTag();
        }
        // Index and model are assigned before update, which reads both.
        imageHolder.index = position;
        imageHolder.model = model;
        imageHolder.update();
        return convertView;
    }
}
