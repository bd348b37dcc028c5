/*
 * Shows an exchange-buy promotion tip for the cart, or hides itself when there is nothing to show.
 * All constructors inflate the layout into this view and look up the name text and the change
 * button, which setBuyActivityData needs. The change button shows the promotion's exchange-buy
 * name. The name line joins a threshold text chosen by promotion type with a bought-out-of-total
 * count. This class sets no click listener on the change button.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.utils.JarTextConvertUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

public class CartPromotionTipView extends ConstraintLayout {

    TextView nameTv;
    TextView changeBtn;

    public CartPromotionTipView(Context context) {
        super(context);
        initView();
    }

    public CartPromotionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartPromotionTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CartPromotionTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cart_promotion_tip_layout, this);
        nameTv = view.findViewById(R.id.nameTv);
        changeBtn = view.findViewById(R.id.changeBtn);
    }

    public void setBuyActivityData(ExchangeBuyActivityData buyActivityData) {
        // Null data, a null activity list and an empty activity list all hide the tip, so no stale
        // text stays on screen.
        if (buyActivityData == null || buyActivityData.getExchangeActivityList() == null || buyActivityData.getExchangeActivityList().size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        changeBtn.setText(JarTextConvertUtil.convert(buyActivityData.getExchangeBuyName()));
        double leftNum = buyActivityData.getRemainExchangeGoodsNum();
        // Bought count is total minus remaining, e.g. total 3 and remaining 1 give 2; buyNum is a
        // double, so it and the total are shown as counts, 2 and not 2.0.
        double buyNum = AmtHelps.subtract(buyActivityData.getTotalExchangeGoodsNum(), leftNum);
        // Gives the count part, for example 2/3 followed by the item-unit text.
        String valueStr = I18nUtils.getString(R.string.yi_huan_gou) + StringHelp.formatDoubleCount(buyNum) + "/" + StringHelp.formatDoubleCount(buyActivityData.getTotalExchangeGoodsNum()) + I18nUtils.getString(R.string.jian_shang_pin);
        String name = "";
        // Type "17" builds the threshold from getExchangeStartNum. Type "18" builds it from
        // getExchangeStartAmt, formatted by formatSymbolMoneyFen. Any other type leaves the name
        // line empty while the tip stays visible.
        if ("17".equals(buyActivityData.getPromotionType())) {
            name = I18nUtils.getString(R.string.man_1) + buyActivityData.getExchangeStartNum() + I18nUtils.getString(R.string.jian_d) + valueStr;
        } else if ("18".equals(buyActivityData.getPromotionType())) {
            name = I18nUtils.getString(R.string.man_1) + StringHelp.formatSymbolMoneyFen(buyActivityData.getExchangeStartAmt()) + I18nUtils.getString(R.string.yuan_d) + valueStr;
        }
        nameTv.setText(name);
    }
}
