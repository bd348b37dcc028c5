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
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

/**
 * Paying orders with the cloud. A pay type of a third-party terminal or gateway (its pay id is a
 * ThirdPayEnum's) is first taken by that terminal; only when it answers with success is the
 * payment recorded on the order, carrying what the terminal returned.
 */
public class OrderPayManager {
    private static final String TAG = "OrderPayManager";
    static final String PATH_ORDER_PAY = "order/pay.action";
    static final String PATH_SMILE_PAY = "order/smilePay.action";
    static final String PATH_CHANGE_PAY_TYPE = "order/changePayType.action";

    private OrderPayManager() {
    }

    /**
     * Pays goPayParams.orderModel (partPayAmt of it, 0: all that is left) with its pay type;
     * httpParams carries the call's base parameters and any extra ones of the caller. The answer's
     * data is the order after the payment.
     */
    public static void goPayWithParams(final OrderGoPayParams goPayParams, final HttpParams httpParams, final OnDataListener onDataListener) {
        PayTypeModel payTypeModel = goPayParams.payTypeModel;
        String payId = payTypeModel != null ? payTypeModel.getPayId() : goPayParams.payType;
        ThirdPayEnum thirdPayEnum = ThirdPayEnum.findByPayId(payId);
        if (thirdPayEnum != null && TextUtils.isEmpty(goPayParams.thirdChannelSsn)) {
            ThirdPayParams thirdPayParams = new ThirdPayParams();
            thirdPayParams.payEnum = thirdPayEnum;
            thirdPayParams.payAmt = goPayParams.partPayAmt > 0 ? goPayParams.partPayAmt : goPayParams.maxPayAmt;
            thirdPayParams.orderNo = goPayParams.orderModel != null ? goPayParams.orderModel.getOrderNoStr() : "";
            ActivityManager.getInstance().dismissDialog();
            ThirdOrderPayManager.getInstance().goPay(ActivityManager.getInstance().getCurrentActivity(), thirdPayParams, new OnThirdPayListener() {
                @Override
                public void onPayResult(ThirdPayAction action, ThirdPayEnum tpe, HttpStatus requestRes) {
                    if (!requestRes.success) {
                        XLog.d(TAG + " 第三方支付未成功 " + tpe + " " + requestRes.msg);
                        if (onDataListener != null) {
                            onDataListener.callBack(requestRes);
                        }
                        return;
                    }
                    goPayParams.setPayParams(thirdPayParams);
                    sendPay(goPayParams, httpParams, onDataListener);
                }
            });
            return;
        }
        sendPay(goPayParams, httpParams, onDataListener);
    }

    private static void sendPay(OrderGoPayParams goPayParams, HttpParams params, OnDataListener onDataListener) {
        OrderModel orderModel = goPayParams.orderModel;
        if (orderModel != null) {
            params.put("orderNo", orderModel.getOrderNoStr());
            params.put("thirdOrderNo", orderModel.getThirdOrderNo() == null ? "" : orderModel.getThirdOrderNo());
            if (!TextUtils.isEmpty(orderModel.getAccountId())) {
                params.put("accountId", orderModel.getAccountId());
            }
        }
        if (!params.containsKey("payType")) {
            String payType = !TextUtils.isEmpty(goPayParams.payType) ? goPayParams.payType
                    : (goPayParams.payTypeModel != null ? goPayParams.payTypeModel.getPayId() : "");
            params.put("payType", payType);
        }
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
        params.showDialog = goPayParams.showDialog;
        PayHttp.post(PATH_ORDER_PAY, params, OrderModel.class, onDataListener);
    }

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
        params.put("paySsn", oldPayModel.getPaySsn() == null ? "" : oldPayModel.getPaySsn());
        params.put("oldPayType", oldPayModel.getPayType() == null ? "" : oldPayModel.getPayType());
        params.put("newPayType", newPayModel.getPayId());
        PayHttp.post(PATH_CHANGE_PAY_TYPE, params, OrderModel.class, onDataListener);
    }
}
