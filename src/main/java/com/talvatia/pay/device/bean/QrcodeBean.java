/*
 * A ticket line printing qrData as a QR code, centered unless align is changed.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * 二维码行，qrSize 为模块大小。
 */
public class QrcodeBean extends AbstractLineBean {
    public String qrData;
    public int qrSize = 6;
    public TicketAlign align = TicketAlign.CENTER;
}
