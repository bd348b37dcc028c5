package com.talvatia.pay.saas.thirdPay.comm;

import com.talvatia.pay.saas.R;

/**
 * The gateways a YedPay payment can go through: payId is the gateway code sent to YedPay, icon
 * and name what the gateway list shows.
 */
public enum YedPayGateway {
    Visa("VISA", "Visa", R.mipmap.paytype_pos),
    Mastercard("MASTERCARD", "Mastercard", R.mipmap.paytype_pos),
    American("AMEX", "American Express", R.mipmap.paytype_pos),
    UnionPay("UNIONPAY", "UnionPay", R.mipmap.paytype_pos),
    Card("CARD", "Card", R.mipmap.paytype_pos),
    Alipay("ALIPAY", "Alipay", R.mipmap.paytype_scan),
    WxPay("WECHATPAY", "WeChat Pay", R.mipmap.order_wx_app),
    UnionPayQr("UNIONPAY_QR", "UnionPay QR", R.mipmap.paytype_scan),
    GrabPay("GRABPAY", "GrabPay", R.mipmap.order_grab),
    PayNow("PAYNOW", "PayNow", R.mipmap.paytype_scan),
    SGQR("SGQR", "SGQR", R.mipmap.paytype_scan);

    public final String payId;
    public final String name;
    public final int icon;

    YedPayGateway(String payId, String name, int icon) {
        this.payId = payId;
        this.name = name;
        this.icon = icon;
    }
}
