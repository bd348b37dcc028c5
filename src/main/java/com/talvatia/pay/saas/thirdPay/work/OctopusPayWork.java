/*
 * Drives an Octopus card reader over USB through OcrlLib by sending JSON commands and parsing the
 * JSON replies into HttpStatus results. Payment, card enquiry and settlement use two steps:
 * trans.request returns a transactionId, then trans.perform is polled until the device reports ok,
 * a final failure, or a retryable failure where the user chooses to retry or cancel. The shared
 * status field (IDLE, PROCESSING, CANCEL) ties together onStopPay, the one-slot retryDecision
 * queue and that polling loop. The four public jobs start only from IDLE, run on the executor,
 * post results and errors to the handler, and disconnect and return to IDLE when they finish.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.device.usb.USBSupper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.OctopusCardInfo;
import com.talvatia.pay.saas.model.OctopusRecordModel;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.translate.I18nUtils;
import com.octopuscards.tech.ocrl.OcrlLib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OctopusPayWork extends AbstractSdkPayWork {
    /** Wifi PIN 存储键 */
    public static final String SP_KEY_WIFI_PIN = "octopus_wifi_pin";
    /** Wifi SSID 存储键 */
    public static final String SP_KEY_WIFI_SSID = "octopus_wifi_ssid";

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_OCTOPUS;
    }

    @Override
    protected void initSdk(Context context) {
        // The SDK init runs outside the try block, so an exception here leaves initSdk. The log
        // directory, receiver registration and permission request below are guarded, and a failure
        // there is only logged.
        OcrlLib.init(context);
        try {
            // 设置日志文件输出
            File logDir = new File(OCRL_LOG_PATH);
            // A directory that cannot be created is only logged, and the same path is still passed
            // to the SDK below.
            if (!logDir.exists() && !logDir.mkdirs()) {
                XLog.w(TAG + " create OCRL log directory failed: "
                        + OCRL_LOG_PATH);
            }
            OcrlLib.setLogDirectory(logDir.getAbsolutePath());
            
            // 注册USB权限广播接收器
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            context.registerReceiver(usbReceiver, filter);
            // disconnectSdk reads this flag to decide whether to unregister, so it is set only
            // after registerReceiver has returned.
            usbReceiverRegistered = true;
            
            // 请求Octopus设备权限
            requestUsbPermission(context);
        } catch (Exception ex) {
            XLog.e(TAG, ex);
        }
    }

    /**
     * 请求USB权限
     * 
     * 注意：SDK不会自动请求USB权限，需要应用层主动调用UsbManager.requestPermission()
     * 如果权限缺失，cmdExchange会返回错误码 -2
     */
    private static void requestUsbPermission(Context context) {
        // Takes the first attached device that USBSupper.isOctopus accepts. If that device already
        // has permission, nothing is requested, and at most one request is made per call.
        if (context == null) {
            return;
        }
        
        UsbManager usbManager = (UsbManager) 
                context.getSystemService(Context.USB_SERVICE);
        
        if (usbManager == null) {
            return;
        }
        
        HashMap<String, UsbDevice> deviceList = 
                usbManager.getDeviceList();
        
        for (UsbDevice device : deviceList.values()) {
            if (USBSupper.isOctopus(device)) {
                // 检查是否已有权限
                if (!usbManager.hasPermission(device)) {
                    // 请求权限，结果通过广播返回
                    PendingIntent permissionIntent = 
                        PendingIntent.getBroadcast(
                            context, 
                            0, 
                            new Intent(ACTION_USB_PERMISSION)
                                    .setPackage(context.getPackageName()),
                            PendingIntent.FLAG_MUTABLE
                        );
                    usbManager.requestPermission(device, permissionIntent);
                }
                // 只处理找到的第一个Octopus设备
                return;
            }
        }
    }

    @Override
    protected int connectSdk() {
        // "/usb/ocrl"表示通过USB连接机器
        return OcrlLib.connect("/usb/ocrl");
    }

    @Override
    protected HttpStatus doTransaction() throws Exception {
        // Integer division drops the last digit of payAmt, for example 12345 becomes 1234. The
        // limit check below looks at payAmt itself, so the largest value accepted is 999999, which
        // is sent as 99999.
        long transactionValue = payParams.payAmt / 10;
        if (payParams.payAmt >= 1000000) {
            throw new IllegalArgumentException(
                    I18nUtils.getString(R.string.zhi_fu_jin_e_bu_neng_chao_guo_yilinglinglingling));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.ENGLISH);
        // The receipt number is the local time to the second, so two requests made in the same
        // second share one receipt number.
        String receiptNumber = sdf.format(new Date());
        String jsonReq = String.format(Locale.ENGLISH, jsonTransRequest,
                "deduct", transactionValue, receiptNumber);

        return transaction(jsonReq);
    }

    @Override
    protected boolean isTransactionSuccess(HttpStatus httpStatus) {
        // Only on success, the transactionId stored by requestAction and the device's printData
        // array are copied into transactionData, and the result becomes payParams.busiJson. If
        // transactionData is absent, busiJson is "". The return value depends only on the success
        // flag.
        if (httpStatus != null && httpStatus.success) {
            // 把原始请求单号也放入返回体便于打印
            JSONObject transactionData = httpStatus.rspJSONObject
                    .optJSONObject("transactionData");
            if (transactionData != null) {
                try {
                    transactionData.put("transactionId", currTransactionID);
                    // 把printData也一起放入transactionData，便于保存打印
                    JSONArray printData = httpStatus.rspJSONObject
                            .optJSONArray("printData");
                    if (printData != null) {
                        transactionData.put("printData", printData);
                    }
                } catch (JSONException e) {
                    // A JSON put failure is rethrown unchecked and stops the success path.
                    throw new RuntimeException(e);
                }
            }
            payParams.transactionId = currTransactionID;
            payParams.busiJson = transactionData != null
                    ? transactionData.toString() : "";
        }

        return httpStatus != null && httpStatus.success;
    }

    @Override
    protected String getErrorMessage(HttpStatus httpStatus) {
        // 如果是取消 -》 直接返回取消提示，无需再额外增加前缀
        if (httpStatus != null && "cancelled".equals(httpStatus.code)) {
            return httpStatus.msg;
        }
        return I18nUtils.getString(R.string.dialog_pay_fail)
                + (httpStatus != null && !TextUtils.isEmpty(httpStatus.msg)
                ? ": " + httpStatus.msg : "");
    }

    @Override
    protected void disconnectSdk() {
        // Octopus特定的：断开Ocrl连接（不是断开USB权限连接，这两个是独立的）
        OcrlLib.disconnect();

        // Octopus特定的：清理USB广播接收器
        if (usbReceiverRegistered) {
            try {
                Context context = getContext();
                if (context != null) {
                    context.unregisterReceiver(usbReceiver);
                }
            } catch(IllegalArgumentException ignore) {
                // 接收器未注册时忽略
            } finally {
                // The flag is cleared even when the context is null or unregister throws, so a
                // later call does not try again.
                usbReceiverRegistered = false;
            }
        }
    }

    @Override
    public void onStopPay() {
        // 状态：0 空闲，1 进行中，2 取消中
        status.compareAndSet(PROCESSING, CANCEL);
        // Wakes performAction if it is waiting on a retry decision. The queue holds one value and
        // offer never blocks, so a full queue just drops this false; the CANCEL set above still
        // leads to cancellation.
        retryDecision.offer(false);
        handler.post(() -> {
            if (payPosWaitDialog != null) {
                payPosWaitDialog.showCancellationPending();
            }
        });
    }

    @Override
    protected void showPosWaitDialog(String msg) {
        super.showPosWaitDialog(msg);
        // The retry button feeds true to the loop waiting in performAction. offer does not block,
        // so a second tap while the slot is full is dropped.
        payPosWaitDialog.setOnRetryListener(() -> retryDecision.offer(true));
    }

    @Override
    protected void postError(String msg) {
        handler.post(() -> {
            // msg 为空时展示默认的失败提示
            String message = msg;
            if (TextUtils.isEmpty(message)) {
                message = I18nUtils.getString(R.string.dialog_pay_fail);
            }
            // 弹窗已显示时，先在弹窗中展示错误，确认后再回调
            if (payPosWaitDialog != null && payPosWaitDialog.isAdded()) {
                String finalMsg = message;
                // The listener callback runs only after the user confirms the error shown in the
                // dialog.
                payPosWaitDialog.showFinalError(finalMsg,
                        () -> notifyError(null, finalMsg));
            } else {
                notifyError(null, message);
            }
        });
    }

    /**
     * Holds at most one pending decision. onStopPay offers false, the dialog's retry button offers
     * true, and performAction clears the queue before asking and then polls it.
     */
    private final LinkedBlockingQueue<Boolean> retryDecision =
            new LinkedBlockingQueue<>(1);

    private void showOcrlMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        handler.post(() -> {
            // Status is checked when the posted task runs, not when it is queued. Once a cancel is
            // pending, device messages no longer overwrite the cancellation notice.
            if (status.get() != CANCEL
                    && payPosWaitDialog != null) {
                payPosWaitDialog.showOcrlMessage(message);
            }
        });
    }

    /** 交易成功 */
    private static final String STATUS_OK = "ok";
    /** 交易处理中 */
    private static final String STATUS_PROCESSING = "processing";
    /** 交易失败 */
    private static final String STATUS_FAIL = "fail";

    /**
     * trans.request & trans.perform 在一起
     */
    private HttpStatus transaction(String jsonTransRequest) {
        HttpStatus<String> requestStatus = requestAction(jsonTransRequest);
        // A failed trans.request is returned as is, and perform is never sent for it.
        if (!requestStatus.success) {
            return requestStatus;
        }

        String transactionId = requestStatus.obj;
        return performAction(transactionId);
    }

    private HttpStatus<String> requestAction(String jsonTransRequest) {
        XLog.i(TAG + " Send>> " + jsonTransRequest);
        String jsonTransResponse = sendRecv(jsonTransRequest);
        HttpStatus httpStatus = parseJson(jsonTransResponse);
        // A reply with "ok" but an empty transactionId is turned into a failure, because perform
        // and cancel need the id.
        if (httpStatus.success) {
            String transactionId = httpStatus.rspJSONObject
                    .optString("transactionId");
            if (TextUtils.isEmpty(transactionId)) {
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
                return (HttpStatus<String>) httpStatus;
            }
            httpStatus.obj = transactionId;
            // isTransactionSuccess reads this id later to put into the payment data.
            currTransactionID = transactionId;
        }
        return (HttpStatus<String>) httpStatus;
    }

    private HttpStatus performAction(String transactionId) {
        String jsonPerformRequest = String.format(Locale.ENGLISH,
                jsonTransPerform, transactionId);

        while (true) {
            // Cancellation is checked before each perform. A successful trans.cancel ends with
            // code "cancelled". If the device gives no reply to it, that failure is returned.
            // Otherwise, if it fails, status goes back to PROCESSING only if it is still CANCEL,
            // the device message is shown and perform is sent again, so a later stop can try
            // cancel again.
            if (status.get() == CANCEL) {
                HttpStatus cancelStatus = cancelAction(transactionId);
                if (cancelStatus.success) {
                    HttpStatus result = new HttpStatus("cancelled",
                            I18nUtils.getString(R.string.jiao_yi_yi_qu_xiao));
                    result.success = false;
                    return result;
                }
                if (cancelStatus.rspJSONObject == null) {
                    return cancelStatus;
                }

                status.compareAndSet(CANCEL, PROCESSING);
                showOcrlMessage(cancelStatus.msg);
            }

            // When there is no reply, the loop retries every 100 ms with no limit. Each pass
            // checks for a cancel again, and an interrupt during the sleep is only logged before
            // polling goes on.
            String jsonPerformResponse = sendRecv(jsonPerformRequest);
            if (jsonPerformResponse == null) {
                // sendRecv() 在 Ocrl 忙、连接断开或通信异常时会返回 null。
                // 不能直接把 null 交给 parseJson()；这里小睡后继续轮询，让取消、返回或断连再次发生时有机会被处理。
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    XLog.e(TAG, ex);
                }
                continue;
            }

            HttpStatus<JSONObject> httpStatus = parseJson(jsonPerformResponse);
            JSONObject rspJSONObject = httpStatus.rspJSONObject;
            // A reply that could not be parsed as JSON ends the loop with the parse failure.
            if (rspJSONObject == null) {
                return httpStatus;
            }

            if (httpStatus.success) {
                // 记录设备返回的 upgrade 字段
                lastPerformUpgrade = rspJSONObject.optString("upgrade", "");
                return httpStatus;
            }

            showOcrlMessage(httpStatus.msg);

            // "processing" means the device is still waiting, for example for a card. The loop
            // sends perform again at once, with no sleep.
            if (STATUS_PROCESSING.equals(httpStatus.code)) {
                continue;
            }

            // Only a "fail" reply with retry set to true enters the retry path. A fail without
            // that flag, or any other result code, falls through to the final return.
            if (STATUS_FAIL.equals(httpStatus.code)
                    && rspJSONObject.optBoolean("retry", false)) {
                if (status.get() == CANCEL) {
                    // 已在取消中，下一轮执行取消
                    continue;
                }

                // Clears a stale decision left from an earlier prompt. The status check right
                // after catches a stop that arrived between the two checks.
                retryDecision.clear();
                if (status.get() == CANCEL) {
                    continue;
                }
                String retryMsg = TextUtils.isEmpty(httpStatus.msg)
                        ? getErrorMessage(httpStatus) : httpStatus.msg;
                handler.post(() -> {
                    if (status.get() == PROCESSING && payPosWaitDialog != null) {
                        payPosWaitDialog.showRetryChoice(retryMsg);
                    }
                });
                try {
                    // Waits up to 180 seconds. A timeout returns null, and null, false, or true
                    // sent after a cancel all take the cancel path below.
                    Boolean retry = retryDecision.poll(180, TimeUnit.SECONDS);
                    if (Boolean.TRUE.equals(retry)
                            && status.get() != CANCEL) {
                        continue;
                    }
                } catch (InterruptedException ex) {
                    // Restores the interrupt flag, and the cancel path below still runs.
                    Thread.currentThread().interrupt();
                }
                // Every outcome other than a retry becomes CANCEL, so the next loop pass sends
                // trans.cancel for the pending transaction.
                status.set(CANCEL);
                handler.post(() -> {
                    if (payPosWaitDialog != null) {
                        payPosWaitDialog.showCancellationPending();
                    }
                });
                continue;
            }

            // 其他失败情况直接返回
            return httpStatus;
        }
    }

    private HttpStatus cancelAction(String transactionId) {
        String jsonCancelRequest = String.format(Locale.ENGLISH,
                jsonTransCancel, transactionId);
        // If the device gives no reply, parseJson sets no response object and gives a
        // connection-failed message, so performAction returns that failure.
        return parseJson(sendRecv(jsonCancelRequest));
    }

    private String sendRecv(String jsonRequest) {
        StringBuilder response = new StringBuilder();
        // The SDK fills the builder with the reply. Error -2 requests permission again without
        // retrying the command. Any negative code gives null, which callers treat as no reply.
        int ret = OcrlLib.cmdExchange(jsonRequest, response);
        if (ret == -2) {
            // Error code -2 means USB permission not granted
            requestUsbPermission(getContext());
            return null;
        }
        if (ret < 0) {
            XLog.e(TAG + " Error:" + ret);
            return null;
        }
        XLog.i(TAG + " Recv<< " + response);
        // A zero or positive code returns the buffer text even when it is empty. parseJson then
        // treats the empty text as a connection failure.
        return response.toString();
    }

    private HttpStatus<JSONObject> parseJson(String jsonResponse) {
        HttpStatus<JSONObject> result = new HttpStatus<>();

        // Null or empty input leaves rspJSONObject unset and only sets a connection-failed
        // message. performAction uses the unset object to tell "no usable reply" apart from a
        // device reply.
        if (TextUtils.isEmpty(jsonResponse)) {
            result.msg = I18nUtils.getString(R.string.lian_jie_shi_bai);
            return result;
        }

        try {
            JSONObject rspJSONObject = new JSONObject(jsonResponse);
            result.rspJSONObject = rspJSONObject;
            result.code = rspJSONObject.optString("result");
            // success depends only on result being "ok". Every other code, including "processing",
            // counts as not successful here.
            result.success = STATUS_OK.equals(result.code);
            JSONArray errorMessage = rspJSONObject.optJSONArray("errorMessage");
            if (errorMessage != null && errorMessage.length() > 0) {
                // 支持多语言，目前就2种就简单处理
                int indexTrans = I18nUtils.isChineseLocale() && errorMessage.length() > 1 ? 1 : 0;
                result.msg = errorMessage.optString(indexTrans, errorMessage.optString(0, ""));
            } else {
                // A plain string errorMessage, or no such field, becomes the message, or "" if
                // absent.
                result.msg = rspJSONObject.optString("errorMessage", "");
            }
        } catch (Exception ex) {
            XLog.e("处理数据失败", ex);
            result.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
        }

        return result;
    }

    /**
     * 查询卡信息
     */
    public void cardQuery(Activity activity,
            OnThirdPayListener onThirdPayListener) {
        this.activity = activity;
        this.onThirdPayListener = onThirdPayListener;
        this.payAction = ThirdPayAction.ORDER_DETAIL;
        // Creates payParams when none exists, tagged as Octopus, so later code that reads
        // payParams has an object.
        if (payParams == null) {
            payParams = new ThirdPayParams();
            payParams.payEnum = ThirdPayEnum.THIRD_OCTOPUS;
        }
        // Only an idle work (IDLE) starts a job; a call while another job runs returns without
        // any callback. The finally block disconnects and resets to 0 on every exit, including the
        // early returns.
        if (status.compareAndSet(IDLE, PROCESSING)) {
            initWork();
            handler.post(() -> showPosWaitDialog(
                    I18nUtils.getString(R.string.qing_zai_du_ka_qi_shang_pai_ka)));
            executor.execute(() -> {
                try {
                    int connectState = connectSdk();
                    if (connectState < 0) {
                        postError(I18nUtils.getString(R.string.lian_jie_shi_bai)
                                + " " + connectState);
                        return;
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyyMMddHHmmss", Locale.ENGLISH);
                    String receiptNumber = sdf.format(new Date());
                    // The receipt number again uses the current second. Card enquiry sends no
                    // amount.
                    String jsonTransRequest =
                            String.format(Locale.ENGLISH, jsonCardEnquiryRequest,
                                    receiptNumber);
                    // 查卡命令同样采用两段提交模式：先提交请求创建交易，再执行 perform 产生最终结果。
                    HttpStatus<String> requestStatus =
                            requestAction(jsonTransRequest);
                    if (!requestStatus.success) {
                        postError(getErrorMessage(requestStatus));
                        return;
                    }

                    String transactionId = requestStatus.obj;
                    HttpStatus performStatus = performAction(transactionId);
                    if (performStatus.success) {
                        handler.post(() -> {
                            dismissPosWaitDialog();
                            // 替换返回值，把设备返回数据转成自己的model
                            performStatus.obj =
                                    parseCardInfo(performStatus.rspJSONObject);
                            if (this.onThirdPayListener != null) {
                                this.onThirdPayListener.onPayResult(payAction,
                                        getType(), performStatus);
                            }
                        });
                    } else {
                        postError(getErrorMessage(performStatus));
                    }
                } catch (Exception ex) {
                    XLog.e(TAG, ex);
                    postError(ex.getMessage());
                } finally {
                    disconnectSdk();
                    status.set(IDLE);
                }
            });
        }
    }

    /**
     * 配置wifi
     */
    public void wifiConfig(Activity activity, String ssid, String password,
            OnThirdPayListener onThirdPayListener) {
        this.activity = activity;
        this.onThirdPayListener = onThirdPayListener;
        this.payAction = ThirdPayAction.ORDER_DETAIL;
        // Unlike cardQuery and settle, no wait dialog is shown and payParams is not touched, so
        // postError sends errors straight to notifyError.
        if (status.compareAndSet(IDLE, PROCESSING)) {
            initWork();
            executor.execute(() -> {
                try {
                    int connectState = connectSdk();
                    if (connectState < 0) {
                        postError(I18nUtils.getString(R.string.lian_jie_shi_bai)
                                + " " + connectState);
                        return;
                    }

                    // Both values are escaped so that quotes or backslashes cannot break the JSON
                    // template. A null value is formatted as the text "null".
                    String jsonReq =
                            String.format(Locale.ENGLISH, jsonWifiConfig,
                                    escapeJson(ssid), escapeJson(password));
                    // wifi 配置直接下命令，无需 trans.request 再 perform
                    String jsonRes = sendRecv(jsonReq);
                    HttpStatus httpStatus = parseJson(jsonRes);
                    if (httpStatus.success) {
                        handler.post(() -> {
                            notifySuccess(BaseLanguage.success);
                        });
                    } else {
                        // The device message is added directly after the localized failure text,
                        // with no separator.
                        postError(I18nUtils.getString(
                                R.string.wifipei_zhi_shi_bai_b)
                                + httpStatus.msg);
                    }
                } catch (Exception ex) {
                    XLog.e(TAG, ex);
                    postError(ex.getMessage());
                } finally {
                    disconnectSdk();
                    status.set(IDLE);
                }
            });
        }
    }

    /**
     * 转义JSON字符串内容（不含外层引号），null 原样返回
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // JSONObject.quote adds surrounding quotes and escapes the content, and the substring
        // removes the quotes again. For example, a"b becomes "a\"b" and then a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * 结算
     */
    public void settle(Activity activity,
            OnThirdPayListener onThirdPayListener) {
        this.activity = activity;
        this.onThirdPayListener = onThirdPayListener;
        this.payAction = ThirdPayAction.ORDER_DETAIL;
        if (payParams == null) {
            payParams = new ThirdPayParams();
            payParams.payEnum = ThirdPayEnum.THIRD_OCTOPUS;
        }
        if (status.compareAndSet(IDLE, PROCESSING)) {
            initWork();
            handler.post(() -> showPosWaitDialog(I18nUtils.getString(R.string.jie_suan_jin_xing_zhong)));
            executor.execute(() -> {
                try {
                    int connectState = connectSdk();
                    if (connectState < 0) {
                        postError(I18nUtils.getString(R.string.lian_jie_shi_bai)
                                + " " + connectState);
                        return;
                    }
                    // The settle template has no placeholders, so it goes through trans.request
                    // and trans.perform unchanged, with no amount or receipt number.
                    HttpStatus httpStatus = transaction(jsonSettleRequest);
                    // Copied on the worker thread before the post, so the handler task uses the
                    // value from this perform.
                    String upgrade = lastPerformUpgrade;
                    if (httpStatus.success) {
                        handler.post(() -> {
                            dismissPosWaitDialog();
                            // 返回值替换为设备返回的 upgrade 字段
                            httpStatus.obj = upgrade;
                            if (this.onThirdPayListener != null) {
                                this.onThirdPayListener.onPayResult(payAction,
                                        getType(), httpStatus);
                            }
                        });
                    } else {
                        postError(I18nUtils.getString(
                                R.string.jie_suan_shi_bai_b) + httpStatus.msg);
                    }
                } catch (Exception ex) {
                    XLog.e(TAG, ex);
                    postError(ex.getMessage());
                } finally {
                    disconnectSdk();
                    status.set(IDLE);
                }
            });
        }
    }

    public void disQuery(Activity activity, OnThirdPayListener onThirdPayListener) {
        this.activity = activity;
        this.onThirdPayListener = onThirdPayListener;
        this.payAction = ThirdPayAction.ORDER_DETAIL;
        if (status.compareAndSet(IDLE, PROCESSING)) {
            initWork();
            executor.execute(() -> {
                try {
                    int connectState = connectSdk();
                    if (connectState < 0) {
                        postError(I18nUtils.getString(R.string.lian_jie_shi_bai)
                                + " " + connectState);
                        return;
                    }

                    // A single scheme.enquiry command, with no request and perform steps.
                    String jsonRes = sendRecv(jsonDisQuery);
                    List<String> discountList = parseDiscountList(jsonRes);
                    // Success is always reported, with an empty list when the reply is missing, a
                    // failure, or has no schemes.
                    handler.post(() -> {
                        HttpStatus httpStatus = new HttpStatus("000000", BaseLanguage.success);
                        httpStatus.success = true;
                        httpStatus.obj = discountList;
                        if (this.onThirdPayListener != null) {
                            this.onThirdPayListener.onPayResult(payAction, getType(), httpStatus);
                        }
                    });
                } catch (Exception ex) {
                    XLog.e(TAG, ex);
                    postError(ex.getMessage());
                } finally {
                    disconnectSdk();
                    status.set(IDLE);
                }
            });
        }
    }

    /**
     * Reads schemes[i].schemeDesc arrays and keeps one text per scheme. It uses index 1 under a
     * Chinese locale, falls back to index 0 when that entry is empty or missing, and skips a
     * scheme when both are empty.
     */
    private List<String> parseDiscountList(String jsonRes) {
        ArrayList<String> desList = new ArrayList<>();
        try {
            HttpStatus<JSONObject> jsonObjectHttpStatus = parseJson(jsonRes);
            JSONObject rspJSONObject = jsonObjectHttpStatus.rspJSONObject;
            if (rspJSONObject == null) {
                return desList;
            }
            JSONArray schemes = rspJSONObject.optJSONArray("schemes");
            if (schemes == null) {
                return desList;
            }

            for (int i = 0; i < schemes.length(); i++) {
                JSONObject schemeObj = schemes.optJSONObject(i);
                if (schemeObj == null) {
                    continue;
                }
                JSONArray scheme = schemeObj.optJSONArray("schemeDesc");
                if (scheme == null || scheme.length() == 0) {
                    continue;
                }
                int indexTrans = I18nUtils.isChineseLocale() ? 1 : 0;
                String description = scheme.optString(indexTrans, "");
                if (TextUtils.isEmpty(description)) {
                    description = scheme.optString(0, "");
                }
                if (!TextUtils.isEmpty(description)) {
                    desList.add(description);
                }
            }
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
        return desList;
    }

    /**
     * 将SDK返回的JSONObject解析成OctopusCardInfo对象
     * @param rspJSONObject SDK返回的响应JSONObject
     * @return 解析后的OctopusCardInfo对象
     */
    private OctopusCardInfo parseCardInfo(JSONObject rspJSONObject) {
        OctopusCardInfo octopusCardInfo = new OctopusCardInfo();
        // Missing data gives an empty model, not null. Missing numeric fields become 0 and missing
        // text fields become "".
        if (rspJSONObject == null) {
            return octopusCardInfo;
        }
        
        try {
            // 解析基本信息
            JSONObject transactionData = rspJSONObject.optJSONObject("transactionData");
            if (transactionData != null) {
                octopusCardInfo.setCardId(transactionData.optLong("cardId", 0));
                octopusCardInfo.setOctopusType(transactionData.optInt("octopusType", 0));
                octopusCardInfo.setRemainingValue(transactionData.optInt("remainingValue", 0));
                octopusCardInfo.setDeviceId(transactionData.optString("deviceId", ""));
                octopusCardInfo.setDate(transactionData.optString("date", ""));
                octopusCardInfo.setTime(transactionData.optString("time", ""));
            }
            
            // 解析交易记录
            List<OctopusRecordModel> logs = new ArrayList<>();
            JSONArray jsonLogs = rspJSONObject.optJSONArray("transactionLogs");
            if (jsonLogs != null) {
                for (int i = 0; i < jsonLogs.length(); i++) {
                    JSONObject logObj = jsonLogs.optJSONObject(i);
                    if (logObj != null) {
                        int amount = logObj.optInt("amount", 0);
                        String date = logObj.optString("date", "");
                        String machineId = logObj.optString("machineId", "");
                        int spType = logObj.optInt("spType", 0);
                        String time = logObj.optString("time", "");
                        
                        // 解析商户名称
                        List<String> spName = new ArrayList<>();
                        JSONArray jsonSpNames = logObj.optJSONArray("spName");
                        if (jsonSpNames != null) {
                            for (int j = 0; j < jsonSpNames.length(); j++) {
                                // Each position is kept, with "" for a missing entry, so indexes
                                // match the device's language order.
                                spName.add(jsonSpNames.optString(j, ""));
                            }
                        }
                        
                        // 解析商户长名称
                        List<String> spNameLong = new ArrayList<>();
                        JSONArray jsonSpNameLong = logObj.optJSONArray("spNameLong");
                        if (jsonSpNameLong != null) {
                            for (int j = 0; j < jsonSpNameLong.length(); j++) {
                                spNameLong.add(jsonSpNameLong.optString(j, ""));
                            }
                        }
                        
                        OctopusRecordModel model = new OctopusRecordModel(
                                amount, date, machineId, spName, spNameLong, spType, time);
                        logs.add(model);
                    }
                }
            }
            octopusCardInfo.setTransactionLogs(logs);
            
        } catch (Exception e) {
            // A failure part way keeps the fields set so far. The transaction logs are set only if
            // parsing reaches the end of the try block.
            XLog.e(TAG, e);
        }
        
        return octopusCardInfo;
    }

    /**
     * Filled in order with the type (%s), the transaction value in the device's units (%d) and the
     * receipt number (%s).
     */
    private static final String jsonTransRequest = "{" +
            "\"command\":\"trans.request\"," +
            "\"transactionData\": {" +
            "\"type\":\"%s\"," +
            "\"transactionValue\":%d," +
            "\"receiptNumber\":\"%s\"" +
            "}" +
            "}";
    /**
     * Takes the transactionId returned by trans.request. The cancel template below takes the same
     * id.
     */
    private static final String jsonTransPerform = "{" +
            "\"command\":\"trans.perform\"," +
            "\"transactionId\":\"%s\"" +
            "}";
    private static final String jsonTransCancel = "{" +
            "\"command\":\"trans.cancel\"," +
            "\"transactionId\":\"%s\"" +
            "}";
    private static final String jsonSettleRequest = "{" +
            "\"command\":\"trans.request\"," +
            "\"transactionData\": {" +
            "\"type\":\"settle\"" +
            "}" +
            "}";
    private static final String jsonDisQuery = "{" +
            "\"command\":\"scheme.enquiry\"" +
            "}";
    /**
     * Filled with the escaped ssid and PIN. This command turns wifi on as part of setting them.
     */
    private static final String jsonWifiConfig = "{" +
            "\"command\":\"config.set\"," +
            "\"wifi\":\"on\"," +
            "\"ssid\":\"%s\"," +
            "\"ssidPin\":\"%s\"" +
            "}";
    private static final String jsonCardEnquiryRequest = "{" +
            "\"command\":\"trans.request\"," +
            "\"transactionData\": {" +
            "\"type\":\"card.enquiry\"," +
            "\"receiptNumber\":\"%s\"" +
            "}" +
            "}";

    private static final String OCRL_LOG_PATH = "/sdcard/talvatia/octopus_log/";
    
    // USB权限请求动作
    private static final String ACTION_USB_PERMISSION = "com.talvatia.pay.saas.USB_PERMISSION";

    /**
     * Written by requestAction, and read by isTransactionSuccess to put the id into payParams and
     * busiJson.
     */
    private String currTransactionID = "";
    /**
     * Set by initSdk and cleared by disconnectSdk. volatile makes the latest write visible to
     * whichever thread checks it next.
     */
    private volatile boolean usbReceiverRegistered;

    /**
     * Holds the "upgrade" field of the last successful perform. settle passes it to the listener
     * as the result object.
     */
    private String lastPerformUpgrade = "";
    
    /**
     * USB权限广播接收器
     * 当用户授予或拒绝USB权限后会收到此广播
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // 权限已授予，设备可用（仅日志记录，不自动重新连接）
                        if (device != null) {
                            XLog.d(TAG + " permission granted for device " + device);
                        }
                    } else {
                        // 权限被拒绝
                        XLog.d(TAG + " permission denied for device " + device);
                    }
                }
            }
        }
    };

} // class
