/*
 * Tests the OrderBillManager singleton on order 7001, which has line A (1 unit, 1000), line B (2
 * units, 1500 in all) and a service-fee line F of 300. setUp clears the bill data, builds the
 * order and clears again for that order, so each test starts from a single bill. The tests then
 * call getBillList, averageSplit, addBill, moveProduct, split2Order, updateOrderModel and
 * resetBills, and read each bill's share of a line through shareOf.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.BillProductData;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The split-bill rules: goods shares always add up to the line, an even split, moving goods
 * between bills, and how tax, service fee and wipe-zero are spread (a paid bill keeps its part).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBillManagerTest {
    private final OrderBillManager manager = OrderBillManager.getInstance();
    private OrderModel order;

    @Before
    public void setUp() {
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());
        // Clears once with null before the order exists and again with the order itself, so each
        // test sees only the single starting bill that the first test expects.
        OrderBillManager.clearBillData(null);
        order = new OrderModel();
        order.setOrderNo(7001);
        order.setThirdOrderNo("T7001");
        order.setHasBillSplit("1");
        order.setDetailList(new ArrayList<>(Arrays.asList(
                line("A", 1, 1000, ""),
                line("B", 2, 1500, ""),
                line("F", 1, 300, OrderProductModel.DETAIL_TYPE_SERVICE_FEE))));
        OrderBillManager.clearBillData(order);
    }

    /**
     * amt is the line total, not a unit price, so B(2, 1500) means two units worth 1500 together;
     * totalAmt and totalDisAmt are set equal.
     */
    private static OrderProductModel line(String thirdDetailNo, double count, long amt, String detailType) {
        OrderProductModel line = new OrderProductModel();
        line.setThirdDetailNo(thirdDetailNo);
        line.setGoodsName("goods " + thirdDetailNo);
        line.setGoodsNumber(count);
        line.setTotalAmt(amt);
        line.setTotalDisAmt(amt);
        line.setDetailType(detailType);
        line.setDishState("1");
        return line;
    }

    /**
     * Returns the line's billTotalAmt within that bill, or 0 when the bill no longer holds the
     * line; the move test relies on this to show that A has left the first bill.
     */
    private static long shareOf(OrderBillInfoData bill, String thirdDetailNo) {
        for (BillProductData data : bill.getDetailList()) {
            if (thirdDetailNo.equals(data.getThirdDetailNo())) {
                return data.getBillTotalAmt();
            }
        }
        return 0;
    }

    /**
     * Before any split there is one bill, 7001-1 (the order number plus -1), shown as #1. It holds
     * two goods entries without F, and getBillPayMap has one entry.
     */
    @Test
    public void oneBillHoldsEveryGoodsLineFirst() {
        List<OrderBillInfoData> bills = manager.getBillList(order);
        assertEquals(1, bills.size());
        OrderBillInfoData bill = bills.get(0);
        assertEquals("7001-1", bill.getBillNo());
        assertEquals("#1", OrderBillManager.formatBillNo(bill.getBillNo()));
        assertEquals("fee lines are not shared as goods", 2, bill.getDetailList().size());
        assertEquals(1000, shareOf(bill, "A"));
        assertEquals(1500, shareOf(bill, "B"));
        assertEquals(1, manager.getBillPayMap().size());
    }

    @Test
    public void anEvenSplitSharesEveryLineExactly() {
        // 1000 split three ways cannot be even, so each share is 333 or 334 and together they add
        // up to exactly 1000 (333 + 333 + 334). averageSplit with 1 returns false.
        assertTrue(manager.averageSplit(order, 3));
        List<OrderBillInfoData> bills = manager.getBillList(order);
        assertEquals(3, bills.size());
        long a = 0;
        long b = 0;
        for (OrderBillInfoData bill : bills) {
            a += shareOf(bill, "A");
            b += shareOf(bill, "B");
            assertTrue(shareOf(bill, "A") == 333 || shareOf(bill, "A") == 334);
        }
        assertEquals(1000, a);
        assertEquals(1500, b);
        assertFalse("one bill is no split", manager.averageSplit(order, 1));
    }

    @Test
    public void movingGoodsSharesTheLineByCount() {
        OrderBillInfoData second = manager.addBill(order);
        // Moving 1 of B's 2 units to the new bill leaves 750 in each bill, half of the 1500 line.
        assertTrue(manager.moveProduct(order, "7001-1", "B", second.getBillNo(), 1));
        List<OrderBillInfoData> bills = manager.getBillList(order);
        assertEquals(750, shareOf(bills.get(0), "B"));
        assertEquals(750, shareOf(bills.get(1), "B"));
        assertEquals(1000, shareOf(bills.get(0), "A"));

        // More than the bill holds moves what it holds.
        assertTrue(manager.moveProduct(order, "7001-1", "A", second.getBillNo(), 5));
        bills = manager.getBillList(order);
        assertEquals(0, shareOf(bills.get(0), "A"));
        assertEquals(1000, shareOf(bills.get(1), "A"));
        // The first bill now holds no A, so a further move of A from it returns false.
        assertFalse(manager.moveProduct(order, "7001-1", "A", second.getBillNo(), 1));

        // split2Order maps each bill number to an OrderModel. The second bill's order holds A
        // (1000) and half of B (750), so its orderAmt is 1750, and its parent order number is
        // 7001.
        Map<String, OrderModel> billOrders = OrderBillManager.split2Order(order, null, false);
        OrderModel secondOrder = billOrders.get(second.getBillNo());
        assertEquals(second.getBillNo(), secondOrder.secondOrderNo);
        assertEquals(2, secondOrder.getDetailList().size());
        assertEquals(1750, secondOrder.getOrderAmt());
        assertEquals("7001", secondOrder.getParentOrderNo());
    }

    /**
     * Two even bills of 1250 goods each (2500 / 2). Tax of 101 cannot split evenly, yet the two
     * parts still add up to 101. The 300 fee from line F is spread across both bills, and the
     * order records a wipe-zero of 10.
     */
    @Test
    public void feesAndWipeZeroAreSpreadAndAPaidBillKeepsItsPart() {
        manager.averageSplit(order, 2);
        OrderDisCalcRspData rsp = new OrderDisCalcRspData();
        rsp.setTotalExtraTax(101);
        rsp.setWipeZeroDisAmt(10);
        manager.updateOrderModel(order, rsp);
        List<OrderBillInfoData> bills = manager.getBillList(order);
        OrderBillInfoData first = bills.get(0);
        OrderBillInfoData second = bills.get(1);
        assertEquals(101, first.getBillModel().getTaxFee() + second.getBillModel().getTaxFee());
        assertEquals(300, first.getBillModel().getServiceFee() + second.getBillModel().getServiceFee());
        assertEquals(10, order.getBillWipeZeroAmt());
        // Goods 1250 + its fees less its wipe-zero.
        assertEquals(1250 + first.getBillModel().getTaxFee() + first.getBillModel().getServiceFee() - first.getBillModel().getCouponAmt(),
                first.getTotalPayAmt());
        long firstTax = first.getBillModel().getTaxFee();

        // The first bill is paid in full; a later tax change goes to the second bill only.
        OrderPayModel pay = new OrderPayModel();
        pay.setPaySsn("S1");
        pay.setPayAmt(first.getTotalPayAmt());
        pay.setSecondOrderNo(first.getBillModel().getSecondOrderNo());
        order.getPayRecordList().add(pay);
        rsp.setTotalExtraTax(201);
        manager.updateOrderModel(order, rsp);
        bills = manager.getBillList(order);
        assertTrue(bills.get(0).isAllPayDone());
        assertEquals(firstTax, bills.get(0).getBillModel().getTaxFee());
        assertEquals(201 - firstTax, bills.get(1).getBillModel().getTaxFee());
        assertFalse("a split with payments cannot be reset", manager.resetBills(order));
    }
}
