/*
 * Links disTypeId to an applyType and a list of ids, exposed through getters only; the list getter
 * returns the stored list itself, which may be null.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 * 商品分类特有属性关联商品
 */
public class SpecialDisGoodsTypeRelateModel extends BaseModel {

    private String disTypeId;
    private String applyType;
    private List<Long> applyIdList;

    public String getDisTypeId() {
        return disTypeId;
    }

    public String getApplyType() {
        return applyType;
    }

    public List<Long> getApplyIdList() {
        return applyIdList;
    }
}
