/*
 * Feeds a ListView-style widget with cart products that match an order search. Each row shows a
 * read-only checkbox, name, barcode, quantity, unit price and line total. getView inflates a row
 * once and caches a PromotionHolder in the view's tag. When the row is reused, getView fetches the
 * holder back and rebinds it with the model at the new position.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class SearchOrderProductAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This stays null until setDataList is first called, and getCount reports 0 in that case.
     */
    List<CartProductModel> dataList;

    public SearchOrderProductAdapter(Context context){
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replacing the list triggers a full redraw immediately.
     */
    public void setDataList(List<CartProductModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    @Override
    public CartProductModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int mPosition, View convertView, ViewGroup parent) {
        CartProductModel model = dataList.get(mPosition);
        PromotionHolder promotionHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_order_product_layout, null);
            promotionHolder = new PromotionHolder(convertView);
        } else {
            // The PromotionHolder constructor sets this tag, so every inflated row carries its
            // holder.
            promotionHolder = (PromotionHolder) convertView.getTag();
        }

        promotionHolder.index = mPosition;
        promotionHolder.model = model;
        promotionHolder.update();

        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only as a view container; getView drives it here, not a
     * RecyclerView.
     */
    private class PromotionHolder extends RecyclerView.ViewHolder {

        TextView priceTv, barCodeTv, goodsNameTv, goodsNumTv, totalAmtTv;
        CheckBox checkBox;
        int index;
        CartProductModel model;

        public PromotionHolder(View convertView){
            super(convertView);
            convertView.setTag(this);
            convertView.setBackgroundResource(0);
            checkBox = convertView.findViewById(R.id.checkBox);
            // The checkbox only mirrors model.checked and does not take taps itself.
            checkBox.setClickable(false);
            goodsNameTv = convertView.findViewById(R.id.goodsNameTv);
            barCodeTv = convertView.findViewById(R.id.barCodeTv);
            priceTv = convertView.findViewById(R.id.priceTv);
            totalAmtTv = convertView.findViewById(R.id.totalAmtTv);
            goodsNumTv = convertView.findViewById(R.id.goodsNumTv);
        }

        public void update(){
            // Names, barcode and prices come from the wrapped OrderProductModel, while the
            // quantity and checked flag come from the cart model.
            OrderProductModel orderProductModel = model.getOrderProductModel();
            checkBox.setChecked(model.checked);
            goodsNameTv.setText(orderProductModel.getGoodsNameMainLanguage());
            barCodeTv.setText(orderProductModel.getGoodsBarCode());
            goodsNumTv.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getCount())));
            // Prices are in fen: the unit column shows the cashier discount price and the total
            // column shows the discounted line amount.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice()));
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderProductModel.getTotalDisAmt()));
        }
    }
}
