package com.talvatia.pay.saas.thirdPay;

/**
 * The third-party payment terminals and gateways the till can pay through. payId is the pay
 * method code the shop's pay type and its PosSettingModel (thirdPayId) carry, name what the
 * cashier reads, payWay the pay product sent with the order payment.
 */
public enum ThirdPayEnum {
    THIRD_ADYEN("ADYEN", "Adyen", "adyen"),
    THIRD_ALLINPAY("ALLINPAY", "AllinPay", "allinpay"),
    THIRD_BBMSL("BBMSL", "BBMSL", "bbmsl"),
    THIRD_OCTOPUS("OCTOPUS", "Octopus", "octopus"),
    THIRD_PAX("PAX", "PAX", "pax"),
    THIRD_YEDPAY("YEDPAY", "YedPay", "yedpay"),
    THIRD_YQSH("YQSH", "YQSH POS", "yqsh"),
    THIRD_YQSH_HTTP("YQSH_HTTP", "YQSH", "yqsh_http");

    public final String payId;
    public final String name;
    public final String payWay;

    ThirdPayEnum(String payId, String name, String payWay) {
        this.payId = payId;
        this.name = name;
        this.payWay = payWay;
    }

    /**
     * The terminal of a pay method code; null when none is.
     */
    public static ThirdPayEnum findByPayId(String payId) {
        for (ThirdPayEnum value : values()) {
            if (value.payId.equals(payId)) {
                return value;
            }
        }
        return null;
    }
}
