/*
 * Drives the member header. setMemberInfoModel fills the card, points, balance, coupon count and
 * notice, and decides which actions show. Every click goes through onClick, which ignores repeats
 * and clicks with no member, then dispatches by view id. Most actions load data through
 * DataManager and open a dialog on the current activity. The recharge, level purchase, profile
 * edit, point edit, exchange and merge callbacks all end in notifyUpdate, so the host can reload
 * the member. buildLevelInfo turns the shop's levels into the model the purchase dialog reads.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MemberRecordAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ChangeMemberInfoDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.EditVipPointDialog;
import com.talvatia.pay.saas.dialog.InputMemberDialog;
import com.talvatia.pay.saas.dialog.MemberRechargeListDialog;
import com.talvatia.pay.saas.dialog.MergeVipDialog;
import com.talvatia.pay.saas.dialog.vipDialog.BaseVipRechargeDialog;
import com.talvatia.pay.saas.dialog.vipDialog.MemberPointExchangeDialog;
import com.talvatia.pay.saas.dialog.vipDialog.VipBuyLevelDialog;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CustomerModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.MemberLevelInfoModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.VipLevelBenefitModel;
import com.talvatia.pay.saas.model.VipLevelInfoModel;
import com.talvatia.pay.saas.model.vipModels.MergeVipModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The member's detail header: the card, points and balance, coupons, and the member's actions:
 * recharge, edit profile, points (change, exchange), buy a level, merge another account into this
 * one, recharge and purchase records. At checkout (isOrder) only recharging and refreshing are
 * offered. Whatever changes the member asks the listener to reload it (onMemberInfoUpdate).
 */
public class MemberTopView extends FrameLayout implements View.OnClickListener {
    private final MemberCardView memberCardView;
    private final TextView memberDataTv;
    private final TextView memberDataTagTv;
    private final TextView memberTagTv;
    private final MemberButton memberChargeBtn;
    private final MemberButton chargeRecordBtn;
    private final MemberButton tradingDetailBtn;
    private final MemberButton buyLevelBtn;
    private final MemberButton memberEditBtn;
    private final ViewGroup exchangeBtn;
    private final Button refreshBtn;
    /**
     * The member shown; null until set or after it is cleared, and every click is ignored while it
     * is null.
     */
    private MemberInfoModel memberInfoModel;
    /**
     * True at checkout; it also makes the point text ignore clicks.
     */
    private boolean isOrder;
    private MemberTopViewListener listener;
    /**
     * The last exchange dialog opened, kept so a new member model reaches it while it is still
     * showing.
     */
    private MemberPointExchangeDialog exchangeDialog;

    public MemberTopView(Context context) {
        this(context, null);
    }

    public MemberTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_member_top_viiew, this, true);
        memberCardView = findViewById(R.id.memberCardView);
        memberDataTv = findViewById(R.id.memberDataTv);
        memberDataTagTv = findViewById(R.id.memberDataTagTv);
        memberTagTv = findViewById(R.id.memberTagTv);
        memberChargeBtn = findViewById(R.id.memberChargeBtn);
        memberChargeBtn.setText(I18nUtils.getString(R.string.hui_yuan_chong_zhi));
        chargeRecordBtn = findViewById(R.id.chargeRecordBtn);
        chargeRecordBtn.setText(I18nUtils.getString(R.string.chong_zhi_ji_lu));
        tradingDetailBtn = findViewById(R.id.tradingDetailBtn);
        tradingDetailBtn.setText(I18nUtils.getString(R.string.xiao_fei_ji_lu));
        buyLevelBtn = findViewById(R.id.buyLevelBtn);
        buyLevelBtn.setText(I18nUtils.getString(R.string.gou_mai_deng_ji));
        memberEditBtn = findViewById(R.id.memberEditBtn);
        memberEditBtn.setText(I18nUtils.getString(R.string.bian_ji));
        exchangeBtn = findViewById(R.id.exchangeBtn);
        // A label is added only when the layout leaves the container empty, so any content from
        // the layout is kept.
        if (exchangeBtn.getChildCount() == 0) {
            TextView exchangeTv = new TextView(context);
            exchangeTv.setText(I18nUtils.getString(R.string.ji_fen_dui_huan));
            exchangeBtn.addView(exchangeTv);
        }
        refreshBtn = findViewById(R.id.refreshBtn);
        refreshBtn.setText(I18nUtils.getString(R.string.shua_xin));
        // times cards, gift packs, recharge refunds, stored wine and labels have no screen here
        for (int id : new int[]{R.id.buyTimeBtn, R.id.buyGiftBtn, R.id.chargeRefundBtn, R.id.depositCountBtn,
                R.id.memberLabelView, R.id.openShopNameTv}) {
            findViewById(id).setVisibility(GONE);
        }
        // The point text is clickable so points can be edited. The merge link is not in this list
        // because the card receives this view through setOnMergeVipListener.
        for (View view : new View[]{memberChargeBtn, chargeRecordBtn, tradingDetailBtn, buyLevelBtn, memberEditBtn,
                exchangeBtn, refreshBtn, memberDataTv}) {
            view.setOnClickListener(this);
        }
    }

    public void setListener(MemberTopViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the member (the point exchange left open takes it too); isOrder: at checkout, where only
     * recharge and refresh are offered.
     */
    public void setMemberInfoModel(MemberInfoModel memberInfoModel, boolean isOrder) {
        this.memberInfoModel = memberInfoModel;
        this.isOrder = isOrder;
        memberCardView.setMemberInfoModel(memberInfoModel);
        // At checkout the five management actions are hidden, while recharge and refresh stay
        // visible.
        int manage = isOrder ? GONE : VISIBLE;
        for (View view : new View[]{chargeRecordBtn, tradingDetailBtn, buyLevelBtn, memberEditBtn, exchangeBtn}) {
            view.setVisibility(manage);
        }
        // Merging is offered only outside checkout and with a member; a click on the link reaches
        // onClick under the link's own id.
        memberCardView.setOnMergeVipListener(isOrder || memberInfoModel == null ? null : this);
        // Without a member the texts are cleared and the method returns before the exchange dialog
        // is touched.
        if (memberInfoModel == null) {
            memberDataTv.setText("");
            memberDataTagTv.setText("");
            memberTagTv.setVisibility(GONE);
            return;
        }
        // An open exchange dialog receives the reloaded member, for example after the dialog
        // itself triggered notifyUpdate.
        if (exchangeDialog != null && exchangeDialog.isShowing()) {
            exchangeDialog.setMemberInfoModel(memberInfoModel);
        }
        // The balance is passed through StringHelp.formatSymbolMoneyFen, and the points are shown
        // as given.
        memberDataTv.setText(String.format(I18nUtils.getString(R.string.ji_fen_s_yu_e_s),
                memberInfoModel.getTotalPoint(), StringHelp.formatSymbolMoneyFen(memberInfoModel.getBalance())));
        int couponCount = 0;
        if (memberInfoModel.getCanUseCouponList() != null) {
            for (com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo coupon : memberInfoModel.getCanUseCouponList()) {
                // The count sums each usable coupon's totalSum, with negative totals counting as
                // zero: totals 2, -1 and 3 give 5.
                couponCount += Math.max(coupon.getTotalSum(), 0);
            }
        }
        memberDataTagTv.setText(String.format(I18nUtils.getString(R.string.card_coupon_count), couponCount));
        if (TextUtils.isEmpty(memberInfoModel.getNoticeMsg())) {
            memberTagTv.setVisibility(GONE);
        } else {
            memberTagTv.setVisibility(VISIBLE);
            memberTagTv.setText(memberInfoModel.getNoticeMsg());
        }
    }

    @Override
    public void onClick(View v) {
        // Quick repeat clicks and clicks with no member do nothing, so every branch below can rely
        // on memberInfoModel.
        if (ClickUtils.isFastDoubleClick() || memberInfoModel == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.refreshBtn) {
            // Refresh loads nothing itself; it only asks the listener to reload.
            notifyUpdate();
        } else if (id == R.id.memberChargeBtn) {
            recharge();
        } else if (id == R.id.chargeRecordBtn) {
            // The record dialogs take a type constant and report nothing back, so they never
            // trigger a reload.
            new MemberRechargeListDialog(memberInfoModel, MemberRecordAdapter.TYPE_RECHARGE, null).show();
        } else if (id == R.id.tradingDetailBtn) {
            new MemberRechargeListDialog(memberInfoModel, MemberRecordAdapter.TYPE_CONSUME, null).show();
        } else if (id == R.id.buyLevelBtn) {
            buyLevel();
        } else if (id == R.id.memberEditBtn) {
            editMember();
        } else if (id == R.id.exchangeBtn) {
            // A new dialog is created on every click, and the field keeps the latest one for
            // setMemberInfoModel.
            exchangeDialog = new MemberPointExchangeDialog(getContext());
            exchangeDialog.setMemberInfoModel(memberInfoModel);
            exchangeDialog.setListener(this::notifyUpdate);
            exchangeDialog.show();
        } else if (id == R.id.memberDataTv) {
            // At checkout the point text still receives clicks, so they are dropped here.
            if (isOrder) {
                return;
            }
            EditVipPointDialog dialog = new EditVipPointDialog(getContext());
            dialog.setData(memberInfoModel);
            dialog.setListener(this::notifyUpdate);
            dialog.show();
        } else if (id == R.id.mergeVipTv) {
            mergeVip();
        }
    }

    /**
     * Without a listener, changes are not reloaded.
     */
    private void notifyUpdate() {
        if (listener != null) {
            listener.onMemberInfoUpdate();
        }
    }

    /**
     * Recharge by the shop's rules; without rules the cashier is told how to set them up.
     */
    private void recharge() {
        // The member is captured so the callback works on the member that was clicked, even if the
        // view shows another one by then.
        final MemberInfoModel member = memberInfoModel;
        DataManager.getInstance().getMerRule(member, new OnDataListener<List<RechargeRuleModel>>() {
            @Override
            public void callBack(HttpStatus<List<RechargeRuleModel>> status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // A successful reply with a null or empty list counts as having no rules.
                if (status.obj == null || status.obj.isEmpty()) {
                    DialogUtils.showVipChargeHintDialog(getContext());
                    return;
                }
                // The dialog opens on ActivityManager's current activity rather than on this
                // view's context.
                DialogUtils.showRechargeDialog(ActivityManager.getInstance().getCurrentActivity(), member, status.obj,
                        new BaseVipRechargeDialog.VipRechargeOrPayListener() {
                            @Override
                            public void paySuccess() {
                                notifyUpdate();
                            }
                        });
            }
        });
    }

    /**
     * The levels for sale to member: the shop's levels above the member's own, with a price.
     * memberLevelRes is the member's level.
     */
    public static MemberLevelInfoModel buildLevelInfo(MemberInfoModel member, List<MemberLevelInfo> levels) {
        // The member must not be null. For example, a member at level 2 and levels 3 (price 1000),
        // 1 (500) and 2 (0) give benefits ordered 1, 2, 3, and only level 3 is buyable, provided
        // it is not invalid.
        MemberLevelInfoModel model = new MemberLevelInfoModel();
        VipLevelInfoModel current = new VipLevelInfoModel();
        current.setLevelValue(member.getLevelValue());
        current.setLevelName(member.getLevelName());
        // The level id is the level value as text, both here and for each benefit, so both sides
        // match on value.
        current.setLevelId(String.valueOf(member.getLevelValue()));
        model.memberLevelRes = current;
        // Sorting works on a copy, so the caller's list keeps its order; a null list gives no
        // benefits.
        List<MemberLevelInfo> sorted = new ArrayList<>();
        if (levels != null) {
            sorted.addAll(levels);
        }
        Collections.sort(sorted, (a, b) -> Integer.compare(a.levelValue, b.levelValue));
        for (MemberLevelInfo level : sorted) {
            VipLevelBenefitModel benefit = new VipLevelBenefitModel();
            benefit.setLevelId(String.valueOf(level.levelValue));
            benefit.setLevelValue(level.levelValue);
            benefit.setLevelName(level.levelName);
            benefit.setLevelLogo(level.levelLogo == null ? "" : level.levelLogo);
            benefit.setPurchaseAmt(level.purchaseAmt);
            // A level is buyable only when it is valid, priced above zero and strictly above the
            // member's level; lower and equal levels are listed but cannot be bought.
            benefit.setCanBuyFlag(!level.isInValid() && level.purchaseAmt > 0 && level.levelValue > member.getLevelValue());
            model.getLevelBenefitsRes().add(benefit);
        }
        return model;
    }

    private void buyLevel() {
        final MemberInfoModel member = memberInfoModel;
        DataManager.getInstance().queryMemLevelInfoList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                @SuppressWarnings("unchecked")
                List<MemberLevelInfo> levels = (List<MemberLevelInfo>) status.obj;
                VipBuyLevelDialog dialog = new VipBuyLevelDialog(ActivityManager.getInstance().getCurrentActivity(), member,
                        new BaseVipRechargeDialog.VipRechargeOrPayListener() {
                            @Override
                            public void paySuccess() {
                                notifyUpdate();
                            }
                        });
                // The dialog receives the member's level and the shop's list before it is shown.
                dialog.setMemberLevelInfoModel(buildLevelInfo(member, levels));
                dialog.show();
            }
        });
    }

    /**
     * The profile editor works on the member's customer record, read first by phone or card.
     */
    private void editMember() {
        final MemberInfoModel member = memberInfoModel;
        // The lookup code is the phone, else preCardNo, else the offline card number, which may
        // itself be empty.
        String code = !TextUtils.isEmpty(member.getPhone()) ? member.getPhone()
                : !TextUtils.isEmpty(member.getPreCardNo()) ? member.getPreCardNo() : member.getOfflineCardNo();
        DataManager.getInstance().queryCustomerInfosNoOrder(new PageParams(), code, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                @SuppressWarnings("unchecked")
                List<CustomerModel> list = (List<CustomerModel>) status.obj;
                // A successful search that finds no customer ends with a toast.
                if (list == null || list.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
                    return;
                }
                // the editor shows realName and offlineCardNo: the member's name and card number where it has none
                CustomerModel customer = list.get(0);
                if (TextUtils.isEmpty(customer.getRealName())) {
                    customer.setRealName(customer.getUserName());
                }
                if (TextUtils.isEmpty(customer.getOfflineCardNo())) {
                    customer.setOfflineCardNo(customer.getPreCardNo());
                }
                ChangeMemberInfoDialog dialog = new ChangeMemberInfoDialog(ActivityManager.getInstance().getCurrentActivity());
                dialog.setModel(customer);
                // Both a saved profile and an unbound phone reload the member.
                dialog.setListener(new ChangeMemberInfoDialog.OnCustomerListener() {
                    @Override
                    public void doCustomerComplete(String custom) {
                        notifyUpdate();
                    }

                    @Override
                    public void unbindVipPhoneComplete() {
                        notifyUpdate();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * The account to merge into this member is looked up first, then confirmed.
     */
    private void mergeVip() {
        final MemberInfoModel member = memberInfoModel;
        DialogUtils.showInputMember(ActivityManager.getInstance().getCurrentActivity(), false, 0L, new InputMemberDialog.OnInputMemberListener() {
            @Override
            public void onMemberInfo(MemberInfoModel other) {
                // TextUtils.equals also counts two null openIds as equal, so that pair is refused
                // as well.
                if (TextUtils.equals(other.getOpenId(), member.getOpenId())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bu_neng_yu_zi_ji_he_bing));
                    return;
                }
                // the merge list reads the name and the balance (fen) under its own names
                JsonObject json = ObjectJsonMapper.getGson().toJsonTree(other).getAsJsonObject();
                json.addProperty("nicName", other.getShowName());
                json.addProperty("balanceLong", other.getBalance());
                List<MergeVipModel> list = new ArrayList<>();
                // The dialog receives a one-element list that holds only the looked-up account.
                list.add(ObjectJsonMapper.getGson().fromJson(json, MergeVipModel.class));
                MergeVipDialog dialog = new MergeVipDialog(ActivityManager.getInstance().getCurrentActivity());
                dialog.setMemberInfoModel(member);
                dialog.setModelList(list);
                // The merged openId is not used; the view only asks for a reload.
                dialog.setMergeListener(openId -> notifyUpdate());
                dialog.show();
            }
        });
    }

    /**
     * Set through setListener; without it, no action leads to a reload.
     */
    public interface MemberTopViewListener {
        /**
         * The member changed (recharge, points, profile...): reload it.
         */
        void onMemberInfoUpdate();
    }
}
