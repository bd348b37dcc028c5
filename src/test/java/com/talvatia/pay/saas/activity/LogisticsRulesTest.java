/*
 * Tests the static rules that LogisticsManageActivity exposes, using orders built in memory
 * without the screen. It covers filtering the list by type and number, summing an order's ordered
 * and received counts over its lines, and which type and state pairs can still be received.
 */
package com.talvatia.pay.saas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The replenishment screen (LogisticsManageActivity): the order list's filters, the ordered and
 * received counts of an order, and which orders can still be received.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsRulesTest {

    /**
     * Lines come from counts taken in pairs: first incomeCount, then tmpCfmOrderGoodsCount. A
     * trailing odd value is dropped, because the loop needs i + 1 inside the array.
     */
    private static LogisticsManageOrderModel order(long orderNo, String type, String state, double... counts) {
        LogisticsManageOrderModel order = new LogisticsManageOrderModel();
        order.orderNo = orderNo;
        order.orderType = type;
        order.orderState = state;
        order.detailList = new ArrayList<>();
        for (int i = 0; i + 1 < counts.length; i += 2) {
            LogistiscManageGoodsModel goods = new LogistiscManageGoodsModel();
            goods.incomeCount = counts[i];
            goods.tmpCfmOrderGoodsCount = counts[i + 1];
            order.detailList.add(goods);
        }
        return order;
    }

    @Test
    public void ordersAreFilteredByTypeAndNumber() {
        // An empty type or number filters nothing. Type "01" keeps 10231 and 20231, and the number
        // "0231" keeps the same two, since both contain it. Type "02" with number "102" keeps only
        // 10245, and type "03" keeps none.
        List<LogisticsManageOrderModel> orders = Arrays.asList(order(10231, "01", "01"), order(10245, "02", "06"),
                order(20231, "01", "04"));
        assertEquals(3, LogisticsManageActivity.filterOrders(orders, "", "").size());
        assertEquals(2, LogisticsManageActivity.filterOrders(orders, "01", "").size());
        assertEquals(2, LogisticsManageActivity.filterOrders(orders, "", "0231").size());
        assertEquals(1, LogisticsManageActivity.filterOrders(orders, "02", "102").size());
        assertEquals(0, LogisticsManageActivity.filterOrders(orders, "03", "").size());
    }

    @Test
    public void receivedCountIsComparedWithTheOrdered() {
        // For lines (10, 9.5) and (2.25, 2.25), the ordered count is 10 + 2.25 = 12.25 and the
        // received count is 9.5 + 2.25 = 11.75. An order without lines counts 0.
        LogisticsManageOrderModel order = order(1, "01", "02", 10, 9.5, 2.25, 2.25);
        assertEquals(12.25, LogisticsManageActivity.orderedCount(order), 0.0001);
        assertEquals(11.75, LogisticsManageActivity.receivedCount(order), 0.0001);
        assertEquals(0, LogisticsManageActivity.orderedCount(order(2, "01", "01")), 0);
    }

    @Test
    public void onlyWaitingStockInOrdersCanBeReceived() {
        // Only type "01" in state "01" or "02" counts as waiting. State "04", or type "02", does
        // not.
        assertTrue(LogisticsManageActivity.isWaitingStockIn(order(1, "01", "01")));
        assertTrue(LogisticsManageActivity.isWaitingStockIn(order(1, "01", "02")));
        assertFalse(LogisticsManageActivity.isWaitingStockIn(order(1, "01", "04")));
        assertFalse(LogisticsManageActivity.isWaitingStockIn(order(1, "02", "01")));
    }
}
