/*
 * Shows split-formula rows in a recycler list and lets the user edit each row's output quantity in
 * place. bindItemView labels the first row with the chai_fen string and every later row with
 * fen_pei, then fills in the goods name, output and unit name. Tapping the quantity opens the
 * shared numeric keyboard. Each accepted value is written straight to the row's SplitFormulaModel
 * and to its text view, without notifying the adapter.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.SplitFormulaModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.List;

public class SplitProductInfoAdapter extends BaseAdapter<SplitFormulaModel> {
    private List<SplitFormulaModel> selectProducList;

    public SplitProductInfoAdapter(List<SplitFormulaModel> myWineMode) {
        super(myWineMode, R.layout.item_split_product_info);
    }

    @Override
    public BaseHolder<SplitFormulaModel> onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        // Creates the ProductViewHolder that bindItemView casts to, using the same layout that was
        // given to the superclass constructor.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_split_product_info, group, false);
        return new ProductViewHolder(view);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<SplitFormulaModel> holder, SplitFormulaModel item) {
        ProductViewHolder holderView = (ProductViewHolder) holder;
        // The holder keeps the bound model so that keyboard edits go to the item this row shows
        // now, even after the view has been recycled for another position.
        holderView.formulaModel = item;
        // Only position 0 gets the chai_fen label; every other position gets fen_pei.
        holderView.typeTv.setText(I18nUtils.getString( position == 0 ? R.string.chai_fen : R.string.fen_pei));
        holderView.goodsNameTv.setText(item.getProductGoodsName());
        holderView.numTv.setText("" + item.getProductGoodsOutput());
        // The unit code is turned into a display name through DataManager.
        holderView.unitTv.setText(DataManager.getInstance().getUnitName(item.getPgUnit()));
    }

    private static class ProductViewHolder extends BaseHolder<SplitFormulaModel> {
        int position;
        TextView typeTv;
        TextView goodsNameTv;
        TextView numTv;
        TextView unitTv;
        SplitFormulaModel formulaModel;

        /**
         * Quick repeat taps, as judged by ClickUtils.isFastDoubleClick, are dropped so the
         * keyboard is not opened twice.
         */
        private final View.OnClickListener numberClickListener = view -> {
            if (ClickUtils.isFastDoubleClick()){
                return;
            }
            showNumberKeyBoard((TextView)view);
        };

        public ProductViewHolder(View itemView) {
            super(itemView, null);
            typeTv = itemView.findViewById(R.id.typeTv);
            goodsNameTv = itemView.findViewById(R.id.goodsNameTv);
            numTv = itemView.findViewById(R.id.numTv);
            numTv.setOnClickListener(numberClickListener);
            unitTv = itemView.findViewById(R.id.unitTv);
        }

        /**
         * The keyboard config is a shared singleton, so it is reset and set up again before each
         * show to drop settings left by other screens. The minimum is 0, and the first keystroke
         * replaces the current text.
         */
        private void initNumKeyConfig() {
            AppViewManager.getInstance().getNumKeyConfig()
                    .reset()
                    .setMinValue("0")
                    .setFirstInputClear(true)
                    .setInputType(KeyboardConfig.TextInputType.WHOLESALE_AMT);
        }

        private void showNumberKeyBoard(TextView anchorView) {
            initNumKeyConfig();
            AppViewManager.getInstance().showNumKeyBoard(anchorView, anchorView, new OnKeyboardListener() {
                @Override
                public void onKeyboardValueChange(TextView view, String value) {
                    BigDecimal strToBigDecimal = AmtHelps.strToBigDecimal(value);
                    // A value of zero or below, or empty input, shows a toast and is not taken.
                    if(strToBigDecimal.doubleValue() <=0 ){
                        AppInfoUtils.toast(I18nUtils.getString(R.string.split_toast_num_error));
                        return;
                    }
                    // The value is parsed as a double, so the text shows a decimal form: typing 3
                    // stores 3.0 and displays "3.0".
                    double newNum = 0;
                    if(!TextUtils.isEmpty(value)){
                        newNum = Double.parseDouble(value);
                    }
                    formulaModel.setProductGoodsOutput(newNum);
                    numTv.setText(""+newNum);
                }
            });
        }

    }
}
