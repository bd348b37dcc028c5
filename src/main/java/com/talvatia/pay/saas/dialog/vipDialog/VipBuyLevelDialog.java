/*
 * Shows a member one purchasable VIP level at a time, lets the cashier step between levels with
 * left and right arrows, and starts payment for the chosen level. setMemberLevelInfoModel must be
 * called before show(), because the level list is read from it when the dialog appears. The
 * can-buy levels are copied into levelBenefitModels, and the level on screen is the one item in
 * adapterList, which the horizontal RecyclerView binds. confirmAction fills VipBuyLevelParams and
 * the print model, then either opens a scan-to-pay QR flow or calls rechargeOrBuyAction.
 * rechargeOrBuyAction and queryStatusAction send that same params object to DataManager, so their
 * calls depend on confirmAction having run first.
 */
package com.talvatia.pay.saas.dialog.vipDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvatia.pay.baselibrary.util.AppViewUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CouponAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.MemberRechargeListDialog;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.MemberLevelInfoModel;
import com.talvatia.pay.saas.model.VipLevelBenefitModel;
import com.talvatia.pay.saas.model.VipLevelInfoModel;
import com.talvatia.pay.saas.model.vipModels.BuyLevelInfoModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams.VipBuyLevelParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.VipBenefitView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买会员等级
 */
public class VipBuyLevelDialog extends BaseVipRechargeDialog<BuyLevelInfoModel> {
    /**
     * Bound to adapterList, which handleVipLevelShow keeps at zero or one element, so only the
     * current level is drawn.
     */
    private QuickAdapter<VipLevelBenefitModel> quickAdapter;
    RecyclerView vipLevelBenefitRw;
    private TextView buyListTv;
    private TextView levelNameTv;
    private NoDataView noDataIv;
    private ImageView levelLeftIv;
    private ImageView levelRightIv;
    private View rightLeftFl;

    /**
     * Set from memberLevelInfoModel.memberLevelRes each time the dialog is shown.
     */
    VipLevelInfoModel levelInfoModel;
    MemberLevelInfoModel memberLevelInfoModel;
    List<VipLevelBenefitModel> adapterList = new ArrayList<>();
    /**
     * Every level the member can buy, in the order given by getCanBuyLevel(); arrow navigation
     * indexes into this list.
     */
    List<VipLevelBenefitModel> levelBenefitModels = new ArrayList<>();
    /**
     * The level that will be bought on confirm; null when no level is available, which makes
     * confirmAction refuse.
     */
    protected VipLevelBenefitModel currentModel;

    public void setMemberLevelInfoModel(MemberLevelInfoModel memberLevelInfoModel) {
        this.memberLevelInfoModel = memberLevelInfoModel;
    }

    public VipBuyLevelDialog(Context context, int themeResId, MemberInfoModel model, VipRechargeOrPayListener rechargeOrPayListener) {
        super(context, themeResId, model, rechargeOrPayListener);
    }

    public VipBuyLevelDialog(Context context, MemberInfoModel model, VipRechargeOrPayListener rechargeOrPayListener) {
        this(context, R.style.Dialog, model, rechargeOrPayListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bug_vip_level);

        initView();

        // Binds one level card. In it, coupons get their own horizontal list, and the card colours
        // come from the level logo.
        vipLevelBenefitRw.setAdapter(quickAdapter = new QuickAdapter<VipLevelBenefitModel>(adapterList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_member_level_info;
            }

            @Override
            public void convert(VH h, VipLevelBenefitModel item, int pos) {
                h.setText(R.id.levelNameTv, item.getLevelName());
                // A level value of 3, for example, is shown as "VIP3".
                h.setText(R.id.levelTv, "VIP" + item.getLevelValue());

                VipBenefitView member_price_benefit_vv = h.getView(R.id.vipPriceBenefitVv);
                VipBenefitView level_benefit_vv = h.getView(R.id.vipLevelBenefitVv);
                VipBenefitView coupon_Vv = h.getView(R.id.vipCouponVv);
                VipBenefitView point_bas_vv = h.getView(R.id.vipPointbasVv);
                VipBenefitView point_vv = h.getView(R.id.vipPointVv);
                CardView left_rootView = h.getView(R.id.leftRootView);
                CardView rootView = h.getView(R.id.rootView);

                RecyclerView couponRw = h.getView(R.id.couponRw);
                NoDataView no_coupon_view = h.getView(R.id.noCouponView);
                no_coupon_view.setNoDataTv(mContext.getString(R.string.vip_no_coupon));
                h.setText(R.id.buyLevelAmtTv, StringHelp.formatSymbolMoneyFen(item.getPurchaseAmt()));
                point_bas_vv.setHint(item.getItgRule());
                level_benefit_vv.setHint(item.getLevelDiscountsContent());
                // The points-rule benefit is highlighted only when the rule text is non-empty.
                point_bas_vv.setSelected(!TextUtils.isEmpty(item.getItgRule()));

                point_vv.setSelected(item.isSendItgFlag());
                point_vv.setHint(item.getSendItgContent());

                CouponAdapter couponAdapter = new CouponAdapter(mContext, false, CouponAdapter.TYPE_LEVEL);

                level_benefit_vv.setSelected(item.isLevelDiscountsFlag());
                member_price_benefit_vv.setSelected(item.isMemberPriceFlag());
                // This sits outside the try block, so getLevelCoupons() must not return null. An
                // empty list shows the coupon benefit as not selected.
                coupon_Vv.setSelected(!item.getLevelCoupons().isEmpty());

                coupon_Vv.setHint(item.getCouponDes());

                try {
                    // The logo string is either an image address or a colour string. Any parse or
                    // load exception is caught, so the coupon list below is still bound.
                    if (item.isImageLevelLogo()) {
                        rootView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_10));
                        // The image loads asynchronously and becomes the left card's background
                        // when ready. onLoadCleared is empty, so a cleared load leaves the
                        // previous background in place.
                        GlideHelp.requestManager().load(item.getLevelLogo()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                left_rootView.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                    } else {
                        left_rootView.setBackground(null);
                        // The left card is coloured before the translucent parse. If the second
                        // parse throws, the left colour stays. For example, "#FF8800" becomes
                        // "#33FF8800", which is ARGB with alpha 0x33.
                        left_rootView.setCardBackgroundColor(Color.parseColor(item.getLevelLogo()));
                        // same colour with a translucent alpha prefix
                        rootView.setCardBackgroundColor(Color.parseColor(item.getLevelLogo().replace("#", "#33")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RecyclerViewUitl.setHorizontal(couponRw);
                couponRw.setAdapter(couponAdapter);
                couponAdapter.setList(item.getLevelCoupons());
            }
        });

        // Loading waits until onShow, so memberLevelInfoModel can be supplied after construction
        // but before show().
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                loadMemberLevelList();

            }
        });


    }

    @Override
    public void initView() {
        super.initView();
        // The level RecyclerView must be found here, because onCreate attaches the adapter right
        // after initView returns.
        vipLevelBenefitRw = findViewById(R.id.vipLevelBenefitRw);
        buyListTv = findViewById(R.id.buyListTv);
        AppViewUtils.textBottomLine(buyListTv);
        noDataIv = findViewById(R.id.noDataIv);
        noDataIv.setNoDataTv(mContext.getString(R.string.vip_no_vip_level));
        levelNameTv = findViewById(R.id.levelNameTv);
        RecyclerViewUitl.setHorizontal(vipLevelBenefitRw);
        levelLeftIv = findViewById(R.id.levelLiftIv);
        levelRightIv = findViewById(R.id.levelRightIv);
        rightLeftFl = findViewById(R.id.rightLeftFl);
        // The arrows and the purchase-list link all route to this dialog's onClick.
        findViewById(R.id.levelLiftIv).setOnClickListener(this);
        findViewById(R.id.levelRightIv).setOnClickListener(this);
        findViewById(R.id.buyListTv).setOnClickListener(this);

        // memberInfoModel comes from the base class and must be non-null by this point.
        levelNameTv.setText(I18nUtils.getString(R.string.dang_qian_deng_ji_b) + memberInfoModel.getLevelName());
    }

    @Override
    protected String getOrderFlag() {
        return "level";
    }

    @Override
    protected void query() {

    }

    @Override
    protected boolean confirmAction() {
        // The base class's checks run first. A false result stops the purchase before any params
        // are built.
        if (!super.confirmAction()) {
            return false;
        }

        // A fresh params object replaces the previous one on every confirm, so retries never reuse
        // stale fields.
        params = new VipBuyLevelParams(memberInfoModel);
        VipBuyLevelParams vipUpgradeLevelParams = (VipBuyLevelParams) params;

        // No level is selected, for example when the list is empty. The purchase is refused with a
        // toast.
        if (currentModel == null) {
            AppInfoUtils.toast(R.string.vip_no_buy_vip_level);
            return false;
        }

        vipUpgradeLevelParams.levelValue = currentModel.getLevelValue();
        vipUpgradeLevelParams.levelId = currentModel.getLevelId();

        // The print model records the level before and after, the amount, the masked phone and the
        // shop, for the receipt printed by printTicket.
        printModel.setAfterLevelValue(vipUpgradeLevelParams.levelValue);
        printModel.setAfterLevelName(currentModel.getLevelName());
        printModel.setPayAmt(currentModel.getPurchaseAmt());

        printModel.setPayChannel(mContext.getString(R.string.dialogs_cashier));//付款方式
        printModel.setPhone(StringHelp.keepPhoneScreat(memberInfoModel.getPhone()));//手机号
        printModel.setUserName(memberInfoModel.getShowName());
        printModel.setOfflineCardNo(memberInfoModel.getOfflineCardNo());
        printModel.setBeforeLevelValue(memberInfoModel.getLevelValue());
        printModel.setShopName(LoginCtrl.getInstance().getUserModel().getShopName());
        rechargeAmt = currentModel.getPurchaseAmt();
        // A new merchant order number is generated on each confirm. The scan request's orderNo
        // reuses it, and the status query works on this same params object.
        vipUpgradeLevelParams.mchntOrderNo = generateOrderNo();

        // In the scan branch, the amount and level go into CreateUrlForMainScanRechargeParams, and
        // toScanCode takes over the flow instead of rechargeOrBuyAction.
        if (currentPayTypeModel.isScanPay()) {//如果是扫码支付，那么得到收银台的付款二维码
            vipUpgradeLevelParams.payType = "";//扫码支付，无需设置
            long rechargeMoney = currentModel.getPurchaseAmt();
            CreateUrlForMainScanRechargeParams mainScanRechargeParams = new CreateUrlForMainScanRechargeParams(memberInfoModel);
            mainScanRechargeParams.type = "13";
            // The level value and balance are sent as strings, built by concatenating with "".
            mainScanRechargeParams.levelValue = vipUpgradeLevelParams.levelValue + "";
            mainScanRechargeParams.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
            mainScanRechargeParams.orderAmt = rechargeMoney;
            mainScanRechargeParams.balance = memberInfoModel.getBalance() + "";
            mainScanRechargeParams.orderNo = vipUpgradeLevelParams.mchntOrderNo;
            toScanCode(mainScanRechargeParams, rechargeMoney);
        } else {
            // Non-scan payments carry no bar code. Cash is sent as the literal "CASH", and any
            // other type sends its own pay id.
            vipUpgradeLevelParams.barCode = "";
            if (currentPayTypeModel.isCashPay()) {
                vipUpgradeLevelParams.payType = "CASH";
                rechargeOrBuyAction();
            } else {
                vipUpgradeLevelParams.payType = currentPayTypeModel.getPayId();
                rechargeOrBuyAction();
            }
        }
        // True is returned once the payment flow has started, whichever branch ran.
        return true;
    }


    private void loadMemberLevelList() {
        levelInfoModel = memberLevelInfoModel.memberLevelRes;

        levelBenefitModels.clear();
        // Clearing currentModel makes handleVipLevelShow start again from the first level on every
        // show.
        currentModel = null;
        levelBenefitModels.addAll(memberLevelInfoModel.getCanBuyLevel());
        handleVipLevelShow();

        if (levelBenefitModels.isEmpty()) {
            noDataIv.setVisibility(View.VISIBLE);
        } else {
            noDataIv.setVisibility(View.GONE);
        }

        ActivityManager.getInstance().dismissDialog();

    }

    private void handleVipLevelShow() {
        handleVipLevelShow(true);
    }

    /**
     * Moves one step forward (true) or back (false) through levelBenefitModels, clamped to the
     * ends. This relies on each model's index field matching its position in the list. Example
     * with 3 levels: index 2 going forward gives 3, which is not below 3, so it returns to 2.
     * Index 0 going back gives -1, which is raised back to 0. The method is synchronized on the
     * dialog.
     */
    private synchronized void handleVipLevelShow(boolean next_or_pre) {
        if (!levelBenefitModels.isEmpty()) {
            rightLeftFl.setVisibility(View.GONE);
            if (currentModel == null) {
                adapterList.clear();
                currentModel = levelBenefitModels.get(0);
                adapterList.add(currentModel);
            } else {
                int index = currentModel.index;
                if (next_or_pre) {
                    index = index + 1;
                    if (index < levelBenefitModels.size()) {
                        index = index;
                    } else {
                        index--;
                    }
                } else {
                    index = index - 1;
                    if (index >= 0) {
                        index = index;
                    } else {
                        index++;
                    }
                }
                currentModel = levelBenefitModels.get(index);
                adapterList.clear();
                adapterList.add(currentModel);
            }

            // The arrow frame shows only when there are at least two levels. The left arrow is
            // hidden on the first level and the right arrow on the last. INVISIBLE keeps each
            // arrow's space so the layout does not shift.
            if (levelBenefitModels.size() == 1) {//只有一个升级等级的时候 隐藏左右布局
                rightLeftFl.setVisibility(View.GONE);
            } else {
                rightLeftFl.setVisibility(View.VISIBLE);
                if (currentModel.index == 0) {
                    levelLeftIv.setVisibility(View.INVISIBLE);
                    levelRightIv.setVisibility(View.VISIBLE);
                } else {
                    if (currentModel.index == levelBenefitModels.size() - 1) {
                        levelLeftIv.setVisibility(View.VISIBLE);
                        levelRightIv.setVisibility(View.INVISIBLE);
                    } else {
                        levelLeftIv.setVisibility(View.VISIBLE);
                        levelRightIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // With no levels, the selection and the adapter's list are both emptied, so
            // confirmAction will refuse.
            rightLeftFl.setVisibility(View.GONE);
            currentModel = null;
            adapterList.clear();
        }

        // This runs on every path so the card always matches currentModel, including when it is
        // cleared.
        quickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buyListTv:
                // Opens MemberRechargeListDialog for this member.
                new MemberRechargeListDialog(memberInfoModel, 4, null).show();
                break;
            case R.id.levelLiftIv:
                handleVipLevelShow(false);
                break;
            case R.id.levelRightIv:
                handleVipLevelShow(true);
                break;
        }
    }

    @Override
    protected void printTicket(Object obj) {
        // The receipt is stamped with the current time and state "00" just before printing.
        printModel.setPayTime(StringHelp.currentDateAndTime());
        printModel.setPayState("00");
        PrintManager.getInstance().printVipBuyLevelInfo(printModel, true);
    }

    @Override
    public void createPrintModel() {
        // Gives the base class a BuyLevelInfoModel as printModel, which confirmAction then fills.
        printModel = new BuyLevelInfoModel();
    }


    @Override
    protected void rechargeOrBuyAction() {
        // The cast to VipBuyLevelParams requires confirmAction to have built params. The result is
        // delivered to the base class's rehargeBuyCallBack.
        super.rechargeOrBuyAction();
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().buyMemberLevel((VipBuyLevelParams) params, rehargeBuyCallBack);
    }

    @Override
    protected void queryStatusAction(boolean auto) {
        super.queryStatusAction(auto);
        // The status query reuses the params of the purchase, including its mchntOrderNo, and its
        // result goes to queryStatusCallBack.
        DataManager.getInstance().queryBuyMemberStatus((VipBuyLevelParams) params, queryStatusCallBack);
    }
}
