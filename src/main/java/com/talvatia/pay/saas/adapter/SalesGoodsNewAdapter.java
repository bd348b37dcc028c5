/*
 * Binds sales goods rows for a list built on the project's BaseAdapter, after setData has reshaped
 * the incoming list. setData drops ordinary lines with no positive quantity. It folds every line
 * whose detailType is in the surcharge set into one "extra fee" row appended at the end.
 * bindItemView then fills each row's name, spec, quantity, group, tax and price texts. The
 * caller-set flags margeGood and isFinance, together with the global SettingConst.isChangeLanguage
 * switch, decide which texts show and which group description is used.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesGoodsNewAdapter extends BaseAdapter<SalesGoodsSpacModel> {
    /**
     * When true, the spec text becomes INVISIBLE rather than GONE, so it keeps its space in the
     * row. It is read on each bind, so rows bound before a change keep the old state until they
     * are rebound.
     */
    private boolean margeGood;
    /**
     * Selects financeDescList instead of groupDescList as the group label; it takes effect on the
     * next bind.
     */
    private boolean isFinance =false;

    public SalesGoodsNewAdapter(List<SalesGoodsSpacModel> dataList, int itemLayoutId) {
        super(dataList, itemLayoutId);
    }

    public void setMargeGood(boolean margeGood) {
        this.margeGood = margeGood;
    }


    @Override
    protected void bindItemView(int position, BaseHolder<SalesGoodsSpacModel> holder, SalesGoodsSpacModel detail) {
        TextView specTv = (TextView) holder.getView(R.id.specSalesGoodsItem);
        TextView goodsNameTv = (TextView) holder.getView(R.id.goodsNameSalesGoodsItem);
        TextView numTv = (TextView) holder.getView(R.id.numSalesGoodsItem);
        TextView priceTv = (TextView) holder.getView(R.id.originalPriceTv);
        TextView totalTv = (TextView) holder.getView(R.id.totalSalesGoodsItem);
        TextView groupTv = (TextView) holder.getView(R.id.groupSalesGoodsItem);
        TextView feeAmountTv = (TextView) holder.getView(R.id.feeAmountItemTv);
        TextView unFeeAmountTv = (TextView) holder.getView(R.id.unFeeAmountItemTv);
        TextView disAmtTv = (TextView) holder.getView(R.id.goodsDisAmtTv);

        LinearLayout itemLl = (LinearLayout) holder.getView(R.id.salesGoodsItemLL);
        specTv.setText(NullCheck.getString(detail.getSpecDescList()));
        goodsNameTv.setText(NullCheck.getString(detail.goodsName));
        numTv.setText(StringHelp.formatDoubleCount(Double.valueOf(detail.goodsNumber)));
        if (isFinance){
            groupTv.setText(detail.financeDescList);
        }else {
            groupTv.setText(detail.groupDescList);
        }
        // Runs after either branch, so an empty finance description and an empty group description
        // both fall back to the ungrouped label.
        if (TextUtils.isEmpty(groupTv.getText().toString())) {
            groupTv.setText(I18nUtils.getString(R.string.print_ungrouped_product));
        }

        specTv.setVisibility(margeGood?View.INVISIBLE:View.VISIBLE);
        // The language switch overrides margeGood: with it on, the spec text is removed from the
        // layout whatever margeGood says.
        if (SettingConst.isChangeLanguage) specTv.setVisibility(View.GONE);
        if (SettingConst.isChangeLanguage){
            feeAmountTv.setVisibility(View.VISIBLE);
            unFeeAmountTv.setVisibility(View.VISIBLE);
            disAmtTv.setVisibility(View.VISIBLE);
        }else {
            feeAmountTv.setVisibility(View.GONE);
            unFeeAmountTv.setVisibility(View.GONE);
            disAmtTv.setVisibility(View.GONE);
        }
        // Tax texts are filled only when the total tax is positive; otherwise they are cleared.
        if (detail.totalTaxAmount>0) {
            unFeeAmountTv.setText(StringHelp.formatMoneyFen(detail.unTaxAmount));
            feeAmountTv.setText(StringHelp.formatMoneyFen(detail.totalTaxAmount));
        } else {
            unFeeAmountTv.setText("");
            feeAmountTv.setText("");
        }
        totalTv.setText(StringHelp.formatMoneyFen(detail.totalGoodsPrice));
        priceTv.setText(StringHelp.formatMoneyFen(detail.totalOriginalPrice));
        // The discount column is original price minus outTaxAmount plus freeTaxAmount, all in fen.
        // For example, 1000 − 850 + 0 gives 150, which formatMoneyFen then formats.
        disAmtTv.setText(StringHelp.formatMoneyFen(detail.totalOriginalPrice-detail.outTaxAmount + detail.freeTaxAmount));

        // Rows flagged isStatis are recoloured white on orange and then hidden with GONE. The else
        // branch restores visibility and the default colours, so a holder reused after showing
        // such a row becomes visible again.
        if (detail.isStatis) {
            itemLl.setBackgroundColor(ContextCompat.getColor(itemLl.getContext(), R.color.orange));
            specTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            goodsNameTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            numTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            priceTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            totalTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            groupTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            itemLl.setVisibility(View.GONE);
        } else {
            itemLl.setVisibility(View.VISIBLE);
            itemLl.setBackgroundColor(ContextCompat.getColor(itemLl.getContext(), R.color.white));
            specTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            goodsNameTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            priceTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            numTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            totalTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
            groupTv.setTextColor(ContextCompat.getColor(itemLl.getContext(), R.color.color_c10));
        }

    }

    @Override
    public void setData(List<SalesGoodsSpacModel> dataList) {
        // A null list is treated as empty, so super.setData always receives a non-null list.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        List<SalesGoodsSpacModel> models = new ArrayList<>();
        // Accumulator for all surcharge lines. It stays null when none are present, so no
        // extra-fee row is added.
        SalesGoodsSpacModel tempModel = null;
        for (SalesGoodsSpacModel model : dataList) {
            if (ProductConst.ALL_PRODUCT_GOODS_SURCHARGE.contains(model.detailType)) {
                // The first surcharge line seeds the merged row with its type, product types and
                // group. Later lines only add their quantity and prices; for example, surcharges
                // of 200 and 300 fen give one row of 500 with the quantities summed.
                if (tempModel == null) {
                    tempModel = new SalesGoodsSpacModel();
                    tempModel.detailType = model.detailType;
                    tempModel.productTypeModels = model.productTypeModels;
                    tempModel.groupDescList = model.groupDescList;
                    tempModel.goodsName = I18nUtils.getString(R.string.extra_fee);
                    tempModel.goodsNumber = model.goodsNumber;
                    tempModel.totalGoodsPrice = model.totalGoodsPrice;
                    tempModel.totalOriginalPrice = model.totalOriginalPrice;
                } else {
                    tempModel.goodsNumber += model.goodsNumber;
                    tempModel.totalGoodsPrice += model.totalGoodsPrice;
                    tempModel.totalOriginalPrice += model.totalOriginalPrice;
                }
            } else {
                // Ordinary lines with a quantity of 0 or below are dropped, while surcharge lines
                // are merged whatever their quantity.
                if (model.goodsNumber > 0)
                    models.add(model);
            }
        }

        // The merged surcharge row always goes last, after all the kept goods lines.
        if (tempModel != null) {
            models.add(tempModel);
        }

        super.setData(models);
    }

    public void setFinance(boolean finance) {
        isFinance = finance;
    }
}
