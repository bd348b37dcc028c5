package com.talvatia.pay.saas.views;
import android.content.DialogInterface;
import android.view.View;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AlertDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.OrderCreditDialog;
import com.talvatia.pay.saas.dialog.OrderOnePayInfoDialog;
import com.talvatia.pay.saas.dialog.PayCouponDialog;
import com.talvatia.pay.saas.dialog.TwCardPayDialog;
import com.talvatia.pay.saas.factory.MealAssistFactory;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order payment panel. It keeps the selected pay type, the partial or cash amounts, and the tip
 * state for one order.
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {

    DeskInfoModel deskInfoModel;

    OrderModel orderModel;
    boolean orderChange = true;
    OrderDisCalcRspData orderDisCalcRspData;
    OrderAccountModel selectAccountModel;
    MemberInfoModel memberInfoModel;

    HeavyActionWork heavyActionWork = new HeavyActionWork();
    PayTypeModel selectPayTypeModel;
    long cashReceivedAmt;
    boolean scanChangeAmt = false;
    /**
     * 部分支付金额
     */
    long partPayAmt = 0L;
    private PayTypeModel cashTipResumePayType;
    private boolean skipTipSelectOnce;
    /** 收银员是否已选择不收小费 */
    private boolean tipDisabledByCashier;

    GoPayRechargeParams rechargeParams;
    /**
     * Offers a member recharge before the selected pay type is used, then always continues to
     * onPayTypeSelect.
     */
    private void queryMemberRechargre(PayTypeModel payTypeModel) {
        DataManager.getInstance().getRechargePayRule(memberInfoModel,
                new OnDataListener<List<RechargeRuleModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<RechargeRuleModel>> status) {
                        if (status.success && status.obj != null && !status.obj.isEmpty()) {
                            // Only the first recharge rule returned is offered.
                            final GoPayRechargeParams payRechargeParams = new GoPayRechargeParams(orderDisCalcRspData, status.obj.get(0));
                            AlertDialog dialog = DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.huo_dong_ti_xing), payRechargeParams.getMessage(),
                                    payRechargeParams.getRechargeTxt(), payRechargeParams.getNoRechargeTxt(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            try {
                                                di.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // The first listener continues with the pay type
                                            // unchanged.
                                            onPayTypeSelect(payTypeModel);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            try {
                                                di.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // The second listener keeps the recharge params for
                                            // the payment that follows.
                                            rechargeParams = payRechargeParams;
                                            // This mutates the shared pay type, so
                                            // showInputCashPay skips the amount dialog and pays
                                            // the whole order amount.
                                            payTypeModel.isInputAmt = false;
                                            onPayTypeSelect(payTypeModel);
                                        }
                                    });
                            if (dialog != null) {
                                dialog.setShowCloseIv(true);
                            }
                        } else {
                            // A failed query or an empty rule list goes straight to normal pay
                            // type selection.
                            onPayTypeSelect(payTypeModel);
                        }
                    }
                });
    }

    /**
     * Validates the chosen pay type, resets amounts and the previous selection, then opens the
     * amount dialog for it.
     */
    private void onPayTypeSelect(PayTypeModel selectPayTypeModel) {
        if (isCanPay(selectPayTypeModel)) {

            if (!heavyActionWork.isCanConfirmOrder(orderModel, selectPayTypeModel, orderDisCalcRspData))
                return;

            // Selection state is cleared before the free and credit checks, so a rejected choice
            // leaves no pay type selected.
            scanChangeAmt = true;
            partPayAmt = 0;
            cashReceivedAmt = 0;

            if (this.selectPayTypeModel != null) {
                this.selectPayTypeModel.check = false;
            }
            this.selectPayTypeModel = null;

            if (selectPayTypeModel.isFreePayType()) {
                if (!heavyActionWork.isCanFree(orderModel, orderDisCalcRspData)) {
                    return;
                }
            }

            if (selectPayTypeModel.isCreditPay()) {
                if (!heavyActionWork.isCanCredit(orderModel, orderDisCalcRspData)) {
                    return;
                }
            }

            // Discount pay types return here before being stored, so selectPayTypeModel stays null
            // until the coupon flow finishes.
            if (selectPayTypeModel.hasDiscount()) {
                showGroupDialog(selectPayTypeModel, false, null);
                return;
            }

            resetPayTypeSelected(false, false);
            // Stored before the TW and confirm steps, because showInputCashPay and onOrderPayOrder
            // read this field.
            this.selectPayTypeModel = selectPayTypeModel;

            // The TW pay flow handles payment itself, so tip config, zero wiping and the confirm
            // check below are skipped.
            if (twPaySelectPay(selectPayTypeModel)) {
                return;
            }

            // 更新小费配置（根据当前选择的支付方式）
            updateServiceTipConfigByPayType(selectPayTypeModel);

            // Zero wiping applies only to cash, and only when the shop enables it. It runs before
            // the input dialog opens.
            if (selectPayTypeModel.isCashPay() && SSAppConfig.getShopConfig().isCashZeroWiping()) {
                refreshZeroAmt();
            }

            // The callback's arguments are ignored. The local selectPayTypeModel parameter shadows
            // the field here.
            heavyActionWork.checkConfirmOrder(isHeavyOrder(), getGuestsCount(), (confirm, remark, checkResult) -> {
                if (selectPayTypeModel.isCashOrCustomPay()) {
                    // 现金收款或其他收款，可以输入金额
                    showInputCashPay();
                } else {
                    // 可以输入金额
                    showInputPayAmt();
                }
            });
        }
    }

    /**
     * 根据支付方式更新小费配置
     *
     * @param payTypeModel 当前选择的支付方式
     */
    private void updateServiceTipConfigByPayType(com.talvatia.pay.saas.jarmodel.PayTypeModel payTypeModel) {
        // 收银员选择"不收小费"后，用户再调整支付方式不得恢复小费显示
        if (tipDisabledByCashier) {
            // Once the cashier refuses tips, changing the pay type must not bring them back.
            com.elvishew.xlog.XLog.d("[主屏小费] 已选择不收小费，跳过按支付方式更新小费配置 payId=" + payTypeModel.getPayId());
            return;
        }

        TipConfigModel shopTipConfig =
                com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getShopTipConfigModel();

        // With no shop tip config, or one that covers all pay types, there is nothing to gate by
        // pay type.
        if (shopTipConfig == null || shopTipConfig.isAllPayTypeUsed()) {
            // 未配置或所有支付方式都适用，无需更新
            return;
        }

        String currentPayId = payTypeModel.getPayId();

        // 判断当前支付方式是否在列表中
        if (shopTipConfig.isPayTypeUsed(currentPayId)) {
            // 符合条件，允许使用小费
            // 确保 currentTipConfig 已初始化
            if (com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig() == null) {
                // The current config is created from the shop config on first use so the allowed
                // flag can be set.
                com.talvatia.pay.saas.calc.AppCalcManager.getInstance().setCurrentTipConfig(
                        com.talvatia.pay.saas.calc.CopyBeanUtils.copyTipConfigModel(shopTipConfig));
            }
            com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig().setTipPayTypeAllowed(true);
            // 触发重新计算订单金额
            calcOrderAmt();
        } else {
            // 不在列表中，禁止使用小费
            if (com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig() != null) {
                com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig().setTipPayTypeAllowed(false);
                // 触发重新计算订单金额
                calcOrderAmt();
            }
        }
    }

    private void startMealAssistPay(PayTypeModel selectPayTypeModel, OrderGoPayParams orderGoPayParams) {
        ActivityManager.getInstance().dismissDialog();
        MealAssistFactory.get().openQueryDialog(activity, (mealAssistQueryInfoDialog, mealAssistUserInfo) -> {

            orderGoPayParams.mealAssistUserInfo = mealAssistUserInfo;

            heavyActionWork.orderPayWithPayType(orderGoPayParams, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // On failure the query dialog stays open so the user can retry.
                    if (!status.success) return;
                    mealAssistQueryInfoDialog.dismiss();
                    updatePayList(false, true);
                }
            });


        }, orderModel);
    }

    private boolean twPaySelectPay(PayTypeModel selectPayTypeModel) {
        if (!DataConstants.DevicePayType.TW_PAY_TYPE_NAME.equals(selectPayTypeModel.getPayName())) {
            return false;
        }
        // This reads the amount from AppCalcManager rather than the orderDisCalcRspData field.
        final long orderPayAmt = AppCalcManager.getInstance().getOrderDisCalcRspData().getOrderPayAmt();
        // Returns true even for a zero or negative amount so the caller stops, but no dialog is
        // shown.
        if (orderPayAmt <= 0) return true;
        // The limit is inclusive: an amount of exactly 65500 fen is rejected as well.
        if (orderPayAmt >= 65500L) {
            AppInfoUtils.toast(selectPayTypeModel.getPayName() + I18nUtils.getString(R.string.dan_bi_zhi_fu_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(65500L));
            return true;
        }

        new TwCardPayDialog(selectPayTypeModel, orderPayAmt,
                new TwCardPayDialog.OnTwPayListener() {
                    @Override
                    public void onTwPaySuccess(long mTwTradeAmt, PayTypeModel payTypeModel) {
                        OrderPayView.this.selectPayTypeModel = payTypeModel;
                        // The whole order amount is recorded as paid, not mTwTradeAmt.
                        partPayAmt = orderPayAmt;
                        onOrderPayOrder();
                    }
                }).show();

        return true;
    }


    /**
     * 退款订单支付确认
     */
    private void showRefundOrderDialog(String payTypeStr, DialogInterface.OnClickListener politeOnClickListener) {
        DialogUtils.showWarnDialog(activity,
                I18nUtils.getString(R.string.que_ren) + ConstHelps.getPayTypeStr(payTypeStr) + I18nUtils.getString(R.string.tui_kuan)
                        + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getOrderPayAmt()) + "?",
                politeOnClickListener);
    }

    /**
     * 显示现金支付框
     */
    private void showInputCashPay() {
        if (isRefundOrder()) {
            showRefundOrderDialog(selectPayTypeModel.getPayId(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onOrderPayOrder();
                }
            });
            return;
        }
        // Without amount input, the full payable amount is paid at once.
        if (!selectPayTypeModel.isInputAmt) {
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        }
        InputOrderAmtDialog inputOrderAmtDialog = InputOrderAmtDialog.getFastCashOrderPay(
                orderDisCalcRspData.getOrderPayAmt(), false, selectPayTypeModel);

        // The listener is attached after show(); callbacks only happen on user input.
        inputOrderAmtDialog.show();
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {

            @Override
            public void recalculateOrder() {
                calcOrderAmt();
            }

            @Override
            public void onTipChanged() {
                applyTipChargeMode(true);
            }

            @Override
            public void onCancelDialog() {
                super.onCancelDialog();
                onInputPayAmtDialogDismiss();
            }

            @Override
            public void onOrderAmtChange(int action, long inputAmt, String inputRemark) {
                // Tips are disallowed before the entered amount is recorded.
                onInputAmtConfirm();
                cashReceivedAmt = inputAmt;
                partPayAmt = cashReceivedAmt;

                // Cash received is capped at the payable amount for the paid part, but
                // cashReceivedAmt keeps the full input. For example, 10000 tendered against 8650
                // payable gives partPayAmt 8650 and cashReceivedAmt 10000.
                if (partPayAmt > orderDisCalcRspData.getOrderPayAmt())
                    partPayAmt = orderDisCalcRspData.getOrderPayAmt();

                onOrderPayOrder();
            }
        });
    }

    /**
     * 现金支付输入金额确认：禁止收取小费
     */
    private static void onInputAmtConfirm() {
        TipConfigModel currentTipConfig
                = AppCalcManager.getInstance().getCurrentTipConfig();
        if (currentTipConfig != null && !currentTipConfig.isAllPayTypeUsed()) {
            currentTipConfig.setTipPayTypeAllowed(false);
        }
    }

    /**
     * 现金支付输入金额 {@link InputOrderAmtDialog} 弹窗被关闭时调用
     */
    private void onInputPayAmtDialogDismiss() {
        // Resets the one-shot tip flags so the next dialog starts clean.
        skipTipSelectOnce = false;
        cashTipResumePayType = null;

        TipConfigModel currentTipConfig
                = AppCalcManager.getInstance().getCurrentTipConfig();
        // Tips are disallowed and the amount recalculated only when tips are limited to some pay
        // types.
        if (currentTipConfig != null && !currentTipConfig.isAllPayTypeUsed()) {
            currentTipConfig.setTipPayTypeAllowed(false);
            calcOrderAmt();
        }
    }

    /**
     * 立即核销之前，验证团购券
     */
    public void showGroupVerityDialog(final PayTypeModel payTypeModel, final boolean isEdit, PayCouponListModel scanResultModel) {
        AppCalcManager.getInstance().loadSrcPayType(payTypeModel, orderModel);
        final PayCouponDialog queryDialog = new PayCouponDialog(activity);
        // Without an order, a third-party order number built from the terminal id identifies this
        // verification.
        queryDialog.setLastGroupList(orderModel != null ? orderModel.getActionId() : ServerUtils.nextThirdOrderNo(I18nUtils.getString(R.string.tuan_gou_yan_quan), LoginCtrl.getInstance().getUserModel().getTermId()), payTypeModel,
                orderModel,
                payTypeModel.getSelectDiscountList(),
                scanResultModel);
        queryDialog.setOnGroupCouponListener(new PayCouponDialog.OnGroupCouponListener() {
            @Override
            public void onCouponVerifyDone(List<DiscountItemModel> list) {
                payTypeModel.setSelectDiscountList(list);
                selectGroupSync(payTypeModel, true);
            }

            @Override
            public boolean onOneCouponVerity(PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog, PayCouponListModel currentTag) {
                // Heavy orders consume the coupon directly. Others may need an order created
                // first.
                if (isHeavyOrder()) {
                    consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, currentTag);
                } else {
                    lightOneCouponVerity(payTypeModel, queryDialog, onePayDialog, currentTag);
                }
                // Always reports the coupon as handled, even before the async result arrives.
                return true;
            }
        });
        queryDialog.show();
    }

    /**
     * 根据券码消耗券
     */
    private void consumeOneCoupon(PayTypeModel payTypeModel, PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog, PayCouponListModel currentTag) {
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().couponConsumeSync(orderModel, currentTag, new OnDataListener() {

            @Override
            public void callBack(HttpStatus status) {
                // The discount list is rebuilt only for a successful non-heavy order. Heavy orders
                // and failures only report the result.
                if (status.success && !orderModel.isHeavyOrder()) {

                    // Keyed by uuid, so duplicates returned by the consume call collapse to one
                    // entry with the last copy's values, while insertion order is kept.
                    Map<String, DiscountItemModel> map = new LinkedHashMap<>();
                    for (GroupPayModel groupPayModel : (List<GroupPayModel>) status.obj) {
                        DiscountItemModel discountItemModel = CopyBeanUtils.copyDiscountBean(groupPayModel);
                        AppCalcUtils.updatePayType(payTypeModel, discountItemModel);
                        map.put(discountItemModel.getUuid(), discountItemModel);
                    }
                    payTypeModel.setSelectDiscountList(new ArrayList<>(map.values()));

                    DataManager.getInstance().getOrderPayList(false, orderModel, null, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            consumeOneCouponNotify(status, queryDialog, onePayDialog);
                            selectGroupSync(payTypeModel, true);
                        }
                    });
                } else {
                    consumeOneCouponNotify(status, queryDialog, onePayDialog);
                }
            }
        });
    }

    /**
     * Reports the consume result and closes both coupon dialogs on success. Dismiss errors are
     * only logged.
     */
    private void consumeOneCouponNotify(HttpStatus status, PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog) {
        // Always closes the progress dialog opened before the consume or create-order call,
        // whether or not it succeeded.
        ActivityManager.getInstance().dismissDialog();
        if (!status.success) {
            AppInfoUtils.toast(status.msg);
            return;
        }
        AppInfoUtils.toast(I18nUtils.getString(R.string.he_xiao_cheng_gong_i));

        if (queryDialog != null) {
            try {
                queryDialog.dismiss();
            } catch (Exception e) {
                XLog.e("关闭弹出框 queryDialog 失败", e);
            }
        }
        if (onePayDialog != null) {
            try {
                onePayDialog.dismiss();
            } catch (Exception e) {
                XLog.e("关闭弹出框 onePayDialog 失败", e);
            }
        }
    }

    /**
     * 非重函数订单核销单张券，无订单时先创建订单
     */
    private void lightOneCouponVerity(PayTypeModel payTypeModel, PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog, PayCouponListModel currentTag) {
        // An existing order is consumed against directly.
        if (orderModel != null) {
            consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, currentTag);
            return;
        }

        OrderParams orderParams = new OrderParams();
        // If packaging fails, this aborts before any progress dialog is shown, so there is nothing
        // to dismiss.
        try {
            orderParams.setOrderChange(orderChange);
            CartHelps.packageOrderParams(true, null, null, memberInfoModel, deskInfoModel, orderModel, orderDisCalcRspData, orderParams);
            orderParams.setPartPayAmt(orderDisCalcRspData.getOrderPayAmt());
        } catch (Exception e) {
            XLog.e("lightOneCouponVerity 处理异常", e);
            AppInfoUtils.toast(e.getMessage());
            return;
        }

        ActivityManager.getInstance().showDialog();
        orderParams.logMsg = I18nUtils.getString(R.string.qing_can_yi_jian_mai_dan_chuang_jian_ding_dan);
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (!status.success) {
                    // On failure the progress dialog is closed here. On success it stays open
                    // until consumeOneCouponNotify closes it.
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // The new order is kept, so later coupons in the same dialog are consumed directly
                // without creating another order.
                orderModel = status.obj;
                consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, currentTag);
            }
        });

    }

    public void onScanCouponListModel(final PayTypeModel selectTag, final PayCouponListModel scanResultModel) {
        // The stored pre-pay scan code is cleared first so it is not reused.
        PayQueryManager.getInstance().setPrePayScanCode(null);

        if (isCanPay(selectTag)) {

            if (!heavyActionWork.isCanConfirmOrder(orderModel, selectTag, orderDisCalcRspData))
                return;

            scanChangeAmt = true;
            partPayAmt = 0;
            cashReceivedAmt = 0;

            if (this.selectPayTypeModel != null) {
                this.selectPayTypeModel.check = false;
            }
            this.selectPayTypeModel = null;
            // Scanned coupons always go to the group dialog, whatever hasDiscount returns.
            showGroupDialog(selectTag, false, scanResultModel);
        }
    }

    /**
     * 显示优惠券/团购券
     */
    private void showGroupDialog(final PayTypeModel payTypeModel, final boolean isEdit, PayCouponListModel scanResultModel) {
        if (payTypeModel == null) return;
        AppCalcManager.getInstance();
        if (payTypeModel.isPayGroupCoupon()) {
            showGroupVerityDialog(payTypeModel, isEdit, scanResultModel);
            return;
        }

        List<DiscountItemModel> list = payTypeModel.getDiscountList();
        // A null list aborts with a toast. An empty list continues.
        if (list == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tuan_gou_quan_shu_ju_yi_chang_i));
            return;
        }

        if (payTypeModel.isNewCoupon() && !payTypeModel.isCouponInfo()) {
            // A new-style coupon without info is picked from a list first, then this method runs
            // again with the result.
            DialogUtils.showNewConponList(payTypeModel, new Callback<PayTypeModel>() {

                @Override
                public void onCallback(boolean isSuccess, String msg, PayTypeModel result) {
                    showGroupDialog(result, isEdit, scanResultModel);
                }
            });
        } else {
            DialogUtils.showCouponInfo(activity, orderModel, payTypeModel, new Callback<PayTypeModel>() {

                @Override
                public void onCallback(boolean isSuccess, String msg, PayTypeModel result) {
                    if (!isSuccess) {
                        activity.toast(msg);
                        return;
                    }
                    selectGroupSync(result, true);
                }
            });
        }
    }

    private void selectGroupSync(final PayTypeModel payTypeModel, final boolean payGroup) {
        // Heavy orders print and finish the group pay first. The offline coupon sync runs only
        // when payGroup is true.
        if (orderModel != null && orderModel.isHeavyOrder()) {
            /** 重函数操作 **/
            onPayDonePrintTicket(false);
            groupPayDialogDone(payTypeModel);
            if (!payGroup) return;
            ActivityManager.getInstance().showDialog();
            AppCouponManager.getInstance().groupCouponOfflineSync(orderModel, orderDisCalcRspData.getGroupPayDisData(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    ActivityManager.getInstance().dismissDialog();
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg);
                    }
                }
            });
            return;
        }


        // 取消选择团购券
        if (payTypeModel == null) {
            groupPayDialogDone(null);
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        // 深拷贝，避免影响原支付方式
        PayTypeModel targetPayTypeModel = CopyBeanUtils.copyPayType(payTypeModel);
        targetPayTypeModel.setSelectDiscountList(new ArrayList<>(payTypeModel.getSelectDiscountList()));
        groupPayDialogDone(targetPayTypeModel);
        ActivityManager.getInstance().dismissDialog();
    }

    /**
     * 开启记账弹窗
     */
    private void showCreditPay() {
        OrderCreditDialog orderCreditDialog = new OrderCreditDialog(activity);
        // The credit dialog is given the current payable amount.
        orderCreditDialog.setWaitPayAmt(orderDisCalcRspData.getOrderPayAmt());
        orderCreditDialog.setOnConfirmListener(new OrderCreditDialog.OnCreditDialogListener() {
            @Override
            public void onCreditInfoConfirm(OrderAccountModel accountModel) {
                // Stored for onOrderPayOrder to use.
                selectAccountModel = accountModel;
                OrderPayView.this.onOrderPayOrder();
            }
        });
        orderCreditDialog.show();
    }
}
