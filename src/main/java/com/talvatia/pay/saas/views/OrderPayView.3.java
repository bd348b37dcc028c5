package com.talvatia.pay.saas.views;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AppWaitDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.OrderBillManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayView extends BaseLayoutView implements View.OnClickListener{

    TitleValueView tipPayAmtTv;
    TextView tipNoneTv;
    TextView tipChargeTv;
    LinearLayout tipSwitchLayout;

    OrderModel orderModel;
    OrderDisCalcRspData orderDisCalcRspData;
    GoPayRechargeParams rechargeParams;
    List<PayTypeModel> payTypeList = new ArrayList<>();

    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();
    MemberInfoModel memberInfoModel;
    /**
     * 当前选中的支付方式
     */
    PayTypeModel selectPayTypeModel;

    private boolean waitingTipSelect;
    private boolean fastPayWaitingTip;
    private boolean tipDisabledByCashier;
    private boolean skipTipSelectOnce;
    private PayTypeModel pendingTipPayTypeModel;
    private AppWaitDialog tipSelectWaitingDialog;
    private PayTypeModel cashTipResumePayType;

    HeavyActionWork heavyActionWork = new HeavyActionWork();

    long partPayAmt = 0;

    private void showInputAmt(long lastRemain, VerityBalanceModel verityBalanceModel) {
        InputOrderAmtDialog inputOrderAmtDialog = new InputOrderAmtDialog(selectPayTypeModel
                ,orderDisCalcRspData.getOrderPayAmt(), lastRemain, verityBalanceModel);
        if (selectPayTypeModel.isBalance()) {
            // A limit is set only for a balance payment with a known member. It is the smaller of
            // the member balance and the usable balance, e.g. 8000 and 5000 gives 5000.
            if (memberInfoModel != null) {
                long mInputPayAmtLimit = memberInfoModel
                        .getBalance();
                if (verityBalanceModel != null) {
                    mInputPayAmtLimit = Math.min(mInputPayAmtLimit, verityBalanceModel.getUsableBalace());
                }
                inputOrderAmtDialog.setPayAmtLimit(mInputPayAmtLimit);
            }
        }
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int size, long toPayAmt, String channelName) {// toPayAmt 是用户输入的金额
                // onInputAmtConfirm runs before the amount is validated, so it also runs when a
                // zero amount is rejected.
                onInputAmtConfirm();

                partPayAmt = toPayAmt;
                // partPayAmt is already overwritten with 0 when this rejects the input.
                if(partPayAmt==0){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_de_jin_e_bu_zheng_que_i));
                    return;
                }

                if (selectPayTypeModel.isCreditPay()) {//信用支付
                    showCreditPay();
                } else {
                    onOrderPayOrder();
                }
            }

            @Override
            public void onTipChanged() {
                applyTipChargeMode(true);
            }

            @Override
            public void recalculateOrder() {
                calcOrderAmt();
            }


            @Override
            public void onCancelDialog() {
                super.onCancelDialog();
                onInputPayAmtDialogDismiss();
            }
        });
        inputOrderAmtDialog.show(activity);
    }

    /**
     * 支付流水退款
     *
     * @param verityManager
     * @param orderPayModel
     * @param onCallback
     */

    void showInputRefundAmt(boolean verityManager, OrderPayModel orderPayModel, OnDataListener onCallback) {
        XLog.d("OrderPayView showInputRefundAmt" + " 点击支付流水退款" + orderPayModel);
        long canRefundAmt = orderPayModel.getRealPayAmt();//正常退款情况下的金额
        // Account and third-party POS payments skip the amount dialog and the order-level cap.
        // They always refund the full realPayAmt after confirmation.
        if (orderPayModel.isAccount() || orderPayModel.isThirdPos()) {//挂账或第三方POS退款
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_tui_kuan_j), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    goRefundAmt(orderPayModel, orderPayModel.getRealPayAmt(), onCallback);
                }
            });
            return;
        }
        boolean isChanged = false;
        if (orderDisCalcRspData != null) {
            long totalAmt = orderDisCalcRspData.getOrderPayAmt();
            // A negative order pay amount means the order as a whole is being refunded. This
            // payment's refund is capped at that total: realPayAmt 5000 with order pay amount
            // -3000 gives 3000, and isChanged records the cap.
            if (totalAmt < 0 && canRefundAmt > Math.abs(totalAmt)) {//总退款小于当前支付的补录，则按总退款的补录退
                canRefundAmt = Math.abs(totalAmt);
                isChanged = true;
            }
        }
        if (refundBalanceCheck(isChanged, canRefundAmt, orderPayModel, onCallback)) return;//余额支付，进行余额检测
        refundOrderPayAmt(canRefundAmt, orderPayModel, null, onCallback);
    }

    private boolean refundBalanceCheck(boolean isChanged, long canRefundAmt, OrderPayModel orderPayModel, OnDataListener onCallback) {
        // isBalancePayStint is called only for balance payments. When this returns true, the
        // refund dialog is opened later from the callback, so the caller must return and not open
        // a second one.
        boolean checkRefund = orderPayModel.isBalance() && isBalancePayStint(false, new Callback<VerityBalanceModel>() {
            @Override
            public void onCallback(boolean success, String rspInfo, final VerityBalanceModel result) {
                // A positive payOverAmt limits the refund to min(payOverAmt, remainFree). For
                // example, payOverAmt 2000 and realPayAmt 5000 gives 2000.
                if (result.getPayOverAmt() > 0) {
                    long remainFree = orderPayModel.getRealPayAmt();
                    // For a sub-account, the limit comes from the free consume amount of the
                    // member payment with the same paySsn, and the refund is flagged with
                    // refundYfkFee. If no such payment exists, realPayAmt is still used.
                    if(!result.isMainAccount()){//如果是子账户，则子账户的实际退款金额=用余额的免充值金额
                        orderPayModel.refundYfkFee = true;
                        OrderPayModel memberPayModel = result.getPayModel(orderPayModel.getPaySsn());
                        if(memberPayModel!=null){
                            remainFree = memberPayModel.getFreeConsumeAmt();
                        }
                    }
                    long canRefundBalanceAmt = Math.min(result.getPayOverAmt(), remainFree);
                    // On the main account, an order-level cap set above wins over a smaller
                    // balance limit. For example, a cap of 3000 and a balance limit of 2000 gives
                    // 3000.
                    if(result.isMainAccount()&&isChanged&&canRefundBalanceAmt<canRefundAmt){
                        canRefundBalanceAmt = canRefundAmt;
                    }
                    refundOrderPayAmt(canRefundBalanceAmt, orderPayModel, result, onCallback);
                } else {
                    refundOrderPayAmt(canRefundAmt, orderPayModel, null, onCallback);
                }
            }
        });
        return checkRefund;
    }

    private void refundOrderPayAmt(long canRePayAmt, OrderPayModel orderPayModel, VerityBalanceModel verityBalanceModel, OnDataListener onCallback) {
        long maxPayAmt = canRePayAmt;
        InputOrderAmtDialog inputOrderAmtDialog = new InputOrderAmtDialog(orderPayModel, maxPayAmt, verityBalanceModel);
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int size, long inputAmt, String channelName) {
                // A zero refund amount is ignored without a message, unlike the pay path, which
                // shows a toast.
                if (inputAmt == 0) {
                    return;
                }
                goRefundAmt(orderPayModel, inputAmt, onCallback);
            }
        });
        inputOrderAmtDialog.show(activity);
    }

    private void goRefundAmt(OrderPayModel orderPayModel, long inputAmt, OnDataListener onCallback) {
        heavyActionWork.orderPayRefund(activity, orderModel, memberInfoModel, orderPayModel, inputAmt, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> rsp) {
                if (onCallback != null) {
                    onCallback.callBack(rsp);
                }
                // The caller's callback always gets the response first. The customer balance is
                // refreshed only after a successful refund of a balance payment.
                if (rsp.success) {
                    if (orderPayModel.isBalance()) {
                        refreshCustomerBalance();//退款后需要刷新
                    }
                }
            }
        });
    }

    private void checkMemberPayType(boolean isRefresh) {
        // Lookup and removal use the key YFK, while insertion uses getPayId(). These stay
        // consistent only if the member pay type's id is YFK.
        PayTypeModel memberPayTypeModel = payTypeHashMap.get("YFK");
        if (memberInfoModel == null) {//为空，把用余额删除
            if (memberPayTypeModel != null) {
                payTypeList.remove(memberPayTypeModel);
                payTypeHashMap.remove("YFK");
            }
        } else {
            if (memberPayTypeModel == null) {
                memberPayTypeModel = DataManager.getInstance().getMemberPayModel();
                // The member balance pay type is inserted at the front of the list. It is added
                // only once, because the map entry blocks re-adding.
                payTypeList.add(0, memberPayTypeModel);
                payTypeHashMap.put(memberPayTypeModel.getPayId(), memberPayTypeModel);
            }
        }
        if (isRefresh) {
            resetPayTypeSelected(true, true);
        }

    }

    private void onClickPayType(final PayTypeModel payTypeModel) {
        // Repeated fast taps are dropped before any permission or verification prompt.
        if(DoubleUtils.isFastDoubleClick())return;
        XLog.d("[主屏小费] 点击支付方式 payId=" + payTypeModel.getPayId() + " payName=" + payTypeModel.getPayName());
        if (!hasPayPermission()) {
            return;
        }
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderPayOrder,
                new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean success, String message, VerifyMenuModel verityMenuModel) {
                        if (!success) {
                            return;
                        }
                        // When the secondary screen takes the tip selection, the payment is not
                        // started here. The chosen pay type is parked in pendingTipPayTypeModel.
                        if (tryShowPresentationTipSelect(payTypeModel, false)) {
                            return;
                        }
                        onClickPayTypeNoVerity(payTypeModel);
                    }
                });
    }

    private boolean checkPresentationTipReady() {
        FyScreenManager screenManager = FyScreenManager.getInstance();
        if (!screenManager.hasScreen()) {
            XLog.d("[主屏小费] 副屏不可用：未检测到副屏");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_wei_jian_ce_dao));
            return false;
        }
        if (!SSAppConfig.getExtraSetConfig().isEnableScreen()) {
            XLog.d("[主屏小费] 副屏不可用：未开启副屏显示");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_xian_shi_wei_kai_qi));
            return false;
        }
        if (!screenManager.isSecondScreenShowing()) {
            XLog.d("[主屏小费] 副屏不可用：副屏窗口未显示");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_wei_jian_ce_dao));
            return false;
        }
        if (!screenManager.isSecondScreenTouchable()) {
            XLog.d("[主屏小费] 副屏不可用：副屏不支持触摸");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_bu_zhi_chi_chu_mo));
            return false;
        }
        return true;
    }

    private boolean tryShowPresentationTipSelect(final PayTypeModel payTypeModel, boolean fromFastPay) {
        // Checks run from cheapest to the screen probe. Only the screen check shows a toast; the
        // other skips just fall through to normal payment.
        if (tipDisabledByCashier) {
            XLog.d("[主屏小费] 跳过副屏小费选择：收银台已选择不收小费 payId=" + payTypeModel.getPayId());
            return false;
        }
        if (!SSAppConfig.getExtraSetConfig().isEnableTipSelect()) {
            XLog.d("[主屏小费] 跳过副屏小费选择：未开启副屏选择小费");
            return false;
        }
        TipConfigModel tipConfigModel = AppCalcManager.getInstance().getShopTipConfigModel();
        if (tipConfigModel == null) {
            XLog.d("[主屏小费] 跳过副屏小费选择：门店无小费配置");
            return false;
        }
        if (!tipConfigModel.isPayTypeUsed(payTypeModel.getPayId())) {
            XLog.d("[主屏小费] 跳过副屏小费选择：支付方式不适用小费 payId=" + payTypeModel.getPayId());
            return false;
        }
        if (!checkPresentationTipReady()) {
            return false;
        }

        // The tip config is enabled and the order recalculated before message 106 is posted with
        // the order, so the customer sees amounts with the tip.
        applyDefaultTipConfig();
        XLog.d("[主屏小费] 发起副屏小费选择 payId=" + payTypeModel.getPayId() + " orderNo=" + (orderModel == null ? "" : orderModel.getOrderNoStr()) + " fromFastPay=" + fromFastPay);
        EventBusHelp.post(new ModelMessage(106, orderModel));
        pendingTipPayTypeModel = payTypeModel;
        waitingTipSelect = true;
        fastPayWaitingTip = fromFastPay;
        showTipSelectWaitingDialog();
        return true;
    }

    private void applyDefaultTipConfig() {
        AppCalcManager calcManager = AppCalcManager.getInstance();
        TipConfigModel shopTipConfig = calcManager.getShopTipConfigModel();
        if (shopTipConfig == null) {
            return;
        }
        // An existing current tip config is kept. One is created from the shop config only when
        // none is set yet.
        if (calcManager.getCurrentTipConfig() == null) {
            calcManager.setCurrentTipConfig(CopyBeanUtils.copyTipConfigModel(shopTipConfig));
        }
        calcManager.getCurrentTipConfig().setTipPayTypeAllowed(true);
        calcManager.setCalcTipEnabled(true);
        calcOrderAmt();
    }

    private void applyTipChargeMode(boolean charge) {
        // Set first because tryShowPresentationTipSelect reads it. Choosing not to charge
        // suppresses later screen tip prompts until charging is chosen again.
        tipDisabledByCashier = !charge;
        AppCalcManager calcManager = AppCalcManager.getInstance();
        TipConfigModel tipConfigModel = calcManager.getCurrentTipConfig();
        if (charge) {
            if (tipConfigModel == null) {
                TipConfigModel shopTipConfig = calcManager.getShopTipConfigModel();
                if (shopTipConfig != null) {
                    tipConfigModel = CopyBeanUtils.copyTipConfigModel(shopTipConfig);
                    calcManager.setCurrentTipConfig(tipConfigModel);
                }
            }
            if (tipConfigModel != null) {
                tipConfigModel.setTipPayTypeAllowed(true);
            }
            calcManager.setCalcTipEnabled(true);
        } else {
            if (tipConfigModel != null) {
                tipConfigModel.setTipPayTypeAllowed(false);
            }
            calcManager.setCalcTipEnabled(false);
        }
        // The tip fee cache is cleared before calcOrderAmt, so the recalculation uses the new
        // charge mode.
        OrderBillManager.getInstance().clearTipFeeCache();
        updateTipChargeModeUI();
        calcOrderAmt();
        XLog.d("[主屏小费] 收银台切换收取小费 chargeTip=" + charge);
    }

    private void updateTipChargeModeUI() {
        if (tipNoneTv == null || tipChargeTv == null) {
            return;
        }
        tipNoneTv.setSelected(tipDisabledByCashier);
        // "Charge" is shown selected only when the cashier has not disabled tips and tip
        // calculation is on, so both options can appear unselected.
        tipChargeTv.setSelected(!tipDisabledByCashier && AppCalcManager.getInstance().isCalcTipEnabled());
    }

    private void setTipRowVisibility(int visibility) {
        tipPayAmtTv.setVisibility(visibility);
        if (tipSwitchLayout != null) {
            tipSwitchLayout.setVisibility(visibility);
        }
    }

    private void showTipSelectWaitingDialog() {
        // Any previous waiting dialog is dismissed first, so only one is held at a time.
        dismissTipSelectWaitingDialog();
        // The wait ends after 60 seconds. Manual cancel and timeout both call onFinish, and both
        // cancel the pending tip selection.
        tipSelectWaitingDialog = new AppWaitDialog()
                .setWaitSeconds(60)
                .setMessage(I18nUtils.getString(R.string.deng_dai_gu_ke_xuan_ze_xiao_fei))
                .setCancelText(I18nUtils.getString(R.string.qu_xiao_gu_ke_xuan_ze_xiao_fei))
                .setAutoDismissOnTimeout(true)
                .setOnWaitListener(new AppWaitDialog.OnWaitListener() {
                    @Override
                    public void onFinish(boolean timeOut) {
                        cancelPresentationTipSelect();
                    }
                });
        tipSelectWaitingDialog.show();
    }

    private void cancelPresentationTipSelect() {
        // This guard makes cancellation idempotent. Message 107 is posted at most once per wait,
        // and all pending tip state is cleared together.
        if (!waitingTipSelect) {
            return;
        }
        waitingTipSelect = false;
        pendingTipPayTypeModel = null;
        fastPayWaitingTip = false;
        cashTipResumePayType = null;
        skipTipSelectOnce = false;
        dismissTipSelectWaitingDialog();
        XLog.d("[主屏小费] 取消/超时等待顾客选择小费");
        EventBusHelp.post(new BaseMessage(107));
    }

    private void dismissTipSelectWaitingDialog() {
        if (tipSelectWaitingDialog != null) {
            tipSelectWaitingDialog.dismiss();
            tipSelectWaitingDialog = null;
        }
    }



    private void onClickPayTypeNoVerity(final PayTypeModel payTypeModel) {
        // The recharge params and pre-pay scan code from an earlier selection are cleared each
        // time a pay type is chosen.
        rechargeParams = null;
        payTypeModel.isInputAmt = true;
        PayQueryManager.getInstance().setPrePayScanCode(null);
        // Free pay types need a separate FREE_ORDER verification on top of the pay verification.
        if (payTypeModel.isFreePayType()) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.FREE_ORDER,
                    new OnVerifyActionListener() {
                        @Override
                        public void onVerifyAction(boolean success, String message, VerifyMenuModel verifyMenuModel) {
                            if (!success) {
                                return;
                            }
                            onPayTypeSelect(payTypeModel);
                        }
                    });
            return;
        }
        boolean isMemberRechargre = payTypeModel.isDefaultScanType()||payTypeModel.isCashPay();
        // The member recharge query runs only for a scan or cash payment by a known member, with
        // no coupon, a positive amount, and a recharge fee on the order. Otherwise the pay type is
        // selected directly.
        if (memberInfoModel != null && isMemberRechargre && !AppCalcUtils.hasCoupon(orderDisCalcRspData.getGroupPayDisData()) && orderDisCalcRspData.getOrderPayAmt() > 0 && AppCalcUtils.isMemberRechargeFee(orderModel)) {//会员充值需要判断
            queryMemberRechargre(payTypeModel);
            return;
        }
        onPayTypeSelect(payTypeModel);
    }

}
