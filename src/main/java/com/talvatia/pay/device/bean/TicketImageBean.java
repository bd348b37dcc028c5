/*
 * An image line of a ticket: the bitmap lives only in memory, while url, logoType, fieldKey and
 * originJson are what the JSON form keeps. The no-argument constructor leaves CENTER alignment and
 * an empty url.
 */
package com.talvatia.pay.device.bean;

import android.graphics.Bitmap;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * 图片行。image 不写入 JSON；打印记录里保存 url，文字转图片的行保存原始行 originJson
 * （logoType 3 为多列行，4 为文本行）。
 */
public class TicketImageBean extends AbstractLineBean {
    public TicketAlign align = TicketAlign.CENTER;
    public transient Bitmap image;
    public String url = "";
    public int logoType;
    public String fieldKey;
    public String originJson;

    public TicketImageBean() {
    }

    public TicketImageBean(TicketAlign align, Bitmap image) {
        this.align = align;
        this.image = image;
    }
}
