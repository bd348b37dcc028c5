/*
 * Carries product lines whose tax-free classification is to be updated, reusing
 * OrderCreateReqData.ProductParam.
 */
package com.talvatia.pay.offline.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口修改分类免税
 */
public class HeavyUpdateProductFreeTaxInfoReqData extends TableBaseReqData{

    /**
     * 菜品列表
     */
    public List<OrderCreateReqData.ProductParam> detailList = new ArrayList<>();

    /**
     * Returns the live list, which starts empty, so callers can fill it in place.
     */
    public List<OrderCreateReqData.ProductParam> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderCreateReqData.ProductParam> detailList) {
        this.detailList = detailList;
    }
}
