package com.talvatia.pay.device.constants;

/**
 * 小票行对齐方式，value 为 ESC a n 的 n。
 */
public enum TicketAlign {
    LEFT(0),
    CENTER(1),
    RIGHT(2);

    private final int value;

    TicketAlign(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
