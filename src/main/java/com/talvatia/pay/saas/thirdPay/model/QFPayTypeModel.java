package com.talvatia.pay.saas.thirdPay.model;

/**
 * A QFPay gateway entry with the scan options chosen in the gateway list: scanType "SCAN_PAY"
 * (the till scans the customer's code) or "QRCODE_PAY" (the customer scans), and the camera (0
 * back, 1 front).
 */
public class QFPayTypeModel extends ThirdGatewayModel<String> {
    public String scanType = "QRCODE_PAY";
    public int cameraId;

    public QFPayTypeModel(String key, int icon, String showName) {
        super(key, icon, showName, key);
    }
}
