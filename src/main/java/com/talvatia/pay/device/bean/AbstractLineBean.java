/*
 * Base type for receipt lines, carrying the highlight flag and a copy made with clone.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

/**
 * 小票上的一行（文本行、多列行、条码、二维码、图片）。
 */
public abstract class AbstractLineBean implements Serializable, Cloneable {
    /**
     * 高亮（双色打印机用红色）打印
     */
    public boolean isHignColor;

    /**
     * 复制本行，复制后可单独修改
     */
    public AbstractLineBean copyBean() {
        // Object.clone gives a shallow copy; subclasses holding arrays copy them themselves, as
        // ColumnLineBean does.
        try {
            return (AbstractLineBean) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
