/*
 * Lists products of a chosen order, each with a checkbox showing whether it is in the caller's
 * selection list, plus confirmed, completed and outstanding counts. The selection list is passed
 * in by the caller and only read here. To change which rows are ticked, the caller edits that list
 * and then notifies the adapter so the rows rebind.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.WholesaleOrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 销售选择采购单商品列表
 */
public class WholesaleSalePurchaseOrderProductAdapter extends BaseAdapter<WholesaleOrderProductModel> {
    /**
     * Kept by reference, so edits made by the caller show on the next bind. Membership is tested
     * with contains, which relies on the model's equals.
     */
    private List<WholesaleOrderProductModel> selectProducList;

    public WholesaleSalePurchaseOrderProductAdapter(List<WholesaleOrderProductModel> data, List<WholesaleOrderProductModel> selectProducList) {
        super(data, R.layout.item_wholesale_purchase_order_goods);
        this.selectProducList = selectProducList;
    }

    @Override
    public BaseHolder<WholesaleOrderProductModel> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_wholesale_purchase_order_goods, viewGroup, false);
        return new ProductViewHolder(v, listener);
    }

    @Override
    protected void bindItemView(int pos, BaseHolder<WholesaleOrderProductModel> holder, WholesaleOrderProductModel model) {
        ProductViewHolder mHolder = (ProductViewHolder) holder;
        // The tick is set on every bind so a recycled row never keeps the state of the product it
        // showed before.
        mHolder.checkBox.setChecked(selectProducList.contains(model));
        mHolder.tvNo.setText((pos + 1) + "");
        mHolder.tvBarcode.setText(model.getBarCode());
        mHolder.tvGoodsName.setText(model.getGoodsName());
        mHolder.tvUnit.setText(DataManager.getInstance().getUnitName(model.getRealUnit()));
        mHolder.tvCount.setText(StringHelp.fourFormatMoney(model.getCfmCount().doubleValue()));
        mHolder.tvCompleteCount.setText(StringHelp.fourFormatMoney(model.getCompleteCount().doubleValue()));
        // Outstanding = confirmed - completed. For example, 10 confirmed and 4 completed shows 6.
        // Both counts must be non-null.
        mHolder.tvUnCompleteCount.setText(StringHelp.fourFormatMoney(model.getCfmCount().subtract(model.getCompleteCount()).doubleValue()));
        mHolder.tvPrice.setText(StringHelp.fourFormatMoneyFen(model.getRealWholesalePrice()));
        mHolder.tvAmount.setText(StringHelp.fourFormatMoneyFen(model.getGoodsAmt()));
    }

    private static class ProductViewHolder extends BaseHolder<WholesaleOrderProductModel> {

        CheckBox checkBox;
        TextView  tvNo;
        TextView  tvBarcode;
        TextView  tvGoodsName;
        TextView  tvUnit;
        TextView  tvCount;
        TextView  tvCompleteCount;
        TextView  tvUnCompleteCount;
        TextView  tvPrice;
        TextView  tvAmount;

        public ProductViewHolder(View itemView, OnItemClickListener<WholesaleOrderProductModel> listener) {
            super(itemView, listener);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            // The checkbox ignores taps, so a tap reaches the row's click listener and the tick
            // changes only through the selection list.
            checkBox.setClickable(false);
            tvNo = (TextView) itemView.findViewById(R.id.tvNo);
            tvBarcode = (TextView) itemView.findViewById(R.id.tvBarcode);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tvGoodsName);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvCompleteCount = (TextView) itemView.findViewById(R.id.tvCompleteCount);
            tvUnCompleteCount = (TextView) itemView.findViewById(R.id.tvUnCompleteCount);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
        }
    }
}
