/*
 * Keeps one pricing response, rspData, as the single state the dialog draws from: every tap
 * rebuilds the coupon ids and times-card map from it, reprices through AppCalcManager in price,
 * reads the new response back and redraws every row in updateUI. initView takes a snapshot of the
 * choices before any tap, and onDestroyView uses it to restore the pricing unless submit set
 * confirmed first. setMemberInfoModel has to be called before the dialog is shown, because
 * initView reads the member, order and response it stores.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MemberCouponDiscountAdapter;
import com.talvatia.pay.saas.adapter.MemberDiscountAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.MemberDisItemModel;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MemberTopView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The member's discounts on the order at checkout: the member (MemberTopView), what the member
 * takes off (member price and level, coupons, times cards) and the member's coupons and times
 * cards to choose: a tap uses or drops one (a coupon that combines asks how many; a times card
 * asks for its goods, OrderTimeCardDialog), and the order is priced again. Confirm hands the
 * member to the listener; cancel puts the choices back as they were (a member just looked up is
 * dropped).
 */
public class MemberOrderDialog extends BaseDialogFragment implements View.OnClickListener, MemberTopView.MemberTopViewListener {
    /**
     * Selects how onDestroyView restores on cancel: a true value clears the member from the
     * pricing, and a false value reprices with the snapshot taken at open.
     */
    private boolean isQuery;
    private MemberInfoModel memberInfoModel;
    private OrderModel orderModel;
    /**
     * Null until initView when the caller passes none; after that it is replaced by every price
     * call, so taps always read the latest pricing.
     */
    private OrderDisCalcRspData rspData;
    private OnMemberListener onMemberListener;
    private MemberTopView memberTopView;
    private TextView memberErrorTv;
    private TextView disAmtTv;
    private MemberDiscountAdapter discountAdapter;
    private MemberCouponDiscountAdapter couponAdapter;
    private final List<MemberDisItemModel> discountList = new ArrayList<>();
    /**
     * Holds coupon rows first and then times-card rows, in the response's order, so a click
     * position from the adapter indexes straight into it.
     */
    private final List<MemberBaseListModel> couponList = new LinkedList<>();
    /**
     * The coupon ids the pricing used when the dialog opened, one entry per coupon used; cancel
     * reprices with these.
     */
    private List<String> initialCoupons = new ArrayList<>();
    /**
     * Keyed by times-card id; the LinkedHashMap keeps the response's card order.
     */
    private HashMap<Long, DisTimesCardInfo> initialCards = new LinkedHashMap<>();
    /**
     * Set only by submit, and before dismiss, so onDestroyView sees it and keeps the new pricing.
     */
    private boolean confirmed;

    public MemberOrderDialog() {
        isCanKeyBoard = false;
    }

    /**
     * isQuery: the member was just looked up for the order; rspData: the order's pricing with the
     * member, null to price it here.
     */
    public void setMemberInfoModel(boolean isQuery, OrderDisCalcRspData rspData, MemberInfoModel memberInfoModel, OrderModel orderModel) {
        this.isQuery = isQuery;
        this.rspData = rspData;
        this.memberInfoModel = memberInfoModel;
        this.orderModel = orderModel;
    }

    public void setOnMemberListener(OnMemberListener onMemberListener) {
        this.onMemberListener = onMemberListener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_member_order_layout;
    }

    @Override
    protected void initView() {
        memberTopView = findViewById(R.id.memberTopView);
        memberTopView.setListener(this);
        memberErrorTv = findViewById(R.id.memberErrorTv);
        disAmtTv = findViewById(R.id.disAmtTv);
        ListView memberDiscountListView = findViewById(R.id.memberDiscountListView);
        discountAdapter = new MemberDiscountAdapter(activity);
        memberDiscountListView.setAdapter(discountAdapter);
        ListView couponListView = findViewById(R.id.couponListView);
        couponAdapter = new MemberCouponDiscountAdapter(activity, getResources().getColor(R.color.amt_hign_color));
        couponAdapter.setCanSelect(true);
        couponListView.setAdapter(couponAdapter);
        couponListView.setOnItemClickListener((parent, view, position, id) -> onCouponItemClick(position));
        ((TextView) findViewById(R.id.couponTv)).setText(I18nUtils.getString(R.string.you_hui_quan));
        // paying and switching member are done on the checkout panel
        for (int id : new int[]{R.id.payLayout, R.id.quickPayLayout, R.id.bottomActionFlow, R.id.exitCustomerBtn, R.id.loginMemberBtn,
                R.id.couponRg, R.id.printTicketCb, R.id.selectInfoFlow}) {
            findViewById(id).setVisibility(View.GONE);
        }
        findViewById(R.id.submitBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        // With no response from the caller, the order is priced with the member here. This has to
        // run before the snapshot below, which reads rspData.
        if (rspData == null) {
            AppCalcManager.getInstance().orderCalc(memberInfoModel, orderModel, false);
            rspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        }
        // The snapshot is taken from the opening pricing, before any tap replaces rspData.
        initialCoupons = selectedCouponIds(rspData.getCouponDisDetailList());
        initialCards = selectedCards(rspData.getTimesCardDisDetailList());
        updateUI();
    }

    private void updateUI() {
        memberTopView.setMemberInfoModel(memberInfoModel, true);
        // The notice shows only when it is non-empty and the locale is Chinese; otherwise the line
        // is hidden.
        if (!TextUtils.isEmpty(memberInfoModel.getNoticeMsg()) && I18nUtils.isChineseLocale()) {
            memberErrorTv.setVisibility(View.VISIBLE);
            memberErrorTv.setText(memberInfoModel.getNoticeMsg());
        } else {
            memberErrorTv.setVisibility(View.GONE);
        }
        // The three amounts feed both the rows and the total. For example, amounts 200, 300 and 0
        // give a total whose prefix comes from getDisAmtPre(500) and whose figure is the magnitude
        // 500, formatted by formatSymbolMoneyFen.
        long memberDis = rspData.getMemberDisData().getMemberDisAmt();
        long couponDis = rspData.getCouponDisData().getCouponTotalDisAmt();
        long cardDis = rspData.getTimesCardDisData().getTimesCardDisGoodsAmt();
        discountList.clear();
        discountList.add(discountRow("member", R.string.hui_yuan_deng_ji_you_hui, memberDis));
        discountList.add(discountRow("coupon", R.string.you_hui_quan, couponDis));
        discountList.add(discountRow("timesCard", R.string.ci_ka_you_hui, cardDis));
        discountAdapter.setDataList(discountList);
        disAmtTv.setText(I18nUtils.getString(R.string.you_hui_jin_e) + " " + StringHelp.getDisAmtPre(memberDis + couponDis + cardDis)
                + StringHelp.formatSymbolMoneyFen(Math.abs(memberDis + couponDis + cardDis)));
        // The list is rebuilt from the new response, so it keeps the order onCouponItemClick
        // relies on.
        couponList.clear();
        for (CouponDisDetailData data : rspData.getCouponDisDetailList()) {
            couponList.add(new MemberBaseListModel(2, data));
        }
        for (TimesCardDisDetailData data : rspData.getTimesCardDisDetailList()) {
            couponList.add(new MemberBaseListModel(4, data));
        }
        couponAdapter.setList(couponList);
    }

    private static MemberDisItemModel discountRow(String key, int title, long amt) {
        MemberDisItemModel model = new MemberDisItemModel(key, I18nUtils.getString(title),
                StringHelp.getDisAmtPre(amt) + StringHelp.formatSymbolMoneyFen(Math.abs(amt)));
        // A row is checked only when it takes something off; an amount of zero leaves it
        // unchecked.
        model.checked = amt != 0;
        return model;
    }

    /**
     * The coupons the pricing used: each coupon id once per coupon used.
     */
    public static List<String> selectedCouponIds(List<CouponDisDetailData> list) {
        // A null list gives an empty list, which prices with no coupons.
        List<String> ids = new ArrayList<>();
        if (list == null) {
            return ids;
        }
        for (CouponDisDetailData data : list) {
            if ("1".equals(data.getHasSelected())) {
                // A used coupon counts at least once, even with a zero or negative
                // requireCouponSum; a sum of 3 adds the id three times.
                long count = Math.max(1, data.getRequireCouponSum());
                for (long i = 0; i < count; i++) {
                    ids.add(data.getCouponId());
                }
            }
        }
        return ids;
    }

    /**
     * The coupons to price with after a tap on couponId: a used coupon is dropped, an unused one is
     * added count times (at most what the order can use of it); the others stay as they were.
     */
    public static List<String> toggleCoupon(List<CouponDisDetailData> list, String couponId, long count) {
        // The result is built fresh from the list, so it never alters the response it reads.
        List<String> ids = new ArrayList<>();
        if (list == null) {
            return ids;
        }
        for (CouponDisDetailData data : list) {
            boolean used = "1".equals(data.getHasSelected());
            if (TextUtils.equals(data.getCouponId(), couponId)) {
                if (!used) {
                    // The tapped coupon, if unused, is capped at what the order can take. Count 5
                    // with a maximum of 3 adds it three times, and a maximum of 0 adds nothing. If
                    // it was used, it is left out, which drops it.
                    long add = Math.min(count, AppCalcUtils.getCouponMaxCount(data));
                    for (long i = 0; i < add; i++) {
                        ids.add(data.getCouponId());
                    }
                }
            } else if (used) {
                // Coupons other than the tapped one stay as selectedCouponIds would list them.
                long keep = Math.max(1, data.getRequireCouponSum());
                for (long i = 0; i < keep; i++) {
                    ids.add(data.getCouponId());
                }
            }
        }
        return ids;
    }

    /**
     * The times cards the pricing used, with the uses it took on each goods.
     */
    public static HashMap<Long, DisTimesCardInfo> selectedCards(List<TimesCardDisDetailData> list) {
        // Keys follow the response's card order.
        HashMap<Long, DisTimesCardInfo> map = new LinkedHashMap<>();
        if (list == null) {
            return map;
        }
        for (TimesCardDisDetailData data : list) {
            if (!"1".equals(data.getHasSelected())) {
                continue;
            }
            // New DisTimesCardInfo and GoodsDisTimes objects are built, so changing the returned
            // map leaves rspData's data as it was.
            DisTimesCardInfo info = new DisTimesCardInfo();
            info.setTimesCardId(data.getTimesCardId());
            long total = 0;
            for (GoodsDisTimes relate : data.getGoodsRelateList()) {
                // Goods the card took no uses from are skipped.
                if (relate.getDisTimes() <= 0) {
                    continue;
                }
                GoodsDisTimes use = new GoodsDisTimes();
                use.setGoodsId(relate.getGoodsId());
                use.setRelateGoodsId(relate.getRelateGoodsId());
                use.setDisTimes(relate.getDisTimes());
                info.getRequireGoodsDisList().add(use);
                // requireTimes is the sum over goods; uses of 2 and 1 give 3.
                total += relate.getDisTimes();
            }
            info.setRequireTimes(total);
            map.put(data.getTimesCardId(), info);
        }
        return map;
    }

    private void onCouponItemClick(int position) {
        // Taps that come too fast, and positions beyond the current list, are ignored.
        if (ClickUtils.isFastDoubleClick() || position >= couponList.size()) {
            return;
        }
        Object model = couponList.get(position).model;
        if (model instanceof CouponDisDetailData) {
            final CouponDisDetailData data = (CouponDisDetailData) model;
            // The most of this coupon the order can use decides between toggling it directly and
            // asking for a count.
            long max = AppCalcUtils.getCouponMaxCount(data);
            // A used coupon is dropped with a single tap, and a coupon the order can use at most
            // once is toggled with a count of 1.
            if ("1".equals(data.getHasSelected()) || max <= 1) {
                // An unused coupon the order cannot use at all (max of 0) does nothing; a used one
                // is still dropped.
                if (max <= 0 && !"1".equals(data.getHasSelected())) {
                    return;
                }
                price(toggleCoupon(rspData.getCouponDisDetailList(), data.getCouponId(), 1), selectedCards(rspData.getTimesCardDisDetailList()));
                return;
            }
            // The keypad accepts whole numbers from 1 to max, and max is also its starting value.
            KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.INT).setMaxValue(String.valueOf(max)).setMinValue("1");
            new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_you_hui_quan_zhang_shu), config, String.valueOf(max), new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    // Input that does not read as 1 or more gets a toast and leaves the pricing as
                    // it is.
                    long count = StringHelp.stringToLong(value);
                    if (count < 1) {
                        toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_you_hui_quan_zhang_shu));
                        return;
                    }
                    // rspData is read when the keypad is confirmed, so coupons chosen in the
                    // meantime are kept.
                    price(toggleCoupon(rspData.getCouponDisDetailList(), data.getCouponId(), count), selectedCards(rspData.getTimesCardDisDetailList()));
                }
            }).show(activity);
        } else if (model instanceof TimesCardDisDetailData) {
            final TimesCardDisDetailData data = (TimesCardDisDetailData) model;
            // A card that is already used is dropped with one tap; an unused one opens
            // OrderTimeCardDialog so its goods can be chosen.
            final HashMap<Long, DisTimesCardInfo> cards = selectedCards(rspData.getTimesCardDisDetailList());
            if (cards.containsKey(data.getTimesCardId())) {
                cards.remove(data.getTimesCardId());
                price(selectedCouponIds(rspData.getCouponDisDetailList()), cards);
                return;
            }
            new OrderTimeCardDialog(memberInfoModel, data, new Callback<DisTimesCardInfo>() {
                @Override
                public void onCallback(boolean isSuccess, String msg, DisTimesCardInfo info) {
                    // Failure, no info, or zero uses leaves the pricing unchanged.
                    if (!isSuccess || info == null || info.getRequireTimes() <= 0) {
                        return;
                    }
                    // The chosen card is added to the map built before the dialog opened, and the
                    // order is repriced with the current coupons.
                    cards.put(data.getTimesCardId(), info);
                    price(selectedCouponIds(rspData.getCouponDisDetailList()), cards);
                }
            }).show(activity);
        }
    }

    private void price(List<String> coupons, HashMap<Long, DisTimesCardInfo> cards) {
        // Every change to coupons, cards or the member goes through this call; the manager's new
        // response becomes rspData before the redraw.
        AppCalcManager.getInstance().queryMemberDis(false, memberInfoModel, coupons, null, cards, orderModel);
        rspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        updateUI();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.submitBtn) {
            // confirmed is set before dismiss so that the restore in onDestroyView is skipped; the
            // listener runs after dismiss.
            confirmed = true;
            dismiss();
            if (onMemberListener != null) {
                onMemberListener.onMemberDisAmtChange(memberInfoModel);
            }
        } else if (v.getId() == R.id.cancelBtn) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null rspData means initView never ran, so there is nothing to restore.
        if (confirmed || rspData == null) {
            return;
        }
        if (isQuery) {
            // A member that was just looked up is removed, and the order is priced without a
            // member.
            AppCalcManager.getInstance().setMemberInfoModel(null);
            AppCalcManager.getInstance().orderCalc(orderModel);
        } else {
            // Reprices with the choices captured in initView, which undoes the taps.
            AppCalcManager.getInstance().queryMemberDis(false, memberInfoModel, initialCoupons, null, initialCards, orderModel);
        }
    }

    /**
     * The member was recharged or changed in MemberTopView: read it again for the order.
     */
    @Override
    public void onMemberInfoUpdate() {
        InputMemberQueryParams params = new InputMemberQueryParams(memberInfoModel);
        params.isPayOrder = true;
        // 0 is sent as the order number when there is no order.
        params.orderNo = orderModel == null ? 0 : orderModel.getOrderNo();
        DataManager.getInstance().queryCustomerMultiPay(params, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                if (!status.success || status.obj == null || status.obj.isEmpty()) {
                    // A failed request shows the server's message; a successful one with no member
                    // shows the not-found text.
                    toast(status.success ? I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i) : status.msg);
                    return;
                }
                // A reply that arrives after the view is gone is dropped.
                if (getView() == null) {
                    return;
                }
                // The first member returned replaces the old one, and the order is repriced with
                // the discounts chosen so far.
                memberInfoModel = status.obj.get(0);
                price(selectedCouponIds(rspData.getCouponDisDetailList()), selectedCards(rspData.getTimesCardDisDetailList()));
            }
        });
    }

    public interface OnMemberListener {
        /**
         * The member (with its chosen discounts) is confirmed for the order.
         */
        void onMemberDisAmtChange(MemberInfoModel change);
    }
}
