/*
 * Placeholder Adyen HTTP work. Every work entry point except onWorkQuery logs a warning and posts
 * a "-100" error through handler, so the error reaches listeners after the caller returns. The
 * static helpers return fixed or newly built values, and the KEY_ constants are plain key names.
 */
package com.talvatia.pay.saas.thirdPay.work;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.model.AdyenConfigModel;

/**
 * Stub for Adyen payment work.
 */
public class AdyenPayWork extends AbstractHttpPayWork {

    public static final String KEY_APP_SN = "appSn";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_CRYPTO_VERSION = "adyenCryptoVersion";
    public static final String KEY_KEY_VERSION = "keyVersion";
    public static final String KEY_DEVICE_TYPE = "deviceType";

    /**
     * Joins with a dash, e.g. ("POS", "42") gives "POS-42"; a null part becomes the text "null" by
     * string concatenation.
     */
    public static String createTerminalId(String deviceName, String terminalId) {
        // Stub implementation
        return deviceName + "-" + terminalId;
    }

    /**
     * Ignores its input and always returns two empty strings.
     */
    public static String[] getTerminalInfo(String terminalId) {
        // Stub implementation
        return new String[]{"", ""};
    }

    /**
     * Builds a new model on every call; nothing is cached.
     */
    public static AdyenConfigModel getModel() {
        return new AdyenConfigModel();
    }

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_ADYEN;
    }

    @Override
    protected void onWorkQueryPos() {
        XLog.w("AdyenPayWork Stub: onWorkQueryPos - not supported in this flavor");
        handler.post(() -> notifyError("-100", "Adyen not supported in this flavor"));
    }

    @Override
    protected void onWorkQuery() {
        // Do nothing
    }

    @Override
    protected void onWorkPay() {
        XLog.w("AdyenPayWork Stub: onWorkPay - not supported in this flavor");
        handler.post(() -> notifyError("-100", "Adyen not supported in this flavor"));
    }

    @Override
    protected void onWorkRefund() {
        XLog.w("AdyenPayWork Stub: onWorkRefund - not supported in this flavor");
        handler.post(() -> notifyError("-100", "Adyen not supported in this flavor"));
    }

    @Override
    protected void onWorkDetail() {
        XLog.w("AdyenPayWork Stub: onWorkDetail - not supported in this flavor");
        handler.post(() -> notifyError("-100", "Adyen not supported in this flavor"));
    }

    /**
     * Only logs; it sends no request and reports no result.
     */
    public void goAbort() {
        XLog.w("AdyenPayWork Stub: goAbort - not supported in this flavor");
    }
}
