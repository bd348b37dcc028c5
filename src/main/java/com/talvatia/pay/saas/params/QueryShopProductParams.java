/*
 * Request body for the store lookup. The caller sets orderType and the store types, then adds one
 * ShiftProduct per goods id with its count to detailList.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询可调货/退货门店参数：按商品及数量查询门店列表。
 */
public class QueryShopProductParams {

    // 单据类型
    public String orderType;

    // 门店类型列表
    public List<String> shopTypeList = new ArrayList<>();

    // 商品列表
    public List<ShiftProduct> detailList = new ArrayList<>();

    /**
     * 商品
     */
    public static class ShiftProduct {
        public long goodsId;//商品ID
        public double goodsCount;//数量

        public ShiftProduct(long goodsId, double goodsCount) {
            this.goodsId = goodsId;
            this.goodsCount = goodsCount;
        }
    }
}
