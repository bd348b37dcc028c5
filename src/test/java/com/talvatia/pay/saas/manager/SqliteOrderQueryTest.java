/*
 * Exercises order storage in SqliteProductManager. Orders are read back through findOrders with
 * filters, a time window and a limit, saved twice to check they merge into one row, and picked for
 * notify screens. Held carts, their table caches and member records are also saved, found and
 * deleted. Each test builds its own rows through order and storeOrders, and the manager created in
 * setUp is the only state the tests share. Its listener is cleared first, so saves raise no
 * callbacks unless a test installs a listener.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Orders, held carts, table discount caches and members of orders as the order screens store and
 * read them back.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteOrderQueryTest {

    /**
     * One minute in milliseconds. Creation times are spaced by it so that the expected order of
     * results is fixed.
     */
    private static final long MINUTE = 60 * 1000L;

    private SqliteProductManager manager;
    /**
     * Taken once per test instance. Every creation time and window bound below is an offset from
     * it, so they line up exactly.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        // The tests count rows and expect to see only their own, so the manager must start with an
        // empty store.
        manager = DBTestSupport.freshManager();
        // No listener by default. The save test installs its own to count callbacks.
        manager.setOnDatabaseListener(null);
    }

    /**
     * Builds an unsaved order; the millisecond creation time becomes a Date.
     */
    private static OrderModel order(long orderNo, String thirdOrderNo, String type, String state, String payType, long crtTm) {
        OrderModel order = new OrderModel();
        order.setOrderNo(orderNo);
        order.setThirdOrderNo(thirdOrderNo);
        order.setOrderType(type);
        order.setOrderState(state);
        order.setPayType(payType);
        order.setCrtTm(new Date(crtTm));
        return order;
    }

    /**
     * Keeps result order, so the assertions check both which orders come back and their sequence.
     */
    private static List<Long> orderNos(List<OrderModel> orders) {
        List<Long> nos = new ArrayList<>();
        for (OrderModel order : orders) {
            nos.add(order.getOrderNo());
        }
        return nos;
    }

    /**
     * Stores five orders ten minutes apart, from 101 at now-50 to the one numbered 0 at now-10.
     * That last one has only the third number T105 and an empty pay type. Only 103 has table
     * desk-1 and is heavy.
     */
    private void storeOrders() {
        manager.saveOrUpdateOrder(order(101, "T101", "01", "03", "CASH", now - 50 * MINUTE));
        manager.saveOrUpdateOrder(order(102, "T102", "01", "05", "WECHAT", now - 40 * MINUTE));
        OrderModel table = order(103, "T103", "03", "01", "CASH", now - 30 * MINUTE);
        table.setTableTalvatiaId("desk-1");
        table.setHeavy(true);
        manager.saveOrUpdateOrder(table);
        manager.saveOrUpdateOrder(order(104, "T104", "01", "03", "CASH", now - 20 * MINUTE));
        manager.saveOrUpdateOrder(order(0, "T105", "01", "00", "", now - 10 * MINUTE));
    }

    @Test
    public void ordersByTypeStatePayTypeAndTable() {
        storeOrders();
        OrderQueryParams params = new OrderQueryParams();
        // With empty params and true, all five come back newest first: 0 at now-10, then 104, 103,
        // 102 and 101.
        assertEquals(Arrays.asList(0L, 104L, 103L, 102L, 101L), orderNos(manager.findOrders(params, true, null, null, 0)));

        params.orderType = "01";
        // Type 01 with list type 03 leaves 101 and 104, the two type-01 orders in state 03.
        // Passing false instead of true turns the order to oldest first.
        params.queryOrderListType = "03";
        assertEquals(Arrays.asList(104L, 101L), orderNos(manager.findOrders(params, true, null, null, 0)));
        assertEquals(Arrays.asList(101L, 104L), orderNos(manager.findOrders(params, false, null, null, 0)));

        params = new OrderQueryParams();
        params.payType = "WECHAT";
        // Only 102 was stored with pay type WECHAT.
        assertEquals(Collections.singletonList(102L), orderNos(manager.findOrders(params, true, null, null, 0)));

        params = new OrderQueryParams();
        params.tableTalvatiaId = "desk-1";
        assertEquals(Collections.singletonList(103L), orderNos(manager.findOrders(params, true, null, null, 0)));

        // the order number is found as order number or third order number
        params = new OrderQueryParams();
        params.orderNo = "102";
        // "102" matches the order number. "T105" matches the third order number of the order
        // stored with number 0.
        assertEquals(Collections.singletonList(102L), orderNos(manager.findOrders(params, true, null, null, 0)));
        params.orderNo = "T105";
        assertEquals(Collections.singletonList(0L), orderNos(manager.findOrders(params, true, null, null, 0)));
    }

    @Test
    public void pageWindowAndLimit() {
        storeOrders();
        OrderQueryParams params = new OrderQueryParams();
        Date from = new Date(now - 45 * MINUTE);
        Date to = new Date(now - 20 * MINUTE);
        // Window now-45 to now-20 holds 102 (now-40), 103 (now-30) and 104 (now-20), so the end
        // bound is inclusive. 101 at now-50 is too early, and the order numbered 0 at now-10 is
        // too late.
        assertEquals(Arrays.asList(104L, 103L, 102L), orderNos(manager.findOrders(params, true, from, to, 0)));
        // With only a start, the matches newest first are 0, 104, 103 and 102; the limit of 2
        // keeps the first two.
        assertEquals(Arrays.asList(0L, 104L), orderNos(manager.findOrders(params, true, from, null, 2)));
        // With only an end of now-40, 102 at exactly now-40 is kept along with 101.
        assertEquals(Arrays.asList(102L, 101L), orderNos(manager.findOrders(params, true, null, new Date(now - 40 * MINUTE), 0)));
    }

    @Test
    public void savingAnOrderAgainKeepsOneRowAndTellsTheListener() {
        // Records only the OrderModel callback; the other callbacks are left empty.
        final List<OrderModel> updates = new ArrayList<>();
        manager.setOnDatabaseListener(new OnDatabaseListener() {
            @Override
            public void onOrderUpdate(OrderModel order) {
                updates.add(order);
            }

            @Override
            public void onOrderUpdate(MealOrderInfoModel order) {
            }

            @Override
            public void onOrderUpdate(List<MealOrderInfoModel> orders) {
            }

            @Override
            public void onPrintRecordUpdate(String orderNo, String printNo, int status) {
            }

            @Override
            public void onOrderQueryList(List<String> orderNos) {
            }
        });
        // made offline: only a third order number, then the cloud's number arrives
        OrderModel offline = order(0, "T900", "01", "01", "", now);
        // The first save has number 0, so the row can only be found by its third order number.
        manager.saveOrUpdateOrder(offline);
        OrderModel simple = manager.findSimpleOrder("T900");
        assertNotNull(simple);
        // The row read back is given the number 900 and state 03, then saved again.
        simple.setOrderNo(900);
        simple.setOrderState("03");
        manager.saveOrUpdateOrder(simple);

        // One row remains, so the second save updated the first. The listener saw both saves, so
        // updates ends at 2.
        assertEquals(1, manager.findOrders().size());
        OrderModel found = manager.findOrder("900");
        assertEquals("03", found.getOrderState());
        assertEquals("T900", manager.findOrder("T900").getThirdOrderNo());
        assertEquals(2, updates.size());
        // Expects order 900 when its state 03 is among the given states, and nothing when only 05
        // is given.
        assertEquals(Collections.singletonList(900L), orderNos(manager.findOrders("900", "03", "05")));
        assertTrue(manager.findOrders("900", "05").isEmpty());
        assertNull(manager.findOrder("901"));

        // clearOrderData is expected to leave no orders at all.
        manager.clearOrderData();
        assertTrue(manager.findOrders().isEmpty());
    }

    @Test
    public void notifyScreenOrders() {
        // Start and end strings span now-60 to now+60 minutes, so order 4 at now-120 falls
        // outside.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String start = format.format(new Date(now - 60 * MINUTE));
        String end = format.format(new Date(now + 60 * MINUTE));
        manager.saveOrUpdateOrder(order(1, "", "01", "03", "CASH", now - 10 * MINUTE));
        manager.saveOrUpdateOrder(order(2, "", "01", "05", "CASH", now - 5 * MINUTE));
        OrderModel platform = order(3, "", "01", "03", "", now - 3 * MINUTE);
        platform.setChannelType("02");
        manager.saveOrUpdateOrder(platform);
        manager.saveOrUpdateOrder(order(4, "", "01", "03", "CASH", now - 120 * MINUTE));

        // With false, WORK returns 1 and 3, the state-03 orders inside the window, in creation
        // order. With true, order 3 drops out; it is the one with channel type 02 and an empty pay
        // type. GET with -5 returns only 2, the state-05 order.
        assertEquals(Arrays.asList(1L, 3L), orderNos(manager.findOrderByNotify(DataConstants.OrderNotifyType.ORDER_NOTIFY_WORK, false, 0, start, end)));
        assertEquals(Collections.singletonList(1L), orderNos(manager.findOrderByNotify(DataConstants.OrderNotifyType.ORDER_NOTIFY_WORK, true, 0, start, end)));
        assertEquals(Collections.singletonList(2L), orderNos(manager.findOrderByNotify(DataConstants.OrderNotifyType.ORDER_NOTIFY_GET, false, -5, start, end)));
    }

    @Test
    public void heldCartsAndTheirDiscountCaches() {
        // Held cart with type 0 and an empty table term id.
        DBOrderModel hold = new DBOrderModel();
        hold.setType(0);
        hold.setTableTermId("");
        hold.setTimeCrt(now - MINUTE);
        manager.saveOrUpdatePendingOrder(hold);
        // Light cart with type 1, table term lightTable, light table L1 and order number 77.
        DBOrderModel light = new DBOrderModel();
        light.setType(1);
        light.setTableTermId("lightTable");
        light.setLightTableId("L1");
        light.setOrderNo(77);
        manager.saveOrUpdatePendingOrder(light);
        // Saving writes the new row id back into the model, and the later cart gets the larger id.
        assertTrue(hold.getId() > 0);
        assertTrue(light.getId() > hold.getId());

        // The pending list shows only the held cart, not the light one.
        assertEquals(Collections.singletonList(hold.getId()), pendingIds(manager.getPendingOrderList()));
        // The light cart is found three ways: by table term, by order number with table term, and
        // by light table id.
        assertEquals(light.getId(), manager.getPendingOrderModel("lightTable").getId());
        assertEquals(light.getId(), manager.getPendingOrderModel(77, "lightTable").getId());
        assertEquals(light.getId(), manager.getPendingLightOrderModel("L1").getId());

        // the light cart's discounts are kept under the held cart's id
        TableCacheModel cache = new TableCacheModel();
        cache.setHeavy(false);
        cache.setOrderNo(light.getId());
        cache.setJson("{\"payList\":[{\"payType\":\"CASH\"}]}");
        manager.saveOrUpdateTableCacheModel(cache);
        // A second cache with the same heavy flag and order number is saved without json.
        TableCacheModel again = new TableCacheModel();
        again.setHeavy(false);
        again.setOrderNo(light.getId());
        manager.saveOrUpdateTableCacheModel(again);
        // The second save reuses the first row, whose id is written into again. Afterwards the
        // cache reports no ext pay info.
        assertEquals(cache.getId(), again.getId());
        assertFalse(manager.findTableCacheModel(null, light.getId(), null).hasExtPayInfo());

        // Heavy cache keyed by table id. It is looked up with order number 0, then deleted by
        // table id.
        TableCacheModel heavy = new TableCacheModel();
        heavy.setTableTalvatiaId("desk-1");
        heavy.setOrderNo(5000);
        manager.saveOrUpdateTableCacheModel(heavy);
        assertEquals(heavy.getId(), manager.findTableCacheModel("desk-1", 0, null).getId());
        manager.deleteTableCacheByTableId("desk-1", true);
        assertNull(manager.findTableCacheModel("desk-1", 0, null));

        // Deleting the light cart's cache and removing the cart by id leaves both lookups empty.
        manager.deleteTableCacheByOrderNo(light.getId());
        manager.removePendingOrder(light.getId());
        assertNull(manager.findTableCacheModel(null, light.getId(), null));
        assertNull(manager.getPendingOrderModel("lightTable"));
        // After removePendingOrder with an empty string, the list still holds the held cart.
        manager.removePendingOrder("");
        assertEquals(1, manager.getPendingOrderList().size());
    }

    /**
     * Row ids in list order.
     */
    private static List<Long> pendingIds(List<DBOrderModel> list) {
        List<Long> ids = new ArrayList<>();
        for (DBOrderModel model : list) {
            ids.add(model.getId());
        }
        return ids;
    }

    @Test
    public void membersOfOrders() {
        // Same openId and shop id 88 saved twice; the second save is expected to replace the
        // first, leaving 20 points.
        manager.saveOrUpdateMemberModel(new DBMemberModel("open-1", "{\"openId\":\"open-1\",\"userTotalPoint\":10}", 88));
        manager.saveOrUpdateMemberModel(new DBMemberModel("open-1", "{\"openId\":\"open-1\",\"userTotalPoint\":20}", 88));
        assertEquals(20, manager.findMemberInfo("open-1", 88).getUserTotalPoint());
        // Lookup with shop id 0 finds nothing. The lookup without a shop id finds the record.
        assertNull(manager.findMemberInfo("open-1", 0));
        assertEquals(20, manager.findMemberInfo("open-1").getUserTotalPoint());
        // After the delete, even the lookup without a shop id returns null.
        manager.deleteMemberInfo("open-1", 88);
        assertNull(manager.findMemberInfo("open-1"));
    }
}
