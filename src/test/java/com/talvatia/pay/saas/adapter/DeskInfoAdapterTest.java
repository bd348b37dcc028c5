/*
 * Checks DeskInfoAdapter's static helpers for the table card. Plain state codes map straight to a
 * drawable, while a paid order or a near reservation held by the shared DeskStateManager singleton
 * changes the colour. The duration helper is handed the current time, so each expected text is
 * worked out from that same value.
 */
package com.talvatia.pay.saas.adapter;

import static org.junit.Assert.assertEquals;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The colour a table card shows for its state, and the time since the table was opened.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskInfoAdapterTest {

    /**
     * The colour lookup needs only an id and a state code. The id is also what links a desk to
     * orders and reservations held in DeskStateManager.
     */
    private static DeskInfoModel desk(String termId, String state) {
        DeskInfoModel desk = new DeskInfoModel();
        desk.setTermId(termId);
        desk.setTableState(state);
        return desk;
    }

    @Test
    public void cardColourFollowsTheTableState() {
        // Codes "00", "01" and "02" map to normal, open and order. Code "04" maps to print and
        // "03" to clear, so the codes do not follow the drawables' order.
        assertEquals(R.drawable.table_state_normal, DeskInfoAdapter.getStateBackground(desk("bg-free", "00")));
        assertEquals(R.drawable.table_state_open, DeskInfoAdapter.getStateBackground(desk("bg-open", "01")));
        assertEquals(R.drawable.table_state_order, DeskInfoAdapter.getStateBackground(desk("bg-order", "02")));
        assertEquals(R.drawable.table_state_print, DeskInfoAdapter.getStateBackground(desk("bg-print", "04")));
        assertEquals(R.drawable.table_state_clear, DeskInfoAdapter.getStateBackground(desk("bg-clear", "03")));

        // A desk in state "02" shows pay_done once the manager holds its order 91 in STATE_PAID,
        // with one dish and the same table id.
        DeskInfoModel paid = desk("bg-paid", "02");
        paid.setOrderNo(91);
        DeskStateManager.getInstance().updateDeskList(Collections.singletonList(paid));
        OrderModel order = new OrderModel();
        order.setOrderNo(91);
        order.setTableTalvatiaId("bg-paid");
        order.setOrderState(OrderModel.STATE_PAID);
        OrderProductModel dish = new OrderProductModel();
        dish.setDishState("1");
        dish.setGoodsNumber(1);
        order.setDetailList(new ArrayList<>(Collections.singletonList(dish)));
        DeskStateManager.getInstance().updateOrderModel(order);
        assertEquals(R.drawable.table_state_pay_done, DeskInfoAdapter.getStateBackground(paid));
    }

    @Test
    public void aFreeTableBookedSoonShowsItsReservation() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        DeskReserveModel soon = new DeskReserveModel();
        soon.setReserveNo("soon");
        soon.setReserveState("01");
        soon.setTableId("bg-reserved");
        soon.setReserveTime(format.format(new Date(System.currentTimeMillis() + 30 * 60000L)));
        DeskReserveModel later = new DeskReserveModel();
        later.setReserveNo("later");
        later.setReserveState("01");
        later.setTableId("bg-later");
        later.setReserveTime(format.format(new Date(System.currentTimeMillis() + 24 * 3600000L)));
        // "soon" is 30 minutes ahead and "later" is 24 hours ahead, both in state "01". Only the
        // first turns its free table's card to the reserve colour.
        DeskStateManager.getInstance().setReserveList(java.util.Arrays.asList(soon, later));
        assertEquals(R.drawable.table_state_reserve, DeskInfoAdapter.getStateBackground(desk("bg-reserved", "00")));
        assertEquals(R.drawable.table_state_normal, DeskInfoAdapter.getStateBackground(desk("bg-later", "00")));
        // The manager outlives this test, so its reservations are cleared for the tests that
        // follow.
        DeskStateManager.getInstance().setReserveList(null);
    }

    @Test
    public void openDurationIsHoursAndMinutes() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        // An open time of 65 minutes and 1 s ago gives "1:05", that is one hour and two-digit
        // minutes. An open time of 1 s ago gives "0:00", because seconds are dropped.
        assertEquals("1:05", DeskInfoAdapter.getOpenDuration(format.format(new Date(now - 65 * 60000L - 1000)), now));
        assertEquals("0:00", DeskInfoAdapter.getOpenDuration(format.format(new Date(now - 1000)), now));
        // An empty or unparseable open time gives an empty string instead of an exception.
        assertEquals("", DeskInfoAdapter.getOpenDuration("", now));
        assertEquals("", DeskInfoAdapter.getOpenDuration("not a time", now));
    }
}
