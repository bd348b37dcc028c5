package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;

/**
 * The face-pay devices beside the till: a WeChat face-pay device and an Alipay touch device (a
 * customer-facing pad that shows the amount of the cart being paid). It keeps their connection
 * state and what the touch device should show; the face payment itself runs through the pay
 * panel (AlipaySmilePresenter and OrderPayManager).
 */
public class WxFacePayManager {
    private static final String TAG = "WxFacePayManager";
    private static WxFacePayManager instance;

    private boolean wxFaceConnected;
    private boolean alipayTouchConnected;
    private String touchCartUuid;
    private long touchAmt;
    private boolean touchShowing;

    private WxFacePayManager() {
    }

    public static synchronized WxFacePayManager getInstance() {
        if (instance == null) {
            instance = new WxFacePayManager();
        }
        return instance;
    }

    /**
     * Prepares face pay when the shop turned it on; marks the till as supporting it.
     */
    public void init(Context context) {
        boolean enabled = SSAppConfig.getGeneralConfig().isEnableFacePay();
        LMAppConfig.supportWxFacePay = enabled;
        XLog.i(TAG + " init 刷脸支付=" + enabled);
    }

    public void releaseWxpayfacePay() {
        XLog.i(TAG + " releaseWxpayfacePay");
        wxFaceConnected = false;
        stopAlipayTouchCustomer();
        LMAppConfig.supportWxFacePay = false;
    }

    public void wxFaceConnectChange(boolean isConnect) {
        XLog.i(TAG + " 微信刷脸设备连接=" + isConnect);
        wxFaceConnected = isConnect;
    }

    public void alipayTouchConnectChange(boolean isConnect) {
        XLog.i(TAG + " 支付宝碰一碰设备连接=" + isConnect);
        alipayTouchConnected = isConnect;
        if (!isConnect) {
            touchShowing = false;
        }
    }

    public boolean isWxFaceConnected() {
        return wxFaceConnected;
    }

    public boolean isAlipayTouchConnected() {
        return alipayTouchConnected;
    }

    /**
     * The touch device shows amt (fen) of the cart cartUuid; nothing without a connected device
     * or when the same cart and amount show already.
     */
    public void startAlipayTouchCustomer(String cartUuid, long amt) {
        if (!alipayTouchConnected) {
            return;
        }
        if (touchShowing && amt == touchAmt && cartUuid != null && cartUuid.equals(touchCartUuid)) {
            return;
        }
        touchCartUuid = cartUuid;
        touchAmt = amt;
        touchShowing = amt > 0;
        XLog.d(TAG + " 碰一碰展示金额 cart=" + cartUuid + " amt=" + amt);
    }

    public void stopAlipayTouchCustomer() {
        if (touchShowing) {
            XLog.d(TAG + " 碰一碰停止展示 cart=" + touchCartUuid);
        }
        touchShowing = false;
        touchCartUuid = null;
        touchAmt = 0;
    }
}
