/*
 * Shows what a member gets for a proportional recharge: bonus money, bonus points, a hint text,
 * and lists of gift coupons and times cards. setModel loads a RechargeRuleModel and fills the two
 * inherited lists behind the coupon and times-card adapters. updateShowGiveTxt is then called with
 * each entered amount. It recomputes the bonus texts through the model and shows or hides the two
 * gift sections. Both sections start hidden and only updateShowGiveTxt can reveal them. setModel
 * must run with a non-null model before any amount is passed in, because updateShowGiveTxt reads
 * the model without a check.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.TMCardModel;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.TitleTextView;

import java.math.BigDecimal;

/**
 * 成比例充值
 */
public class VipRechargeInProportionView extends BaseRechargeAmtView {
    private View rootView;
    private TitleTextView rechargeAmtTe;
    private RecyclerView giveCouponRw;
    private TextView giveMoneySulTv;
    private TextView givePointSulTv;
    private TextView giveAmtTxt;
    private View couponLl;
    private View timesCardLl;
    private RecyclerView timesCardRw;
    /**
     * The adapters bind the inherited couponModelList and timesCardList directly, so those lists
     * are changed in place and followed by notifyDataSetChanged for the rows to update.
     */
    private QuickAdapter<CouponModel> adapter;
    private QuickAdapter<TMCardModel> tmCardAdapter;
    private Context mContext;
    /**
     * Stays null until setModel runs.
     */
    private RechargeRuleModel model = null;

    public VipRechargeInProportionView(Context context) {
        this(context, null);
    }

    public VipRechargeInProportionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipRechargeInProportionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this view as root attaches the layout to it, so the findViewById calls in
        // initView search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_vip_recharge_in_proportion, this);
        initView();
    }

    private void initView() {
        clearAnimation();
        giveMoneySulTv = (TextView) findViewById(R.id.giveMoneySulTv);
        givePointSulTv = (TextView) findViewById(R.id.givePointSulTv);
        giveAmtTxt = (TextView) findViewById(R.id.giveAmtTxt);
        rechargeAmtTe = (TitleTextView) findViewById(R.id.rechargeAmtTe);
        couponLl = findViewById(R.id.couponLl);
        // Both gift sections are hidden from the start, and setModel never shows them.
        couponLl.setVisibility(GONE);
        timesCardLl = findViewById(R.id.timesCardLl);
        timesCardLl.setVisibility(GONE);
        timesCardRw = findViewById(R.id.timesCardRw);
        giveCouponRw = findViewById(R.id.giveCouponRw);
        RecyclerViewUitl.setHorizontal(giveCouponRw);
        RecyclerViewUitl.setHorizontal(timesCardRw);
        // Each coupon row shows the name, three spaces, x and the count, e.g. a coupon named A
        // with count 2 reads "A   x2"; times-card rows below use the card name and getFreeSum the
        // same way.
        giveCouponRw.setAdapter(adapter = new QuickAdapter<CouponModel>(couponModelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_charge_give_coupon;
            }

            @Override
            public void convert(VH h, CouponModel model, int position) {
                TextView couponNameTv = h.getView(R.id.couponNameTv);
                couponNameTv.setText(model.getCouponName() + "   x" + model.getCouponNum());
            }
        });
        timesCardRw.setAdapter(tmCardAdapter = new QuickAdapter<TMCardModel>(timesCardList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_charge_give_time_card;
            }

            @Override
            public void convert(VH h, TMCardModel model, int position) {
                TextView couponNameTv = h.getView(R.id.couponNameTv);
                couponNameTv.setText(model.getCardName() + "   x" + model.getFreeSum());
            }
        });
    }

    public void setModel(final RechargeRuleModel model) {
        this.model = model;
        // Both lists are cleared first, so a second call replaces the previous rule's gifts
        // instead of appending to them.
        couponModelList.clear();
        timesCardList.clear();
        if (model != null) {
            // The bonus and hint texts are written one second later on the UI thread, computed for
            // an amount of 0. Any updateShowGiveTxt result shown within that second is overwritten
            // by this posted write. A null hint becomes an empty string.
            giveAmtTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    giveMoneySulTv.setText(model.calGiveAmtTxt(0));
                    givePointSulTv.setText(model.calGivePointTxt(0));
                    giveAmtTxt.setText(model.getHintTxt() == null ? "" : model.getHintTxt());
                }
            }, 1000);

            // A null or empty coupon list hides the section. A non-empty one is loaded but keeps
            // its current visibility until an entered amount reaches the charge threshold.
            if (model.getCouponRelates() != null && !model.getCouponRelates().isEmpty()) {
                this.couponModelList.addAll(model.getCouponRelates());
                adapter.notifyDataSetChanged();
            } else {
                couponLl.setVisibility(GONE);
            }
            if (model.getTimesCardList() != null && !model.getTimesCardList().isEmpty()) {
                this.timesCardList.addAll(model.getTimesCardList());
                tmCardAdapter.notifyDataSetChanged();
            } else {
                timesCardLl.setVisibility(GONE);
            }

        }
    }

    public RechargeRuleModel getModel() {
        return model;
    }

    public TitleTextView getRechargeAmtTe() {
        return rechargeAmtTe;
    }

    /**
     * 输入金额的时候根据充值金额显示赠送金额，优惠券，次卡，积分
     */
    public void updateShowGiveTxt(String amountStr) {
        // An empty entry resets both bonus texts to their zero-amount values and hides both gift
        // sections, whatever the lists hold.
        if (TextUtils.isEmpty(amountStr)) {
            //获取赠送的金额数+返回
            giveMoneySulTv.setText(model.calGiveAmtTxt(0));
            //获取赠送的积分+返回
            givePointSulTv.setText(model.calGivePointTxt(0));
            couponLl.setVisibility(GONE);
            timesCardLl.setVisibility(GONE);
        } else {
            // When strToAmt yields null, no view is changed. Otherwise the whole-number part of
            // the amount is what both the threshold checks and the model's calculators receive.
            BigDecimal amount = AmtHelps.strToAmt(amountStr);
            if (amount != null) {
                // longValue() drops the fraction, so an entered 99.99 is compared as 99. The
                // coupon and times-card sections only ever become visible here once that value
                // reaches getCharge(); a lower non-empty amount hides them again.
                if (amount.longValue() >= model.getCharge()) {
                    // Reaching the threshold shows a section only if its list has entries, e.g.
                    // with getCharge() of 100 and an entry of 100, coupons appear only when
                    // couponModelList is non-empty.
                    if (!couponModelList.isEmpty()) {
                        couponLl.setVisibility(VISIBLE);
                    }
                } else {
                    couponLl.setVisibility(GONE);
                }
                if (amount.longValue() >= model.getCharge()) {
                    if (!timesCardList.isEmpty()) {
                        timesCardLl.setVisibility(VISIBLE);
                    }
                } else {
                    timesCardLl.setVisibility(GONE);
                }
                //获取赠送的金额数+返回
                giveMoneySulTv.setText(model.calGiveAmtTxt(amount.longValue()));
                //获取赠送的积分+返回
                givePointSulTv.setText(model.calGivePointTxt(amount.longValue()));
            }
        }
    }

}
