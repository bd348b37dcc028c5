/*
 * Brands a barcode scale may be set to, each with a display name in des.
 */
package com.talvatia.pay.device.barcode.enumdata;

/**
 * 条码秤品牌，des 为显示名称。
 */
public enum BalanceType {
    ACLAS("Aclas"),
    DAHUA("Dahua"),
    TOLEDO("Toledo"),
    RONGDA("Rongda");

    public final String des;

    BalanceType(String des) {
        this.des = des;
    }
}
