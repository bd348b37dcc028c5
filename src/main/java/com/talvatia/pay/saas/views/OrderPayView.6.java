package com.talvatia.pay.saas.views;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.DisOldWeakDetailDialog;
import com.talvatia.pay.saas.dialog.OrderBillListDialog;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout panel: handles clicks for payment, discounts, member, wipe-zero and split bills, and
 * keeps the selected pay type and the latest discount calculation.
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {

    /*展示结算方式的视图*/
    Button payBtn, orderZeroView;
    Button splitOrderBtn, doneOrderBtn, payDonePrintTicketBtn;
    List<PayTypeModel> payTypeList = new ArrayList<>();
    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();
    PayTypeModel selectPayTypeModel;
    /**
     * 展示折扣信息相关的与实体菜单无关的视图
     */
    TextView memberDisAmtInfoTv;
    TitleValueView orderDisAmtTv, oldWeakDisAmtTv, befourPayAmtTv, cashierDiscountTv;
    CheckBox payExtCb, printInvoiceCb, printTicketCb;
    OrderDiscountItemLayout discountItemLayout;
    OrderDisCalcRspData orderDisCalcRspData;
    /**
     * 会员相关
     */
    View customerInfoView, noCustomerView;
    OrderModel orderModel;

    boolean orderChange = true;

    HeavyActionWork heavyActionWork = new HeavyActionWork();
    private DeskInfoModel lightDeskInfoModel;
    boolean payDonePrintTicket;//完成点菜并打印小票标志

    GoPayRechargeParams rechargeParams;
    MemberInfoModel memberInfoModel;
    private boolean isLoading = true;
    DeskInfoModel deskInfoModel;
    boolean isMemberPayVerity = false;
    long lastMemberVerityTime;
    boolean printPreTicket;//发起打印预结单

    /**
     * 一单部分支付专用
     */
    private OrderBillInfoData tmpPrintBillInfo;
    private OrderBillInfoData currentBillInfo;

    private OrderBillListDialog billListDialog;
    long partPayAmt = 0;//部分支付金额
    String zeroQuickType;//抹零快捷选择方式
    String mealCode = "";

    /**
     * Only heavy orders need permission "501130" to clear. Every other order, including when
     * orderModel is null, always passes.
     */
    private boolean hasClearPermission() {
        if (isHeavyOrder() && !AppPermissionHelps.checkPermission("501130")) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cao_zuo_quan_xian_i));
            return false;
        }
        return true;
    }

    private boolean isHeavyOrder() {
        if (orderModel != null) {
            return orderModel.isHeavyOrder();
        }
        return false;
    }

    @Override
    public void onClick(final View v) {
        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot start two
        // payments.
        if (ClickUtils.isFastDoubleClick(500)) {
            return;
        }
        // While data is loading, every button only shows a toast. The handlers below read
        // orderDisCalcRspData and the pay type map, which are filled in by loading.
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i));
            return;
        }
        switch (v.getId()) {
            case R.id.memberLayout:
            case R.id.memberDisAmtInfoTv:
            case R.id.memberChangeAmtView:
            case R.id.exitCustomerBtn:
            case R.id.customerInfoView:
            case R.id.noCustomerView: {
                // The exit button leaves member mode and the two customer views query again. The
                // remaining member views open the member dialog, or query first when no member is
                // known yet.
                if (v.getId() == R.id.exitCustomerBtn) {
                    exitMember();
                } else if (v.getId() == R.id.noCustomerView) {
                    queryMember(false);
                } else if (v.getId() == R.id.customerInfoView) {
                    queryMember(false);
                } else {
                    if (memberInfoModel == null) {
                        queryMember(false);
                        return;
                    }
                    showMemberDialog(false);
                }
                break;
            }
            case R.id.payBtn: {
                // Each checkout starts with no recharge parameters.
                rechargeParams = null;
                if (!hasPayPermission()) return;
                if (!heavyActionWork.checkOrderModel(orderModel)) {
                    return;
                }
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                if (TextUtils.isEmpty(zeroQuickType))
                    resetZeroQuickOnCheckout();
                // A zero or negative payable amount defaults to the "CASH" entry, and anything
                // else to "scte". If that key is missing from payTypeHashMap, the toast below
                // stops the checkout.
                if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
                    //零元单直接默认零元现金
                    selectPayTypeModel = payTypeHashMap.get("CASH");
                } else {
                    selectPayTypeModel = payTypeHashMap.get("scte");
                }
                if (selectPayTypeModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhi_fu_fang_shi));
                    return;
                }
                XLog.d("OrderPayView 点击payBtn selectPayTypeModel=" + selectPayTypeModel);
                ClickUtils.reset();
                // The pre-pay scan code is cleared so a code scanned earlier is not reused for
                // this payment.
                PayQueryManager.getInstance().setPrePayScanCode(null);
                onClickPayType(selectPayTypeModel);
                break;
            }
            case R.id.splitOrderBtn: {
                showSplitOrderDialog();
                break;
            }
            case R.id.oldWeakDisAmtTv: {
                showOldWeakInfoDialog();
                break;
            }
            case R.id.orderChangeAmtView:
            case R.id.orderChangeDisView:
            case R.id.befourPayAmtTv: {
                if (LoginCtrl.getInstance().getUserModel().isCustomerBusi()) {
                    return;
                }
                // Manual discount, amount and actual-pay edits are blocked for customer business
                // users, while the amount is out, or while the order is split into bills.
                if (AppCalcManager.getInstance().isAmtOut()) {
                    return;
                }
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean result, String msg, VerifyMenuModel menuModel) {
                        if (!result) return;
                        onDiscountAmt(v);
                    }
                });
                break;
            }
            case R.id.doneOrderBtn: {
                onClickOrderDone(false);
                break;
            }

            case R.id.payDonePrintTicketBtn: {
                payDonePrintTicket = true;
                printPreTicket = false;
                onPayDonePrintTicket(true);
                break;
            }
            case R.id.orderZeroView:
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                // This is a toggle. With no wipe-zero applied, it opens the menu. With wipe-zero
                // applied, it removes it and recalculates the amount.
                if (orderDisCalcRspData == null || orderDisCalcRspData.getWipeZeroDisAmt() == 0) {
                    showZeroWipeMenu();
                } else {
                    clearZeroQuickState();
                    AppCalcManager.getInstance().setWipeZeroType(null);
                    refreshPayAmt();
                }
                break;
            default:
                break;
        }
    }

    private void showSplitOrderDialog() {
        if (orderModel == null) return;
        if (!heavyActionWork.checkOrderModel(orderModel)) {
            return;
        }
        // Splitting requires, in order: all weighed items confirmed, no group-buy voucher
        // deduction, a pay-after order, and no timed-card payment.
        if (orderModel.getNoWeightCount() > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.you_cheng_zhong_shang_pin_wei_que_ren_dqing_xian_que_ren_i));
            return;
        }
        if (orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt() > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_byou_tuan_gou_quan_di_kou));
            return;
        }
        if (!orderModel.isAfeterPay()) {
            //先付订单不支持拆单
            AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_bxian_fu_ding_dan_bu_zhi_chi_chai_dan));
            return;
        }
        if (AppCalcUtils.isTimeCardPay(orderDisCalcRspData)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_bci_ka_zhi_fu_bu_ke_yong_yu_chai_dan));
            return;
        }
        // These checks apply only before the order enters bill-split mode. An order that is
        // already split can reopen the dialog even with zero left or with earlier payments.
        if (!orderModel.isBillSplitPay()) {
            if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
                return;
            }
            if (orderModel.getMultiTotalPayAmt() > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_bding_dan_yi_you_zhi_fu_ji_lu));
                return;
            }
        }
        // Wipe-zero is removed and the amount refreshed before the dialog copies
        // orderDisCalcRspData, so the bills start from the amount without wipe-zero.
        AppCalcManager.getInstance().setWipeZeroType(null);
        refreshPayAmt();
        // currentBillInfo is set only by onConfirmOrder and cleared again when the dialog closes.
        // It is non-null only while a bill payment is in progress.
        currentBillInfo = null;
        billListDialog = new OrderBillListDialog();
        billListDialog.setOrderModel(orderModel);
        billListDialog.setOrderDisCalcRspData(orderDisCalcRspData);
        billListDialog.setPayTypeList(payTypeList);
        billListDialog.setOnBillPayListener(new OrderBillListDialog.OnBillPayListener() {
            @Override
            public void onConfirmOrder(OrderModel orderModel, OrderBillInfoData billInfo, long partPayAmt, PayTypeModel payTypeModel) {
                if (billInfo == null || billInfo.getBillModel() == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yao_zhi_fu_de_zhang_dan_xin_xi_bu_cun_zai));
                    return;
                }
                // A bill with zero or negative part amount is rejected rather than paid.
                if (partPayAmt <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.lingyuan_zhang_dan_bu_shi_he_chai_dan_zhi_fu));
                    return;
                }
                currentBillInfo = billInfo;
                // The order model handed back by the dialog replaces this view's copy before the
                // amount is refreshed and paid.
                OrderPayView.this.orderModel = orderModel;
                refreshPayAmt();
                OrderPayView.this.startOrderPayAmt(partPayAmt, payTypeModel);
            }

            @Override
            public void onBillRefund(OrderModel orderModel, OrderBillInfoData billInfo, OrderPayModel orderPayModel, OnDataListener<OrderModel> onDataListener) {
                if (orderPayModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_fu_he_tui_kuan_de_zhi_fu_ji_lu_i));
                    return;
                }
                showInputRefundAmt(true, orderPayModel, onDataListener);
            }

            @Override
            public void changeBillConfig(OrderModel orderModel) {
                heavyActionWork.changeBillConfig(orderModel);
            }

            @Override
            public void onDialogDismiss() {
                //拆单界面关闭
                updateSplitOrderBtnVisibility();
                currentBillInfo = null;
                billListDialog = null;
            }

            @Override
            public void onPrintOrderBill(OrderBillInfoData billInfo, long partPayAmt) {
                /**
                 * 打印小票的预结单
                 */
                tmpPrintBillInfo = billInfo;
                XLog.d("AA结账发起打印预结单 orderModel=" + orderModel + " partPayAmt=" + partPayAmt);
                selectTmpPayModel();
                startOrderPayAmt(partPayAmt, selectPayTypeModel);
            }
        });
        billListDialog.show(activity);
    }

    /**
     * 老弱优惠信息
     */
    private void showOldWeakInfoDialog() {
        OldWeakInfoModel curOldWeakUserInfoData = AppCalcManager.getInstance().getOldWeakUserInfoData();
        // With no stored info, the dialog starts with one guest. Heavy orders always use the
        // order's own guest count instead.
        if (curOldWeakUserInfoData == null) {
            curOldWeakUserInfoData = new OldWeakInfoModel();
            curOldWeakUserInfoData.setGuestCount(1L);
        }
        if (orderModel != null && orderModel.isHeavyOrder()) {
            curOldWeakUserInfoData.setGuestCount(orderModel.getGuestsCount());
        }
        DisOldWeakDetailDialog dlg = new DisOldWeakDetailDialog(activity, curOldWeakUserInfoData);
        dlg.setOnConfirmListener(model -> {
            if (isHeavyOrder() && deskInfoModel != null) {
                // The desk guest count is updated only when the confirmed count differs from the
                // desk's current seat count.
                if (deskInfoModel.getCurSeatNum() != model.getGuestCount()) {
                    DataManager.getInstance().modifyOrderGuestsCount(deskInfoModel, model.getGuestCount(), null);
                }
            }
            resetZeroQuickOnDisChange();
            // The confirmed info is re-enabled before it is stored. The item list and the payable
            // amount are then rebuilt from it.
            model.setDisable(false);
            AppCalcManager.getInstance().setOldWeakUserInfoData(model);
            discountItemLayout.reloadData();
            refreshPayAmt();
            PrintUtils.appendPHOrderTrailRecord(model, orderDisCalcRspData);
        });
        dlg.show();
    }

    private void onResetDiscount() {
        resetZeroQuickOnDisChange();
        AppCalcManager calcMgr = AppCalcManager.getInstance();
        /**
         * 保存下原有的小费配置对象
         */
        TipConfigModel curTipConfig = calcMgr.getCurrentTipConfig();
        boolean calcTipEnabled = calcMgr.isCalcTipEnabled();
        calcMgr.clearAllDiscount(false);
        calcMgr.setCurrentTipConfig(curTipConfig);
        calcMgr.setCalcTipEnabled(calcTipEnabled);
        calcOrderAmt();
        discountItemLayout.reloadData();
    }

    private void onWorkOrderDone(boolean isOrder) {
        OrderParams params = new OrderParams();
        params.logMsg = I18nUtils.getString(R.string.wan_cheng_ding_dan);
        params.setOrderChange(orderChange);
        params.isPrintTicket = printTicketCb.isChecked();
        params.isPrintInvoice = printInvoiceCb.isChecked();
        params.setMealCode(mealCode);
        // Guest count is sent only for non-desk business.
        if (!LMAppConfig.isDeskBusi) {
            //设置人数
            params.setGuestsCount(getGuestsCount());
        }
        if (deskInfoModel != null) {
            params.setTableTalvatiaId(deskInfoModel.getTermId());
            params.setTableTermName(deskInfoModel.getTableNm());
        }
        // When both desks are set, lightDeskInfoModel overrides deskInfoModel, because it is
        // applied second.
        if (lightDeskInfoModel != null) {
            params.setTableTalvatiaId(lightDeskInfoModel.getTermId());
            params.setTableTermName(lightDeskInfoModel.getTableNm());
        }
        OrderManager.getInstance().saveOrderPrintState(orderModel, printInvoiceCb.isChecked(), printTicketCb.isChecked());
        heavyActionWork.alertMulitOrderDone(activity, orderModel, memberInfoModel, getOrderPayAmt(), true, isOrder, params);
    }

    private void onDiscountAmt(View v) {
        // This is the amount open to manual discount. For example, 10000 after member discount
        // minus 3000 of fixed-price items gives 7000.
        long fixDisAmt = orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getFixedPriceTotalAmt();

        // When fixed-price items take the whole amount after member discount (difference 0), only
        // the fixed-amount view is shown and no keyboard.
        if (orderDisCalcRspData.getFixedPriceTotalAmt() > 0) {
            if (fixDisAmt == 0) {
                showFixAmt();
                return;
            }
        }

        long canDisAmt = orderDisCalcRspData.getAfterMemberDisAmt();
        switch (v.getId()) {
            case R.id.orderChangeAmtView:
                // Keyboard mode 0 edits the order discount amount, 1 the cashier discount rate,
                // and 2 the actual amount paid.
                showKeyBoard(0, fixDisAmt, canDisAmt, orderDisAmtTv.getValue());
                break;
            case R.id.orderChangeDisView:
                //手动折扣
                showKeyBoard(1, fixDisAmt, canDisAmt, cashierDiscountTv.getValue());
                break;
            case R.id.befourPayAmtTv:
                //先付订单修改实际支付金额
                showKeyBoard(2, fixDisAmt, canDisAmt, befourPayAmtTv.getValue());
                break;
        }
    }

    public void printPreTicket() {
        // With part payment checked, the pre-bill uses the full current payable amount. Otherwise
        // partPayAmt is 0.
        partPayAmt = payExtCb.isChecked() ? orderDisCalcRspData.getOrderPayAmt() : 0;
        XLog.d("发起打印预结单 orderModel=" + orderModel + " partPayAmt=" + partPayAmt);
        selectTmpPayModel();
        onOrderPayOrder(true);
    }

    private void selectTmpPayModel() {
        // "scte" is preferred, then the first listed pay type, which is also shown as selected.
        // With an empty list, selectPayTypeModel stays null.
        selectPayTypeModel = payTypeHashMap.get("scte");
        if (!payTypeList.isEmpty() && selectPayTypeModel == null) {
            selectPayTypeModel = payTypeList.get(0);
            selectPayTypeNotify();
        }
    }

    private void onOrderPayOrder() {
        onOrderPayOrder(false);
    }

    private void onOrderPayOrder(boolean printPreBill) {
        printPreTicket = printPreBill;
        updateCheckExtState();
        // A zero amount that is not a part payment is routed to the pay type of the first
        // group-buy voucher, or else to cash. A custom or cash choice the user already made is
        // kept.
        if (!payExtCb.isChecked() && orderDisCalcRspData.getOrderPayAmt() <= 0) {
            if (orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt() > 0) {
                selectPayTypeModel = payTypeHashMap.get(((GroupPayDisInfo) orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList().get(0)).getGroupPayType());
            } else if (selectPayTypeModel == null || !selectPayTypeModel.isCashOrCustomPay()) {
                selectPayTypeModel = DataManager.getInstance().getCashPayModel();
            }
        }
        if (selectPayTypeModel == null) {
            AppInfoUtils.toast(R.string.qing_xuan_ze_zhi_fu_fang_shi);
            return;
        }
        // Pre-bill printing skips balance verification. Real balance payments must pass it first.
        if (!printPreBill && selectPayTypeModel.isBalance()) {
            showBalanceVerity(selectPayTypeModel);
            return;
        }
        swithConfirmOrder(selectPayTypeModel);
    }

    private boolean showBalanceVerity(final PayTypeModel payTypeModel) {
        if (memberInfoModel == null) {
            //会员没有查询到，不能提交
            resetPayTypeSelected(true, false);
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_xin_xi_bu_cun_zai));
            refreshMemberUI();
            return false;
        }
        // A member balance below 1 cannot pay.
        if (memberInfoModel.getBalance() < 1) {
            AppInfoUtils.toast(R.string.vip_toast_blance_not_pay);
            return false;
        }
        // Part payments verify partPayAmt. Otherwise the full payable amount is verified.
        long payAmt = payExtCb.isChecked() ? partPayAmt : orderDisCalcRspData.getOrderPayAmt();
        isMemberPayVerity = memberInfoModel.isBalancePayNeedVerify();
        if (memberInfoModel.isbalancePayNeedSmsCode()) {
            // The difference is in milliseconds, so SMS verification is forced again once more
            // than 21600 ms (21.6 seconds) have passed since the last success.
            if (System.currentTimeMillis() - lastMemberVerityTime > 21600L) {
                isMemberPayVerity = true;
            }
        }
        if (isMemberPayVerity) {
            memberInfoModel.isCustomerbefourPay = true;
            DialogUtils.showVipVerifyDialog(activity, memberInfoModel, payAmt, new VipVerifyListener() {
                @Override
                public void callback(String code, boolean isSucc, boolean checkMode) {
                    if (!isSucc) {
                        resetPayTypeSelected(true, false);
                        return;
                    }
                    // On success the flag is cleared and the time recorded, so a second payment
                    // inside the window can skip SMS verification.
                    isMemberPayVerity = false;
                    lastMemberVerityTime = System.currentTimeMillis();
                    swithConfirmOrder(payTypeModel);
                }
            }, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    resetPayTypeSelected(true, false);
                }
            });
            // false means confirmation is now pending in the dialog callback. true means the order
            // was confirmed right away.
            return false;
        } else {
            swithConfirmOrder(payTypeModel);
        }
        return true;
    }

    private void swithConfirmOrder(PayTypeModel payTypeModel) {
        // Heavy orders are queried again before confirming. Other orders are confirmed directly.
        if (isHeavyOrder()) {
            queryOrderAndConfirmOrder(payTypeModel);
        } else {
            orderConfirmOrder(payTypeModel);
        }
    }

}
