package com.talvatia.pay.saas.thirdPay;

/**
 * How a terminal is reached (PosSettingModel.payMethod): over the network (ip and port) or a
 * serial port (path and baud rate).
 */
public enum ThirdPayMethod {
    INTERNET(1),
    SERIAL(2);

    public final int method;

    ThirdPayMethod(int method) {
        this.method = method;
    }
}
