/*
 * Runs the shared flow for third-party payment work. Each public go* method stores the activity,
 * params and listener, sets payAction, and calls the matching onWork* hook. Subclasses finish with
 * notifySuccess or notifyError, which wrap the outcome in an HttpStatus tagged with payAction and
 * getType() and pass it to the listener. release() then clears the listener, so later results from
 * the same call are dropped. Polling runs on the main-looper handler: startQueryPay schedules
 * MSG_PAY_QUERY after waitQueryTime when isStartQuery is set, handleMessage turns it into
 * onWorkQuery, and onStopPay cancels it.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.VerityHostnameVerifier;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @ClassName BaseThirdPayWork
 * @Description 第三方支付业务基类
 */
public abstract class BaseThirdPayWork implements Handler.Callback {

    public static final int MSG_PAY_QUERY = 1;
    /**
     * Takes the runtime subclass's simple name, so log lines show the concrete work class.
     */
    public String TAG = getClass().getSimpleName();
    protected PosSettingModel posSettingModel;
    /**
     * Bound to the main looper with this object as callback, so handleMessage and posted runnables
     * run on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper(), this);
    protected ThirdPayAction payAction;
    /**
     * Set by goQueryDetail, goPay and goRefund. release does not clear it.
     */
    ThirdPayParams payParams;
    protected Context context;
    Activity activity;
    OnThirdPayListener onThirdPayListener;
    /**
     * Nothing in this class sets the flag; while it stays false, startQueryPay does nothing.
     */
    protected boolean isStartQuery;
    /**
     * The delay between polls, in milliseconds: 5000 by default.
     */
    protected long waitQueryTime = 5 * 1000;

    public BaseThirdPayWork() {
    }

    public BaseThirdPayWork(Context context) {
        this.context = context;
    }

    public PosSettingModel getPosSettingModel() {
        return posSettingModel;
    }

    /**
     * 查询配置
     */
    public void loadSettingModel() {
        // Looks up the setting by the subclass's payId. If none is found, posSettingModel becomes
        // null and no host is registered.
        posSettingModel = SqliteProductManager.getInstance().getPosSettingWithThird(getType().payId);
        if (posSettingModel != null) {
            VerityHostnameVerifier.addHost(posSettingModel.ip);
        }
    }


    public void goQueryPosState(OnThirdPayListener onThirdPayListener) {
        // A health check sets neither activity nor payParams, so both keep whatever an earlier
        // call left in them.
        this.payAction = ThirdPayAction.HEALTH;
        this.onThirdPayListener = onThirdPayListener;
        onWorkQueryPos();
    }

    protected abstract void onWorkQueryPos();

    public void goQueryBalance(Activity activity, OnThirdPayListener onThirdPayListener) {
        this.activity = activity;
        this.payAction = ThirdPayAction.BALANCE_QUERY;
        this.onThirdPayListener = onThirdPayListener;
        onWorkQueryBalance();
    }

    /**
     * The default does nothing, so a subclass that does not override it never reports a balance
     * result.
     */
    protected void onWorkQueryBalance() {

    }

    public void goQueryDetail(ThirdPayParams payParams, OnThirdPayListener onThirdPayListener) {
        this.payParams = payParams;
        this.payAction = ThirdPayAction.ORDER_DETAIL;
        this.onThirdPayListener = onThirdPayListener;
        onWorkDetail();
    }

    protected abstract void onWorkDetail();

    /**
     * 发起支付
     *
     * @param activity
     */
    public void goPay(Activity activity, ThirdPayParams payParams, OnThirdPayListener onThirdPayListener) {
        this.activity = activity;
        this.payParams = payParams;
        this.onThirdPayListener = onThirdPayListener;
        this.payAction = ThirdPayAction.ORDER_PAY;
        onWorkPay();
    }

    /**
     * 由第三方业务接入，控制是否的退款
     */
    public boolean isLocalRefundApplicable(ThirdPayParams payParams) {
        // By default a local refund is allowed for any params.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The default allows payment; BaseSerialPayWork overrides this to require an open port.
     */
    protected boolean isCanPay() {
        return true;
    }

    protected abstract void onWorkPay();

    public void goRefund(Activity activity, ThirdPayParams payParams, OnThirdPayListener onThirdPayListener) {
        this.activity = activity;
        this.payParams = payParams;
        this.onThirdPayListener = onThirdPayListener;
        this.payAction = ThirdPayAction.ORDER_REFUND;
        onWorkRefund();
    }

    protected abstract void onWorkRefund();

    public void onStopPay() {
        XLog.i(TAG + " onStopPay");
        try {
            // Each step has its own try, so a failure while cancelling the poll still lets the
            // dialog be dismissed.
            handler.removeMessages(MSG_PAY_QUERY);
            handler.removeCallbacks(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ActivityManager.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void notifyError(String code, String msg) {
        XLog.d(TAG + " notifyError " + msg + " onThirdPayListener" + onThirdPayListener);
        if (onThirdPayListener == null) {
            return;
        }
        // A null or empty code becomes "-100", so the listener always receives a code.
        if (TextUtils.isEmpty(code)) {
            code = "-100";
        }
        HttpStatus status = new HttpStatus<>(code, msg);
        onThirdPayListener.onPayResult(payAction, getType(), status);
        release();
    }

    protected void notifySuccess(Object data) {
        XLog.d(TAG + " notifySuccess " + data + " onThirdPayListener" + onThirdPayListener);
        if (onThirdPayListener == null) {
            return;
        }
        // A success always carries code "000000", the success flag set, and the data in obj.
        HttpStatus status = new HttpStatus<>("000000", BaseLanguage.success);
        status.success = true;
        status.obj = data;
        onThirdPayListener.onPayResult(payAction, getType(), status);
        release();
    }

    public abstract ThirdPayEnum getType();

    public void updateSetting() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_PAY_QUERY) {
            onWorkQuery();
        }
        // Returns false even after handling MSG_PAY_QUERY. BaseSerialPayWork returns true for its
        // own message.
        return false;
    }

    protected abstract void onWorkQuery();

    /**
     * Schedules the next poll only while isStartQuery is set. Each onWorkQuery must call this
     * again to keep polling.
     */
    protected void startQueryPay() {
        if (!isStartQuery) {
            return;
        }
        try {
            handler.sendEmptyMessageDelayed(MSG_PAY_QUERY, waitQueryTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        XLog.d(TAG + " release 释放资源");
        this.activity = null;
        // Only the activity and listener are cleared. payAction, payParams and the handler are
        // kept for reuse.
        this.onThirdPayListener = null;
    }

    public void checkUSB(boolean usbDevice, UsbDevice device) {

    }

    /**
     * 以分为单位的金额转为以元为单位的字符串金额
     */
    public String formatMoneyFen(long moneyFen) {
        // Divides by 100 to two decimal places. For example, 12345 gives "123.45", and -5 gives
        // "-0.05".
        return BigDecimal.valueOf(moneyFen)
                .divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP)
                .toPlainString();
    }

}
