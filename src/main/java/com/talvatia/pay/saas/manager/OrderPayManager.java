/*
 * Sends an order's payments, refunds and pay-type changes to the cloud through PayHttp, with only
 * static methods and no shared state. A payment runs goPayWithParams, then (for a terminal pay
 * type) the terminal's callback, then sendPay, which posts to PATH_ORDER_PAY and passes the answer
 * to the caller's listener. A refund runs refundOnTerminals, which collects the terminal refunds
 * that are due; refundNext then runs them one after another from each callback and finally the
 * caller's cloudRefund. The smile-pay and change-pay-type calls post their own parameters
 * directly.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.CustomerModel;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paying orders with the cloud. A pay type of a third-party terminal or gateway (its pay id is a
 * ThirdPayEnum's) is first taken by that terminal; only when it answers with success is the
 * payment recorded on the order, carrying what the terminal returned. A refund of such a payment
 * goes back through the terminal first.
 */
public class OrderPayManager {
    private static final String TAG = "OrderPayManager";
    /**
     * Action paths handed to PayHttp.post; package-visible, so other classes here can reach the
     * same endpoints.
     */
    static final String PATH_ORDER_PAY = "order/pay.action";
    static final String PATH_SMILE_PAY = "order/smilePay.action";
    static final String PATH_CHANGE_PAY_TYPE = "order/changePayType.action";

    /**
     * Only static methods are used, so the class is never instantiated.
     */
    private OrderPayManager() {
    }

    /**
     * Pays goPayParams.orderModel (partPayAmt of it, 0: all that is left) with its pay type;
     * httpParams carries the call's base parameters and any extra ones of the caller. The answer's
     * data is the order after the payment.
     */
    public static void goPayWithParams(final OrderGoPayParams goPayParams, final HttpParams httpParams, final OnDataListener onDataListener) {
        PayTypeModel payTypeModel = goPayParams.payTypeModel;
        // The pay id is taken from payTypeModel first and only then from payType; sendPay picks
        // the payType parameter the other way round.
        String payId = payTypeModel != null ? payTypeModel.getPayId() : goPayParams.payType;
        ThirdPayEnum thirdPayEnum = ThirdPayEnum.findByPayId(payId);
        // When thirdChannelSsn is already filled, the terminal is skipped and the payment goes
        // straight to the cloud.
        if (thirdPayEnum != null && TextUtils.isEmpty(goPayParams.thirdChannelSsn)) {
            ThirdPayParams thirdPayParams = new ThirdPayParams();
            thirdPayParams.payEnum = thirdPayEnum;
            // Example: partPayAmt 0 and maxPayAmt 2500 ask the terminal for 2500; partPayAmt 800
            // asks for 800.
            thirdPayParams.payAmt = goPayParams.partPayAmt > 0 ? goPayParams.partPayAmt : goPayParams.maxPayAmt;
            thirdPayParams.orderNo = goPayParams.orderModel != null ? goPayParams.orderModel.getOrderNoStr() : "";
            // Any dialog showing is closed before the terminal flow starts on the current
            // activity.
            ActivityManager.getInstance().dismissDialog();
            ThirdOrderPayManager.getInstance().goPay(ActivityManager.getInstance().getCurrentActivity(), thirdPayParams, new OnThirdPayListener() {
                @Override
                public void onPayResult(ThirdPayAction action, ThirdPayEnum tpe, HttpStatus requestRes) {
                    // A failed or cancelled terminal payment reaches the listener as the
                    // terminal's own status, and the cloud is never called.
                    if (!requestRes.success) {
                        XLog.d(TAG + " 第三方支付未成功 " + tpe + " " + requestRes.msg);
                        if (onDataListener != null) {
                            onDataListener.callBack(requestRes);
                        }
                        return;
                    }
                    // goPayParams takes the terminal's parameters before the cloud call, so the
                    // recorded payment carries them.
                    goPayParams.setPayParams(thirdPayParams);
                    sendPay(goPayParams, httpParams, onDataListener);
                }
            });
            // From here sendPay runs only from the terminal's callback, after it reports success.
            return;
        }
        sendPay(goPayParams, httpParams, onDataListener);
    }

    /**
     * Gives back what refundParams refunds of the order's terminal payments (the payment it names,
     * the batch's payments, else the payments in turn up to refundAmt, 0 all) on their terminals,
     * then runs cloudRefund; a terminal's refusal ends the refund with its answer. isOnlyRefund,
     * and a terminal whose work leaves refunds to the cloud, skip the terminal.
     */
    public static void refundOnTerminals(RufendOrderParams refundParams, OnDataListener onDataListener, Runnable cloudRefund) {
        List<ThirdPayParams> refunds = new ArrayList<>();
        OrderModel orderModel = refundParams.orderModel;
        List<OrderPayModel> payList = orderModel == null || orderModel.getPayRecordList() == null
                ? new ArrayList<>() : orderModel.getPayRecordList();
        // A refundAmt of 0 or less means no cap. Example: refundAmt 1000 over payments refundable
        // for 600 and 700 takes 600, then 400, leaving 0 for any later payment.
        long left = refundParams.refundAmt > 0 ? refundParams.refundAmt : Long.MAX_VALUE;
        for (OrderPayModel payModel : payList) {
            long amt = 0;
            // With a batch, each payment's amount is the sum of the batch entries whose paySnn
            // matches its paySsn, and left is not used.
            if (!refundParams.batchRefundList.isEmpty()) {
                for (RufendOrderParams.BackPartDishesReq req : refundParams.batchRefundList) {
                    amt += TextUtils.equals(req.paySnn, payModel.getPaySsn()) ? req.refundAmt : 0;
                }
            } else if (refundParams.orderPayModel == null || TextUtils.equals(refundParams.orderPayModel.getPaySsn(), payModel.getPaySsn())) {
                amt = Math.min(left, payModel.getCanRefundAmt());
                left -= amt;
            }
            ThirdPayEnum payEnum = ThirdPayEnum.findByPayId(payModel.getPayType());
            // orderModel is non-null here, because a null order gives an empty payList and the
            // loop never runs.
            if (amt > 0 && payEnum != null && !refundParams.isOnlyRefund) {
                ThirdPayParams thirdPayParams = new ThirdPayParams();
                thirdPayParams.payEnum = payEnum;
                thirdPayParams.orderNo = orderModel.getOrderNoStr();
                thirdPayParams.payAmt = amt;
                thirdPayParams.transactionId = payModel.getCommandPayOrderNo();
                thirdPayParams.thirdChannelSsn = payModel.getThirdChannelSsn();
                thirdPayParams.originalPayChannel = payModel.getPayChannelType();
                thirdPayParams.metadata = new HashMap<>();
                thirdPayParams.metadata.put("payTm", payModel.getPayTm());
                // Only refunds the terminal must carry out itself are queued; the others are left
                // to cloudRefund.
                if (ThirdOrderPayManager.getInstance().isLocalRefund(thirdPayParams)) {
                    refunds.add(thirdPayParams);
                }
            }
        }
        // Terminal refunds follow the order of the order's pay records.
        refundNext(refunds, onDataListener, cloudRefund);
    }

    /**
     * Takes the head of refunds on each call, so the list shrinks to empty and cloudRefund then
     * runs exactly once. A later refund starts only after the one before it has succeeded.
     */
    private static void refundNext(final List<ThirdPayParams> refunds, final OnDataListener onDataListener, final Runnable cloudRefund) {
        if (refunds.isEmpty()) {
            cloudRefund.run();
            return;
        }
        ThirdPayParams thirdPayParams = refunds.remove(0);
        ThirdOrderPayManager.getInstance().goRefund(ActivityManager.getInstance().getCurrentActivity(), thirdPayParams, new OnThirdPayListener() {
            @Override
            public void onPayResult(ThirdPayAction action, ThirdPayEnum tpe, HttpStatus requestRes) {
                // On a refusal the remaining terminal refunds and cloudRefund are not run, and the
                // listener gets the terminal's answer.
                if (!requestRes.success) {
                    XLog.d(TAG + " 第三方退款未成功 " + tpe + " " + requestRes.msg);
                    ActivityManager.getInstance().dismissDialog();
                    if (onDataListener != null) {
                        onDataListener.callBack(requestRes);
                    }
                    return;
                }
                refundNext(refunds, onDataListener, cloudRefund);
            }
        });
    }

    /**
     * Adds the order's and the payment's fields to the caller's params in place, then posts them.
     */
    private static void sendPay(OrderGoPayParams goPayParams, HttpParams params, OnDataListener onDataListener) {
        OrderModel orderModel = goPayParams.orderModel;
        if (orderModel != null) {
            params.put("orderNo", orderModel.getOrderNoStr());
            // A null thirdOrderNo is sent as "".
            params.put("thirdOrderNo", orderModel.getThirdOrderNo() == null ? "" : orderModel.getThirdOrderNo());
            if (!TextUtils.isEmpty(orderModel.getAccountId())) {
                params.put("accountId", orderModel.getAccountId());
            }
        }
        // A payType the caller already put in params wins; otherwise goPayParams.payType, then
        // payTypeModel's id, then "".
        if (!params.containsKey("payType")) {
            String payType = !TextUtils.isEmpty(goPayParams.payType) ? goPayParams.payType
                    : (goPayParams.payTypeModel != null ? goPayParams.payTypeModel.getPayId() : "");
            params.put("payType", payType);
        }
        // These three amounts are always sent, zero included; the fields below go only when
        // non-empty.
        params.put("partPayAmt", goPayParams.partPayAmt);
        params.put("cashReceivedAmt", goPayParams.cashReceivedAmt);
        params.put("serviceTip", goPayParams.serviceTip);
        if (!TextUtils.isEmpty(goPayParams.barCode)) {
            params.put("barCode", goPayParams.barCode);
        }
        if (goPayParams.memberInfoModel != null) {
            HttpUtils.packageMemberParams(params, goPayParams.memberInfoModel, false);
        }
        putText(params, "payChannelType", goPayParams.payChannelType);
        putText(params, "payWay", goPayParams.payWay);
        putText(params, "thirdPayType", goPayParams.thirdPayType);
        putText(params, "thirdChannelSsn", goPayParams.thirdChannelSsn);
        putText(params, "commandPayOrderNo", goPayParams.commandPayOrderNo);
        putText(params, "thirdMchntId", goPayParams.thirdMchntId);
        putText(params, "busiJson", goPayParams.busiJson);
        putText(params, "secondOrderNo", goPayParams.secondOrderNo);
        putText(params, "specialOrderType", goPayParams.specialOrderType);
        if (goPayParams.getRechargePayParam() != null) {
            params.put("rechargeParam", ObjectJsonMapper.toJson(goPayParams.getRechargePayParam()));
        }
        // The request's dialog follows the caller's choice in goPayParams.
        params.showDialog = goPayParams.showDialog;
        PayHttp.post(PATH_ORDER_PAY, params, OrderModel.class, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // For a table (heavy) order, the paid order in the answer's data is handed to the
                // LAN sync before the caller hears of the result.
                if (status.success && orderModel != null && orderModel.isHeavyOrder()) {
                    // on the LAN host the paid table order also updates the host's copy, which its kitchen displays show
                    OfflineSyncManager.getInstance().responseOrderInfoSync(status.rspJSONObject.optString("data"));
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Leaves out empty or null values, so the request carries no blank keys for them.
     */
    private static void putText(HttpParams params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Charges partPayAmt of orderModel to the customer whose face gave ftoken; the answer's data
     * is the customer who paid.
     */
    public static void saasPayOrderWithSmile(OrderModel orderModel, long partPayAmt, String ftoken, OnDataListener<CustomerModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("thirdOrderNo", orderModel.getThirdOrderNo() == null ? "" : orderModel.getThirdOrderNo());
        params.put("partPayAmt", partPayAmt);
        // A null ftoken is sent as "".
        params.put("ftoken", ftoken == null ? "" : ftoken);
        PayHttp.post(PATH_SMILE_PAY, params, CustomerModel.class, onDataListener);
    }

    /**
     * Books a finished order's payment oldPayModel under newPayModel instead; the answer's data is
     * the order.
     */
    public static void updateOrderCompletePayType(OrderModel orderModel, OrderPayModel oldPayModel, PayTypeModel newPayModel,
                                                  OnDataListener<OrderModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("orderNo", orderModel.getOrderNoStr());
        // A null paySsn or old pay type is sent as ""; the new pay id is sent as it is.
        params.put("paySsn", oldPayModel.getPaySsn() == null ? "" : oldPayModel.getPaySsn());
        params.put("oldPayType", oldPayModel.getPayType() == null ? "" : oldPayModel.getPayType());
        params.put("newPayType", newPayModel.getPayId());
        PayHttp.post(PATH_CHANGE_PAY_TYPE, params, OrderModel.class, onDataListener);
    }
}
