/*
 * Describes a product before splitting, with its split formula items in a public list that starts
 * empty rather than null.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class SplitProductModel extends BaseModel {
    public List<SplitFormulaModel> formBreakDataList = new ArrayList<>();//拆分公式项
    public long goodsId;//拆分前商品id
    public String goodsName;//拆分前商品名称
    public String stockUnit;
}
