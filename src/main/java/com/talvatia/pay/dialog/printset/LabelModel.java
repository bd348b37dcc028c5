package com.talvatia.pay.dialog.printset;

import lombok.Data;

/**
 * 标签上可选的一项内容：id 为内容编号（1 店名、2 品名、3 价格...），val 为内容值（输入或日期类的由用户填写），
 * check 为是否打印。
 */
@Data
public class LabelModel {
    /**
     * NONE 值由商品决定；INPUT 用户输入；DATE 选择日期
     */
    public enum LabelType {
        NONE,
        INPUT,
        DATE
    }

    private int id;
    private String labelName = "";
    private String val = "";
    private boolean check;
    private LabelType type = LabelType.NONE;

    public LabelModel copy() {
        LabelModel model = new LabelModel();
        model.id = id;
        model.labelName = labelName;
        model.val = val;
        model.check = check;
        model.type = type;
        return model;
    }
}
