/*
 * A LinearLayout whose four constructors each inflate one fixed card layout into itself. It adds
 * no state or behaviour beyond that content.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;

public class VipBuyCardView extends LinearLayout {

    public VipBuyCardView(Context context) {
        super(context);
        initView();
    }

    public VipBuyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VipBuyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VipBuyCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        // Passing this as the root attaches the inflated views straight into this LinearLayout as
        // its children.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_vip_buy_card, this);

    }
}
