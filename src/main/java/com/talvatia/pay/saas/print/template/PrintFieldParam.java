/*
 * Mutable layout state that PrintCanvas writes into each field during label layout and reads back
 * when drawing. copy is a plain clone, which gives an independent object because every field is a
 * primitive.
 */
package com.talvatia.pay.saas.print.template;

/**
 * 一个字段在画布上的排版结果：文字基线位置（printTextX/printTextY）、字号与宽度（像素）。
 * enable 为 false 的字段这次不画；clickTag 为展开/收起标记；isPrint 表示已作为组合字段的一部分打印。
 */
public class PrintFieldParam implements Cloneable {
    public boolean enable = true;
    public boolean clickTag;
    public boolean isPrint;
    public float printTextX;
    public float printTextY;
    public float printTextSize;
    public float printTextWidth;

    public PrintFieldParam copy() {
        try {
            return (PrintFieldParam) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
