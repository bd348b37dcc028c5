package com.talvatia.pay.dialog.models;

/**
 * 支付结果浮窗的内容
 */
public class OrderPayResultModel {
    public boolean isSuccess;
    public String des;
}
