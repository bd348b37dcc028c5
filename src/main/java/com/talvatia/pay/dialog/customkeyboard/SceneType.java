package com.talvatia.pay.dialog.customkeyboard;

/**
 * 弹出键盘的使用场景，决定标题区的内容和输入规则
 */
public enum SceneType {
    /**
     * 普通数字输入（数量）
     */
    NORMAL(0),
    /**
     * 金额输入
     */
    AMT_INPUT(1),
    /**
     * 入库、调拨、订货等：数量 + 单价
     */
    IN_PRODUCT(2),
    /**
     * 入库确认：预付款 + 备注 + 是否打印
     */
    IN_PRODUCT_CONFIRM(3),
    /**
     * 盘点、报损：数量，可为负
     */
    STOCK_QUERY(4),
    /**
     * 退货：数量 + 退货价
     */
    RETURN_PRODUCT(5),
    /**
     * 取餐码 + 就餐人数
     */
    MEAL_CODE_AND_PEOPLE(6);

    private final int code;

    SceneType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 左侧（数量）输入框允许的小数位：金额场景 2 位，取餐码 0 位，其它数量 3 位
     */
    public int getDecimalLen() {
        switch (this) {
            case AMT_INPUT:
            case IN_PRODUCT_CONFIRM:
                return 2;
            case MEAL_CODE_AND_PEOPLE:
                return 0;
            default:
                return 3;
        }
    }

    public static SceneType valueOfCode(int code) {
        for (SceneType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NORMAL;
    }
}
