/*
 * Lists products that can be added to a wholesale sale order, with a checkbox per row showing
 * whether the product is in a selection list held by the caller. The discount rate, out count,
 * gift count, price and amount cells open a numeric keyboard; each value entered is written to
 * that row's product model, the fields that depend on it are recomputed, and the row is rebound so
 * every cell shows the new figures. Entered prices, amounts and rates are multiplied by 100 before
 * they are stored, so a typed 8.5 price is kept as 850.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.WholesaleOrderProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 商品列表适配器
 */

public class WholesaleSaleOrderAddProductAdapter extends BaseAdapter<WholesaleOrderProductModel> {

    /**
     * Caller-owned list of chosen products; this adapter only reads it, through contains, which
     * uses equals, so a checkbox changes when the caller edits the list and the row is rebound.
     */
    private List<WholesaleOrderProductModel> selectProducList;

    public WholesaleSaleOrderAddProductAdapter(List<WholesaleOrderProductModel> data,List<WholesaleOrderProductModel> selectProducList) {
        super(data, R.layout.item_wholesale_sale_order_goods_add);
        this.selectProducList = selectProducList;
    }

    @Override
    public BaseHolder<WholesaleOrderProductModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_sale_order_goods_add, parent, false);
        return new ProductViewHolder(this, view, listener);
    }

    @Override
    protected void bindItemView(int index, BaseHolder<WholesaleOrderProductModel> holder, WholesaleOrderProductModel productModel) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.checkBox.setChecked(selectProducList.contains(productModel));
        // position and productModel are stored on the holder because the keyboard callback updates
        // exactly these; they are refreshed on every bind since holders are reused for other rows.
        productViewHolder.position = index;
        productViewHolder.productModel = productModel;
        productViewHolder.tvNo.setText(index+1+"");
        productViewHolder.tvBarcode.setText(productModel.getBarCode());
        productViewHolder.tvGoodsName.setText(productModel.getGoodsName());
        productViewHolder.tvCustomCode.setText(productModel.getArticleNumber());
        productViewHolder.tvUnit.setText(DataManager.getInstance().getUnitName(productModel.getRealUnit()));
        productViewHolder.tvGuidePrice.setText(StringHelp.fourFormatMoneyFen(productModel.getGuidePrice()));
        if (productModel.getDiscountRate()!=null){
            productViewHolder.editDiscountRate.setText(StringHelp.fourFormatMoneyFen(productModel.getDiscountRate()));
        }
        productViewHolder.tvPurchaseCount.setText(StringHelp.fourFormatMoney(productModel.getSourceCount().doubleValue()));
        productViewHolder.editOutCount.setText(StringHelp.fourFormatMoney(productModel.getCfmCount().doubleValue()));
        productViewHolder.editGiftCount.setText(StringHelp.fourFormatMoney(productModel.getCfmGiftCount().doubleValue()));
        productViewHolder.editPrice.setText(StringHelp.fourFormatMoneyFen(productModel.getRealWholesalePrice()));
        productViewHolder.editAmount.setText(StringHelp.formatMoneyFen(productModel.getGoodsAmt().doubleValue()));
        productViewHolder.tvProfitRate.setText(StringHelp.fourFormatMoney(productModel.getGrossProfitRate().doubleValue()));
        // The spec is cleared when there is no product model so a reused row does not keep the
        // previous product's spec.
        if (productModel.getProductModel()!=null){
            productViewHolder.tvSpec.setText(productModel.getProductModel().getFormulaSpec());
        }else{
            productViewHolder.tvSpec.setText("");
        }
    }

    private static class ProductViewHolder extends BaseHolder<WholesaleOrderProductModel> {
        CheckBox checkBox;
        TextView tvNo;
        TextView tvBarcode;
        TextView tvGoodsName;
        TextView tvCustomCode;
        TextView tvUnit;
        TextView tvSpec;
        TextView tvGuidePrice;
        TextView editDiscountRate;
        TextView tvPurchaseCount;
        TextView editOutCount;
        TextView editGiftCount;
        TextView editPrice;
        TextView editAmount;
        TextView tvProfitRate;
        int position;
        WholesaleOrderProductModel productModel;
        WholesaleSaleOrderAddProductAdapter productAdapter;

        /**
         * One listener serves all five editable cells. The fast double click check drops repeated
         * taps so the keyboard is not opened twice, and the cast holds because only TextViews are
         * registered with it.
         */
        private final View.OnClickListener numberClickListener = v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            showNumberKeyBoard((TextView) v);
        };

        public ProductViewHolder(WholesaleSaleOrderAddProductAdapter adapter,View itemView, BaseAdapter.OnItemClickListener<WholesaleOrderProductModel> listener) {
            super(itemView, listener);
            productAdapter = adapter;
            checkBox = itemView.findViewById(R.id.checkBox);
            // The checkbox ignores taps; it only mirrors the selection list at bind time.
            checkBox.setClickable(false);
            tvNo = itemView.findViewById(R.id.tvNo);
            tvBarcode = itemView.findViewById(R.id.tvBarcode);
            tvGoodsName = itemView.findViewById(R.id.tvGoodsName);
            tvCustomCode = itemView.findViewById(R.id.tvCustomCode);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            tvSpec = itemView.findViewById(R.id.tvSpec);
            tvGuidePrice = itemView.findViewById(R.id.tvGuidePrice);
            // For each editable figure the read-only view is hidden, and its edit counterpart is
            // shown and wired to the keyboard.
            itemView.findViewById(R.id.tvDiscountRate).setVisibility(View.GONE);
            editDiscountRate = itemView.findViewById(R.id.editDiscountRate);
            editDiscountRate.setVisibility(View.VISIBLE);
            editDiscountRate.setOnClickListener(numberClickListener);
            tvPurchaseCount = itemView.findViewById(R.id.tvPurchaseCount);
            itemView.findViewById(R.id.tvOutCount).setVisibility(View.GONE);
            editOutCount = itemView.findViewById(R.id.editOutCount);
            editOutCount.setVisibility(View.VISIBLE);
            editOutCount.setOnClickListener(numberClickListener);
            itemView.findViewById(R.id.tvGiftCount).setVisibility(View.GONE);
            editGiftCount = itemView.findViewById(R.id.editGiftCount);
            editGiftCount.setVisibility(View.VISIBLE);
            editGiftCount.setOnClickListener(numberClickListener);
            itemView.findViewById(R.id.tvPrice).setVisibility(View.GONE);
            editPrice = itemView.findViewById(R.id.editPrice);
            editPrice.setVisibility(View.VISIBLE);
            editPrice.setOnClickListener(numberClickListener);
            itemView.findViewById(R.id.tvAmount).setVisibility(View.GONE);
            editAmount = itemView.findViewById(R.id.editAmount);
            editAmount.setVisibility(View.VISIBLE);
            editAmount.setOnClickListener(numberClickListener);
            tvProfitRate = itemView.findViewById(R.id.tvProfitRate);
        }

        private void initNumKeyConfig() {
            // The keyboard config is reset before being set up so earlier settings on it do not
            // carry over; this runs before every showing of the keyboard.
            KeyboardConfig mInputNumKeyConfig = AppViewManager.getInstance().getNumKeyConfig();
            mInputNumKeyConfig.reset()
                    .setMinValue("0")
                    .setFirstInputClear(true)
                    .setInputType(KeyboardConfig.TextInputType.WHOLESALE_AMT);
        }

        /* 显示数字键盘 */
        private void showNumberKeyBoard(TextView editText) {
            initNumKeyConfig();
            AppViewManager.getInstance().showNumKeyBoard(editText, editText, new OnKeyboardListener() {
                @Override
                public void onKeyboardValueChange(TextView view, String value) {
                    super.onKeyboardValueChange(view, value);
                    // An empty value counts as zero.
                    BigDecimal result = BigDecimal.valueOf(0.0);
                    if(!TextUtils.isEmpty(value)){
                        result = BigDecimal.valueOf(Double.parseDouble(value));
                    }
                    if(editText==editDiscountRate){
                        // An entered rate r is stored as r×100 and the price becomes guide×r/100,
                        // floored to 6 places. Example: guide 1000 and r 85 give rate 8500 and
                        // price 850, and the amount is 850×count, so 2550 for a count of 3.
                        productModel.setDiscountRate(result.multiply(BigDecimal.valueOf(100)));
                        productModel.setRealWholesalePrice(productModel.getGuidePrice().multiply(result).divide(BigDecimal.valueOf(100),6, RoundingMode.FLOOR));
                        productModel.setGoodsAmt(productModel.getRealWholesalePrice().multiply(productModel.getCfmCount()));
                    }else if(editText==editOutCount){
                        // Changing the count keeps the unit price and recomputes the amount as
                        // price×count.
                        productModel.setCfmCount(result);
                        productModel.setGoodsAmt(productModel.getRealWholesalePrice().multiply(productModel.getCfmCount()));
                    }else if(editText==editGiftCount){
                        // The gift count changes no other field.
                        productModel.setCfmGiftCount(result);
                    }else if(editText==editPrice){//实售价
                        // The entered price is scaled by 100, and the rate is price/guide floored
                        // to 8 places, then times 10000. Entering 8.5 with guide 1000 gives price
                        // 850 and rate 8500, matching what the discount branch stores for 85. A
                        // guide of zero or less gives rate 0, which also avoids dividing by zero.
                        productModel.setRealWholesalePrice(result.multiply(BigDecimal.valueOf(100)));
                        if(productModel.getGuidePrice().doubleValue()<=0){
                            productModel.setDiscountRate(BigDecimal.valueOf(0));
                        }else{
                            productModel.setDiscountRate(productModel.getRealWholesalePrice().divide(productModel.getGuidePrice(),8,RoundingMode.FLOOR).multiply(BigDecimal.valueOf(10000)));
                        }                        productModel.setGoodsAmt(productModel.getRealWholesalePrice().multiply(productModel.getCfmCount()));
                    }else if(editText==editAmount){
                        // The entered amount is scaled by 100 and the unit price is amount/count
                        // floored to 6 places. For example, 25.5 with count 3 gives amount 2550
                        // and price 850; the rate is then recomputed from whichever price stands,
                        // as in the price branch.
                        productModel.setGoodsAmt(result.multiply(BigDecimal.valueOf(100)));
                        // the unit price can only be derived from a non-zero count
                        if(productModel.getCfmCount().signum()!=0){
                            productModel.setRealWholesalePrice(productModel.getGoodsAmt().divide(productModel.getCfmCount(),6,RoundingMode.FLOOR));
                        }
                        if(productModel.getGuidePrice().doubleValue()<=0){
                            productModel.setDiscountRate(BigDecimal.valueOf(0));
                        }else{
                            productModel.setDiscountRate(productModel.getRealWholesalePrice().divide(productModel.getGuidePrice(),8,RoundingMode.FLOOR).multiply(BigDecimal.valueOf(10000)));
                        }
                    }
                    // Rebinds the row at the stored position so all recomputed cells are shown
                    // together.
                    productAdapter.notifyItemChanged(position);
                }
            });
        }
    }
}
