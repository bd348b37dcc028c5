/*
 * Checks the arithmetic OrderProductModel does in caleTotalGoodsAmt, and how
 * TableDiscountInfoModel tells whether a table cache that packageData built belongs to a given
 * order, judged by its order number and its local third order number.
 */
package com.talvatia.pay.saas.jarmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.model.DeskInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logic the order models carry: a line's totals, and whether a table's cached discounts belong to the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelLogicTest {

    @Test
    public void aWeighedLineRoundsItsTotalsToTheFen() {
        OrderProductModel line = new OrderProductModel();
        line.setGoodsPrice(1999);
        line.setCashierDisPrice(1800);
        line.setGoodsNumber(0.333);
        // 1999 × 0.333 = 665.667, which rounds to 666. 1800 × 0.333 = 599.4, which rounds to 599.
        // The pay amount follows the discounted total.
        line.caleTotalGoodsAmt();
        assertEquals(666, line.getTotalAmt());
        assertEquals(599, line.getTotalDisAmt());
        assertEquals(599, line.getGoodsPayAmt());
    }

    @Test
    public void aTablesCacheIsTold_apartFromAnotherOrdersCache() {
        OrderModel order = new OrderModel();
        order.setOrderNo(5001);
        order.setThirdOrderNo("T1");
        DeskInfoModel desk = new DeskInfoModel();
        TableDiscountInfoModel info = new TableDiscountInfoModel();
        // The cache is built from order 5001 / T1, and packageData marks it heavy.
        TableCacheModel cache = info.packageData(desk, order);
        assertTrue(cache.isHeavy());

        info.parseData(cache, order);
        assertFalse(info.isDiff());

        OrderModel other = new OrderModel();
        other.setOrderNo(5002);
        // The same cache read for order 5002 must count as different.
        info.parseData(cache, other);
        assertTrue("another order number", info.isDiff());

        OrderModel unsent = new OrderModel();
        unsent.setThirdOrderNo("T2");
        // An order with no order number but another local number, T2, is told apart as well.
        info.parseData(cache, unsent);
        assertTrue("another local order", info.isDiff());
    }
}
