/*
 * Shows order products as editable rows. Tapping the name, price or count passes the model and the
 * tapped TextView to an OnProductTicketEditListener, so the screen can edit that field. Each
 * inflated row gets its holder and click listeners once; every getView then rebinds the holder to
 * the current model, so a click reports the item the row shows at that moment. Unselected items
 * are drawn faded.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class OrderProductTicketAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<OrderProductModel> mList;
    /**
     * Set through setOnProductTicketEditListener. onClick calls it directly, so it needs to be set
     * before rows can be tapped.
     */
    private OnProductTicketEditListener onProductTicketEditListener;

    public OrderProductTicketAdapter(Context context) {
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
            convertView = inflater.inflate(R.layout.item_order_product_ticket_layout, null);
            mProductHolderView = new ProductHolderView();
            mProductHolderView.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            mProductHolderView.countTv = (TextView) convertView.findViewById(R.id.countTv);
            mProductHolderView.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
            mProductHolderView.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

            convertView.setTag(mProductHolderView);
            // Listeners are attached only when a row is first inflated; recycled rows keep them,
            // and because the holder's model is reassigned on each bind, clicks act on the current
            // item.
            mProductHolderView.addListener();
        } else {
            mProductHolderView = (ProductHolderView) convertView.getTag();
        }

        // The model has to be set before update, which reads all displayed values from it.
        mProductHolderView.model = model;
        mProductHolderView.update();
        // Alpha is set on every bind, 1 for selected and 0.75 otherwise, so a recycled row does
        // not keep the previous item's fade.
        convertView.setAlpha(model.select ? 1f : 0.75f);
        return convertView;
    }

    /**
     * Each callback receives the model and the TextView showing that field, so the implementer can
     * write the edited value back into the row.
     */
    public interface OnProductTicketEditListener {
        void editName(OrderProductModel model, TextView textView);

        void editPrice(OrderProductModel model, TextView textView);

        void editCount(OrderProductModel model, TextView textView);
    }

    public void setOnProductTicketEditListener(OnProductTicketEditListener onProductTicketEditListener) {
        this.onProductTicketEditListener = onProductTicketEditListener;
    }

    private class ProductHolderView implements View.OnClickListener {
        public TextView nameTv, countTv, priceTv;
        CheckBox checkBox;
        OrderProductModel model;

        private void addListener() {
            countTv.setOnClickListener(this);
            priceTv.setOnClickListener(this);
            nameTv.setOnClickListener(this);
        }

        private void update() {
            // Package products get a localized prefix before the spec name, matching the select
            // adapter's naming.
            nameTv.setText((model.isPckProduct() ? I18nUtils.getString(R.string.mtao_n) : "") + model.getProductSpecNameMainLanguage());
            countTv.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())));
            checkBox.setChecked(model.select);
            // The price column shows the cashier discounted unit price, not a line total.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDisPrice()));
        }

        @Override
        public void onClick(View view) {
            // Taps that come too soon after the previous one are dropped before any callback is
            // reached.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Dispatch uses the view id; the holder is registered only on the three text views, so
            // each click maps to one callback.
            switch (view.getId()) {
                case R.id.nameTv:
                    onProductTicketEditListener.editName(model, nameTv);
                    break;
                case R.id.priceTv:
                    onProductTicketEditListener.editPrice(model, priceTv);
                    break;
                case R.id.countTv:
                    onProductTicketEditListener.editCount(model, countTv);
                    break;
            }
        }
    }


}
