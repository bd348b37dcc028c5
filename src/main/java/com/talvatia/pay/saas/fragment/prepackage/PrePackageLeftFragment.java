/*
 * Left cart pane of the prepackage screen (type 19). It shows the cart weight subtotal, the number
 * of labels queued in the right fragment, and a running count of printed labels. Tapping start
 * printing adds the queued count to printCount and posts PRINT_PRE_LABEL, which
 * PrePackageRightFragment handles by printing its queue. When the right fragment prints a label at
 * once, it calls addOneLabel to raise the count by one.
 */
package com.talvatia.pay.saas.fragment.prepackage;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PrePackageActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class PrePackageLeftFragment extends BaseCartFragment {


    @Override
    protected int contentViewId() {
        return R.layout.fragment_label_print_cart;
    }

    @Override
    public int getCartType() {
        return 19;
    }

    TextView numberTv;//已打印

    TextView totalCountTv;//小计
    TextView nextBtn;//开始打印

    @Override
    protected void initView() {
        TextView producTitleTv = findViewById(R.id.productCountTv);
        // The product count column heading is replaced with a weight heading.
        producTitleTv.setText(I18nUtils.getString(R.string.weight));
        numberTv = findViewById(R.id.numberTv);//已打印
        totalCountTv = findViewById(R.id.totalCountTv);
        nextBtn = findViewById(R.id.nextBtn);
        findViewById(R.id.nextLayout).setOnClickListener(this);
        nextBtn.setText(I18nUtils.getString(R.string.kai_shi_da_yin));
        super.initView();
    }

    @Override
    public void onItemClick(int position, CartProductModel cartProductModel) {

    }

    @Override
    public void updateShopCart() {
        super.updateShopCart();
        try {
            // The pending count comes from the right fragment's queue. If the activity is not a
            // PrePackageActivity or the call fails, the count falls back to 0.
            totalCount = ((PrePackageActivity) getMainActivity()).getRightFragment().getLabelPrintCount();
        } catch (Exception e) {
            totalCount = 0;
        }
        // For example, 3 queued labels gives the clear label followed by "3]".
        clearBtn.setText(I18nUtils.getString(R.string.qing_kong_wei_da_yin) + totalCount + "]");
        totalCountTv.setText(I18nUtils.getString(R.string.xiao_ji) + ":" + StringHelp.formatDoubleCount(ShopCartManager.getInstance().getTotalCount()));
        updatePrintCount();
    }

    @Override
    protected void clearData() {
        super.clearData();
        // Clearing the cart also empties the right fragment's queue so no pending labels outlive
        // the cart; any exception is ignored.
        try {
            ((PrePackageActivity) getMainActivity()).getRightFragment().clearBeanList();
        } catch (Exception e) {
        }
    }

    /**
     * Only ever increases in this fragment and is never reset here.
     */
    int printCount = 0;
    /**
     * Cached by updateShopCart, so onClick uses the pending count from the last cart refresh.
     */
    int totalCount = 0;

    public void addOneLabel() {
        printCount++;
        updatePrintCount();
    }

    private void updatePrintCount() {
        numberTv.setText(I18nUtils.getString(R.string.yi_da_yin_2) + printCount + "]");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The fast-click check comes after super.onClick, so only this fragment's print step is
        // debounced.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.nextLayout) {
            // For example, printCount 2 with totalCount 3 becomes 5 before the print event is
            // posted.
            printCount += totalCount;
            updatePrintCount();
            EventBusHelp.post(new BaseMessage(MessageType.PRINT_PRE_LABEL));
        }
    }
}
