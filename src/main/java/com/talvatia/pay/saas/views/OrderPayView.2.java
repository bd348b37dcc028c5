package com.talvatia.pay.saas.views;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.TaxFeeAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.OrderBillListDialog;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnOrderChangeListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.model.CashierDisConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import java.util.HashMap;
import java.util.Map;

/**
 * 点菜收银头部信息显示
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {
    protected OnOrderChangeListener onOrderChangeListener;
    DeskInfoModel deskInfoModel;
    HeavyActionWork heavyActionWork = new HeavyActionWork();
    RecyclerView taxRecyclerView;
    private TaxFeeAdapter taxFeeAdapter;
    private TaxFeeDetailDialog taxFeeDetailDialog;
    MemberInfoModel memberInfoModel;//购物车选择的会员
    Button payDonePrintTicketBtn, splitOrderBtn;
    TitleValueView orderDisAmtTv, tipPayAmtTv;
    CheckBox payExtCb;
    GridView payTypeGridView;
    OrderModel orderModel;
    OrderDisCalcRspData orderDisCalcRspData;
    /*** 支付方式Map */
    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();
    /*** 缓存选择的支付方式 */
    PayTypeModel selectPayTypeModel;
    boolean orderChange = true;
    /*** 分单弹框 */
    private OrderBillListDialog billListDialog;
    /*** 部分支付金额 */
    long partPayAmt = 0;

    public void setNewOrderModel(OrderModel orderModel, boolean notify) {
        boolean isChange = OrderUtils.isOrderChange(this.orderModel, orderModel);
        XLog.d("OrderPayView setNewOrderModel=" + orderModel + " notify=" + notify + " isChange=" + isChange
                + " isConfirmOrder=" + orderModel.isConfirmOrder);
        // When overOrderModel reports the order, only the split-bill dialog is closed, even if the
        // order changed.
        if (overOrderModel(orderModel)) {
            closeBillDialog();
            return;
        }
        // An unchanged order stops here, so nothing is recalculated and no listener is notified
        // even when notify is true.
        if (!isChange) return;
        this.orderModel = orderModel;
        // 分单弹框打开中，标记订单存在分单
        if (billListDialog != null) {
            orderModel.setHasBillSplit("1");
        }
        if (this.orderModel != null && !this.orderModel.isHeavyOrder()) {
            ShopCartManager.getInstance().setLightOrderModel(this.orderModel);
            peedingOrder(false);
        }
        // Runs before isNeedRefreshAmt, which reads the calculator's old/weak guest data.
        AppCalcManager.getInstance().loadOrderInfo(this.orderModel, payTypeHashMap);
        debugOrderNo();
        setOrderListener();
        if (isNeedRefreshAmt(orderModel)) {
            refreshAllCalcAmt(true);
        }
        updateOrderPayList();
        // onOrderChangeListener must be set before calling with notify true.
        if (notify) {
            onOrderChangeListener.onOrderChange(this.orderModel);
        }
    }

    /*** 就餐人数变化或订单未确认时需要重新计算金额 */
    private boolean isNeedRefreshAmt(OrderModel model) {
        // This check has a side effect on heavy orders. If the old/weak data counts 2 guests and
        // the order has 4, the count is set to 4 and a refresh is requested. Unconfirmed orders
        // always refresh.
        boolean isRefresh = false;
        if (model != null) {
            if (model.isHeavyOrder()) {
                OldWeakInfoModel oldWeakUserInfoData = AppCalcManager.getInstance().getOldWeakUserInfoData();
                if (oldWeakUserInfoData != null && oldWeakUserInfoData.getUserInfoCount() != model.getGuestsCount()) {
                    oldWeakUserInfoData.setGuestCount(model.getGuestsCount());
                    isRefresh = true;
                }
            }
            if (!model.isConfirmOrder) {
                isRefresh = true;
            }
        }
        return isRefresh;
    }

    public boolean hasOrderPayAmt() {
        boolean hasGroupPayDis = orderDisCalcRspData != null
                && orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList() != null
                && !orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList().isEmpty();
        boolean isTimeCardPay = AppCalcUtils.isTimeCardPay(orderDisCalcRspData);
        boolean hasPayAmt = orderModel != null
                && (orderModel.getMultiTotalPayAmt() > 0 || !orderModel.getGroupPayMap().isEmpty());
        return hasGroupPayDis || hasPayAmt || isTimeCardPay;
    }

    private void clearZeroQuickStateTag() {
    }

    public void startOrderPayAmt(long pAmt, PayTypeModel aSelectPayTypeModel) {
        this.selectPayTypeModel = aSelectPayTypeModel;
        partPayAmt = pAmt;
        onOrderPayOrder();
    }

    /**
     * Needs orderDisCalcRspData to be non-null, because it is read without a check;
     * updateCheckExtState guards this. A heavy order without auto desk clearing always counts as
     * multiple payment.
     */
    private boolean isCheckExtPay() {
        boolean isHeavyOrder = orderModel != null && orderModel.isHeavyOrder();
        if (isHeavyOrder && !LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) return true;
        boolean hasConsumeCard = orderModel != null && orderModel.isAntiCheckouted();
        boolean hasCoupon = orderDisCalcRspData.getGroupPayDisData().getTotalFaceAmt() > 0 &&
                orderDisCalcRspData.getOrderPayAmt() > 0;
        boolean hasMultiPay = orderModel != null && orderModel.getMultiTotalPayAmt() > 0;
        boolean hasProdoctDeposit = isHeavyOrder && orderModel.getProductDepositAmt(false) > 0;
        boolean hasCouponVerify = AppCalcUtils.hasNewCoupon(orderDisCalcRspData.getGroupPayDisData());
        boolean isTimeCardPay = AppCalcUtils.isTimeCardPay(orderDisCalcRspData);
        // Part pay needs both amounts positive and different. With 10000 due, 4000 is a part
        // payment and 10000 is not.
        boolean isPartPay = partPayAmt > 0 && orderDisCalcRspData.getOrderPayAmt() > 0 && partPayAmt != orderDisCalcRspData.getOrderPayAmt();
        boolean isBillSplitPay = orderModel != null && orderModel.isBillSplitPay();
        boolean isMultiPay = hasMultiPay || hasCoupon || hasCouponVerify || isTimeCardPay
                || hasConsumeCard || isPartPay || hasProdoctDeposit || isBillSplitPay;
        return isMultiPay;
    }

    private void updateCheckExtState() {
        if (orderDisCalcRspData == null) return;

        // The box is never left enabled; its checked state only mirrors isCheckExtPay.
        if (isCheckExtPay()) {
            payExtCb.setChecked(true);
            payExtCb.setEnabled(false);
        } else {
            payExtCb.setChecked(false);
            payExtCb.setEnabled(false);
        }
        XLog.i("OrderPayView 修改多次支付标记=" + payExtCb.isChecked());
    }

    /*** 更新快捷支付方式 */
    private void updateOrderPayList() {
        updateCheckExtState();
        updatePayList(false, false);
        updateSplitOrderBtnVisibility();
    }

    /*** 更新分单按钮显示状态 */
    private void updateSplitOrderBtnVisibility() {
        if (splitOrderBtn == null || payTypeGridView == null) return;
        boolean isCamp = SSAppConfig.getGeneralConfig().isShowSplitBtn() && orderModel != null && orderModel.isHeavyOrder();
        // INVISIBLE keeps the button's space in the layout.
        splitOrderBtn.setVisibility(isCamp ? View.VISIBLE : View.INVISIBLE);
        // While a heavy order is paid by split bill, the pay grid is disabled and dimmed.
        if (isCamp && orderModel.isBillSplitPay()) {
            payTypeGridView.setEnabled(false);
            payTypeGridView.setAlpha(0.4f);
        } else {
            payTypeGridView.setEnabled(true);
            payTypeGridView.setAlpha(1.0f);
        }
        // 检查全支付方式使用时，是否显示添加小费按钮
        if (tipPayAmtTv != null && tipPayAmtTv.getVisibility() == View.VISIBLE) {
            TipConfigModel currentTipConfig = AppCalcManager.getInstance().getCurrentTipConfig();
            if (payTypeGridView.isEnabled() && currentTipConfig != null && currentTipConfig.isAllPayTypeUsed()) {
                tipPayAmtTv.setLeftBtnVisibility(View.VISIBLE);
            } else {
                tipPayAmtTv.setLeftBtnVisibility(View.INVISIBLE);
            }
        }
    }

    private void updateDonePrintTicket() {
        // Shown only when nothing is left to pay, the order is all pre-paid, there are no unpaid
        // mini-app details, and the pre-pay unpaid list is not empty.
        boolean isTure = orderDisCalcRspData != null && orderDisCalcRspData.getOrderPayAmt() <= 0
                && orderModel != null && orderModel.isAllBefourPay() && orderModel.getWxAppNotPayDetailList().isEmpty()
                && !orderModel.getBefourNoPayDetailList().isEmpty();
        payDonePrintTicketBtn.setVisibility(isTure ? View.VISIBLE : View.GONE);
    }

    public void setOrderListener() {
        if (orderModel != null) {
            OrderManager.getInstance().setListenerOrderId(orderModel.getOrderNoStr(), orderModel.getThirdOrderNo());
        }
    }

    /*** 输入部分支付金额 */
    private void showInputPayAmt() {
        // The input cap starts at the outstanding amount. Zero or less shows a toast and stops.
        long finalInputMaxAmt = orderDisCalcRspData.getOrderPayAmt();
        if (finalInputMaxAmt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_dai_zhi_fu_de_jin_e_i));
            return;
        }

        // Free-pay, list-scan and meal-card types skip amount input and pay the full outstanding
        // amount.
        if (selectPayTypeModel.isFreePayType()) {
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        } else if (selectPayTypeModel.isScanListPay()) {
            //列表扫描付款
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        } else if (selectPayTypeModel.isMealAssistPay()) {
            // 饭卡支付，点击也直接下单
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        }
        //加入钱包判断
        if (memberInfoModel != null && selectPayTypeModel.isBalance()) {
            // The cap is lowered to the member balance. With 5000 due and 3000 balance the cap is
            // 3000, and a balance of 0 or less stops with a toast.
            if (memberInfoModel.getBalance() < finalInputMaxAmt) {
                if (memberInfoModel.getBalance() <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i));
                    return;
                }
                finalInputMaxAmt = memberInfoModel.getBalance();
            }
        }

        final long finalInputMaxAmt1 = finalInputMaxAmt;
        // When the balance is limited, the input dialog opens from the callback with the smaller
        // of the usable balance and the cap. For example, usable 2000 and cap 3000 give 2000.
        boolean isInput = isBalancePayStint(true, new Callback<VerityBalanceModel>() {
            @Override
            public void onCallback(boolean isDone, String err, VerityBalanceModel data) {
                if (!heavyActionWork.checkVerityBalanceModel(true, activity, data)) return;
                long pAmt = Math.min(data.getUsableBalace(), finalInputMaxAmt1);
                XLog.d("OrderPayView 【限制余额支付】最大支付金额=" + pAmt);
                showInputAmt(pAmt, data);
            }
        });
        if (isInput) return;

        showInputAmt(finalInputMaxAmt, null);
    }

    /*** 余额支付且会员余额受限时，校验可用余额 */
    private boolean isBalancePayStint(boolean isCreateOrder, Callback<VerityBalanceModel> callback) {
        boolean isStint = false;
        // For order creation, a missing or non-balance pay type never needs the check.
        if (isCreateOrder && (selectPayTypeModel == null || !selectPayTypeModel.isBalance())) {//余额支付
            return false;
        }
        if (memberInfoModel != null
                && !memberInfoModel.isBalancePayNoStint()) {
            isStint = true;
            OrderParams orderParams = new OrderParams();
            try {
                orderParams.setOrderChange(orderChange);
                CartHelps.packageOrderParams(payExtCb.isChecked(), null, null, memberInfoModel,
                        deskInfoModel, orderModel, orderDisCalcRspData, orderParams);
            } catch (Exception e) {
                XLog.e("isBalancePayStint 处理异常", e);
                AppInfoUtils.toast(e.getMessage());
                // Returning true keeps the caller from opening the input dialog after the failure.
                return isStint;//吞掉异常
            }
            // The loading dialog is dismissed here only when order creation fails; other paths
            // leave closing it to the balance check.
            ActivityManager.getInstance().showDialog();
            // Desk business checks the balance directly without creating an order first.
            if (LMAppConfig.isDeskBusi) {
                heavyActionWork.checkBalancePay(orderParams, callback);
                return isStint;
            }
            if (payExtCb.isChecked()) {
                // With multiple payment checked, the part amount is the whole outstanding amount.
                orderParams.setPartPayAmt(orderDisCalcRspData.getOrderPayAmt());
            }
            orderParams.logMsg = I18nUtils.getString(R.string.yu_e_xian_zhi_shang_pin_chuang_jian_ding_dan);
            DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> hp) {
                    if (!hp.success) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(hp.msg);
                        return;
                    }
                    // The created order is assigned directly, so setNewOrderModel's recalculation,
                    // listener registration and change notification are not run for it.
                    OrderPayView.this.orderModel = hp.obj;
                    // 将订单号与第三方订单号 赋值给下单参数
                    orderParams.setOrderNo(OrderPayView.this.orderModel.getOrderNo());
                    orderParams.setThirdOrderNo(OrderPayView.this.orderModel.getThirdOrderNo());
                    heavyActionWork.checkBalancePay(orderParams, callback);
                }
            });
        }
        return isStint;
    }

    private void initTaxRecycler() {
        taxRecyclerView = findViewById(R.id.taxRecyclerView);
        taxRecyclerView.setLayoutManager(new LinearLayoutManager(taxRecyclerView.getContext()));
        taxFeeAdapter = new TaxFeeAdapter();
        taxFeeAdapter.setOnItemClickListener(info -> {
            taxFeeDetailDialog = new TaxFeeDetailDialog(ActivityManager.getInstance().getCurrentActivity(), info, orderModel);
            // The reference is dropped on dismiss so a closed dialog is not kept.
            taxFeeDetailDialog.setOnDismissListener(di -> taxFeeDetailDialog = null);
            taxFeeDetailDialog.show();
        });
        taxRecyclerView.setAdapter(taxFeeAdapter);
    }

    /*** 零售整单优惠弹框 */
    public void showRetailOrderDiscountDialog() {
        if (LoginCtrl.getInstance().getUserModel().isCustomerBusi()) return;
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (orderDisCalcRspData == null || AppCalcManager.getInstance().isAmtOut()) return;
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String s, VerifyMenuModel menuModel) {
                if (!result) return;
                // Discountable amount = after-member amount − fixed-price total, e.g. 10000 − 3000
                // = 7000. When everything is fixed-price the result is 0, and only the fixed-price
                // toast is shown.
                long canDiscountAmt = orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getFixedPriceTotalAmt();
                if (orderDisCalcRspData.getFixedPriceTotalAmt() > 0 && canDiscountAmt == 0) {
                    showFixAmt();
                    return;
                }
                showKeyBoard(0, canDiscountAmt, orderDisCalcRspData.getAfterMemberDisAmt(), orderDisAmtTv.getValue(), true);
            }
        });
    }

    /*** 零售抹零切换 */
    public void toggleRetailZeroWiping() {
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (orderDisCalcRspData == null || heavyActionWork.isBillSplitToast(orderModel)) return;
        clearZeroQuickState();
        // A nonzero wipe amount means wiping is on, so it is removed. Otherwise the amount is
        // recalculated with wiping applied.
        if (orderDisCalcRspData.getWipeZeroDisAmt() != 0) {//去除抹零
            AppCalcManager.getInstance().setWipeZeroType(null);
            refreshPayAmt();
        } else {
            calcOrderAmt(true);
        }
    }

    private void showFixAmt() {
        long fixedPriceTotalAmt = orderDisCalcRspData.getFixedPriceTotalAmt();
        if (fixedPriceTotalAmt > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gu_jia_shang_pin_bu_can_yu_you_mian_jin_e) + StringHelp.formatSymbolMoneyFen(fixedPriceTotalAmt));
        }
    }

    private void showKeyBoard(int inputType, long canDiscountAmt, long orderPayAmt, String dis) {
        showKeyBoard(inputType, canDiscountAmt, orderPayAmt, dis, false);
    }

    private void showKeyBoard(int type, long canDiscountAmt, long orderPayAmt, String value, boolean isDiscount) {
        CashierDisConfig cashierDisConfig = DeskActionWorkManager.getInstance().getCashierDisConfig();
        // 当前收银员无折扣或折扣金额权限时，需选择其他收银员授权
        boolean isCheckDisCount = cashierDisConfig.isLowestState() && cashierDisConfig.getLowestDis() >= 100;
        if (isCheckDisCount) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_quan_xian_i));
        }
        // Either permission check can set the flag; both may toast before the cashier picker
        // opens.
        if (cashierDisConfig.isLimitState() && cashierDisConfig.getLimitDis() < 0) {
            isCheckDisCount = true;
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_jin_e_quan_xian_i));
        }
        if (isCheckDisCount) {
            // The chosen cashier's info replaces the current cashier for the amount dialog.
            DialogUtils.selectCashierDialog(activity, 1, null,
                    DeskActionWorkManager.getInstance().getDishCashierId(), false,
                    new SelectCashierListDialog.OnSelectCahierListener() {
                        @Override
                        public void onSelectCashier(CashierInfoModel info) {
                            showPayAmtDialog(type, canDiscountAmt, orderPayAmt, value, info, isDiscount);
                        }
                    });
        } else {
            showPayAmtDialog(type, canDiscountAmt, orderPayAmt, value, DeskActionWorkManager.getInstance().getCashierInfoModel(), isDiscount);
        }
    }

    private void showPayAmtDialog(int type, long canDiscountAmt, long orderPayAmt, String dis,
                                  CashierInfoModel cashierInfo) {
        showPayAmtDialog(type, canDiscountAmt, orderPayAmt, dis, cashierInfo, false);
    }

    private void showPayAmtDialog(int type, long canDiscountAmt, long orderPayAmt, String value,
                                  CashierInfoModel cashierInfo, boolean isDiscount) {
        InputOrderAmtDialog inputOrderAmtDialog = new InputOrderAmtDialog(type, canDiscountAmt, orderPayAmt, value);
        inputOrderAmtDialog.setSupportOrderDiscountTypeSwitch(isDiscount);
        inputOrderAmtDialog.setCashierInfoModel(cashierInfo);
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int inputType, long inputAmt, String dis) {
                // An entered amount above the discountable part is rejected. With 10000
                // after-member and 3000 fixed, anything above 7000 only shows the toast.
                if (orderDisCalcRspData.getFixedPriceTotalAmt() > 0 && inputAmt > (orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getFixedPriceTotalAmt())) {
                    showFixAmt();
                    return;
                }
                // An amount change passes a discount of 0, and a discount change below passes an
                // amount of 0.
                updateCashierPayAmt(inputType, inputAmt, 0, dis);
            }

            @Override
            public void onOrderDiscountChange(int inputType, double inputDiscount, String dis) {
                updateCashierPayAmt(inputType, 0, inputDiscount, dis);
            }
        });
        inputOrderAmtDialog.show(activity);
    }
}
