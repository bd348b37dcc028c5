/*
 * ListView adapter for level product rows that supports two selection modes. In single mode the
 * row at selectIndex is highlighted. In multiple mode every row whose model is in selectList is
 * highlighted, with membership decided by the model's equals. setList replaces the rows and clears
 * both selections, and each state change calls notifyDataSetChanged so that MyHolderView.update
 * redraws the backgrounds.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.LevelProductModel;

import java.util.ArrayList;
import java.util.List;

public class TableLevelProductAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LevelProductModel> mList;
    private Context mContext;
    //点击目前选中的item index
    private int selectIndex = -1;
    // 是否选择多份餐的形式
    private boolean multipleMode;
    // 目前选择多份餐时选中的数据
    private List<LevelProductModel> selectList = new ArrayList<>();

    public TableLevelProductAdapter(Context context) {
        super();
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<LevelProductModel> mList) {
        this.mList = mList;
        this.selectIndex = -1;
        selectList.clear();
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Leaving multiple mode drops the multi-selection, while selectIndex is kept for single mode.
     */
    public void setMultipleMode(boolean multipleMode) {
        this.multipleMode = multipleMode;
        if(!multipleMode){
            selectList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later toggles are visible to the caller.
     */
    public List<LevelProductModel> getSelectList() {
        return selectList;
    }

    /**
     * Copies the given items into the existing list; null just clears it.
     */
    public void setSelectList(List<LevelProductModel> sl) {
        selectList.clear();
        if(sl != null){
            selectList.addAll(sl);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true when the item was added and false when it was removed. For example, toggling an
     * unselected item returns true, and a second toggle of the same item returns false.
     */
    public boolean toggleSelect(LevelProductModel item){
        boolean res;
        if(selectList.contains(item)){
            res = false;
            selectList.remove(item);
        }else {
            res = true;
            selectList.add(item);
        }
        notifyDataSetChanged();
        return res;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public LevelProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LevelProductModel model = mList.get(position);
        MyHolderView holderView;
        // The holder is attached to the view as its tag when the view is created, and read back
        // when the view is recycled.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_table_level_product_layout, null);
            holderView = new MyHolderView(convertView);
        }else {
            holderView = (MyHolderView) convertView.getTag();
        }

        holderView.model = model;
        holderView.index = position;
        holderView.update();
        return convertView;
    }

    /**
     * An inner class so that update can read the adapter's mode and selections; it extends
     * RecyclerView.ViewHolder only to hold the item view.
     */
    private class MyHolderView extends RecyclerView.ViewHolder {
        private TextView nameTv,specTv;
        int index = 0;
        LevelProductModel model;

        public MyHolderView(@NonNull View view) {
            super(view);
            view.setTag(this);
            nameTv = view.findViewById(R.id.nameTv);
            specTv = view.findViewById(R.id.specTv);
        }

        public void update() {
            boolean isSelected = multipleMode ? selectList.contains(model) : (selectIndex == index);
            if (isSelected) {
                itemView.setBackgroundResource(R.drawable.style_view_selected);
            } else {
                itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
            }
            nameTv.setText(model.getGoodsName());
            // The spec text shows only for models whose goods id is above 0.
            specTv.setVisibility(
                    model.getGoodsId() > 0 ? View.VISIBLE : View.GONE
            );
        }
    }
}
