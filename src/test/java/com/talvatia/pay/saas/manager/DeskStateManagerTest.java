/*
 * Drives the shared DeskStateManager singleton through its public calls and checks the per-table
 * DeskStateModel it keeps. updateDeskList loads table rows, updateOrderModel folds an order into
 * that table's summary (amount left to pay, dish count), and setReserveList and
 * refreshDeskTypeList feed in reservations and area minimums. isPayDone, getReserveTableList,
 * getMinPayAmt and getMinPayDetailInfo read the results back. The singleton keeps state between
 * tests, so each test keys its data on its own table-id prefix; reusing an id could let an earlier
 * test's order or reservation leak into a later one.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The table-state rules the table map rests on: when a table counts as paid, how an order update
 * and a freed table change its state, which reservations a table shows, and the minimum-charge
 * shortfall. Each case uses its own table ids, since the manager is the app's singleton.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskStateManagerTest {
    /**
     * There is no reset call here, so anything an earlier test stored stays in this instance; only
     * distinct table ids keep the cases apart.
     */
    private final DeskStateManager manager = DeskStateManager.getInstance();

    /**
     * Builds a table row whose name equals its id; areaId links the table to a DeskAreaModel from
     * refreshDeskTypeList, so the minimum-charge case passes 901 to match its area and the other
     * cases pass 0.
     */
    private static DeskInfoModel desk(String termId, String state, long areaId) {
        DeskInfoModel desk = new DeskInfoModel();
        desk.setTermId(termId);
        desk.setTableNm(termId);
        desk.setTableState(state);
        desk.setAreaId(areaId);
        return desk;
    }

    /**
     * Builds one dish of count 1 whose totalDisAmt carries the amount. The first test treats
     * dishState "1" as confirmed, and "0" as not yet confirmed, which keeps the table open.
     */
    private static OrderProductModel dish(String thirdDetailNo, String dishState, long amt) {
        OrderProductModel dish = new OrderProductModel();
        dish.setThirdDetailNo(thirdDetailNo);
        dish.setDishState(dishState);
        dish.setGoodsNumber(1);
        dish.setTotalDisAmt(amt);
        return dish;
    }

    /**
     * Builds an order tied to a table through setTableTalvatiaId, with thirdOrderNo "T" + orderNo
     * so it matches the desk's setThirdOrderNo. The detail list is copied into a new ArrayList so
     * tests can add dishes later; the fixed-size list from Arrays.asList would throw on add.
     */
    private static OrderModel order(String termId, long orderNo, String state, long disAmt, OrderProductModel... dishes) {
        OrderModel order = new OrderModel();
        order.setOrderNo(orderNo);
        order.setThirdOrderNo("T" + orderNo);
        order.setTableTalvatiaId(termId);
        order.setOrderState(state);
        order.setHeavy(true);
        order.setOrderDisAmt(disAmt);
        order.setDetailList(new ArrayList<>(Arrays.asList(dishes)));
        return order;
    }

    /**
     * Builds a payment record whose serial is derived from the amount, so pay(3000) gets serial
     * P3000.
     */
    private static OrderPayModel pay(long amt) {
        OrderPayModel pay = new OrderPayModel();
        pay.setPaySsn("P" + amt);
        pay.setPayAmt(amt);
        return pay;
    }

    /**
     * Walks one table through three order updates. With no order loaded the table is unpaid. With
     * 3000 due and no payment, waitPayAmt is 3000. After a 3000 payment it is 0 and the table
     * counts as paid. Adding a dish in state "0" makes it unpaid again.
     */
    @Test
    public void payDoneNeedsEveryDishConfirmedAndNothingLeftToPay() {
        DeskInfoModel desk = desk("pd-1", "02", 0);
        desk.setOrderNo(11);
        desk.setThirdOrderNo("T11");
        // Registers the table with order 11 and T11, so the later updates for order T11 attach to
        // this table.
        manager.updateDeskList(Collections.singletonList(desk));
        assertFalse("no order loaded yet", manager.isPayDone(desk));

        OrderModel order = order("pd-1", 11, OrderModel.STATE_WAIT_PAY, 3000, dish("d1", "1", 3000));
        manager.updateOrderModel(order);
        assertEquals(3000, manager.getDeskStateModel("pd-1").waitPayAmt);
        assertFalse("3000 left to pay", manager.isPayDone(desk));

        // The same order object is changed and sent again, and the manager recomputes from the new
        // payment list: 3000 due minus 3000 paid gives waitPayAmt 0.
        order.getPayRecordList().add(pay(3000));
        manager.updateOrderModel(order);
        assertEquals(0, manager.getDeskStateModel("pd-1").waitPayAmt);
        assertTrue(manager.isPayDone(desk));

        order.getDetailList().add(dish("d2", "0", 500));
        manager.updateOrderModel(order);
        assertFalse("an unconfirmed dish keeps the table open", manager.isPayDone(desk));
    }

    /**
     * An order whose amounts are all zero, with no payments, gives -9999999 rather than 0, so a
     * zero total never reads as paid. Once an order in STATE_PAID with 800 arrives, the main table
     * counts as paid. The joined table (hasUnion "1", mainTermId un-main) answers isPayDone from
     * its main table's state.
     */
    @Test
    public void unknownAmountIsNeverPaidAndJoinedTablesAnswerForTheirMain() {
        DeskInfoModel main = desk("un-main", "02", 0);
        main.setHasUnion("1");
        main.setOrderNo(21);
        main.setThirdOrderNo("T21");
        DeskInfoModel side = desk("un-side", "02", 0);
        side.setHasUnion("1");
        side.setMainTermId("un-main");
        manager.updateDeskList(Arrays.asList(main, side));

        // An order without amounts or payments leaves what is left to pay unknown.
        manager.updateOrderModel(order("un-main", 21, OrderModel.STATE_WAIT_PAY, 0, dish("d1", "1", 0)));
        assertEquals(-9999999L, manager.getDeskStateModel("un-main").waitPayAmt);
        assertFalse(manager.isPayDone(main));

        // No payment record is added here, yet isPayDone turns true once the order carries
        // STATE_PAID and 800.
        manager.updateOrderModel(order("un-main", 21, OrderModel.STATE_PAID, 800, dish("d1", "1", 800)));
        assertTrue(manager.isPayDone(main));
        assertTrue("the joined table shows its main table's state", manager.isPayDone(side));
        // The order names un-main as its table, so the joined table's own dish count stays at
        // zero.
        assertFalse(manager.getDeskStateModel("un-side").detailListSize > 0);
    }

    /**
     * Loads order 31 and one reservation for fr-1, then sends the table again in state "00". The
     * expected fresh state has firstLoad true, no dishes and the unknown amount, while the
     * reservation is kept. After that, order 32 with two dishes is followed by order 33 with none,
     * and the summary follows only the newest order rather than adding the two together.
     */
    @Test
    public void aNewOrderOrAFreedTableStartsAFreshStateButKeepsReservations() {
        DeskInfoModel desk = desk("fr-1", "02", 0);
        desk.setOrderNo(31);
        desk.setThirdOrderNo("T31");
        manager.updateDeskList(Collections.singletonList(desk));
        manager.updateOrderModel(order("fr-1", 31, OrderModel.STATE_WAIT_PAY, 1000, dish("d1", "1", 1000)));

        DeskReserveModel reserve = new DeskReserveModel();
        reserve.setReserveNo("R1");
        reserve.setReserveState("01");
        reserve.setTableId("fr-1");
        manager.setReserveList(Collections.singletonList(reserve));

        // The table was cleared and is free now.
        manager.updateDeskList(Collections.singletonList(desk("fr-1", "00", 0)));
        DeskStateModel state = manager.getDeskStateModel("fr-1");
        assertTrue(state.firstLoad);
        assertEquals(0, state.detailListSize);
        assertEquals(-9999999L, state.waitPayAmt);
        // Freeing the table does not drop the data from setReserveList, so R1 is still listed for
        // fr-1.
        assertEquals(1, manager.getReserveTableList("fr-1").size());

        // Another order arriving for the table replaces the old summary.
        manager.updateOrderModel(order("fr-1", 32, OrderModel.STATE_WAIT_PAY, 400, dish("a", "1", 200), dish("b", "1", 200)));
        // Order 33 has no dishes and no amount, so the summary falls to 0 dishes and -9999999
        // instead of keeping order 32's two dishes and 400.
        manager.updateOrderModel(order("fr-1", 33, OrderModel.STATE_WAIT_PAY, 0));
        assertEquals(0, manager.getDeskStateModel("fr-1").detailListSize);
        assertEquals(-9999999L, manager.getDeskStateModel("fr-1").waitPayAmt);
    }

    /**
     * A second updateDeskList for the same table id, with order 42 and eatEndTime 5000, must
     * overwrite the stored endEatTime of 1000 instead of keeping the value from the first load.
     */
    @Test
    public void aTableWithANewOrderTakesItsNewEatingEndTime() {
        DeskInfoModel desk = desk("et-1", "02", 0);
        desk.setOrderNo(41);
        desk.setThirdOrderNo("T41");
        desk.setEatEndTime(1000L);
        manager.updateDeskList(Collections.singletonList(desk));
        manager.updateOrderModel(order("et-1", 41, OrderModel.STATE_WAIT_PAY, 1000, dish("d1", "1", 1000)));

        // The table was cleared and opened again with another order that ends later.
        DeskInfoModel reopened = desk("et-1", "02", 0);
        reopened.setOrderNo(42);
        reopened.setThirdOrderNo("T42");
        reopened.setEatEndTime(5000L);
        manager.updateDeskList(Collections.singletonList(reopened));
        assertEquals(5000L, manager.getDeskStateModel("et-1").endEatTime);
    }

    /**
     * Four reservations are loaded. "late" is in state "00" on rs-1 through tableId. "early" is in
     * state "01" on rs-1 and rs-2 through reserveTables. The other two are in states "02" and
     * "03". The entries in "02" and "03" are left out, "early" appears on both of its tables, rs-1
     * lists early before late by reserveTime, and getFirstReserveModel returns the earliest.
     * Passing null then empties every list.
     */
    @Test
    public void openReservationsGoToEveryBookedTableSoonestFirst() {
        DeskReserveModel late = new DeskReserveModel();
        late.setReserveNo("late");
        late.setReserveState("00");
        late.setReserveTime("2030-01-01 20:00:00");
        late.setTableId("rs-1");
        DeskReserveModel early = new DeskReserveModel();
        early.setReserveNo("early");
        early.setReserveState("01");
        early.setReserveTime("2030-01-01 18:00:00");
        DeskReserveModel.DeskReserveTableModel t1 = new DeskReserveModel.DeskReserveTableModel();
        t1.setTableId("rs-1");
        DeskReserveModel.DeskReserveTableModel t2 = new DeskReserveModel.DeskReserveTableModel();
        t2.setTableId("rs-2");
        // "early" has no tableId at all and reaches rs-1 and rs-2 only through its reserveTables
        // entries.
        early.setReserveTables(Arrays.asList(t1, t2));
        DeskReserveModel cancelled = new DeskReserveModel();
        cancelled.setReserveNo("cancelled");
        cancelled.setReserveState("02");
        cancelled.setTableId("rs-1");
        DeskReserveModel done = new DeskReserveModel();
        done.setReserveNo("done");
        done.setReserveState("03");
        done.setTableId("rs-2");

        manager.setReserveList(Arrays.asList(late, early, cancelled, done));
        List<DeskReserveModel> first = manager.getReserveTableList("rs-1");
        assertEquals(2, first.size());
        assertEquals("early", first.get(0).getReserveNo());
        assertEquals("late", first.get(1).getReserveNo());
        // rs-2 gets only "early": "done" also names rs-2, but its state "03" keeps it out.
        assertEquals(Collections.singletonList(early), manager.getReserveTableList("rs-2"));
        assertEquals("early", manager.getDeskStateModel("rs-1").getFirstReserveModel().getReserveNo());

        // null is accepted and clears the lists instead of throwing.
        manager.setReserveList(null);
        assertTrue(manager.getReserveTableList("rs-1").isEmpty());
    }

    /**
     * Area 901 has a minimum of 10000. The parent table mc-1 is in that area, and the split table
     * mc-1-a (areaId 0, parentTermId mc-1) inherits the same minimum. The shortfall counts goods
     * lines only: 3000 + 2 × 2000 = 7000, and 10000 − 7000 = 3000. A further 4000 line makes
     * 11000, which is above the minimum, so the result is 0 rather than negative. A table with no
     * known area has minimum 0.
     */
    @Test
    public void minimumChargeShortfallCountsOnlyGoodsLines() {
        DeskAreaModel area = new DeskAreaModel();
        area.setAreaId(901);
        area.setMinCostAmt(10000);
        manager.refreshDeskTypeList(Collections.singletonList(area));
        DeskInfoModel parent = desk("mc-1", "02", 901);
        DeskInfoModel child = desk("mc-1-a", "02", 0);
        child.setParentTermId("mc-1");
        manager.updateDeskList(Arrays.asList(parent, child));
        assertEquals(10000, manager.getMinPayAmt("mc-1"));
        assertEquals("a split table takes its parent's minimum", 10000, manager.getMinPayAmt("mc-1-a"));

        MealOrderInfoModel order = new MealOrderInfoModel();
        order.setTableTalvatiaId("mc-1");
        order.setDetailList(new ArrayList<MealOrderProductModel>());
        order.getDetailList().add(mealLine("", 1, 3000, "0"));
        order.getDetailList().add(mealLine("", 2, 2000, "0"));
        order.getDetailList().add(mealLine(MealOrderProductModel.DETAIL_TYPE_MIN_COST, 1, 5000, "0"));
        order.getDetailList().add(mealLine("", 1, 9000, "1"));
        // 3000 + 2 x 2000 on the order; the minimum-charge line and the returned line do not count.
        assertEquals(3000, manager.getMinPayDetailInfo(order));

        order.getDetailList().add(mealLine("", 1, 4000, "0"));
        assertEquals(0, manager.getMinPayDetailInfo(order));
        assertEquals("no area minimum", 0, manager.getMinPayAmt("unknown-table"));
    }

    /**
     * Price and cashier price are set equal, so the result does not depend on which of the two the
     * shortfall uses. Passing dishState "1" stores dish state "2", the line the test counts as
     * returned; any other value leaves the state unset.
     */
    private static MealOrderProductModel mealLine(String detailType, double count, long price, String dishState) {
        MealOrderProductModel line = new MealOrderProductModel();
        line.setDetailType(detailType);
        line.setGoodsNumber(count);
        line.setGoodsPrice(price);
        line.setCashierDisPrice(price);
        if ("1".equals(dishState)) {
            line.setDishState("2");
        }
        return line;
    }
}
