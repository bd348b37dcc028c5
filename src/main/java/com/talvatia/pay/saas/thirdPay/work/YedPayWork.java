/*
 * Drives card and QR payments, refunds and status queries against a YedPay service at the
 * configured IP on port 5000. Payment runs as a chain of asynchronous steps: a health check, a
 * gateway picked by the user in a dialog, a POST to transactions, and then a POST to
 * transactions/payments that uses the returned transaction_id. A status check on that last reply
 * either finishes the flow or hands over to the base class's polling, which comes back through
 * onWorkQuery. Every request is signed in getHeaders, and every reply is normalised by
 * checkHttpState before callbacks read success, msg and obj. The selected gateway and the
 * payParams fields carry state between the steps.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ThirdPayGatewayDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.comm.YedPayGateway;
import com.talvatia.pay.saas.thirdPay.model.ThirdGatewayModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * YedPay
 */
public class YedPayWork extends AbstractHttpPayWork {
    // 已选择的支付网关
    private YedPayGateway selectGateway;
    // 支付网关(扩展项)
    private List<ThirdGatewayModel<YedPayGateway>> payGatewayList;

    /**
     * Builds the seven gateway choices that onSelectGateWay offers, in the order listed. Each
     * model keeps the enum as obj so the dialog callback can recover it, and its key becomes the
     * gateway_code sent to the service.
     */
    public YedPayWork() {
        List<YedPayGateway> list = Arrays.asList(
                YedPayGateway.Visa, YedPayGateway.Mastercard,
                YedPayGateway.American, YedPayGateway.Alipay,
                YedPayGateway.WxPay, YedPayGateway.UnionPay,
                YedPayGateway.UnionPayQr);
        payGatewayList = new ArrayList<>(list.size());
        for (YedPayGateway ele : list) {
            payGatewayList.add(new ThirdGatewayModel(ele.payId, ele.icon, ele.name, ele));
        }
    }

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_YEDPAY;
    }

    /**
     * Turns the raw reply into the fields the callbacks use. success comes from the boolean
     * "success", which is false when absent. obj is replaced by the "data" object. On success msg
     * is the shared success text; on failure it is error.message when an error object exists.
     * Example: {"success":false,"error":{"message":"declined"}} gives success false, obj null and
     * msg "declined".
     */
    @Override
    protected void checkHttpState(HttpStatus httpStatus) {
        super.checkHttpState(httpStatus);
        JSONObject rspJson = httpStatus.rspJSONObject;
        // When the base parser left rspJSONObject empty, the body text is parsed again. A parse
        // failure is only printed and falls through to the failure message below.
        if (rspJson == null && httpStatus.obj != null) {
            try {
                rspJson = new JSONObject(httpStatus.obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (rspJson == null) {
            httpStatus.msg = getType().name + I18nUtils.getString(R.string.pei_zhi_de_ipqing_qiu_shi_bai);
            // With no readable JSON only msg is set, so success keeps whatever value the base
            // class gave it.
            return;
        }

        httpStatus.success = rspJson.optBoolean("success");
        JSONObject data = rspJson.optJSONObject("data");
        JSONObject error = rspJson.optJSONObject("error");

        // 解析
        httpStatus.obj = data;
        httpStatus.msg = httpStatus.success ? BaseLanguage.success
                : getType().name + I18nUtils.getString(R.string.pei_zhi_de_ipqing_qiu_shi_bai);

        if (!httpStatus.success) {
            if (error != null) {
                // optString returns an empty string when the error object has no message, so msg
                // may end up empty here.
                httpStatus.msg = error.optString("message");
            }
        }
    }

    /**
     * 获取完整url
     */
    private String getUrl(String target) {
        return "http://" + getIpAddress() + ":5000/" + target;
    }

    /**
     * 获取与YedPay交互的参数
     */
    private HttpParams getHttParams() {
        // Each call returns a new instance, so the fields of one request do not carry over into
        // the next.
        HttpParams httpParams = new HttpParams();
        httpParams.clear();
        httpParams.offlineRequest = true;
        httpParams.readTimeOut = 60L;
        return httpParams;
    }

    /**
     * 获取与YedPay交互的头部
     * 签名说明：
     * * 1. add timestamp to params,
     * * 2. order params via ascii
     * * 3. use hmac-sha256 to generate signature
     */
    private Map<String, String> getHeaders(HttpParams httpParams) {
        // Must be called after every body field has been put. It adds the timestamp, reorders the
        // params and signs exactly what they hold at that point, so a field added afterwards would
        // be sent but not signed.
        String apiKey = getApiKey();
        // The timestamp is part of the signed content, so each call yields a different signature
        // even when the other fields are identical.
        httpParams.put("timestamp", System.currentTimeMillis());
        // 参数排序
        Map<String, Object> treeMap = new TreeMap<>(httpParams);
        httpParams.clear();
        httpParams.putAll(treeMap);
        // 生成签名
        JSONObject jsonObject = new JSONObject(treeMap);
        // The HMAC-SHA256 of the sorted map's JSON text, keyed with the configured API key,
        // becomes the Authorization header value.
        String signature = Convert.hmacSHA256ToString(jsonObject.toString(), apiKey);
        // 构建头部
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", signature);
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "*/*");
        headers.put("Connection", "keep-alive");
        return headers;
    }

    /**
     * 扩展项(需要选择支付网关)
     */
    private void onSelectGateWay() {
        // Closes the loading dialog left open by checkState before the gateway picker appears.
        ActivityManager.getInstance().dismissDialog();
        new ThirdPayGatewayDialog(payGatewayList, new Callback<ThirdGatewayModel<YedPayGateway>>() {
            @Override
            public void onCallback(boolean isSuccess, String msg, ThirdGatewayModel<YedPayGateway> result) {
                // A cancelled or failed pick ends the payment with the dialog's message, and no
                // transaction is created.
                if (!isSuccess) {
                    notifyError(null, msg);
                    return;
                }
                // 扩展项
                selectGateway = result.obj;
                // Both values must be set before goPay runs. goPay sends thirdPayType as
                // gateway_code, and the createPayment step after it reads selectGateway.
                payParams.thirdPayType = result.key;
                // 启动支付
                goPay();
            }
        }).show();
    }

    @Override
    public void onWorkQueryPos() {
        // When checkInit returns false nothing is sent.
        if (!checkInit()) {
            return;
        }
        checkState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                notifyHttpStatus(httpStatus);
            }
        });
    }

    /**
     * 是否启动
     */
    private void checkState(final OnDataListener listener) {
        // Sends a signed GET to health and passes every result, success or not, to the listener.
        // It opens the loading dialog on start but does not close it itself.
        String url = getUrl("health");
        HttpParams params = getHttParams();
        Map<String, String> headers = getHeaders(params);
        XLog.i(TAG + " queryPosState url: " + url);

        HttpManager.getInstance().reqAsync(url, HttpMethod.GET, headers, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void onWorkPay() {
        if (!checkInit()) {
            return;
        }
        // 先判断是否成功启动
        checkState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // A failed health check is reported as is, and the gateway picker never opens.
                if (!httpStatus.success) {
                    notifyHttpStatus(httpStatus);
                    return;
                }
                onSelectGateWay();
            }
        });
    }

    private void goPay() {
        // First payment step: creates a transaction for the chosen gateway and amount, then hands
        // its id and data to createPayment.
        String url = getUrl("transactions");
        HttpParams httpParams = getHttParams();
        httpParams.put("gateway_code", payParams.thirdPayType);
        httpParams.put("amount", formatMoneyFen(payParams.payAmt));
        Map<String, String> headers = getHeaders(httpParams);
        String json = httpParams.getJSON();
        XLog.i(TAG + " doHttpPay url: " + url + " params: " + json + " headers: " + headers);

        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, headers, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On failure the result is reported, and no transaction id is stored.
                if (!httpStatus.success) {
                    notifyHttpStatus(httpStatus);
                    return;
                }
                ActivityManager.getInstance().dismissDialog();
                // checkHttpState already put the data object into obj. The transaction_id is kept
                // in payParams so that the detail, cancel and refund requests can refer to it.
                JSONObject data = (JSONObject) httpStatus.obj;
                String transaction_id = data.optString("transaction_id");
                payParams.transactionId = transaction_id;
                // 创建支付。扫码或者刷卡
                createPayment(transaction_id, data);
            }
        });
    }

    /**
     * 创建支付
     */
    private void createPayment(String transaction_id, JSONObject data) {
        // Second payment step. It sends the same gateway_code and amount plus the transaction id,
        // and its reply is judged by checkTransactionResult as a first attempt.
        String url = getUrl("transactions/payments");
        HttpParams httpParams = getHttParams();
        httpParams.put("gateway_code", payParams.thirdPayType);
        httpParams.put("amount", formatMoneyFen(payParams.payAmt));
        httpParams.put("transaction_id", transaction_id);
        // 扩展
        if (data != null && selectGateway != null) {
            // Only UnionPay adds a field here: the pin_key returned by the transaction step is
            // forwarded. Other gateways send nothing extra.
            switch (selectGateway) {
                case UnionPay:
                    httpParams.put("pin_key", data.optString("pin_key"));
                    break;
            }
        }
        Map<String, String> headers = getHeaders(httpParams);
        String json = httpParams.getJSON();
        XLog.i(TAG + " createPayment url: " + url + " params: " + json + " headers: " + headers);

        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, headers, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                showPosWaitDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                checkTransactionResult(true, httpStatus);
            }
        });
    }

    @Override
    public void onWorkDetail() {
        if (!checkInit()) {
            return;
        }
        // goDetail opens no dialog of its own, so the loading dialog is shown here for a manual
        // detail request.
        ActivityManager.getInstance().showDialog();
        goDetail(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                notifyHttpStatus(httpStatus);
            }
        });
    }

    // 交易详情
    private void goDetail(final OnDataListener listener) {
        // Posts transactions/detail for the stored transactionId and passes the normalised reply
        // to the listener. It serves both the manual detail view and polling in onWorkQuery.
        String url = getUrl("transactions/detail");
        HttpParams httpParams = getHttParams();
        httpParams.put("transaction_id", payParams.transactionId);
        Map<String, String> headers = getHeaders(httpParams);
        XLog.i(TAG + " queryPayState url: " + url);

        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, headers, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void onStopPay() {
        super.onStopPay();
        onCancelPay();
    }

    /**
     * 取消支付
     */
    private void onCancelPay() {
        // Without a stored transaction id there is nothing to cancel, so no request is made.
        if (TextUtils.isEmpty(payParams.transactionId)) {
            return;
        }
        if (!checkInit(false)) {
            return;
        }
        String url = getUrl("payment/cancel");
        HttpParams httpParams = getHttParams();
        httpParams.put("transaction_id", payParams.transactionId);
        Map<String, String> headers = getHeaders(httpParams);
        XLog.i(TAG + " processTransaction url: " + url);

        // Sent with no callback, so the outcome of the cancel is neither shown nor checked.
        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, headers, httpParams, null);
    }

    @Override
    public void onWorkRefund() {
        if (!checkInit()) {
            return;
        }
        // 先判断是否成功启动
        checkState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (!httpStatus.success) {
                    notifyHttpStatus(httpStatus);
                    return;
                }
                goRefund();
            }
        });
    }

    // 发起退款
    private void goRefund() {
        // Closes the dialog left open by checkState before the refund request opens its own wait
        // dialog.
        ActivityManager.getInstance().dismissDialog();
        String url = getUrl("transactions/refund");

        // A missing reason is replaced by the localised manual-refund text, which also stays in
        // payParams.
        if (TextUtils.isEmpty(payParams.refundReason)) {
            payParams.refundReason = I18nUtils.getString(R.string.shou_dong_tui_kuan);
        }
        HttpParams httpParams = getHttParams();
        httpParams.put("refund_reason", payParams.refundReason);
        httpParams.put("transaction_id", payParams.transactionId);

        Map<String, String> headers = getHeaders(httpParams);
        String json = httpParams.getJSON();
        XLog.i(TAG + " doHttpRefund url: " + url + " params: " + json + " headers: " + headers);

        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, headers, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                showPosWaitDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                checkTransactionResult(true, httpStatus);
            }
        });
    }

    @Override
    public void onWorkQuery() {
        // Polling path: each detail reply is judged with isFirst false, so a failed query does not
        // end the flow but leads to another round.
        goDetail(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                checkTransactionResult(false, httpStatus);
            }
        });
    }

    /**
     * 检查交易结果
     *
     * @param isFirst    是否首次交易
     * @param httpStatus 返回结果
     */
    private void checkTransactionResult(boolean isFirst, HttpStatus httpStatus) {
        // With isFirst true (a payments or refund reply) a failure is reported at once. With
        // isFirst false (a poll) a failure is handled like a pending state. A successful reply
        // ends the flow only when status is "paid" for ORDER_PAY, or "refunded" or "void" for
        // ORDER_REFUND; otherwise polling starts or continues. Example: a payments reply with
        // success true and status other than "paid" sets isStartQuery and starts polling.
        if (isFirst && !httpStatus.success) {
            // 首次交易失败
            notifyHttpStatus(httpStatus);
            return;
        }

        if (payAction == ThirdPayAction.ORDER_PAY) {
            if (isPaySuccess(httpStatus)) {
                notifySuccess(payParams);
                return;
            }
        } else if (payAction == ThirdPayAction.ORDER_REFUND) {
            if (isPayRefund(httpStatus)) {
                notifySuccess(payParams);
                return;
            }
        }

        // 其他状态
        if (isFirst) {
            // Only the first reply raises the flag; later polling rounds leave it unchanged.
            isStartQuery = true;
        }
        startQueryPay();
    }

    /**
     * 是否支付成功
     */
    private boolean isPaySuccess(HttpStatus httpStatus) {
        // obj is the data object set by checkHttpState. A missing status reads as an empty string
        // and counts as not paid.
        if (httpStatus.success && httpStatus.obj != null) {
            JSONObject data = (JSONObject) httpStatus.obj;
            String status = data.optString("status");
            return "paid".equals(status);
        }
        return false;
    }

    /**
     * 是否已退款或者撤销
     */
    private boolean isPayRefund(HttpStatus httpStatus) {
        if (httpStatus.success && httpStatus.obj != null) {
            JSONObject data = (JSONObject) httpStatus.obj;
            String status = data.optString("status");
            // Either "refunded" or "void" counts as a finished refund.
            return "refunded".equals(status) || "void".equals(status);
        }
        return false;
    }
}
