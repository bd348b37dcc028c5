/*
 * Shows selectable products with a checkbox, barcode, name, unit and stock count. A row is ticked
 * when its goods id is in a caller-owned id list, which this adapter only reads. The unit shown is
 * the purchase unit when enabled and present, otherwise the stock unit. The select-all flag is
 * only stored here for callers to query.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 批发商品列表
 */
public class WholesaleSaleSelectProductAdapter extends BaseAdapter<ProductModel> {
    /**
     * Selection is by goods id rather than object, so ticks still match after the product objects
     * are reloaded.
     */
    private List<Long> selectProducIdList;
    private boolean   isAllSelect;                                  // 是否全选
    private boolean needShowPurchaseUnit = true;                      // 默认显示采购单位

    public WholesaleSaleSelectProductAdapter(List<ProductModel> data, List<Long> selectProducIdList) {
        super(data, R.layout.item_wholesale_product_select_goods);
        this.selectProducIdList = selectProducIdList;
    }


    /**
     * Binding never reads this flag; it only keeps the value set by setAllSelect.
     */
    public boolean isAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    @Override
    public BaseHolder<ProductModel> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_wholesale_product_select_goods, viewGroup, false);
        // Every row gets the base adapter's listener through its holder.
        return new MyViewHolder(v, listener);
    }

    @Override
    protected void bindItemView(int pos, BaseHolder<ProductModel> holder, ProductModel model) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        // Rechecked on every bind from the id list, so recycled rows show the right state.
        mHolder.checkBox.setChecked(selectProducIdList.contains(model.getGoodsId()));
        mHolder.tvNo.setText((pos + 1) + "");
        mHolder.tvBarcode.setText(model.getBarCode());
        mHolder.tvGoodsName.setText(model.getGoodsNameMainLanguage());
        // Example: when the flag is true but the product has no purchase unit, the else branch
        // shows its stock unit.
        if(needShowPurchaseUnit && model.hasGoodsPurchaseUnit()){
            mHolder.tvUnit.setText(DataManager.getInstance().getUnitName(model.getGoodsPurchaseUnit()));
        }else{
            mHolder.tvUnit.setText(DataManager.getInstance().getUnitName(model.getStockUnit()));
        }
        mHolder.tvStock.setText(StringHelp.formatDoubleCount(model.getGoodsCount()));
    }

    private static class MyViewHolder extends BaseHolder<ProductModel> {

        CheckBox checkBox;
        TextView tvNo;
        TextView tvBarcode;
        TextView tvGoodsName;
        TextView tvUnit;
        TextView tvStock;

        public MyViewHolder(View itemView, OnItemClickListener<ProductModel> listener) {
            super(itemView, listener);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            // The checkbox ignores taps, so a click goes to the row listener and the tick follows
            // the id list.
            checkBox.setClickable(false);
            tvNo = (TextView) itemView.findViewById(R.id.tvNo);
            tvBarcode = (TextView) itemView.findViewById(R.id.tvBarcode);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tvGoodsName);
            tvUnit = (TextView) itemView.findViewById(R.id.tvUnit);
            tvStock = (TextView) itemView.findViewById(R.id.tvStock);
        }
    }
}
