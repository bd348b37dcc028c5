/*
 * Carries a list of product lines, reusing OrderCreateReqData.ProductParam, on top of the
 * inherited base request fields.
 */
package com.talvatia.pay.offline.request;

import java.util.ArrayList;
import java.util.List;

public class HeavyDishChangeCountReqData extends TableBaseReqData {

    /**
     * 新订单
     */
    public List<OrderCreateReqData.ProductParam> detailList = new ArrayList<>();

    /**
     * Returns the stored list itself, which starts as an empty ArrayList, so a caller can add
     * lines to it without calling the setter first.
     */
    public List<OrderCreateReqData.ProductParam> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderCreateReqData.ProductParam> detailList) {
        this.detailList = detailList;
    }
}
