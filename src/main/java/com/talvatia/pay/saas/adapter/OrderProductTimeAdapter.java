/*
 * Lists dish-time groups. Each row shows a one-based number with the group's time label, how many
 * products the group holds, and a checkbox. Checked groups get a highlighted background. getView
 * reuses the holder kept in a recycled view's tag, sets its model and position, then calls update,
 * which rewrites every view.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DishTimeProductListModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OrderProductTimeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<DishTimeProductListModel> mList;

    public OrderProductTimeAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<DishTimeProductListModel> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public DishTimeProductListModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolderView viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_product_select_time_layout, null);
            viewHolder = new ProductHolderView(convertView);
        } else {
            viewHolder = (ProductHolderView) convertView.getTag();
        }
        viewHolder.model = getItem(position);
        // Position is stored so update can number the label from one.
        viewHolder.position = position;
        viewHolder.update();
        return convertView;
    }

    private class ProductHolderView extends RecyclerView.ViewHolder {
        public TextView nameTv, countTv;
        CheckBox checkBox;
        private DishTimeProductListModel model;
        int position;

        public ProductHolderView(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            countTv = (TextView) view.findViewById(R.id.countTv);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            view.setTag(this);
        }


        private void update() {
            checkBox.setChecked(model.checked);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Label is the row number plus a separator character, then the dish time, e.g.
            // position 2 gives "3" before the time.
            builder.append((position + 1) + "、");
            builder.append(model.dishTime);
            nameTv.setText(builder);
            // The count is the size of the group's product list followed by a localized suffix, so
            // that list has to be non-null.
            countTv.setText(model.list.size() + I18nUtils.getString(R.string.ge_shang_pin));

            // The background is set in both states because a recycled row may carry the previous
            // group's highlight.
            itemView.setBackgroundResource(model.checked ? R.drawable.style_view_selected : R.drawable.cart_bg);
        }
    }
}
