/*
 * Receipt line split into columns, with parallel arrays of text, alignment and width ratio per
 * column, plus text size, bold, red and template-key fields. copyBean extends the shallow clone by
 * cloning each array, so editing a copy's columns leaves the original untouched.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.Arrays;

/**
 * 多列的一行。widths 为各列宽度的比例（如 60/40 或 300/100/200），texts、aligns、widths 一一对应。
 */
public class ColumnLineBean extends AbstractLineBean {
    public TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;
    public String[] texts;
    public TicketAlign[] aligns;
    public int[] widths;
    /**
     * 加粗
     */
    public boolean textEmphasized;
    public boolean isRedPrint;
    /**
     * 模板字段 key
     */
    public String fieldKey;

    public ColumnLineBean() {
    }

    /**
     * Uses normal text size.
     */
    public ColumnLineBean(String[] texts, TicketAlign[] aligns, int[] widths) {
        this(TicketTextSize.FONT_SIZE_NORMAL, texts, aligns, widths);
    }

    public ColumnLineBean(TicketTextSize textSize, String[] texts, TicketAlign[] aligns, int[] widths) {
        this.textSize = textSize;
        this.texts = texts;
        this.aligns = aligns;
        this.widths = widths;
    }

    @Override
    public AbstractLineBean copyBean() {
        ColumnLineBean copy = (ColumnLineBean) super.copyBean();
        // Array clones are shallow too, but Strings and enum values cannot change, so the copy is
        // independent; a null array stays null.
        copy.texts = texts == null ? null : texts.clone();
        copy.aligns = aligns == null ? null : aligns.clone();
        copy.widths = widths == null ? null : widths.clone();
        return copy;
    }

    @Override
    public String toString() {
        return "ColumnLineBean{" + textSize + ", texts=" + Arrays.toString(texts) + ", widths=" + Arrays.toString(widths) + "}";
    }
}
