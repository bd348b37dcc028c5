/*
 * Binds a list of order product models to ListView rows, each showing a numbered name line,
 * quantity with unit, unit price and line total. setList swaps the backing list and asks the list
 * to redraw. getView inflates a row only when no recycled view is passed in; otherwise it takes
 * the holder stored in the view's tag. It then gives the holder the model for that position and
 * calls update, which rewrites every field so a recycled row keeps nothing from an earlier item.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OrderProductListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until setList is called; getCount reports zero in that state, so no row is requested
     * before data arrives.
     */
    private List<OrderProductModel> mList;

    public OrderProductListAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderProductModel> list) {
        // The caller's list is held by reference, so later changes the caller makes to it show
        // only after another notifyDataSetChanged.
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }


    @Override
    public OrderProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolderView viewHolder;
        // A null convertView means no recycled row is available; the holder constructor stores
        // itself in the view's tag, which the else branch relies on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_product_info_layout, null);
            viewHolder = new ProductHolderView(convertView);
        } else {
            viewHolder = (ProductHolderView) convertView.getTag();
        }
        // The model has to be assigned before update runs, because update reads every value from
        // it.
        viewHolder.model = getItem(position);
        viewHolder.update(position);
        return convertView;
    }

    private class ProductHolderView extends RecyclerView.ViewHolder {
        public TextView nameTv, countTv, priceTv, totalAmtTv;
        CheckBox checkBox;
        private OrderProductModel model;

        public ProductHolderView(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            countTv = (TextView) view.findViewById(R.id.countTv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            totalAmtTv = (TextView) view.findViewById(R.id.totalAmtTv);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);

            // Storing the holder in the tag lets getView recover it when this row is recycled.
            view.setTag(this);

            // Styling that is the same for every row is applied once at inflation instead of on
            // each bind.
            totalAmtTv.setTextColor(LanguageUtils.getColor(R.color.red));
            totalAmtTv.setTypeface(Typeface.DEFAULT_BOLD);
            nameTv.setTypeface(Typeface.DEFAULT_BOLD);
        }


        private void update(int index) {
            checkBox.setChecked(model.select);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The name starts with the one-based row number and a separator character, e.g. index
            // 0 gives "1" followed by the separator.
            builder.append((index + 1) + "、");

            // Deleted items get a faded row and a red-coloured prefix. Alpha is reset to 1 in the
            // other branch because a recycled row may still be faded from a deleted item.
            if (model.isDelete()) {
                itemView.setAlpha(0.7f);
                builder.append(I18nUtils.getString(R.string.tui_2), new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                itemView.setAlpha(1f);
            }

            if (model.isPackage()) {
                builder.append(I18nUtils.getString(R.string.tao_can_1));
            }

            builder.append(model.getProductSpecNameMainLanguage());
            nameTv.setText(builder);
            // The goods number goes through Double.valueOf and the count formatter, then is joined
            // to the unit name with a slash.
            countTv.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())) + "/" + model.getStockZhUnitMainLanguage());

            // Only discounted goods get the cashier discount percentage added in parentheses after
            // the formatted price.
            if (model.isGoodsDiscount()) {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDisPrice()) + "(" + model.getCashierDiscount() + "%)");
            } else {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDisPrice()));
            }

            // The total column shows the discounted total amount, using the same money formatter
            // as the price.
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getTotalDisAmt()));
        }
    }
}
