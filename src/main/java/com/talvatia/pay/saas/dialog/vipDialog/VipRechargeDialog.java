/*
 * Drives a member balance recharge on top of the shared member-purchase flow. onCreate sets the
 * layout, then initView fills the member header, the rule and typed-amount tabs and the gift line.
 * A pay-button tap reaches confirmAction, which builds the charge params and the print model. The
 * charge is then sent to the recharge endpoint, or goes through the customer's scanned code first.
 * A lost answer is settled by reading the member's balance again. printTicket fills the ticket's
 * closing balance and updates the member's balance and points.
 */
package com.talvatia.pay.saas.dialog.vipDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams.VipChargeParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.MemberRechargeQueueTask;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.vip.VipRechargeDefineInputAmtView;
import com.talvatia.pay.saas.views.vip.VipRechargeFixAmtView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharges the member's balance by the shop's recharge rules: a rule's amount (its gift money,
 * points, coupons and times cards come with it), or an amount the cashier types, which gets the
 * gift of the largest rule it reaches. Paid in cash, by scanning the customer's pay code or another
 * manual pay type; the answer is the member with the new balance.
 */
public class VipRechargeDialog extends BaseVipRechargeDialog<RechargePrintModel> {
    /**
     * The tab indexes follow the order of the tab titles set in initView: fixed amount first,
     * typed amount second.
     */
    private static final int TAB_RULE = 0;
    private static final int TAB_INPUT = 1;

    /**
     * A copy of the rules given to the constructor, so the dialog keeps its own list.
     */
    private final List<RechargeRuleModel> ruleList = new ArrayList<>();
    private VipRechargeFixAmtView fixAmtView;
    private VipRechargeDefineInputAmtView defineInputAmtView;
    private TextView freeBalAmtTv;
    /**
     * Set by the fixed-amount view's listener; only read while the rule tab is current.
     */
    private RechargeRuleModel selectRule;
    /**
     * The typed amount in fen; 0 means nothing typed.
     */
    private long inputAmt;
    private int currentTab = TAB_RULE;
    /**
     * The balance before this recharge, to tell whether a recharge whose answer was lost went
     * through.
     */
    private long balanceBefore;

    public VipRechargeDialog(Activity activity, MemberInfoModel memberInfoModel, List<RechargeRuleModel> ruleList,
                             VipRechargeOrPayListener listener) {
        super(activity, R.style.Dialog, memberInfoModel, listener);
        if (ruleList != null) {
            this.ruleList.addAll(ruleList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge);
        // initView runs after setContentView because it finds its views in this layout. The base
        // part also fills the pay buttons.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.vipPhoneTv)).setText(memberInfoModel.getShowName() + "  " + StringHelp.keepPhoneScreat(memberInfoModel.getPhone()));
        ((TextView) findViewById(R.id.customerLevelTv)).setText(I18nUtils.getString(R.string.deng_ji_b) + memberInfoModel.getLevelName());
        ((TextView) findViewById(R.id.trBalAmtTv)).setText(I18nUtils.getString(R.string.yu_e_b) + StringHelp.formatSymbolMoneyFen(memberInfoModel.getBalance()));
        ((TextView) findViewById(R.id.payTypeTv)).setText(I18nUtils.getString(R.string.fu_kuan_fang_shi_b));
        freeBalAmtTv = findViewById(R.id.freeBalAmtTv);
        // no promoter, remark or other member's phone is taken here; proportional rules are not
        // offered (the cloud gives a rule's gift as it is)
        for (int id : new int[]{R.id.promoterLy, R.id.promoterTv, R.id.defuatPromoterTv, R.id.remarkTitleTv, R.id.remarkTv,
                R.id.phoneFy, R.id.inputPhoneEt, R.id.vipRechargeInProportionView}) {
            findViewById(id).setVisibility(View.GONE);
        }
        fixAmtView = findViewById(R.id.vipRechargeFixAmtView);
        fixAmtView.setRechargeRuleModels(ruleList);
        // Each rule picked in the view immediately refreshes the gift text.
        fixAmtView.setListener(model -> {
            selectRule = model;
            updateGift();
        });
        defineInputAmtView = findViewById(R.id.vipRechargeDefineInputAmtView);
        // The manual gift amount and points are hidden, since the gift only comes from a rule.
        defineInputAmtView.getManualFreeAmtTE().setVisibility(View.GONE);
        defineInputAmtView.getManualFreePonitTE().setVisibility(View.GONE);
        defineInputAmtView.getManualInputAmtTE().setTitle(I18nUtils.getString(R.string.chong_zhi_jin_e));
        defineInputAmtView.setViewCLickListener(v -> inputAmount());
        SegmentTabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabData(new String[]{I18nUtils.getString(R.string.gu_ding_jin_e), I18nUtils.getString(R.string.zi_ding_yi_jin_e)});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // With no rules, the dialog opens on the typed-amount tab. setCurrentTab follows so the
        // tab bar shows the same tab as showTab chose.
        showTab(ruleList.isEmpty() ? TAB_INPUT : TAB_RULE);
        tabLayout.setCurrentTab(currentTab);
    }

    private void showTab(int tab) {
        currentTab = tab;
        fixAmtView.setVisibility(tab == TAB_RULE ? View.VISIBLE : View.GONE);
        defineInputAmtView.setVisibility(tab == TAB_INPUT ? View.VISIBLE : View.GONE);
        updateGift();
    }

    private void inputAmount() {
        KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT);
        new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_chong_zhi_jin_e), config,
                inputAmt > 0 ? StringHelp.formatInputAmt(inputAmt) : "", new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                // Any typed value below zero becomes 0, which blanks the field and leaves no rule.
                inputAmt = Math.max(0, AmtHelps.strToAmt(value).longValue());
                defineInputAmtView.getManualInputAmtTE().setText(inputAmt > 0 ? StringHelp.formatMoneyFen(inputAmt) : "");
                updateGift();
            }
        }).show();
    }

    /**
     * The rule a typed amount gets: the one with the largest charge not above the amount; null when
     * the amount reaches none.
     */
    public static RechargeRuleModel bestRule(List<RechargeRuleModel> rules, long amount) {
        RechargeRuleModel best = null;
        // No rule list or a non-positive amount gives no rule.
        if (rules == null || amount <= 0) {
            return null;
        }
        for (RechargeRuleModel rule : rules) {
            // Rules with charge 0 or less are skipped, and on equal charges the earlier rule stays
            // (strict >). Rules 100, 500 and 1000 with amount 800 give 500: 100 is taken, 500
            // replaces it, 1000 is too high.
            if (rule.getCharge() > 0 && rule.getCharge() <= amount && (best == null || rule.getCharge() > best.getCharge())) {
                best = rule;
            }
        }
        return best;
    }

    /**
     * The rule the recharge is made under in the current tab.
     */
    private RechargeRuleModel currentRule() {
        // A typed amount counts as the largest rule it reaches, so its gift follows that rule.
        return currentTab == TAB_RULE ? selectRule : bestRule(ruleList, inputAmt);
    }

    /**
     * What the customer pays in the current tab (fen).
     */
    private long currentCharge() {
        if (currentTab == TAB_RULE) {
            // 0 when no rule is picked; confirmAction then stops with a prompt.
            return selectRule == null ? 0 : selectRule.getCharge();
        }
        return inputAmt;
    }

    private void updateGift() {
        RechargeRuleModel rule = currentRule();
        String gift = rule == null ? "" : rule.getGvieTxt();
        freeBalAmtTv.setText(gift.isEmpty() ? "" : I18nUtils.getString(R.string.zeng_song_b) + gift);
    }

    @Override
    protected String getOrderFlag() {
        // Prefix of the order number: with time 123 and random 42, orderNo gives "charge1230042".
        return "charge";
    }

    @Override
    protected void query() {
    }

    @Override
    protected boolean confirmAction() {
        // The base check requires a chosen pay type and makes a new printModel; the printModel
        // fields set below rely on that.
        if (!super.confirmAction()) {
            return false;
        }
        long charge = currentCharge();
        if (charge <= 0) {
            // The prompt names what is missing on the current tab: a rule, or an amount.
            AppInfoUtils.toast(I18nUtils.getString(currentTab == TAB_RULE ? R.string.qing_xuan_ze_chong_zhi_gui_ze : R.string.qing_shu_ru_chong_zhi_jin_e));
            return false;
        }
        RechargeRuleModel rule = currentRule();
        VipChargeParams chargeParams = new VipChargeParams(memberInfoModel);
        params = chargeParams;
        chargeParams.chargeAmt = charge;
        // 0 stands for "no rule"; rechargeParams then leaves ruleId out of the request.
        chargeParams.ruleId = rule == null ? 0 : rule.getId();
        chargeParams.freeAmt = rule == null ? 0 : rule.getFree();
        chargeParams.freePoint = rule == null ? 0 : rule.getFreePoint();
        // One order number per confirm. The main-scan params below reuse it, so both scan paths
        // refer to the same order.
        chargeParams.mchntOrderNo = generateOrderNo();
        rechargeAmt = charge;
        // Kept for queryStatusAction's balance check and for printTicket's estimated closing
        // balance.
        balanceBefore = memberInfoModel.getBalance();

        printModel.phone = memberInfoModel.getPhone();
        printModel.name = memberInfoModel.getShowName();
        printModel.cardNo = memberInfoModel.getPreCardNo();
        printModel.shop = LoginCtrl.getInstance().getUserModel().getShopName();
        printModel.charge = charge;
        printModel.free = chargeParams.freeAmt;
        printModel.freePoint = chargeParams.freePoint;
        printModel.payType = currentPayTypeModel.getPayName();
        printModel.preBlance = balanceBefore;

        // Scan pay: the code is read in toScanCode, whose callback fills barCode before sending.
        // The pay link's params carry the same charge, rule and order number.
        if (currentPayTypeModel.isScanPay()) {
            chargeParams.payType = currentPayTypeModel.getPayId();
            CreateUrlForMainScanRechargeParams scanParams = new CreateUrlForMainScanRechargeParams(memberInfoModel);
            scanParams.type = CreateUrlForMainScanRechargeParams.MainScanType.RECHARGE;
            scanParams.balance = String.valueOf(charge);
            scanParams.ruleId = String.valueOf(chargeParams.ruleId);
            scanParams.orderAmt = charge;
            scanParams.orderNo = chargeParams.mchntOrderNo;
            scanParams.shopName = printModel.shop;
            toScanCode(scanParams, charge);
        } else {
            // Other pay types send no barcode; cash goes as "CASH", and any other manual type as
            // its pay id.
            chargeParams.barCode = "";
            chargeParams.payType = currentPayTypeModel.isCashPay() ? "CASH" : currentPayTypeModel.getPayId();
            rechargeOrBuyAction();
        }
        return true;
    }

    /**
     * The recharge request's fields.
     */
    static HttpParams rechargeParams(HttpParams params, VipChargeParams chargeParams) {
        // Null strings go out as "". The request carries no gift amount or points, only the rule
        // id.
        params.put("openId", chargeParams.openId == null ? "" : chargeParams.openId);
        params.put("chargeAmt", chargeParams.chargeAmt);
        if (chargeParams.ruleId > 0) {
            params.put("ruleId", chargeParams.ruleId);
        }
        params.put("payType", chargeParams.payType == null ? "" : chargeParams.payType);
        params.put("barCode", chargeParams.barCode == null ? "" : chargeParams.barCode);
        params.put("mchntOrderNo", chargeParams.mchntOrderNo == null ? "" : chargeParams.mchntOrderNo);
        return params;
    }

    @Override
    protected void rechargeOrBuyAction() {
        // The base call resets the third-party pay info and sets the pay type on params before
        // they are written into the request.
        super.rechargeOrBuyAction();
        ActivityManager.getInstance().showDialog();
        // params is the VipChargeParams that confirmAction created, so the cast holds once
        // confirmAction has run.
        HttpUtils.asyncWithUri(HttpUri.MEMBER_RECHARGE, rechargeParams(HttpUtils.getHttpParams(), (VipChargeParams) params), new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // A successful answer is turned into a MemberInfoModel, so printTicket takes its
                // real-balance branch.
                if (httpStatus.success && httpStatus.obj != null) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), MemberInfoModel.class);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The shared callback hides the loading dialog. It then pays out on success, calls
                // queryStatusAction(true) on a time-out or network error, and otherwise shows the
                // message.
                rehargeBuyCallBack.callBack(httpStatus);
            }
        });
    }

    /**
     * A recharge whose answer was lost went through when the member's balance grew by it.
     */
    @Override
    protected void queryStatusAction(boolean auto) {
        super.queryStatusAction(auto);
        final VipChargeParams chargeParams = (VipChargeParams) params;
        // The probe carries only the member's open id and card number. The callback reads the new
        // balance from this same object.
        final MemberInfoModel probe = new MemberInfoModel();
        probe.setOpenId(memberInfoModel.getOpenId());
        probe.setPreCardNo(memberInfoModel.getPreCardNo());
        DataManager.getInstance().queryCustomerBalance(false, probe, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                // Success counts only when the balance grew by at least the charge plus the gift;
                // otherwise the cashier sees that the result is unconfirmed.
                if (status.success && isRecharged(balanceBefore, probe.getBalance(), chargeParams.chargeAmt, chargeParams.freeAmt)) {
                    // Passing the probe makes printTicket use the balance just read.
                    onPaySuccess(probe);
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_jie_guo_wei_que_ren));
                }
            }
        });
    }

    /**
     * The balance shows the recharge: it grew by at least the charge and its gift.
     */
    public static boolean isRecharged(long balanceBefore, long balanceNow, long charge, long free) {
        // Before 1000, charge 500, gift 100: a balance of 1600 gives 600 ≥ 600, so true; a balance
        // of 1500 gives false.
        return balanceNow - balanceBefore >= charge + free;
    }

    @Override
    protected void printTicket(Object obj) {
        // The member object given to the constructor is updated in place with the new balance and
        // points.
        if (obj instanceof MemberInfoModel) {
            MemberInfoModel member = (MemberInfoModel) obj;
            printModel.curMoney = member.getBalance();
            memberInfoModel.setBalance(member.getBalance());
            memberInfoModel.setTotalPoint(member.getTotalPoint());
        } else {
            // Without a member answer, the closing balance is estimated: before 1000 + charge 500
            // + gift 100 = 1600.
            printModel.curMoney = balanceBefore + printModel.charge + printModel.free;
        }
        printModel.time = StringHelp.currentDateAndTime();
        PrintManager.getInstance().addTask(new MemberRechargeQueueTask(printModel, false));
    }

    @Override
    public void createPrintModel() {
        // A fresh model for each confirm, so fields from an earlier attempt never reach the
        // ticket.
        printModel = new RechargePrintModel();
    }
}
