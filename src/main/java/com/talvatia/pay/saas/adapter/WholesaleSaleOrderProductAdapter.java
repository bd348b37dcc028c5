/*
 * Binds one wholesale order line per row: 1-based row number, barcode, name, ordered, confirmed
 * and gift counts, prices, unit name, amount, gross profit rate and discount rate. The adapter
 * starts with an empty list, so rows appear only after data is handed to the base adapter.
 * onCreateViewHolder inflates the row layout and builds a ProductViewHolder that receives the base
 * adapter's click listener. bindItemView then casts that holder and fills each of its text views
 * from the model.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.WholesaleOrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;

/**
 * 批发商品列表
 */
public class WholesaleSaleOrderProductAdapter extends BaseAdapter<WholesaleOrderProductModel> {

    public WholesaleSaleOrderProductAdapter() {
        // Starts with an empty list and passes the same layout id that onCreateViewHolder
        // inflates.
        super(new ArrayList<>(), R.layout.item_wholesale_sale_order_goods);
    }

    @Override
    public BaseHolder<WholesaleOrderProductModel> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_wholesale_sale_order_goods, viewGroup, false);
        // listener is the base adapter's click listener field; handing it to the holder lets
        // BaseHolder report row clicks.
        return new ProductViewHolder(v, listener);
    }

    @Override
    protected void bindItemView(int pos, BaseHolder<WholesaleOrderProductModel> holder, WholesaleOrderProductModel model) {
        // The cast holds because onCreateViewHolder in this class only creates ProductViewHolder.
        ProductViewHolder mHolder = (ProductViewHolder) holder;
        // Positions are 0-based, so position 0 shows "1".
        mHolder.tvNo.setText((pos + 1) + "");
        mHolder.tvBarcode.setText(model.getBarCode());
        mHolder.tvGoodsName.setText(model.getGoodsName());
        // Source, confirmed and gift counts must be non-null, because doubleValue is called on
        // them directly before formatting.
        mHolder.tvOrderNum.setText(StringHelp.fourFormatMoney(model.getSourceCount().doubleValue()));
        mHolder.tvNum.setText(StringHelp.fourFormatMoney(model.getCfmCount().doubleValue()));
        mHolder.tvGiftNum.setText(StringHelp.fourFormatMoney(model.getCfmGiftCount().doubleValue()));
        // Prices and amount go to fourFormatMoneyFen as the model holds them, unlike the counts,
        // which are first converted to double.
        mHolder.tvPrice.setText(StringHelp.fourFormatMoneyFen(model.getRealWholesalePrice()));
        // The model holds a unit code, which the DataManager singleton turns into a display name.
        mHolder.tvUnit.setText(DataManager.getInstance().getUnitName(model.getRealUnit()));
        mHolder.tvGuidePrice.setText(StringHelp.fourFormatMoneyFen(model.getGuidePrice()));
        mHolder.tvAmount.setText(StringHelp.fourFormatMoneyFen(model.getGoodsAmt()));
        // The gross profit rate must also be non-null. Unlike the discount rate below, it has no
        // null check.
        mHolder.tvProfitRate.setText(StringHelp.fourFormatMoney(model.getGrossProfitRate().doubleValue()));
        // With a null discount rate the view is cleared.
        if(model.getDiscountRate() != null){
            mHolder.tvDiscountRate.setText(StringHelp.fourFormatMoneyFen(model.getDiscountRate()));
        } else {
            mHolder.tvDiscountRate.setText("");
        }
    }

    /**
     * Looks up each text view once, so binding a recycled row only sets text.
     */
    private static class ProductViewHolder extends BaseHolder<WholesaleOrderProductModel> {

        TextView tvNo;
        TextView tvBarcode;
        TextView tvGoodsName;
        TextView tvUnit;
        TextView tvOrderNum;
        TextView tvNum;
        TextView tvGiftNum;
        TextView tvPrice;
        TextView tvGuidePrice;
        TextView tvAmount;
        TextView tvProfitRate;
        TextView tvDiscountRate;

        public ProductViewHolder(View itemView, OnItemClickListener<WholesaleOrderProductModel> listener) {
            super(itemView, listener);
            tvNo = (TextView) itemView.findViewById(R.id.tvNo);
            tvBarcode = (TextView) itemView.findViewById(R.id.tvBarcode);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tvGoodsName);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tvOrderNum);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
            tvGiftNum = (TextView) itemView.findViewById(R.id.tvGiftNum);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvGuidePrice = (TextView) itemView.findViewById(R.id.tvGuidePrice);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            tvProfitRate = (TextView) itemView.findViewById(R.id.tvProfitRate);
            tvDiscountRate = (TextView) itemView.findViewById(R.id.tvDiscountRate);
        }
    }
}
