/*
 * Grid of preset recharge rules. setRechargeRuleModels loads the rules with nothing selected.
 * Tapping a rule highlights it and copies its coupons and times cards into the inherited lists.
 * Those lists appear in two horizontal RecyclerViews whose sections are hidden when empty, and the
 * optional SelectRuleListener is told. Each adapter wraps its list object directly, so the lists
 * are only ever changed in place. cancelSelect undoes the highlight and hides both sections.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.adapter.RechargeRuleAdapter;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.TMCardModel;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.List;

/**
 *显示优惠金额
 */
public class VipRechargeFixAmtView extends BaseRechargeAmtView {

    private View rootView;
    private Context mContext;
    private RecyclerView giveCouponRw, timesCardRw;
    private QuickAdapter<CouponModel> adapter;
    private QuickAdapter<TMCardModel> tmCardAdapter;
    private RechargeRuleAdapter ruleModelAdapter;
    /**
     * The grid adapter is built over this instance, so it must be changed in place and never
     * reassigned.
     */
    private List<RechargeRuleModel> rechargeRuleModels = new ArrayList<>();
    private SelectRuleListener listener;
    private View couponLl, timesCardLl;
    private GridView ruleGirdView;


    public VipRechargeFixAmtView(Context context) {
        this(context, null);
    }

    public VipRechargeFixAmtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipRechargeFixAmtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = inflate(getContext(), R.layout.view_vip_recharge_fix_amt, this);

        initView();
    }
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView registers it.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener(){


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores positions past the current rule list.
            if(position >= rechargeRuleModels.size()){
                return;
            }
            RechargeRuleModel model = rechargeRuleModels.get(position);
            if(model == null){
                return;
            }

            ruleModelAdapter.setSelectIndex(position);

            // Clearing and refilling keep the list instance the adapter holds. A rule with no
            // coupons leaves the list empty, and the section is hidden.
            couponModelList.clear();
            if (model.getCouponRelates() != null) {
                couponModelList.addAll(model.getCouponRelates());
            }
            couponLl.setVisibility(couponModelList.isEmpty() ? View.GONE : View.VISIBLE);

            timesCardList.clear();
            if (model.getTimesCardList() != null) {
                timesCardList.addAll(model.getTimesCardList());
            }
            timesCardLl.setVisibility(timesCardList.isEmpty() ? View.GONE : View.VISIBLE);

            // Both adapters are refreshed only after both lists are rebuilt.
            adapter.notifyDataSetChanged();
            tmCardAdapter.notifyDataSetChanged();
            if (listener != null) {
                listener.selectModel(rechargeRuleModels.get(position));
            }
        }
    };

    private void initView() {
        ruleGirdView = (GridView) findViewById(R.id.ruleGirdView);
        couponLl = findViewById(R.id.couponLl);
        couponLl.setVisibility(View.GONE);
        timesCardLl = findViewById(R.id.timesCardLl);
        timesCardLl.setVisibility(View.GONE);


        // 绑定Adapter
        ruleModelAdapter = new RechargeRuleAdapter(rechargeRuleModels, getContext());
        ruleGirdView.setAdapter(ruleModelAdapter);

        // 绑定选中监听器
        ruleGirdView.setOnItemClickListener(onItemClickListener);


        timesCardRw = (RecyclerView) findViewById(R.id.timesCardRw);
        giveCouponRw = (RecyclerView) findViewById(R.id.giveCouponRw);
        RecyclerViewUitl.setHorizontal(giveCouponRw);
        RecyclerViewUitl.setHorizontal(timesCardRw);
        // The adapters wrap the inherited lists, so what is shown and what getCouponCount and
        // getTimeCount return always match.
        adapter = new QuickAdapter<CouponModel>(couponModelList) {

            @Override
            public void convert(VH holder, CouponModel o, int position) {
                TextView couponNameTv = (TextView) holder.getView(R.id.couponNameTv);
                // Shows the name, three spaces, then the quantity. For example, a coupon with
                // quantity 2 ends in "   x2".
                couponNameTv.setText(o.getCouponName() + "   x" + o.getCouponNum());
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_vip_charge_give_coupon;
            }
        };
        tmCardAdapter = new QuickAdapter<TMCardModel>(timesCardList) {

            @Override
            public void convert(VH holder, TMCardModel o, int position) {
                TextView couponNameTv = (TextView) holder.getView(R.id.couponNameTv);
                couponNameTv.setText(o.getCardName() + "   x" + o.getFreeSum());
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_vip_charge_give_time_card;
            }
        };

        giveCouponRw.setAdapter(adapter);
        timesCardRw.setAdapter(tmCardAdapter);
    }

    public void setListener(SelectRuleListener listener) {
        this.listener = listener;
    }

    /**
     * Only delegates to the parent.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Removes the highlight, empties the coupon list and hides both sections. The listener is not
     * called.
     */
    public void cancelSelect(){
        if(ruleModelAdapter != null){
            ruleModelAdapter.setSelectIndex(-1);
        }
        couponModelList.clear();
        couponLl.setVisibility(View.GONE);
        timesCardLl.setVisibility(View.GONE);
    }

    /**
     * Copies the new rules into the existing list, so the argument must not be null. The selection
     * is reset to -1, meaning none: after 4 rules load, nothing is chosen until a tap.
     */
    public void setRechargeRuleModels(List<RechargeRuleModel> rechargeRuleModels) {
        this.rechargeRuleModels.clear();

        couponModelList.clear();
        couponLl.setVisibility(View.GONE);
        timesCardLl.setVisibility(View.GONE);

        this.rechargeRuleModels.addAll(rechargeRuleModels);
        ruleModelAdapter.setSelectIndex(-1);
    }

    public interface SelectRuleListener {
        void selectModel(RechargeRuleModel model);
    }

}
