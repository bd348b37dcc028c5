/*
 * Binds sales summary rows of SalesGoodsSpacModel through the shared BaseAdapter, which calls
 * bindItemView for each item with a holder that looks up views by id. Each row shows the spec,
 * name, count, original and final totals, and group text. The spec column is hidden while
 * margeGood is set, and rows with isStatis set are drawn in orange with white text.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class SalesGoodsAdapter extends BaseAdapter<SalesGoodsSpacModel> {

    /**
     * Read on every bind. setMargeGood does not notify, so a new value shows only once rows are
     * rebound.
     */
    private boolean margeGood; //是否合并商品

    public SalesGoodsAdapter(List<SalesGoodsSpacModel> dataSource, int layoutItemId) {
        super(dataSource, layoutItemId);
    }

    public void setMargeGood(boolean margeGood) {
        this.margeGood = margeGood;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<SalesGoodsSpacModel> holder, SalesGoodsSpacModel object) {

        TextView specTv = holder.getView(R.id.specSalesGoodsItem);
        TextView goodsNameTv = holder.getView(R.id.goodsNameSalesGoodsItem);
        TextView numTv = holder.getView(R.id.numSalesGoodsItem);
        TextView originalPriceTv = holder.getView(R.id.originalPriceTv);
        TextView totalTv = holder.getView(R.id.totalSalesGoodsItem);
        TextView groupTv = holder.getView(R.id.groupSalesGoodsItem);
        LinearLayout itemLl = holder.getView(R.id.salesGoodsItemLL);

        specTv.setText(NullCheck.getString(object.getSpecDescList()));//规格
        goodsNameTv.setText(NullCheck.getString(object.goodsName));  //商品名
        // goodsNumber is shown by plain string concatenation with no number formatting. Both
        // totals go through StringHelp.formatMoneyFen.
        numTv.setText("" + (object.goodsNumber));//份数
        totalTv.setText(StringHelp.formatMoneyFen(object.totalGoodsPrice));//合计
        originalPriceTv.setText(StringHelp.formatMoneyFen(object.totalOriginalPrice));//原价合计
        groupTv.setText(object.groupDescList);//分组
        specTv.setVisibility(margeGood ? View.GONE : View.VISIBLE);

        // Every colored view is set in both branches because holders are reused. Without that, a
        // row bound after an isStatis row would keep the orange background or the white text.
        if (object.isStatis) {
            itemLl.setBackgroundColor(ContextCompat.getColor(itemLl.getContext(), R.color.orange));
            specTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            goodsNameTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            numTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            originalPriceTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            totalTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            groupTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
        } else {
            itemLl.setBackgroundColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            specTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            goodsNameTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            originalPriceTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            numTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            totalTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            groupTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
        }

    }
}
