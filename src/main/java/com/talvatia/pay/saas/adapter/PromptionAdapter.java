/*
 * A BaseAdapter for a ListView that lists promotions by their memo text, with at most one row
 * highlighted. getView reuses recycled rows through the holder that each PromotionHolder stores as
 * its view's tag. It refreshes that holder's position and model and then calls update. update
 * picks the selected drawable only when the holder's index equals selectIndex.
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
import com.talvatia.saas.order.client.data.GoodsPromotionData;

import java.util.List;

public class PromptionAdapter extends BaseAdapter {
    List<GoodsPromotionData> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectIndex = -1;

    public PromptionAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Passing false for isNotify only stores the index, and rows already on screen keep their old
     * backgrounds until the next refresh.
     */
    public void setSelectIndex(int selectIndex, boolean isNotify) {
        this.selectIndex = selectIndex;
        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setDataList(List<GoodsPromotionData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through getItem, so callers read dataList by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GoodsPromotionData model = dataList.get(position);
        PromotionHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_promotion_select_layout, null);
            holder = new PromotionHolder(view);
        } else {
            holder = (PromotionHolder) view.getTag();
        }
        holder.index = position;
        holder.model = model;
        holder.update();
        return view;
    }

    private class PromotionHolder extends RecyclerView.ViewHolder {
        GoodsPromotionData model;
        int index;
        TextView nameTv;

        public PromotionHolder(View itemView) {
            super(itemView);
            // The holder stores itself as the view's tag so that getView can get it back when this
            // view is recycled.
            itemView.setTag(this);
            nameTv = itemView.findViewById(R.id.nameTv);

        }

        public void update() {
            nameTv.setText(model.getPromotionMemo());

            // The background is set on every update because a recycled view may still carry the
            // selected style from another position.
            itemView.setBackgroundResource(
                    selectIndex == index ? R.drawable.style_view_selected
                            : R.drawable.round_all_whilte_gray_line_bg);
        }
    }

}
