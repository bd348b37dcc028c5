package com.talvatia.pay.device.constants;

/**
 * 小票字号，value 为 GS ! n 的 n（高 4 位宽度倍数-1，低 4 位高度倍数-1）。HIDE 表示不打印。
 */
public enum TicketTextSize {
    FONT_SIZE_NORMAL(0x00),
    FONT_SIZE_HEIGHT_X1(0x01),
    FONT_SIZE_BIG(0x11),
    HIDE(0x00);

    private final int value;

    TicketTextSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * 字符宽度倍数
     */
    public int getWidthScale() {
        return ((value >> 4) & 0x0F) + 1;
    }
}
