/*
 * Lists order products for selection. A model with a negative detail number is drawn as a heading
 * row; any other model is drawn as a selectable product row with name, quantity and total. Both
 * kinds share one layout and recycled views, so each branch of getView sets every attribute the
 * other branch changes: text size, text colour, background, checkbox visibility and the count and
 * price texts. The holder is built once per inflated row and kept in the view's tag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OrderProductSelectAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<OrderProductModel> mList;

    public OrderProductSelectAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderProductModel> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolderView mProductHolderView;
        OrderProductModel model = mList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_product_select_layout, null);
            mProductHolderView = new ProductHolderView();
            mProductHolderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            // The layout's own name text size, in pixels, is saved at inflation so product rows
            // can restore it after the view has served as a heading at size 18.
            mProductHolderView.nameTextSize = mProductHolderView.nameTv.getTextSize();
            mProductHolderView.countTv = (TextView) convertView.findViewById(R.id.countTv);
            mProductHolderView.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
            mProductHolderView.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(mProductHolderView);
        } else {
            mProductHolderView = (ProductHolderView) convertView.getTag();
        }

        // A negative detail number marks a heading. The heading shows the goods name in larger
        // black text on the main background, clears the count and price, and hides the checkbox.
        if (model.getDetailNo() < 0) {
            mProductHolderView.nameTv.setText(model.getGoodsNameMainLanguage());
            // The one-argument setTextSize is in scaled pixels, while the product branch restores
            // the saved size in raw pixels because getTextSize returns pixels.
            mProductHolderView.nameTv.setTextSize(18);
            mProductHolderView.nameTv.setTextColor(LanguageUtils.getColor(R.color.black));
            convertView.setBackgroundColor(LanguageUtils.getColor(R.color.main_bg));

            mProductHolderView.countTv.setText("");
            mProductHolderView.priceTv.setText("");
            mProductHolderView.checkBox.setVisibility(View.GONE);
        } else {
            // Product rows must show the checkbox again, since a recycled heading row may have
            // hidden it.
            mProductHolderView.checkBox.setVisibility(View.VISIBLE);
            mProductHolderView.nameTv.setTextColor(LanguageUtils.getColor(R.color.gray_80));
            mProductHolderView.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mProductHolderView.nameTextSize);
            convertView.setBackgroundColor(LanguageUtils.getColor(R.color.white));

            // Package products get a localized prefix before their spec name; other products show
            // the spec name alone.
            mProductHolderView.nameTv.setText((model.isPckProduct() ? I18nUtils.getString(R.string.mtao_n) : "") + model.getProductSpecNameMainLanguage());
            // The count is shown as "x" plus the formatted goods number, e.g. "x2".
            mProductHolderView.countTv.setText("x" + StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())));

            mProductHolderView.checkBox.setChecked(model.select);
            // Package products show "--" in place of a price; other products show the formatted
            // total amount.
            if (model.isPckProduct()) {
                mProductHolderView.priceTv.setText("--");
            } else {
                mProductHolderView.priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getTotalAmt()));
            }
        }

        return convertView;
    }

    /**
     * Plain field holder filled in getView. nameTextSize holds the layout's original name size in
     * pixels.
     */
    private static class ProductHolderView {
        public TextView nameTv, countTv, priceTv;
        float nameTextSize;
        CheckBox checkBox;
    }


}
