/*
 * Placeholder Adyen NFC work for a build without NFC support. onWorkPay reports error "-100" at
 * once, without using the inherited executor pipeline. The SDK hooks do nothing and return failure
 * values.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.app.Activity;
import android.content.Context;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;

/**
 * Stub for Adyen NFC payment work; not supported in this flavor.
 */
public class AdyenNFCPayWork extends AbstractSdkPayWork {

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_ADYEN;
    }

    /**
     * Overriding this skips the status change to PROCESSING, the wait dialog and the background
     * task of the parent.
     */
    @Override
    public void onWorkPay() {
        notifyError("-100", "Adyen NFC not supported in this flavor");
    }

    @Override
    protected void initSdk(Context ctx) {}

    @Override
    protected int connectSdk() {
        return -1;
    }

    @Override
    protected void disconnectSdk() {}

    @Override
    protected HttpStatus doTransaction() {
        return null;
    }

    @Override
    protected boolean isTransactionSuccess(HttpStatus status) {
        return false;
    }

    @Override
    protected String getErrorMessage(HttpStatus status) {
        return "Adyen NFC not supported in this flavor";
    }

    /**
     * Always false, so callers see the NFC app as absent.
     */
    public static boolean isAdyenNfcAppInstalled(Context context) {
        return false;
    }

    public void prepare(Activity activity) {}

    public void warmUp(Context context) {}
}
