package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ScanQrcodeDialog;
import com.talvatia.pay.saas.dialog.SearchOrderInfoDialog;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnOrderChangeListener;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.presenter.AlipaySmileModel;
import com.talvatia.pay.saas.presenter.AlipaySmilePresenter;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.List;

/**
 * The order work behind the checkout panel (OrderPayView) of a table or cart order: the checks
 * before paying, confirming (creating/updating) the order, paying it with each kind of pay type,
 * refunding a payment, deposits, finishing an order, and the split-bill guard. Results reach the
 * panel through OnOrderChangeListener: a changed order (onOrderChange), a finished one
 * (onOrderOver), a member changed by a payment (onMemberChange).
 */
public class HeavyActionWork {
    private static final String TAG = "HeavyActionWork";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnOrderChangeListener onOrderChangeListener;

    public void setOnOrderChangeListener(OnOrderChangeListener onOrderChangeListener) {
        this.onOrderChangeListener = onOrderChangeListener;
    }

    /**
     * An order whose state changed meanwhile (paid, cancelled, refunded elsewhere) cannot be
     * worked on; no order yet (a new cart) passes.
     */
    public boolean checkOrderModel(OrderModel orderModel) {
        if (orderModel == null) {
            return true;
        }
        if (!orderModel.isCanPay()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_zhuang_tai_fa_sheng_gai_bian_dqing_tong_bu_zhuo_tai_zai_shi));
            return false;
        }
        return true;
    }

    /**
     * true (with a hint) while the order is paid in split bills: whole-order actions are then done
     * in the bill list.
     */
    public boolean isBillSplitToast(OrderModel orderModel) {
        if (orderModel != null && orderModel.isBillSplitPay() && OrderBillManager.getInstance().getBillPayMap().size() > 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_chai_dan_dqing_zai_zhang_dan_lie_biao_zhong_cao_zuo_i));
            return true;
        }
        return false;
    }

    /**
     * The order may be paid with payTypeModel now: it is payable, calculated, and its weighed
     * dishes are confirmed.
     */
    public boolean isCanConfirmOrder(OrderModel orderModel, PayTypeModel payTypeModel, OrderDisCalcRspData rspData) {
        if (payTypeModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhi_fu_fang_shi));
            return false;
        }
        if (rspData == null || !checkOrderModel(orderModel)) {
            return false;
        }
        if (orderModel != null && orderModel.getNoWeightCount() > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.you_cheng_zhong_shang_pin_wei_que_ren_dqing_xian_que_ren_i));
            return false;
        }
        return true;
    }

    /**
     * Waiving (免单) needs something left to pay.
     */
    public boolean isCanFree(OrderModel orderModel, OrderDisCalcRspData rspData) {
        if (rspData == null || rspData.getOrderPayAmt() <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
            return false;
        }
        return true;
    }

    /**
     * Charging to an account (挂账) needs something left to pay, and is not for a single bill.
     */
    public boolean isCanCredit(OrderModel orderModel, OrderDisCalcRspData rspData) {
        if (rspData == null || rspData.getOrderPayAmt() <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
            return false;
        }
        return !isBillSplitToast(orderModel);
    }

    /**
     * Before paying; the callback follows when the order may go on. A table order's guests are
     * taken when the table opens: the count the pay panel passes is its counter cart's (0 for a
     * table order), so it stops no table order.
     */
    public void checkConfirmOrder(boolean isHeavyOrder, long guestsCount, Callback<Object> callback) {
        callback.onCallback(true, "", null);
    }

    /**
     * The pay runs for the bill being paid: its second-level order number goes with the payment
     * (none for the whole order).
     */
    public void checkSecondOrderNo(OrderModel orderModel, long payAmt, String tag) {
        if (orderModel == null) {
            return;
        }
        if (orderModel.currentPayBillModel != null) {
            orderModel.secondOrderNo = orderModel.currentPayBillModel.getSecondOrderNo();
        } else if (!orderModel.isBillSplitPay()) {
            orderModel.secondOrderNo = "";
        }
        XLog.d(TAG + " " + tag + " orderNo=" + orderModel.getOrderNo() + " payAmt=" + payAmt + " secondOrderNo=" + orderModel.secondOrderNo);
    }

    /**
     * A usable member balance came back: false (with a hint) when there is none; a note of the
     * cloud is shown when paying.
     */
    public boolean checkVerityBalanceModel(boolean isPay, BaseActivity activity, VerityBalanceModel model) {
        if (model == null) {
            return false;
        }
        if (model.getUsableBalace() <= 0) {
            AppInfoUtils.toast(TextUtils.isEmpty(model.getNoticeMsg()) ? I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i) : model.getNoticeMsg());
            return false;
        }
        if (isPay && !TextUtils.isEmpty(model.getNoticeMsg())) {
            AppInfoUtils.toast(model.getNoticeMsg());
        }
        return true;
    }

    /**
     * Asks how much of the member's balance the order may use; closes the loading dialog and
     * hands the answer on (null on failure, with the error shown).
     */
    public void checkBalancePay(OrderParams orderParams, Callback<VerityBalanceModel> callback) {
        DataManager.getInstance().queryBalancePayStint(orderParams, new OnDataListener<VerityBalanceModel>() {
            @Override
            public void callBack(HttpStatus<VerityBalanceModel> status) {
                ActivityManager.getInstance().dismissDialog();
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                }
                if (callback != null) {
                    callback.onCallback(status.success, status.msg, status.success ? status.obj : null);
                }
            }
        });
    }

    /**
     * Sends the cart/table order with the calculation to the cloud (created, or updated for a
     * table order) before paying or printing the pre-bill.
     */
    public void confirmOrder(boolean isPayExt, PayTypeModel payTypeModel, MemberInfoModel memberInfoModel,
                             OrderAccountModel accountModel, DeskInfoModel deskInfoModel, OrderModel orderModel,
                             OrderParams orderParams, OnDataListener<OrderModel> listener) {
        try {
            CartHelps.packageOrderParams(isPayExt, payTypeModel, accountModel, memberInfoModel, deskInfoModel, orderModel,
                    AppCalcManager.getInstance().getOrderDisCalcRspData(), orderParams);
        } catch (Exception e) {
            XLog.e(TAG + " confirmOrder 参数异常", e);
            listener.callBack(new HttpStatus<OrderModel>("-1", e.getMessage()));
            return;
        }
        if (payTypeModel != null && TextUtils.isEmpty(orderParams.getPayType())) {
            orderParams.setPayType(payTypeModel.getPayId());
        }
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success && status.obj != null) {
                    keepOrder(status.obj);
                    OrderManager.getInstance().saveOrderPrintState(status.obj, orderParams.isPrintInvoice, orderParams.isPrintTicket);
                }
                listener.callBack(status);
            }
        });
    }

    private void keepOrder(OrderModel orderModel) {
        OrderManager.getInstance().putTempOrder(orderModel);
        if (orderModel.isHeavyOrder()) {
            DeskStateManager.getInstance().updateOrderModel(orderModel);
        }
    }

    /**
     * A finished order (nothing more to pay: paid, done, cancelled, refunded) ends the checkout:
     * the listener gets onOrderOver and true comes back.
     */
    public boolean overOrderModel(OrderModel orderModel) {
        if (orderModel == null || orderModel.isCanPay()) {
            return false;
        }
        keepOrder(orderModel);
        OrderManager.getInstance().notifyOrder(orderModel);
        OrderManager.getInstance().setLastPayOrder(orderModel);
        if (onOrderChangeListener != null) {
            onOrderChangeListener.onOrderOver(orderModel);
        }
        return true;
    }

    /**
     * A payment answer: the order it returns (or, failing that, the order fetched again) is
     * either over or changed.
     */
    private void onPayResult(final OrderGoPayParams goPayParams, HttpStatus status, final OnDataListener listener) {
        if (goPayParams.dismissDialog) {
            ActivityManager.getInstance().dismissDialog();
        }
        if (!status.success) {
            ActivityManager.getInstance().handleHttpError(status);
            if (listener != null) {
                listener.callBack(status);
            }
            return;
        }
        if (status.obj instanceof OrderModel) {
            afterPay((OrderModel) status.obj);
            if (listener != null) {
                listener.callBack(status);
            }
            return;
        }
        DataManager.getInstance().getOrderInfo(goPayParams.orderModel.getOrderNoStr(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus orderStatus) {
                if (orderStatus.success && orderStatus.obj instanceof OrderModel) {
                    afterPay((OrderModel) orderStatus.obj);
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    private void afterPay(OrderModel newOrder) {
        if (overOrderModel(newOrder)) {
            // paid in full: the receipt as ticked at payment, a counter order's dishes to the kitchen and its labels;
            // the customer display shows the pay result (and the receipt choice)
            newOrder.needPrint = true;
            if (OrderManager.getInstance().isPrintTicket(newOrder.getActionId())) {
                PrintManager.getInstance().printTicket(newOrder, 1, false);
            }
            if (!newOrder.isHeavyOrder()) {
                PrintManager.getInstance().printLightOrder(newOrder, true, false);
                PrintManager.getInstance().printLabel(newOrder, true);
            }
            EventBusHelp.post(new ModelMessage<>(MessageType.PRESENTATION_PAY_RESULT, newOrder));
            return;
        }
        keepOrder(newOrder);
        OrderManager.getInstance().notifyOrder(newOrder);
        if (onOrderChangeListener != null) {
            onOrderChangeListener.onOrderChange(newOrder);
        }
    }

    /**
     * Pays the order with a plain pay type (cash, custom, free, meal assist...).
     */
    public void orderPayWithPayType(OrderGoPayParams goPayParams, OnDataListener listener) {
        if (goPayParams.showDialog) {
            ActivityManager.getInstance().showDialog();
        }
        OrderPayManager.goPayWithParams(goPayParams, HttpUtils.getHttpParams(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                onPayResult(goPayParams, status, listener);
            }
        });
    }

    /**
     * Pays by the customer's face: the face device (AlipaySmilePresenter) verifies the face for the
     * amount due (partPayAmt, else all that is left), the cloud charges it, and the paid order is
     * fetched as after any payment; a failure is shown.
     */
    public void orderPayWithFace(BaseActivity activity, OrderGoPayParams goPayParams, OnDataListener listener) {
        final AlipaySmilePresenter presenter = new AlipaySmilePresenter(activity, new AlipaySmileModel());
        presenter.init(goPayParams.orderModel, goPayParams.partPayAmt > 0 ? goPayParams.partPayAmt : goPayParams.maxPayAmt);
        presenter.startFaceService(new AlipaySmilePresenter.AlipaySmileCallBack() {
            @Override
            public void onGetMetaInfo(String metaInfo) {
            }

            @Override
            public void onGetZimIdSuccess(String zimId) {
            }

            @Override
            public void onStartFaceService() {
            }

            @Override
            public void onFaceSuccess(String code, String msg) {
            }

            @Override
            public void onFail(String code, String msg) {
                presenter.destory();
                ActivityManager.getInstance().dismissDialog();
                onPayResult(goPayParams, new HttpStatus(code, msg), listener);
            }

            @Override
            public void onSuccess(String code, String msg) {
                presenter.destory();
                onPayResult(goPayParams, new HttpStatus(HttpStatus.SUCCESS, msg), listener);
            }
        });
    }

    /**
     * Pays with the member's balance; the member's new balance is handed to the panel.
     */
    public void orderPayWithMember(OrderGoPayParams goPayParams, OnDataListener listener) {
        goPayParams.payType = PayTypeModel.PAY_ID_BALANCE;
        orderPayWithPayType(goPayParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success && goPayParams.memberInfoModel != null && onOrderChangeListener != null) {
                    onOrderChangeListener.onMemberChange(goPayParams.memberInfoModel);
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    /**
     * Pays by the customer's code (scan pay list) or a card terminal: the scan dialog reads the
     * code, then the payment is sent with it; the caller's listener follows every step.
     */
    public void orderPayWithScan(BaseActivity activity, OrderParams orderParams, OrderGoPayParams goPayParams,
                                 ScanQrcodeDialog.ScanQrcodeListener scanListener) {
        if (goPayParams.payTypeModel != null && goPayParams.payTypeModel.isPosPay()) {
            orderPayWithPayType(goPayParams, null);
            return;
        }
        long payAmt = goPayParams.partPayAmt > 0 ? goPayParams.partPayAmt : goPayParams.maxPayAmt;
        DialogUtils.showScanQrcodeDialog(activity, payAmt, "", new ScanQrcodeDialog.ScanQrcodeListener() {
            @Override
            public void callback(String scanCode, ScanQrcodeDialog dialog) {
                goPayParams.barCode = scanCode;
                if (goPayParams.payTypeModel != null && TextUtils.isEmpty(goPayParams.payType)) {
                    goPayParams.payType = goPayParams.payTypeModel.getPayId();
                }
                orderPayWithPayType(goPayParams, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            dialog.dismiss();
                        }
                    }
                });
                scanListener.callback(scanCode, dialog);
            }

            @Override
            public void onTipChanged() {
                scanListener.onTipChanged();
            }

            @Override
            public void changePayAmt(long newPayAmt) {
                goPayParams.partPayAmt = newPayAmt;
                scanListener.changePayAmt(newPayAmt);
            }

            @Override
            public void recalculateOrder() {
                scanListener.recalculateOrder();
            }

            @Override
            public void onScanDialogDismiss() {
                scanListener.onScanDialogDismiss();
            }
        });
    }

    /**
     * Charges the order to the chosen account (挂账), after the manager's check where the shop
     * wants one.
     */
    public void orderPayWithCredit(OrderGoPayParams goPayParams) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CREDIT_ORDER, (isOk, msg, menuModel) -> {
            if (!isOk) {
                ActivityManager.getInstance().dismissDialog();
                return;
            }
            if (goPayParams.payTypeModel != null) {
                goPayParams.payType = goPayParams.payTypeModel.getPayId();
            }
            orderPayWithPayType(goPayParams, null);
        });
    }

    /**
     * Refunds inputAmt of one payment of the order, after the manager's check where the shop
     * wants one; the refunded order comes back to the listener and the panel.
     */
    public void orderPayRefund(BaseActivity activity, OrderModel orderModel, MemberInfoModel memberInfoModel,
                               OrderPayModel orderPayModel, long inputAmt, OnDataListener<OrderModel> listener) {
        if (inputAmt <= 0 || inputAmt > orderPayModel.getCanRefundAmt()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tui_kuan_jin_e_bu_zheng_que_i));
            return;
        }
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, (isOk, msg, menuModel) -> {
            if (!isOk) {
                return;
            }
            RufendOrderParams params = new RufendOrderParams();
            params.orderNo = orderModel.getOrderNoStr();
            params.orderModel = orderModel;
            params.orderPayModel = orderPayModel;
            params.refundAmt = inputAmt;
            params.refundAccountPay = orderPayModel.getPayType();
            params.refundYfkFee = orderPayModel.refundYfkFee;
            ActivityManager.getInstance().showDialog();
            DataManager.getInstance().orderRefundAmt(params, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> status) {
                    ActivityManager.getInstance().dismissDialog();
                    if (status.success) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_dyi_tui_kuan));
                        if (status.obj != null) {
                            keepOrder(status.obj);
                            if (onOrderChangeListener != null) {
                                onOrderChangeListener.onOrderChange(status.obj);
                            }
                        }
                        if (orderPayModel.isBalance() && memberInfoModel != null && onOrderChangeListener != null) {
                            onOrderChangeListener.onMemberChange(memberInfoModel);
                        }
                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                    if (listener != null) {
                        listener.callBack(status);
                    }
                }
            });
        });
    }

    /**
     * Marks (or unmarks) a payment of the order as the table's deposit; the payment's flag follows
     * the cloud's answer.
     */
    public void orderUpdateDeposit(OrderModel orderModel, OrderPayModel payModel, boolean isDeposit, Callback<OrderPayModel> callback) {
        ActivityManager.getInstance().showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpStatus status = DataManager.getInstance().orderUpdateDeposit(orderModel.getOrderNo(), payModel.getPaySsn(), isDeposit);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            payModel.setDeposit(isDeposit);
                        } else {
                            AppInfoUtils.toast(status.msg);
                        }
                        if (callback != null) {
                            callback.onCallback(status.success, status.msg, payModel);
                        }
                    }
                });
            }
        }, "orderUpdateDeposit").start();
    }

    /**
     * Keeps the order's split bills (and marks it split when there is more than one).
     */
    public void changeBillConfig(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        OrderBillManager.getInstance().saveBills(orderModel);
        orderModel.setHasBillSplit(OrderBillManager.getInstance().getBillPayMap().size() > 1 ? "1" : "0");
    }

    /**
     * Prints the receipt of an order whose dishes were all paid before the meal (also through the
     * cloud printers).
     */
    public void orderConfirmPrint(boolean isShowToast, OrderModel orderModel, OnDataListener listener) {
        if (orderModel == null) {
            return;
        }
        orderModel.needPrint = true;
        PrintManager.getInstance().printOrder(orderModel, 1, false);
        DataManager.getInstance().orderCouldPrint(orderModel, false, listener);
        if (isShowToast) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
        }
    }

    /**
     * Finishes the order (the 完成订单 button after several payments). With payAmt still open the
     * cashier confirms first when isAlert; the finished order ends the checkout.
     */
    public void alertMulitOrderDone(BaseActivity activity, OrderModel orderModel, MemberInfoModel memberInfoModel, long payAmt,
                                    boolean isAlert, boolean isOrder, OrderParams params) {
        if (orderModel == null) {
            return;
        }
        if (payAmt > 0 && isAlert) {
            String msg = I18nUtils.getString(R.string.ding_dan_hai_you_dai_zhi_fu_jin_e_b) + StringHelp.formatSymbolMoneyFen(payAmt)
                    + "\n" + I18nUtils.getString(R.string.que_ren_wan_cheng_ding_dan_j);
            DialogUtils.showWarnDialog(activity, msg, (dialog, which) -> {
                dialog.dismiss();
                orderDone(orderModel, isOrder, params);
            });
            return;
        }
        orderDone(orderModel, isOrder, params);
    }

    private void orderDone(OrderModel orderModel, boolean isOrder, OrderParams params) {
        QueryOrderInfoReqData reqData = new QueryOrderInfoReqData();
        reqData.setOrderNo(orderModel.getOrderNo());
        reqData.setThirdOrderNo(orderModel.getThirdOrderNo());
        reqData.setOrderState(orderModel.getOrderState());
        XLog.d(TAG + " 完成订单 " + params.logMsg + " isOrder=" + isOrder + " orderNo=" + orderModel.getOrderNo());
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().heavyTableAction("completeOrder", reqData, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                OrderModel doneOrder = status.obj != null ? status.obj : orderModel;
                if (params.isPrintTicket) {
                    doneOrder.needPrint = true;
                    PrintManager.getInstance().printOrder(doneOrder, 1, false);
                }
                OrderBillManager.clearBillData(doneOrder);
                if (!overOrderModel(doneOrder) && onOrderChangeListener != null) {
                    onOrderChangeListener.onOrderChange(doneOrder);
                }
            }
        });
    }

    /**
     * Retail exchange (退换货, ca_43): the goods picked from a past order come back into the cart
     * as returned lines, beside what the customer takes instead.
     */
    public void onRefundOrderGoods() {
        SearchOrderInfoDialog dialog = new SearchOrderInfoDialog(ActivityManager.getInstance().getCurrentActivity(),
                I18nUtils.getString(R.string.tui_huan_huo), "");
        dialog.setOnSearchOrderCallback(new SearchOrderInfoDialog.OnSearchOrderCallback() {
            @Override
            public void onSelectProductList(OrderModel orderModel, List<CartProductModel> selectProductList) {
                for (CartProductModel product : selectProductList) {
                    product.setCount(-Math.abs(product.getCount()));
                    ShopCartManager.getInstance().addProduct(product, false);
                }
                ShopCartManager.getInstance().notifyChange();
            }
        });
        dialog.show();
    }

    /**
     * Told when the default products of a table (per guest) were updated after a change.
     */
    public interface DefaultProductUpdateCallback {
        void onDefaultProductUpdate(HttpStatus<OrderModel> status);
    }
}
