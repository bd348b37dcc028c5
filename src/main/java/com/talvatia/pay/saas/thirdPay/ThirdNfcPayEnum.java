package com.talvatia.pay.saas.thirdPay;

/**
 * Pay methods that take the card on the till's own NFC reader through a terminal app.
 */
public enum ThirdNfcPayEnum {
    ADYEN_NFC_PAY("ADYEN_NFC", "com.adyen.ipp.mobile");

    public final String payId;
    /**
     * The package of the terminal app that has to be installed.
     */
    public final String appPackage;

    ThirdNfcPayEnum(String payId, String appPackage) {
        this.payId = payId;
        this.appPackage = appPackage;
    }
}
