/*
 * Plain holder for one order: its table id, its order numbers and the detail numbers of the dishes
 * being made. toString lists all four fields.
 */
package com.talvatia.pay.saas.model.kds;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个订单中在制作（或垫菜）的菜品明细号。
 */
public class KDSNoticeModel {
    public String tableTalvatiaId;
    public long orderNo;
    public String thridOrderNo;
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public List<String> makeDishDetailList = new ArrayList<>();

    @Override
    public String toString() {
        return "KDSNoticeModel{tableTalvatiaId=" + tableTalvatiaId + ", orderNo=" + orderNo
                + ", thridOrderNo=" + thridOrderNo + ", makeDishDetailList=" + makeDishDetailList + "}";
    }
}
