package com.talvatia.pay.saas.thirdPay.work;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

/**
 * YQSH 支付HTTP对接
 * - 使用HTTP POST + JSON请求
 * - 端口固定 5088，路径 /api
 * - 支持 cancel_pay 中断流程
 */
public class YqshHttpWork extends AbstractHttpPayWork {

    private static final String API_PATH = "/api";

    // 命令常量
    private static final String CMD_ONLINE_PAY = "online_pay";
    private static final String CMD_ONLINE_REFUND = "online_refund";
    private static final String CMD_HEART_BEAT = "heart_beat";
    private static final String CMD_QUERY_PAY = "query_pay";
    private static final String CMD_CANCEL_PAY = "cancel_pay";

    // 轮询配置：每3秒一次，最多20次
    private static final int POLL_INTERVAL_MS = 3000;
    private static final int MAX_QUERY_COUNT = 20;

    // 响应码
    private static final String CODE_SUCCESS = "200";
    /**
     * These are compared as strings against resultCode or code. From query_pay, 9250 ends polling
     * as cancelled; from online_pay, 9252 starts polling just as a success does.
     */
    private static final String CODE_CANCELLED = "9250";
    private static final String CODE_PAYING = "9252";

    // 轮询计数
    private int queryCount = 0;
    // 是否已取消
    private boolean isCancelled = false;

    /**
     * Replaces the inherited waitQueryTime value with 3000 before any request is made.
     */
    public YqshHttpWork() {
        // 覆盖父类的默认轮询间隔
        waitQueryTime = POLL_INTERVAL_MS;
    }

    /**
     * 构建基础URL：http://{ip}:5088/api
     */
    private String getBaseUrl() {
        return "http://" + getIpAddress() + ":5088" + API_PATH;
    }

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_YQSH_HTTP;
    }

    /**
     * 构建HTTP请求参数
     * - 所有参数放在JSON body中
     * - 读取超时60秒
     */
    private HttpParams getHttpParams() {
        // Each call returns a new instance, so the command and fields of one request do not carry
        // over into the next.
        HttpParams httpParams = new HttpParams();
        httpParams.clear();
        httpParams.offlineRequest = true;
        httpParams.readTimeOut = 60L;
        httpParams.longRequest = true;
        return httpParams;
    }

    /**
     * 解析HTTP响应状态
     * - 成功: status.success = true
     * - 正在支付(9252): 由 doPay 单独处理
     */
    @Override
    protected void checkHttpState(HttpStatus httpStatus) {
        // resultCode and resultMsg take precedence; code and message are read only when resultCode
        // is empty. With neither present, only msg is set, to the failure text. Example:
        // {"resultCode":"9252","resultMsg":"paying"} gives code "9252", success false and msg
        // "paying". {"code":"200"} gives code "200", success true and msg BaseLanguage.success.
        super.checkHttpState(httpStatus);

        JSONObject rspJson = httpStatus.rspJSONObject;
        if (rspJson == null && httpStatus.obj != null) {
            try {
                rspJson = new JSONObject(httpStatus.obj.toString());
            } catch (Exception e) {
                XLog.e(TAG, e);
            }
        }

        if (rspJson == null) {
            httpStatus.msg = getType().name + I18nUtils.getString(R.string.pei_zhi_de_ipqing_qiu_shi_bai);
            return;
        }

        // The parsed object is stored back, so later readers of rspJSONObject see it even when it
        // was rebuilt from obj's text.
        httpStatus.rspJSONObject = rspJson;

        // 解析标准响应字段
        String resultCode = rspJson.optString("resultCode");
        String resultMsg = rspJson.optString("resultMsg");
        String message = rspJson.optString("message");
        String code = rspJson.optString("code");

        // 根据 resultCode 判断（标准响应格式）
        if (!TextUtils.isEmpty(resultCode)) {
            httpStatus.code = resultCode;
            httpStatus.success = CODE_SUCCESS.equals(resultCode);
            httpStatus.msg = TextUtils.isEmpty(resultMsg) ? I18nUtils.getString(R.string.chu_li_zhi_fu_jie_guo_shi_bai) : resultMsg;
        } else if (!TextUtils.isEmpty(code)) {
            // 根据 code 判断
            httpStatus.code = code;
            httpStatus.success = CODE_SUCCESS.equals(code);
            httpStatus.msg = TextUtils.isEmpty(message) ? I18nUtils.getString(R.string.chu_li_zhi_fu_jie_guo_shi_bai) : message;
        } else {
            // 无明确标识，默认失败
            httpStatus.msg = I18nUtils.getString(R.string.chu_li_zhi_fu_jie_guo_shi_bai);
        }

        // 业务成功统一设置为BaseLanguage.success
        if (httpStatus.success) {
            httpStatus.msg = BaseLanguage.success;
        }

        // obj holds the whole reply object here, not a sub-object.
        httpStatus.obj = rspJson;
    }

    // ========== 查询POS终端工作状态 (heart_beat) ==========

    @Override
    public void onWorkQueryPos() {
        if (!checkInit()) return;
        // 发送心跳检测 heart_beat
        heartBeat(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                notifyHttpStatus(httpStatus);
            }
        });
    }

    /**
     * 心跳检测，测试POS是否在线
     * 请求: { "commandStr": "heart_beat" }
     */
    private void heartBeat(final OnDataListener listener) {
        // Sent without headers. The loading dialog opens on start and is closed before the
        // listener runs, whatever the result.
        String url = getBaseUrl();
        HttpParams httpParams = getHttpParams();
        httpParams.put("commandStr", CMD_HEART_BEAT);

        XLog.i(TAG + " heartBeat url: " + url + " params: " + httpParams.getJSON());
        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, null, httpParams, new HttpCallback() {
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
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // ========== 扫码/刷卡支付 (online_pay) ==========

    @Override
    public void onWorkPay() {
        if (!checkInit()) return;
        // Resetting here gives each payment a fresh query budget and clears a cancel left over
        // from an earlier payment.
        isCancelled = false;
        queryCount = 0;
        // The order number doubles as the transaction id, so later query_pay and online_refund
        // requests send the same tradeNo.
        payParams.transactionId = payParams.orderNo;
        // 直接发起支付
        doPay();
    }

    private void doPay() {
        String url = getBaseUrl();
        HttpParams httpParams = getHttpParams();
        httpParams.put("commandStr", CMD_ONLINE_PAY);
        httpParams.put("money", formatMoneyFen(payParams.payAmt));
        httpParams.put("tradeNo", payParams.orderNo);

        XLog.i(TAG + " doHttpPay url: " + url + " params: " + httpParams.getJSON());
        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, null, httpParams, new HttpCallback() {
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
                // Code 9252 is checked before success because it arrives with success false yet
                // leads to polling. A success also starts polling, while any other failure is
                // reported.
                if (CODE_PAYING.equals(httpStatus.code)) {
                    // 正在支付，启动轮询查询结果
                    isStartQuery = true;
                    startQueryPay();
                } else if (!httpStatus.success) {
                    // 其他错误
                    notifyHttpStatus(httpStatus);
                } else {
                    // 请求成功，启动轮询查询结果
                    isStartQuery = true;
                    startQueryPay();
                }
            }
        });
    }

    // ========== 单笔交易查询详情 (query_pay) ==========

    @Override
    public void onWorkDetail() {
        if (!checkInit()) return;
        ActivityManager.getInstance().showDialog();
        queryPay(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                notifyHttpStatus(httpStatus);
            }
        });
    }

    /**
     * 查询支付结果
     * 请求: { "commandStr": "query_pay", "tradeNo": "交易号" }
     */
    private void queryPay(final OnDataListener listener) {
        String url = getBaseUrl();
        HttpParams httpParams = getHttpParams();
        httpParams.put("commandStr", CMD_QUERY_PAY);
        // tradeNo is the stored transactionId, which onWorkPay set to the order number.
        httpParams.put("tradeNo", payParams.transactionId);

        XLog.i(TAG + " queryPay url: " + url + " params: " + httpParams.getJSON());
        // There is no onHttpStart override, so a poll opens no dialog. onResponse still closes any
        // dialog left open, such as the one from onWorkDetail.
        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, null, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                checkHttpState(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // ========== 轮询查询 ==========

    /**
     * 重写轮询逻辑，使用每3秒轮询一次的query_pay
     */
    @Override
    public void onWorkQuery() {
        // After onStopPay, the next scheduled round reports the cancel instead of sending a query.
        if (isCancelled) {
            notifyError(null, I18nUtils.getString(R.string.zhi_fu_yi_qu_xiao));
            return;
        }

        // The counter is incremented before the request, so with MAX_QUERY_COUNT 20 the twentieth
        // unresolved answer ends polling.
        queryCount++;

        queryPay(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // success true means the reply carried code 200. That, the cancel code 9250 and
                // the query limit all end polling with isStartQuery cleared; any other reply
                // schedules another round.
                if (httpStatus.success) {
                    // 交易成功
                    isStartQuery = false;
                    notifySuccess(payParams);
                } else if (CODE_CANCELLED.equals(httpStatus.code)) {
                    // 交易已取消
                    isStartQuery = false;
                    notifyError(httpStatus.code, I18nUtils.getString(R.string.zhi_fu_yi_qu_xiao));
                } else if (queryCount >= MAX_QUERY_COUNT) {
                    // 超过最大查询次数，停止轮询
                    isStartQuery = false;
                    notifyError(null, I18nUtils.getString(R.string.yoshpay_cao_zuo_chao_shi_djiao_yi_yi_qu_xiao));
                } else {
                    // 继续轮询
                    startQueryPay();
                }
            }
        });
    }

    // ========== 发起交易退款 (online_refund) ==========

    @Override
    public void onWorkRefund() {
        if (!checkInit()) return;
        doRefund();
    }

    /**
     * 发起退款
     */
    private void doRefund() {
        String url = getBaseUrl();
        HttpParams httpParams = getHttpParams();
        httpParams.put("commandStr", CMD_ONLINE_REFUND);
        // Refunds the trade by the stored transactionId; no amount is sent.
        httpParams.put("tradeNo", payParams.transactionId);

        XLog.i(TAG + " doRefund url: " + url + " params: " + httpParams.getJSON());
        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, null, httpParams, new HttpCallback() {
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
                // The refund result, success or failure, is reported directly and is not polled.
                ActivityManager.getInstance().dismissDialog();
                notifyHttpStatus(httpStatus);
            }
        });
    }

    // ========== 取消支付 (cancel_pay) ==========

    @Override
    public void onStopPay() {
        super.onStopPay();
        // Both flags are set before the cancel is sent, so a poll round that runs later reports
        // the cancel instead of querying.
        isCancelled = true;
        isStartQuery = false;
        startScanFace();
    }

    /**
     * 发送 cancel_pay 取消支付
     */
    private void startScanFace() {
        // cancel_pay carries no tradeNo, and the request has no callback, so its reply is not
        // checked.
        if (!checkInit(false)) return;

        String url = getBaseUrl();
        HttpParams httpParams = getHttpParams();
        httpParams.put("commandStr", CMD_CANCEL_PAY);

        XLog.i(TAG + " cancelPay url: " + url + " params: " + httpParams.getJSON());
        HttpManager.getInstance().reqAsync(url, HttpMethod.POST_JSON, null, httpParams, null);
    }
}
