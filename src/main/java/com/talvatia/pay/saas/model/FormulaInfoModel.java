package com.talvatia.pay.saas.model;

/**
 * One material line of a production formula: which goods it uses, how much per product unit and
 * the unit conversion factors.
 */
public class FormulaInfoModel extends BaseModel {
    // 配方ID
    public long formulaId;
    // 原料商品ID
    public long formulaGoodsId;
    // 原料用量
    public double formulaGoodsCost;
    // 原料库存单位
    public String stockUnit;
    // 原料单位换算数
    public double unitConvertCount;
    // 配方单位换算数
    public double pgUnitConvertCount;
}
