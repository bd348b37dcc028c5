/*
 * One text line of a ticket with its size, alignment, bold and red flags. The shorter constructors
 * chain into the full one, filling in normal size, no bold and no red, and none of them sets
 * infoId.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * 一行文本。infoId 用来在小票中找回这一行（例如取酒总数）。
 */
public class SimpleLineBean extends AbstractLineBean {
    public TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;
    public TicketAlign align = TicketAlign.LEFT;
    public String text = "";
    /**
     * 加粗
     */
    public boolean textEmphasized;
    public boolean isRedPrint;
    public String infoId;

    public SimpleLineBean(TicketAlign align, String text) {
        this(TicketTextSize.FONT_SIZE_NORMAL, align, text);
    }

    public SimpleLineBean(TicketTextSize textSize, TicketAlign align, String text) {
        this(textSize, align, text, false, false);
    }

    /**
     * Every field is taken from the arguments as given, so a null textSize or align replaces the
     * field defaults instead of falling back to them.
     */
    public SimpleLineBean(TicketTextSize textSize, TicketAlign align, String text, boolean textEmphasized, boolean isRedPrint) {
        this.textSize = textSize;
        this.align = align;
        this.text = text;
        this.textEmphasized = textEmphasized;
        this.isRedPrint = isRedPrint;
    }

    @Override
    public String toString() {
        return "SimpleLineBean{" + textSize + ", " + align + ", text='" + text + "'}";
    }
}
