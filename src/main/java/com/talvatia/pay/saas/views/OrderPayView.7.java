package com.talvatia.pay.saas.views;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputOrderParamDialog;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.OrderBillManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import java.util.List;

public class OrderPayView extends BaseLayoutView implements View.OnClickListener {
    CheckBox printTicketCb;
    CheckBox printInvoiceCb;
    CheckBox payExtCb;
    Button payDonePrintTicketBtn;
    Button payBtn;

    OrderAccountModel selectAccountModel;
    PayTypeModel selectPayTypeModel;

    MemberInfoModel memberInfoModel;
    DeskInfoModel deskInfoModel;

    OrderModel orderModel;
    OrderDisCalcRspData orderDisCalcRspData;

    DBOrderModel dbOrderModel;

    boolean orderChange = true;

    HeavyActionWork heavyActionWork = new HeavyActionWork();

    boolean scanChangeAmt = false;
    long partPayAmt = 0;
    long cashReceivedAmt;
    String mealCode = "";

    Callback onPayDataListener;

    boolean payDonePrintTicket;

    boolean printPreTicket;
    private DeskInfoModel lightDeskInfoModel;
    boolean isIgnoreInput;
    boolean isOrderConfirming;

    private OrderBillInfoData currentBillInfo;
    private OrderBillInfoData tmpPrintBillInfo;

    /**
     * Heavy orders are fetched again before confirming. If the server copy differs, the local
     * model is replaced and the user must retry. Otherwise only the commission list and order
     * number are copied in, and the rest of the local model is kept.
     */
    private void queryOrderAndConfirmOrder(PayTypeModel payTypeModel) {
        XLog.d("OrderPayView 重餐订单支付前，查询订单信息 orderModel=" + orderModel + " payTypeModel=" + payTypeModel
                + " partPayAmt=" + partPayAmt + " extPayCheck=" + payExtCb.isChecked());
        ActivityManager.getInstance().showDialog();

        MqttOrderModel qryMqttOrderModel = new MqttOrderModel(orderModel.getThirdOrderNo());
        qryMqttOrderModel.needCheckSync = true;
        DataManager.getInstance().getOrderInfo(qryMqttOrderModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                if (!orderModelHttpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(orderModelHttpStatus);
                    return;
                }

                OrderModel newOrderModel = orderModelHttpStatus.obj;
                if (OrderUtils.isOrderConfirmChange(orderModel, newOrderModel)) {
                    // The progress dialog is closed only on these two paths. On the confirm path
                    // it stays until requestConfirmOrder or the input dialog closes it.
                    ActivityManager.getInstance().dismissDialog();
                    setNewOrderModel(newOrderModel, true);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dqing_zhong_xin_zai_shi_i));
                    XLog.d("OrderPayView " + newOrderModel + " 订单已更新，请重新再试！");
                }
                else {
                    orderModel.setCommissionCalcList(newOrderModel.getCommissionCalcList());
                    orderModel.setOrderNo(newOrderModel.getOrderNo());

                    orderConfirmOrder(payTypeModel);
                }
            }
        });
    }

    private void queryOrderInfo(final String errorCode, long orderNo, String orderStatus) {
        ActivityManager.getInstance().showDialog();
        MqttOrderModel qrymqtt = new MqttOrderModel(orderNo + "");
        qrymqtt.queryOrderModel = orderModel;
        qrymqtt.needSendOrderCrtTm = false;
        qrymqtt.queryOrderPayData = true;
        qrymqtt.queryOrderDis = true;
        if (orderStatus != null) {
            qrymqtt.orderStatus = orderStatus;
        }
        XLog.d("OrderPayView 查询购物车缓存的信息信息orderNo=" + orderNo);
        DataManager.getInstance().getOrderInfo(qrymqtt, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // True only when errorCode is null or empty, so the HTTP error and the "order
                // updated" toast are shown only when a confirm error code was passed in.
                boolean fromErrorCode = TextUtils.isEmpty(errorCode);

                if (!orderModelHttpStatus.success) {
                    if (!fromErrorCode) {
                        ActivityManager.getInstance().handleHttpError(orderModelHttpStatus);
                    }
                    return;
                }

                OrderModel newOrderModel = orderModelHttpStatus.obj;
                OrderManager.getInstance().putTempOrder(newOrderModel);
                newOrderModel.setFromType(4);

                OrderUtils.isOrderConfirmChange(orderModel, newOrderModel);
                setNewOrderModel(newOrderModel, true);
                if (!fromErrorCode) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dqing_zhong_xin_zai_shi_i));
                }
                XLog.d("OrderPayView queryOrderInfo fromErrorCode=" + errorCode + " " + newOrderModel + " 订单已更新，请重新再试！");

            }
        });
    }

    private void orderConfirmOrder(PayTypeModel payTypeModel) {
        if (isNotInput()) {
            requestConfirmOrder(payTypeModel);
        }
        else {
            ActivityManager.getInstance().dismissDialog();
            selectInputData(false, new Callback<Object>() {
                @Override
                public void onCallback(boolean success, String errCode, Object o) {
                    requestConfirmOrder(payTypeModel);

                }
            });

        }
    }

    /**
     * True when no meal-code or guest-count input is needed. That holds in light-table or no-input
     * shop mode, after one input dialog has been answered, for heavy orders, or when every
     * required value is present.
     */
    public boolean isNotInput() {
        boolean isNotInput = true;
        boolean isLight = SSAppConfig.getShopConfig().isLightSelectTable();
        if (!isLight && !SSAppConfig.getShopConfig().isFoodNoInput()) {
            if (isIgnoreInput) {
                return true;
            }
            if (orderModel != null && orderModel.isHeavyOrder()) {
                return true;
            }
            boolean isMealCodeValid = !TextUtils.isEmpty(mealCode);
            if (!SSAppConfig.getShopConfig().isInputMealFoodType()) {
                isMealCodeValid = true;
            }

            // getGuestsCount gives 0 without dbOrderModel, so a required guest count then always
            // counts as missing.
            boolean isGuestSizeValid = getGuestsCount() > 0;

            if (!SSAppConfig.getShopConfig().isOrderInputPeopleNumber()) {
                isGuestSizeValid = true;
            }

            if (!isMealCodeValid || !isGuestSizeValid) {
                isNotInput = false;
            }
        }
        return isNotInput;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void selectInputData(boolean isCanShowToast, final Callback callback) {

        int flag = 0;
        AppViewManager.getInstance().showInputMealCode(flag,
                new InputOrderParamDialog.OnInputParamsListener() {
                    @Override
                    public void onInputParams(boolean success, long guestsCount, String mealCode, DeskInfoModel deskInfoModel) {
                        OrderPayView.this.mealCode = mealCode;
                        if (dbOrderModel != null) {
                            dbOrderModel.setGuestsCount(guestsCount);
                        }
                        // Marks input as done, so isNotInput returns true and the dialog is not
                        // shown again for this order.
                        isIgnoreInput = true;
                        lightDeskInfoModel = deskInfoModel;
                        if (callback != null) {
                            callback.onCallback(true, BaseLanguage.success, null);
                        }
                        if (onPayDataListener != null) {
                            onPayDataListener.onCallback(true, BaseLanguage.success, null);
                        }

                    }
                });


    }

    public void seletInputGuest(boolean isCanShowToast, final Callback callback) {

        int flag = 1;
        AppViewManager.getInstance().showInputMealCode(flag,
                new InputOrderParamDialog.OnInputParamsListener() {
                    @Override
                    public void onInputParams(boolean success, long guestsCount, String s, DeskInfoModel deskInfoModel) {
                        if (dbOrderModel != null) {
                            dbOrderModel.setGuestsCount(guestsCount);
                        }
                        if (callback != null) {
                            callback.onCallback(true, I18nUtils.getString(R.string.success), null);
                        }
                        if (onPayDataListener != null) {
                            onPayDataListener.onCallback(true, "", null);
                        }
                    }
                });


    }

    public void seletLightTable(boolean isCanShowToast, final Callback callback) {


        AppViewManager.getInstance().showSelectTable(true, lightDeskInfoModel, new InputOrderParamDialog.OnInputParamsListener() {
            @Override
            public void onInputParams(boolean success, long guestsCount, String s, DeskInfoModel deskInfoModel) {
                setLightDeskInfoModel(deskInfoModel);


                if (callback != null) {
                    callback.onCallback(true, I18nUtils.getString(R.string.success), null);
                }
                if (onPayDataListener != null) {
                    onPayDataListener.onCallback(true, "", null);
                }
            }
        });

    }


    public long getGuestsCount() {
        if (dbOrderModel == null) {
            return 0;
        }
        return dbOrderModel.getGuestsCount();

    }

    public DeskInfoModel getLightDeskInfoModel() {
        return lightDeskInfoModel;
    }

    /**
     * Passing null clears the light table on dbOrderModel to empty strings. Without dbOrderModel,
     * only the field changes.
     */
    public void setLightDeskInfoModel(DeskInfoModel lightDeskInfoModel) {
        this.lightDeskInfoModel = lightDeskInfoModel;

        if (dbOrderModel != null) {
            if (lightDeskInfoModel != null) {
                dbOrderModel.setLightTableId(lightDeskInfoModel.getTermId());

                dbOrderModel.setLightTableName(this.lightDeskInfoModel.getTableNm());
            }
            else {
                dbOrderModel.setLightTableId("");

                dbOrderModel.setLightTableName("");
            }
        }

    }


    /**
     * checkCoupon true skips the zero-coupon alert. Confirming that alert calls this again with
     * true, so the alert appears at most once per click. Checks run in this order: permission,
     * order model, coupon, prepaid balance, heavy order, input.
     */
    private void onClickOrderDone(boolean checkCoupon) {
        PayQueryManager.getInstance().setPrePayScanCode(null);
        XLog.d("点击完成订单 orderModel=" + orderModel);
        if (!hasClearPermission()) {
            return;
        }

        if (!heavyActionWork.checkOrderModel(orderModel)) {
            return;
        }
        if (!checkCoupon) {
            if (AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
                DialogUtils.showCouponZeroAlert(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onClickOrderDone(true);
                    }
                });


                return;
            }
        }

        // A pay-type amount above 0 under "YFK" triggers the balance limit check first.
        long payAmt = orderModel != null ? orderModel.getPayTypeAmt("YFK") : 0;
        if (payAmt > 0) {
            // A balance limit check that applies finishes the order from its callback
            if (isBalancePayStint(false, new Callback<VerityBalanceModel>() {
                @Override
                public void onCallback(boolean success, String code, VerityBalanceModel verityBalanceModel) {
                    if (!heavyActionWork.checkVerityBalanceModel(false, activity, verityBalanceModel)) {
                        return;
                    }

                    onWorkOrderDone(true);
                }
            })) {
                return;
            }
        }

        if (isHeavyOrder()) {
            onWorkOrderDone(true);
            return;
        }

        if (isNotInput()) {
            onWorkOrderDone(true);


        }
        else {
            selectInputData(false, new Callback<Object>() {
                @Override
                public void onCallback(boolean success, String errCode, Object o) {
                    onWorkOrderDone(false);


                }
            });
        }


    }

    private void onPayDonePrintTicket(boolean isShowToast) {
        updateDonePrintTicket();
        // After updateDonePrintTicket, a hidden button means printing is not allowed for the
        // current order data.
        if (payDonePrintTicketBtn.getVisibility() == View.GONE) {
            if (isShowToast) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_shu_ju_you_bian_hua_dqing_shao_deng_fa_qi_da_yin));
            }
            return;
        }
        heavyActionWork.orderConfirmPrint(isShowToast, orderModel, null);

    }

    private void requestConfirmOrder(PayTypeModel payTypeModel) {

        if (!isHeavyOrder()) {
            List<CartProductModel> newCartList = ShopCartManager.getInstance().getNewProductList();
            if (newCartList.isEmpty()) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toastError("OrderPayView", I18nUtils.getString(R.string.payview_cart_empty));
                return;
            }
            // Only a cart whose single line has count 0 is rejected. Several lines with one zero
            // line still pass.
            if (newCartList.size() == 1 && newCartList.get(0).getCount() == 0) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toastError("OrderPayView", I18nUtils.getString(R.string.gou_wu_che_shang_pin_shu_liang_bu_zheng_que));
                return;
            }
        }


        // Guards against a second submit while one is pending. It is set just before confirmOrder
        // and cleared first thing in its callback, on success and on failure alike.
        if (isOrderConfirming) {
            ActivityManager.getInstance().dismissDialog();
            AppInfoUtils.toastError("OrderPayView", I18nUtils.getString(R.string.ding_dan_chu_li_zhong_dqie_wu_zhong_fu_fa_qi_zhi_fu_i));
            return;
        }

        // Cash payment with nothing left to pay but times-card goods: finish the order directly
        if (selectPayTypeModel != null && selectPayTypeModel.isCashPay()) {
            // orderDisCalcRspData must be non-null here whenever cash is selected. Nothing left to
            // pay, but times-card goods present: finish the order instead of paying.
            if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
                if (orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0) {
                    onClickOrderDone(false);
                    return;
                }
            }
        }

        // Bill data is cleared only when neither a current bill nor a pending print bill exists,
        // so split-bill state survives a confirm.
        if (currentBillInfo == null) {
            if (tmpPrintBillInfo == null) {
                OrderBillManager.clearBillData(orderModel);
            }
        }

        // The print-ticket button mirrors the pay button while the request runs. The callback
        // always enables it again.
        payDonePrintTicketBtn.setEnabled(payBtn.isEnabled());

        ActivityManager.getInstance().showDialog();
        OrderParams orderParams = new OrderParams();
        orderParams.logMsg = I18nUtils.getString(R.string.fa_qi_ding_dan_chuang_jian_gda_yin_yu_jie_dan);
        // Scan change amount is sent only for whole-order payment, never while paying a single
        // bill.
        orderParams.scanChangeAmt = scanChangeAmt && currentBillInfo == null;
        orderParams.setMealCode(mealCode);


        // Table id and name are sent only when a light table was chosen.
        if (lightDeskInfoModel != null) {
            orderParams.setTableTalvatiaId(lightDeskInfoModel.getTermId());

            orderParams.setTableTermName(lightDeskInfoModel.getTableNm());
        }

        // Guest count and the third-party order number are sent only outside desk business mode.
        if (!LMAppConfig.isDeskBusi) {
            orderParams.setGuestsCount(getGuestsCount());

            if (dbOrderModel != null) {
                orderParams.setThirdOrderNo(dbOrderModel.getThirdOrderNo());
            }
        }
        // These resets write the fields, so the zeroed amounts also stay for later requests.
        if (!payExtCb.isChecked()) {
            partPayAmt = 0;
        }

        if (isRefundOrder()) {
            partPayAmt = 0;
            cashReceivedAmt = 0;
        }

        orderParams.setPrintConfirmTicket(printPreTicket);
        orderParams.setPayDonePrintTicket(payDonePrintTicket);
        orderParams.setPartPayAmt(partPayAmt);
        orderParams.setCashReceivedAmt(cashReceivedAmt);

        orderParams.isPrintInvoice = printInvoiceCb.isChecked();
        orderParams.isPrintTicket = printTicketCb.isChecked();

        // A pre-ticket always prints a ticket, whatever the ticket checkbox says.
        if (printPreTicket) {
            orderParams.isPrintTicket = true;
        }

        if (orderModel != null && !orderModel.isHeavyOrder()) {
            // Light orders also count as changed when the cart differs from the discount result,
            // even if orderChange is false. Heavy orders never send this flag.
            orderParams.setOrderChange(orderChange || CartHelps.isLightOrderChange(orderModel, orderDisCalcRspData));
        }
        // Clears the field itself, not just this request, so a credit account must be chosen again
        // after switching to another pay type.
        if (!payTypeModel.isCreditPay()) {
            selectAccountModel = null;
        }
        // The bill's pay amount takes partPayAmt after the resets above, so it is 0 when the
        // extra-pay box is unchecked or the order is a refund.
        if (currentBillInfo != null) {
            currentBillInfo.getBillModel().setPayAmt(partPayAmt);
            orderModel.currentPayBillModel = currentBillInfo.getBillModel();
        }

        // Set only after every early return above, so a rejected request never leaves the guard
        // stuck on.
        isOrderConfirming = true;

        heavyActionWork.confirmOrder(payExtCb.isChecked(), payTypeModel, memberInfoModel,
                selectAccountModel, deskInfoModel, orderModel, orderParams, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                        isOrderConfirming = false;
                        updateSubmitBtn();
                        payDonePrintTicketBtn.setEnabled(true);
                        // Both print flags are one-shot. They reset after every confirm, whatever
                        // the outcome, so the next request does not print again.
                        payDonePrintTicket = false;
                        printPreTicket = false;


                        // Take the pending bill to print and clear the field at once, so it is
                        // printed by one confirm at most, even when this one fails.
                        OrderBillInfoData printBillInfoData = tmpPrintBillInfo;
                        tmpPrintBillInfo = null;

                        if (!orderModelHttpStatus.success) {
                            // Stays true after a failure, so the next confirm still reports the
                            // order as changed.
                            orderChange = true;

                            ActivityManager.getInstance().dismissDialog();

                            // Only 120005 gets a blocking alert and a re-query with status "03".
                            // 210000 and 300009 re-query with no status. Any other code only
                            // reports the error.
                            if ("120005".equals(orderModelHttpStatus.code)) {
                                DialogUtils.showAlert(activity, orderModelHttpStatus.msg, null);
                            }
                            else if ("300009".equals(orderModelHttpStatus.code)) {
                                AppInfoUtils.toast(orderModelHttpStatus.msg);
                            }
                            else {
                                ActivityManager.getInstance().handleHttpError(orderModelHttpStatus);
                            }

                            if ("120005".equals(orderModelHttpStatus.code)) {
                                queryOrderInfo(orderModelHttpStatus.code, orderParams.getOrderNo(), "03");
                            }
                            else if ("210000".equals(orderModelHttpStatus.code) || "300009".equals(orderModelHttpStatus.code)) {
                                queryOrderInfo(orderModelHttpStatus.code, orderParams.getOrderNo(), null);
                            }

                            return;
                        }
                        OrderModel newOrderModel = orderModelHttpStatus.obj;
                        saveTipSignatureToDb(newOrderModel);
                        if (overOrderModel(newOrderModel)) {
                            return;
                        }


                        // Cleared only after a successful confirm. It starts as true, so the first
                        // confirm always reports a change.
                        orderChange = false;
                        setNewOrderModel(newOrderModel, true);
                        setOrderListener();

                        confirmOrderBack(payTypeModel, orderParams, printBillInfoData);


                    }
                });

    }

    /**
     * Three outcomes. For a pay-done ticket, only close the dialog. For a pre-ticket or a bill
     * print, print and stay on this view. Otherwise go on to payment.
     */
    private void confirmOrderBack(PayTypeModel payTypeModel, OrderParams orderParams, OrderBillInfoData printBillInfo) {
        if (orderParams.isPayDonePrintTicket()) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        // A pending bill print counts as a pre-ticket print even when printConfirmTicket is false.
        if (orderParams.isPrintConfirmTicket() || printBillInfo != null) {
            ActivityManager.getInstance().dismissDialog();
            AppCalcUtils.updateOrderGroupList(orderModel, orderDisCalcRspData);

            orderModel.needPrint = true;

            heavyActionWork.checkSecondOrderNo(orderModel, orderParams.getPartPayAmt(), I18nUtils.getString(R.string.orderpayview_yu_jie_dan));

            if (printBillInfo != null) {
                SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(orderModel.getOrderNo(), printBillInfo.getTotalPayAmt(), "scte");
                // split2Order results are looked up by bill number. If the bill is not found,
                // nothing is printed, but the multi-pay amount is still saved.
                OrderModel printBillOrderModel = (OrderModel) OrderBillManager.split2Order(orderModel, null, false).get(printBillInfo.getBillNo());
                if (printBillOrderModel != null) {
                    printBillOrderModel.needPrint = true;
                    PrintManager.getInstance().printOrder(printBillOrderModel, false);
                }

            }
            else {
                SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(orderModel.getOrderNo(), orderDisCalcRspData.getOrderPayAmt(), "scte");
                PrintManager.getInstance().printOrder(orderModel, 1, false);

            }

            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i));

        }
        else {
            orderGoPay(payTypeModel, orderParams.getPartPayAmt(), orderParams);
        }
    }


}
