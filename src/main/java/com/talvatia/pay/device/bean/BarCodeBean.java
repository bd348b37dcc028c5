/*
 * Barcode line holding its content, with default height 80 dots, module width 2 and centered
 * alignment.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * 一维条码行（CODE128），barHeight/barWidth 为点数和模块宽度。
 */
public class BarCodeBean extends AbstractLineBean {
    public String content;
    public int barHeight = 80;
    public int barWidth = 2;
    public TicketAlign align = TicketAlign.CENTER;

    public BarCodeBean(String content) {
        this.content = content;
    }
}
