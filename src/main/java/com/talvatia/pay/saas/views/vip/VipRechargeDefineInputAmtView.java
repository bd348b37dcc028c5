/*
 * Recharge panel for an amount the user types in. It inflates three TitleTextView fields (input
 * amount, free amount and free points) and exposes them to callers. One click listener can be
 * routed to all three, and it holds the recharge rule that goes with the manual input. This class
 * does not fill the coupon and times-card lists inherited from BaseRechargeAmtView, so their
 * counts stay 0 unless a caller changes the lists.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.views.TitleTextView;

public class VipRechargeDefineInputAmtView extends BaseRechargeAmtView {

    private View rootView;
    private Context mContext;
    private TitleTextView manualFreeAmtTE;
    private TitleTextView manualFreePonitTE;
    private TitleTextView manualInputAmtTE;
    private RechargeRuleModel manualInputRuleModel = null;

    public VipRechargeDefineInputAmtView(Context context) {
        this(context,null);
    }

    public VipRechargeDefineInputAmtView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VipRechargeDefineInputAmtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this view as the root attaches the layout, which initView then searches.
        rootView = inflate(getContext(), R.layout.view_vip_recharge_define_input,this);

        initView();
    }

    private void initView(){
        manualFreeAmtTE = (TitleTextView)findViewById(R.id.manualFreeAmtTE);
        manualFreePonitTE = (TitleTextView)findViewById(R.id.manualFreePonitTE);
        manualInputAmtTE = (TitleTextView)findViewById(R.id.manualInputAmtTE);
    }

    /**
     * Only stored for callers; the view itself never reads it.
     */
    public void setManualInputRuleModel(RechargeRuleModel manualInputRuleModel) {
        this.manualInputRuleModel = manualInputRuleModel;
    }

    public RechargeRuleModel getManualInputRuleModel() {
        return manualInputRuleModel;
    }

    /**
     * One listener serves all three fields, so the handler must tell them apart by the clicked
     * view.
     */
    public void setViewCLickListener(OnClickListener listener){
        manualInputAmtTE.setOnClickListener(listener);
        manualFreePonitTE.setOnClickListener(listener);
        manualFreeAmtTE.setOnClickListener(listener);
    }

    public TitleTextView getManualFreeAmtTE() {
        return manualFreeAmtTE;
    }

    /**
     * This setter and the two below swap only the field. The layout keeps its original view, and
     * later setViewCLickListener calls go to the view passed in.
     */
    public void setManualFreeAmtTE(TitleTextView manualFreeAmtTE) {
        this.manualFreeAmtTE = manualFreeAmtTE;
    }

    public TitleTextView getManualInputAmtTE() {
        return manualInputAmtTE;
    }

    public void setManualInputAmtTE(TitleTextView manualInputAmtTE) {
        this.manualInputAmtTE = manualInputAmtTE;
    }

    public TitleTextView getManualFreePonitTE() {
        return manualFreePonitTE;
    }

    public void setManualFreePonitTE(TitleTextView manualFreePonitTE) {
        this.manualFreePonitTE = manualFreePonitTE;
    }
}
