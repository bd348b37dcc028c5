/*
 * Holds the order lines that one billing refresh adds and removes. Both lists start empty with the
 * same initial capacity and are reached through public fields.
 */
package com.talvatia.pay.server.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次计费刷新（最低消费、服务费）得出的增加与删除的订单商品。
 */
public class MealGroupProductModel {
    public List<MealOrderProductModel> addProductList;
    public List<MealOrderProductModel> deleteProductList;

    /**
     * @param capacity 两个列表的初始容量
     */
    public MealGroupProductModel(int capacity) {
        addProductList = new ArrayList<>(capacity);
        deleteProductList = new ArrayList<>(capacity);
    }
}
