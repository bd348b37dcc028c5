/*
 * Drives a BBMSL terminal with HTTPS GET requests to port 8443 at the configured IP. Pay and
 * refund first send a STATUS request and only send SALE or VOID when it succeeds; detail asks for
 * the last transaction by invoice number, and stop sends CANCEL. Every reply passes through
 * checkHttpState, which turns the terminal's JSON or XML WAPIResult into the success flag and
 * message before onResponse reports it. A successful sale stores txnid in payParams.transactionId,
 * which VOID and the cancel check later read.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

/**
 * BBMSL POS 机 HTTP 交互式支付
 */
public class BBMSLPayWork extends AbstractHttpPayWork {

    private String getBaseUrl() {
        return "https://" + getIpAddress() + ":8443/pos";
    }

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_BBMSL;
    }

    /**
     * hasCertificate adds the account and password; STATUS and CANCEL are sent without them, while
     * SALE, VOID and QUERY_LAST_TRANSACTION carry them.
     */
    private HttpParams getHttParams(boolean hasCertificate, String tag) {
        HttpParams httpParams = new HttpParams();
        httpParams.clear();
        // 离线请求
        httpParams.offlineRequest = true;
        // 协议版本号
        httpParams.put("apiVersion", "2.1");
        // 交易类型
        httpParams.put("transactionType", tag);
        // 走外网
        httpParams.put("isExternal", "true");
        // 超时时间60s
        httpParams.readTimeOut = 60L;
        // With no settings the credentials are left out instead of failing.
        if (hasCertificate && posSettingModel != null) {
            // 交易账号密码
            httpParams.put("userName", posSettingModel.account);
            httpParams.put("password", posSettingModel.password);
        }
        return httpParams;
    }

    @Override
    protected void checkHttpState(HttpStatus status) {
        super.checkHttpState(status);

        // Prefers the JSON the HTTP layer parsed; otherwise the raw body is converted as XML, and
        // any exception there (including a null body) leaves obj null.
        JSONObject obj = status.rspJSONObject;
        if (obj == null) {
            try {
                obj = ArrayUtils.xmlToJSON(status.obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // An unreadable reply or one without WAPIResult returns here, leaving the status as the
        // HTTP layer set it.
        if (obj == null) {
            return;
        }

        obj = obj.optJSONObject("WAPIResult");
        if (obj == null) {
            return;
        }
        String resultCode = obj.optString("resultCode");
        status.msg = obj.optString("errorMessage");
        //SUCCESS + RESULT_OK || Logged in
        status.success = ("SUCCESS".equalsIgnoreCase(obj.optString("status")) && "RESULT_OK".equalsIgnoreCase(resultCode))
                || "Logged in".equalsIgnoreCase(obj.optString("status"));
        // Replacing obj with the WAPIResult node lets goPay read receiptData directly from it.
        status.obj = obj;
        if (status.success) {
            // The terminal's message is replaced by the generic success text.
            status.msg = BaseLanguage.success;
        }
    }

    /**
     * 查询pos交互式
     */
    @Override
    public void onWorkQueryPos() {
        if (!checkInit()) return;
        checkState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                notifyHttpStatus(httpStatus);
            }
        });
    }

    /**
     * 查询pos状态
     */
    private void checkState(OnDataListener onDataListener) {
        String url = getBaseUrl();
        HttpParams httpParams = getHttParams(false, "STATUS");
        XLog.i(TAG + " queryPosState url: " + url + " params: " + httpParams.toString());
        HttpManager.getInstance().reqAsync(url, HttpMethod.GET, null, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // This loading dialog stays open until a result is reported or goPay closes it.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 先查询pos状态,正常后发起支付
     */
    @Override
    public void onWorkPay() {
        if (!checkInit()) return;
        checkState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // A terminal that is not ready ends the flow here with its own error.
                if (!httpStatus.success) {
                    notifyHttpStatus(httpStatus);
                    return;
                }
                goPay();
            }
        });
    }

    /**
     * 发起SALE交易
     */
    private void goPay() {
        // Closes the status loading dialog before the SALE request opens the wait dialog.
        ActivityManager.getInstance().dismissDialog();
        String url = getBaseUrl();
        HttpParams httpParams = getHttParams(true, "SALE");
        //商户订单号
        httpParams.put("invoiceNumber", payParams.orderNo);
        httpParams.put("amount", formatMoneyFen(payParams.payAmt));
        XLog.i(TAG + " doHttpPay url: " + url);
        HttpManager.getInstance().reqAsync(url, HttpMethod.GET, null, httpParams, new HttpCallback() {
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
                if (!httpStatus.success) {
                    notifyHttpStatus(httpStatus);
                    return;
                }
                try {
                    // Expects the WAPIResult JSONObject set by checkHttpState; a cast failure or
                    // missing receiptData is logged and left to the empty-id check below.
                    JSONObject obj = ((JSONObject) httpStatus.obj).optJSONObject("receiptData");
                    //保存当前支付成功流水号
                    payParams.transactionId = obj.optString("txnid");
                } catch (Exception e) {
                    XLog.e(TAG, e);
                }

                // A sale reported as successful but without a transaction id is turned into a
                // failure, since refund needs that id.
                if (TextUtils.isEmpty(payParams.transactionId)) {
                    //没有流水号一律判定失败
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.chu_li_zhi_fu_jie_guo_shi_bai);
                }
                notifyHttpStatus(httpStatus);
            }
        });
    }

    @Override
    public void onWorkQuery() {
        //没查询接口
    }

    /**
     * 只能查询上一笔交易
     */
    @Override
    public void onWorkDetail() {
        if (!checkInit()) return;
        // Detail skips the STATUS check and shows its loading dialog itself, because goDetail does
        // not.
        ActivityManager.getInstance().showDialog();
        goDetail(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                notifyHttpStatus(httpStatus);
            }
        });
    }

    /**
     * 通过invoiceNumber查询上一笔交易
     */
    public void goDetail(OnDataListener onDataListener) {
        String url = getBaseUrl();
        HttpParams httpParams = getHttParams(true, "QUERY_LAST_TRANSACTION");
        //商户订单号
        httpParams.put("invoiceNumber", payParams.orderNo);
        XLog.i(TAG + " queryPayState url: " + url);
        HttpManager.getInstance().reqAsync(url, HttpMethod.GET, null, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                // No dialog here; callers of this public method must show one if they want it.
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void onWorkRefund() {
        if (!checkInit()) return;
        // Refund goes through the same STATUS gate as pay.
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

    /**
     * 以transactionId + invoiceNumber发起VOID撤销
     */
    private void goRefund() {
        String url = getBaseUrl();
        HttpParams httpParams = getHttParams(true, "VOID");
        // checkInit already rejected an empty transactionId for ORDER_REFUND, so VOID always
        // carries the stored id.
        httpParams.put("transactionId", payParams.transactionId);
        httpParams.put("invoiceNumber", payParams.orderNo);
        httpParams.put("amount", formatMoneyFen(payParams.payAmt));
        XLog.i(TAG + " doHttpRefund url: " + url);
        HttpManager.getInstance().reqAsync(url, HttpMethod.GET, null, httpParams, new HttpCallback() {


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
                // Refund results are reported as parsed, with no receipt or id check.
                notifyHttpStatus(httpStatus);
            }
        });
    }

    @Override
    public void onStopPay() {
        // The parent's stop handling runs first, then the terminal is asked to cancel.
        super.onStopPay();
        onCancelPay();
    }

    /**
     * 通知pos取消当前交易,不处理返回结果
     */
    private void onCancelPay() {
        // The cancel request is sent while a sale is still pending (no transactionId yet) or for a
        // refund. checkInit(false) fails silently, and the null callback means the reply is ignored.
        if (TextUtils.isEmpty(payParams.transactionId) || payAction == ThirdPayAction.ORDER_REFUND) {
            if (!checkInit(false)) return;
            String url = getBaseUrl();
            HttpParams httpParams = getHttParams(false, "CANCEL");
            XLog.i(TAG + " doHttpRefund url: " + url + " params: " + httpParams);
            HttpManager.getInstance().reqAsync(url, HttpMethod.GET, null, httpParams, null);
        }
    }
}
