/*
 * Pairs a QR code type with an optional id and prompt text; the one-argument constructor leaves id
 * and prompt null.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.AppQrType;

public class AppQrInfoModel extends BaseModel {
    public AppQrType qrType;
    public String prompt;
    public Object id;

    public AppQrInfoModel(AppQrType qrType) {
        this.qrType = qrType;
    }

    public AppQrInfoModel(AppQrType qrType, Object id) {
        this.qrType = qrType;
        this.id = id;
    }
}
