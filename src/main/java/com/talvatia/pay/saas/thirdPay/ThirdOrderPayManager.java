package com.talvatia.pay.saas.thirdPay;

import android.app.Activity;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.thirdPay.work.AdyenNFCPayWork;
import com.talvatia.pay.saas.thirdPay.work.AdyenPayWork;
import com.talvatia.pay.saas.thirdPay.work.AllinPayWork;
import com.talvatia.pay.saas.thirdPay.work.BBMSLPayWork;
import com.talvatia.pay.saas.thirdPay.work.BaseThirdPayWork;
import com.talvatia.pay.saas.thirdPay.work.OctopusPayWork;
import com.talvatia.pay.saas.thirdPay.work.PaxPayWork;
import com.talvatia.pay.saas.thirdPay.work.YedPayWork;
import com.talvatia.pay.saas.thirdPay.work.YqshHttpWork;
import com.talvatia.pay.saas.thirdPay.work.YqshPayWork;

/**
 * Sends payments, refunds and card actions to the third-party terminal or gateway of a pay type.
 * One work runs at a time; release ends it.
 */
public class ThirdOrderPayManager {
    private static final String TAG = "ThirdOrderPayManager";
    private static ThirdOrderPayManager instance;

    private BaseThirdPayWork currentWork;

    private ThirdOrderPayManager() {
    }

    public static synchronized ThirdOrderPayManager getInstance() {
        if (instance == null) {
            instance = new ThirdOrderPayManager();
        }
        return instance;
    }

    /**
     * A new work for the terminal payEnum, with its settings loaded.
     */
    private BaseThirdPayWork newWork(ThirdPayEnum payEnum) {
        release();
        BaseThirdPayWork work;
        switch (payEnum) {
            case THIRD_ADYEN:
                work = new AdyenPayWork();
                break;
            case THIRD_ALLINPAY:
                work = new AllinPayWork();
                break;
            case THIRD_BBMSL:
                work = new BBMSLPayWork();
                break;
            case THIRD_OCTOPUS:
                work = new OctopusPayWork();
                break;
            case THIRD_PAX:
                work = new PaxPayWork();
                break;
            case THIRD_YEDPAY:
                work = new YedPayWork();
                break;
            case THIRD_YQSH:
                work = new YqshPayWork(CustomApplicaiton.applicaiton);
                break;
            case THIRD_YQSH_HTTP:
            default:
                work = new YqshHttpWork();
                break;
        }
        work.loadSettingModel();
        currentWork = work;
        return work;
    }

    private OctopusPayWork octopus() {
        return (OctopusPayWork) newWork(ThirdPayEnum.THIRD_OCTOPUS);
    }

    /**
     * Takes payParams.payAmt on the terminal payParams.payEnum; listener gets the result.
     */
    public void goPay(Activity activity, ThirdPayParams payParams, OnThirdPayListener listener) {
        XLog.i(TAG + " goPay " + payParams);
        newWork(payParams.payEnum).goPay(activity, payParams, listener);
    }

    /**
     * The terminal payment of payParams is refunded on its terminal (not left to the cloud).
     */
    public boolean isLocalRefund(ThirdPayParams payParams) {
        return newWork(payParams.payEnum).isLocalRefundApplicable(payParams);
    }

    /**
     * Refunds payParams.payAmt of the terminal payment payParams.transactionId.
     */
    public void goRefund(Activity activity, ThirdPayParams payParams, OnThirdPayListener listener) {
        XLog.i(TAG + " goRefund " + payParams);
        newWork(payParams.payEnum).goRefund(activity, payParams, listener);
    }

    /**
     * The Octopus card on the reader: its number, balance and last transactions.
     */
    public void goCardQuery(Activity activity, OnThirdPayListener listener) {
        octopus().cardQuery(activity, listener);
    }

    /**
     * The Octopus reader's discounts.
     */
    public void goDisQuery(Activity activity, OnThirdPayListener listener) {
        octopus().disQuery(activity, listener);
    }

    /**
     * Settles the Octopus reader's transactions.
     */
    public void goSettle(Activity activity, OnThirdPayListener listener) {
        octopus().settle(activity, listener);
    }

    /**
     * Puts the Octopus reader on the Wi-Fi ssid with pin.
     */
    public void goWifiConfig(Activity activity, String ssid, String pin, OnThirdPayListener listener) {
        octopus().wifiConfig(activity, ssid, pin, listener);
    }

    /**
     * The Adyen tap-to-pay app is on this device.
     */
    public boolean isAdyenNfcAppInstalled() {
        return AdyenNFCPayWork.isAdyenNfcAppInstalled(CustomApplicaiton.applicaiton);
    }

    /**
     * Ends the running work (its pending query and wait dialog) and drops its listener.
     */
    public void release() {
        if (currentWork != null) {
            currentWork.onStopPay();
            currentWork.release();
            currentWork = null;
        }
    }
}
