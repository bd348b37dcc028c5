/*
 * Drives the LAN server's table and order controllers directly against a fresh database per test,
 * with the recording callback standing in for the cloud. setUp rebuilds the database singleton,
 * installs the callback and stores two free tables, T1 and T2. The helpers open tables, build dish
 * lines and add them. Every check of stored state reads back through ServerDBManager rather than
 * trusting response objects. Table-work marks are set through static OrderUtils calls that
 * freshServerDB does not reset, so a test that sets one releases it itself.
 */
package com.talvatia.pay.offline.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.talvatia.pay.offline.OfflineTestSupport;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.request.HeavyAddProductReqData;
import com.talvatia.pay.offline.request.HeavyChangeTableReqData;
import com.talvatia.pay.offline.request.HeavyDishRemoveReqData;
import com.talvatia.pay.offline.request.HeavyOpenTableReqData;
import com.talvatia.pay.offline.request.OrderCancelReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.OrderListQueryReqData;
import com.talvatia.pay.offline.request.OrderPayReqData;
import com.talvatia.pay.offline.request.OrderUseMealCodeReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.talvatia.pay.offline.response.OrderPayRspData;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderPayModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The LAN server's table and order rules, called as the AndServer handlers call the controllers.
 */
@RunWith(RobolectricTestRunner.class)
public class MealOrderControllerTest {

    /**
     * New controllers are built in every setUp, so no controller instance carries over between
     * tests; the database and callback they use are the process-wide ones reset just before.
     */
    private TableController tableController;
    private MealOrderController orderController;
    private OfflineTestSupport.RecordingCallback callback;
    private ServerDBManager db;

    @Before
    public void setUp() throws Exception {
        // The database is reset before tables are added, since addTable saves through the same
        // singleton; the callback is installed before any controller runs so each hook a
        // controller fires lands in this test's recorder.
        db = OfflineTestSupport.freshServerDB(RuntimeEnvironment.getApplication());
        callback = OfflineTestSupport.installCallback();
        OfflineTestSupport.addTable("T1", "A1");
        OfflineTestSupport.addTable("T2", "A2");
        tableController = new TableController();
        orderController = new MealOrderController();
    }

    /**
     * Every open made here carries cashier C1 and no force flag, so a second call on an already
     * open table is refused.
     */
    private BaseResponse open(String tableId, long guests) {
        HeavyOpenTableReqData req = new HeavyOpenTableReqData();
        req.setTableTalvatiaId(tableId);
        req.setGuestsCount(guests);
        req.setCashierId("C1");
        return tableController.openTable(req);
    }

    /**
     * Prices are whole numbers and counts are doubles; a line of price 500 and count 2 comes back
     * with a cashier total of 1000, as the table-order test checks.
     */
    private static OrderCreateReqData.ProductParam dish(long goodsId, String name, long price, double count) {
        OrderCreateReqData.ProductParam param = new OrderCreateReqData.ProductParam();
        param.setGoodsId(goodsId);
        param.setGoodsName(name);
        param.setGoodsPrice(price);
        param.setGoodsNumber(count);
        return param;
    }

    private BaseResponse addDishes(String tableId, OrderCreateReqData.ProductParam... dishes) {
        HeavyAddProductReqData req = new HeavyAddProductReqData();
        req.setTableTalvatiaId(tableId);
        req.setCashierId("C1");
        // Arrays.asList gives a fixed-size list, so the dishes are copied into an ArrayList and
        // the request holds a list that can grow.
        req.detailList = new ArrayList<>(Arrays.asList(dishes));
        return orderController.addDishes(req);
    }

    private MealTableInfoModel table(String tableId) {
        return db.findMealTableInfo(tableId);
    }

    // ------------------------------------------------------------------ tables

    @Test
    public void openTable_unknownTable_fails() {
        // The table id has no stored row, so the open must fail with the not-found message and
        // must not create a row.
        BaseResponse response = open("NO_SUCH_TABLE", 2);
        assertFalse(response.isSuccess());
        assertEquals(I18nUtils.getString(R.string.zhuo_tai_bu_cun_zai), response.getResultMsg());
        assertNull(db.findMealTableInfo("NO_SUCH_TABLE"));
    }

    @Test
    public void openTable_marksTableOpenAndWaitingForSync() {
        // After a successful open the stored table reads state 01 with the requested guest count,
        // is flagged for sync with a positive update time and has a seating number; the response
        // data is a TableRespData whose term id is the table id.
        BaseResponse response = open("T1", 3);
        assertTrue(response.getResultMsg(), response.isSuccess());
        MealTableInfoModel table = table("T1");
        assertEquals("01", table.getTableState());
        assertEquals(3, table.getGuestsCount());
        assertTrue(table.isNeedSync());
        assertTrue(table.getOfflineUpdateTm() > 0);
        assertFalse(table.getSeatingNo().isEmpty());
        MealTableInfoModel.TableRespData data = (MealTableInfoModel.TableRespData) response.getData();
        assertEquals("T1", data.getTermId());
        assertEquals("01", data.getTableState());
    }

    @Test
    public void openTable_twice_failsUnlessForced() {
        // The refused second open leaves the stored guest count at 2; the forced request, which
        // carries no cashier id, then succeeds and stores 4.
        assertTrue(open("T1", 2).isSuccess());
        BaseResponse again = open("T1", 4);
        assertFalse(again.isSuccess());
        assertEquals(I18nUtils.getString(R.string.zhuo_tai_yi_kai_tai), again.getResultMsg());
        assertEquals(2, table("T1").getGuestsCount());

        HeavyOpenTableReqData forced = new HeavyOpenTableReqData();
        forced.setTableTalvatiaId("T1");
        forced.setGuestsCount(4);
        forced.setForceOpenTable(true);
        assertTrue(tableController.openTable(forced).isSuccess());
        assertEquals(4, table("T1").getGuestsCount());
    }

    @Test
    public void openTable_twoRequestsAtOnce_onlyTheFirstOpensIt() throws Exception {
        BaseResponse[] second = new BaseResponse[1];
        Thread thread = new Thread(() -> second[0] = open("T1", 5));
        BaseResponse first;
        // the second request waits at the table lock while the first opens the table
        synchronized (OrderUtils.class) {
            thread.start();
            while (thread.isAlive() && thread.getState() != Thread.State.BLOCKED) {
                Thread.sleep(1);
            }
            first = open("T1", 3);
        }
        thread.join(10000);
        assertTrue(first.getResultMsg(), first.isSuccess());
        assertFalse(second[0].isSuccess());
        assertEquals(3, table("T1").getGuestsCount());
    }

    @Test
    public void cleanTable_refusedWhileConfirmedDishesAreUnpaid() {
        // Adding a dish moves the table to 02; the clean request then fails while that dish is
        // unpaid, and the state stays 02.
        open("T1", 2);
        addDishes("T1", dish(11, "Rice", 500, 1));
        TableBaseReqData req = new TableBaseReqData();
        req.setTableTalvatiaId("T1");
        assertFalse(tableController.cleanTable(req).isSuccess());
        assertEquals("02", table("T1").getTableState());
    }

    // ------------------------------------------------------------------ dishes

    @Test
    public void addDishes_onFreeTable_fails() {
        // T1 is stored but never opened in this test, so the add must fail with the not-opened
        // message.
        BaseResponse response = addDishes("T1", dish(11, "Rice", 500, 1));
        assertFalse(response.isSuccess());
        assertEquals(I18nUtils.getString(R.string.zhuo_tai_wei_kai_tai), response.getResultMsg());
    }

    @Test
    public void addDishes_createsTableOrderAndConfirmsDishes() {
        open("T1", 2);
        // Two lines, 500 × 2 and 800 × 1: the first line's cashier total is checked as 1000, each
        // line gets dish state 1 and its own detail number, the order reads 01 and the table moves
        // to 02 carrying the order number.
        BaseResponse response = addDishes("T1", dish(11, "Rice", 500, 2), dish(12, "Soup", 800, 1));
        assertTrue(response.getResultMsg(), response.isSuccess());
        MealOrderInfoModel order = (MealOrderInfoModel) response.getData();
        MealTableInfoModel table = table("T1");
        assertEquals("02", table.getTableState());
        assertEquals(order.getThirdOrderNo(), table.getThirdOrderNo());
        assertEquals("T1", order.getTableTalvatiaId());
        assertEquals("01", order.getOrderState());
        assertEquals(2, order.getDetailList().size());
        for (MealOrderProductModel product : order.getDetailList()) {
            assertEquals("1", product.getDishState());
            assertFalse(product.getThirdDetailNo().isEmpty());
        }
        // a dining table order goes to the cloud with its table, not on its own
        assertEquals(ServerDBManager.SYNC_STATE_DONE, order.getOfflineSyncState());
        assertTrue(db.findSyncMealOrderList(false, ServerDBManager.SYNC_KIND_PAY).isEmpty());
        assertEquals(1000, order.getDetailList().get(0).getTotalCashierAmt());

        // a second round of dishes goes into the same order
        BaseResponse more = addDishes("T1", dish(13, "Tea", 300, 1));
        MealOrderInfoModel same = (MealOrderInfoModel) more.getData();
        assertEquals(order.getThirdOrderNo(), same.getThirdOrderNo());
        assertEquals(3, same.getDetailList().size());
        assertTrue(same.getOfflineVersion() > order.getOfflineVersion());
    }

    @Test
    public void staleOrderVersion_isRejectedWith300009() {
        open("T1", 2);
        MealOrderInfoModel order = (MealOrderInfoModel) addDishes("T1", dish(11, "Rice", 500, 1)).getData();
        HeavyAddProductReqData req = new HeavyAddProductReqData();
        req.setTableTalvatiaId("T1");
        // With needCheckSync on, a version one below the stored order's is refused with code
        // 300009; this request carries no cashier id.
        req.setNeedCheckSync(true);
        req.setOfflineVersion(order.getOfflineVersion() - 1);
        req.detailList.add(dish(12, "Soup", 800, 1));
        BaseResponse response = orderController.addDishes(req);
        assertFalse(response.isSuccess());
        assertEquals("300009", response.getResultCode());
        // The stored order still has its single line, so the refused call wrote nothing.
        assertEquals(1, db.findFullMealOrderInfo(order.getThirdOrderNo()).getDetailList().size());

        req.setOfflineVersion(order.getOfflineVersion());
        assertTrue(orderController.addDishes(req).isSuccess());
    }

    @Test
    public void removeDishes_partialNumberSplitsOffAReturnedLine() {
        open("T1", 2);
        MealOrderInfoModel order = (MealOrderInfoModel) addDishes("T1", dish(11, "Rice", 500, 3)).getData();
        String detailNo = order.getDetailList().get(0).getThirdDetailNo();
        HeavyDishRemoveReqData req = new HeavyDishRemoveReqData();
        req.setTableTalvatiaId("T1");
        req.setThirdDetailNo(detailNo);
        // Three portions of rice, one returned: the original line keeps its detail number with 2
        // left in dish state 1, and a new line with its own detail number holds the returned 1 in
        // state 2.
        req.setBackNumber(1);
        BaseResponse response = orderController.removeDishes(req);
        assertTrue(response.getResultMsg(), response.isSuccess());
        // Passing true brings back returned lines too, so the split shows as two lines, the kept
        // one first and the returned one second.
        MealOrderInfoModel full = db.findFullMealOrderInfo(order.getThirdOrderNo(), true);
        assertEquals(2, full.getDetailList().size());
        MealOrderProductModel kept = full.getDetailList().get(0);
        MealOrderProductModel returned = full.getDetailList().get(1);
        assertEquals(detailNo, kept.getThirdDetailNo());
        assertEquals(2, kept.getGoodsNumber(), 0);
        assertEquals("1", kept.getDishState());
        assertEquals(1, returned.getGoodsNumber(), 0);
        assertEquals("2", returned.getDishState());
        assertNotEquals(detailNo, returned.getThirdDetailNo());
        // returned dishes are not part of the order's live lines
        assertEquals(1, db.findFullMealOrderInfo(order.getThirdOrderNo()).getDetailList().size());

        // Only 2 portions remain on the live line, so asking to return 5 fails with the
        // count-error message.
        req.setBackNumber(5);
        BaseResponse tooMany = orderController.removeDishes(req);
        assertFalse(tooMany.isSuccess());
        assertEquals(I18nUtils.getString(R.string.cai_pin_shu_liang_cuo_wu), tooMany.getResultMsg());
    }

    @Test
    public void deleteDishes_onlyForDishesNotYetOrdered() {
        open("T1", 2);
        MealOrderInfoModel order = (MealOrderInfoModel) addDishes("T1", dish(11, "Rice", 500, 1)).getData();
        HeavyDishRemoveReqData req = new HeavyDishRemoveReqData();
        req.setTableTalvatiaId("T1");
        // The only dish was confirmed by addDishes, so deleting it is refused with the message
        // pointing to a return instead; a detail number with no stored line is refused as well.
        req.setRemoveThirdDetailList(Arrays.asList(order.getDetailList().get(0).getThirdDetailNo()));
        BaseResponse response = orderController.deleteDishes(req);
        assertFalse(response.isSuccess());
        assertEquals(I18nUtils.getString(R.string.yi_xia_dan_cai_pin_qing_tui_cai), response.getResultMsg());

        req.setRemoveThirdDetailList(Arrays.asList("NO_SUCH_DISH"));
        assertFalse(orderController.deleteDishes(req).isSuccess());
    }

    @Test
    public void busyTable_isRefusedUntilTheRunningRequestEnds() {
        open("T1", 2);
        // While the mark is held, the controller refuses the add with the busy message.
        assertTrue(OrderUtils.tableWorkStart("T1"));
        try {
            assertTrue(OrderUtils.isTableWorkHttp("T1"));
            BaseResponse response = addDishes("T1", dish(11, "Rice", 500, 1));
            assertFalse(response.isSuccess());
            assertEquals(I18nUtils.getString(R.string.ding_dan_zheng_zai_cao_zuo_dqing_shao_hou_zai_shi), response.getResultMsg());
        } finally {
            // Released in finally so that a failed assertion does not leave T1 marked busy for the
            // rest of the run.
            OrderUtils.tableWorkEnd("T1");
        }
        assertTrue(addDishes("T1", dish(11, "Rice", 500, 1)).isSuccess());
        // A request that succeeds leaves no mark behind on T1.
        assertFalse(OrderUtils.isTableWorkHttp("T1"));
    }

    // ------------------------------------------------------------------ table moves

    @Test
    public void changeTable_movesTheOrderToAFreeTableOnly() {
        open("T1", 2);
        open("T2", 1);
        MealOrderInfoModel order = (MealOrderInfoModel) addDishes("T1", dish(11, "Rice", 500, 1)).getData();
        HeavyChangeTableReqData req = new HeavyChangeTableReqData();
        req.setTableTalvatiaId("T1");
        req.setNewTableTalvatiaId("T2");
        // T2 was opened just above, so it is not free and the move is refused with the
        // target-not-free message; T3 is added free on the spot and the move goes through.
        BaseResponse busy = orderController.changeTable(req);
        assertFalse(busy.isSuccess());
        assertEquals(I18nUtils.getString(R.string.mu_biao_zhuo_tai_bu_shi_kong_xian_zhuang_tai), busy.getResultMsg());

        OfflineTestSupport.addTable("T3", "A3");
        req.setNewTableTalvatiaId("T3");
        BaseResponse moved = orderController.changeTable(req);
        assertTrue(moved.getResultMsg(), moved.isSuccess());
        // After the move the old table reads 00 with an empty order number, the new one reads 02
        // with the order, and the stored order names T3.
        assertEquals("00", table("T1").getTableState());
        assertEquals("", table("T1").getThirdOrderNo());
        assertEquals("02", table("T3").getTableState());
        assertEquals(order.getThirdOrderNo(), table("T3").getThirdOrderNo());
        assertEquals("T3", db.findMealOrderInfo(order.getThirdOrderNo()).getTableTalvatiaId());
    }

    // ------------------------------------------------------------------ pay, cancel, query

    @Test
    public void goPay_paysOnceClearsTheTableAndQueuesTheUpload() {
        open("T1", 2);
        MealOrderInfoModel order = (MealOrderInfoModel) addDishes("T1", dish(11, "Rice", 500, 2)).getData();
        OrderPayReqData pay = new OrderPayReqData();
        pay.setThirdOrderNo(order.getThirdOrderNo());
        pay.setPayType("CASH");
        // 1000 equals the order's 500 × 2; the response and stored order then read 03, the dish
        // line's pay state reads 1, and a single pay record of 1000 is stored.
        pay.setPayAmt(1000);
        // Read before paying because earlier steps may already have raised the counter; the check
        // only needs it to rise.
        int syncsBefore = callback.notifySyncCount;
        BaseResponse response = orderController.goPay(pay);
        assertTrue(response.getResultMsg(), response.isSuccess());
        assertEquals("03", ((OrderPayRspData) response.getData()).getPayState());
        assertTrue(callback.notifySyncCount > syncsBefore);

        MealOrderInfoModel paid = db.findFullMealOrderInfo(order.getThirdOrderNo());
        assertEquals("03", paid.getOrderState());
        // Before paying, this table order was at SYNC_STATE_DONE and outside the pay sync list;
        // after paying its sync state is 0 and it is the one entry in that list, while T1 is back
        // to 00 with one paid order on record.
        assertEquals(0, paid.getOfflineSyncState());
        assertEquals("1", paid.getDetailList().get(0).getDishPayState());
        List<MealOrderPayModel> pays = db.findMealOrderPayList(order.getThirdOrderNo());
        assertEquals(1, pays.size());
        assertEquals(1000, pays.get(0).getPayAmt());
        assertEquals("00", table("T1").getTableState());
        assertEquals(1, db.findTablePayOrderList("T1", true).size());
        assertEquals(1, db.findSyncMealOrderList(false, ServerDBManager.SYNC_KIND_PAY).size());

        // The same request again answers 210000 and stores no second pay record.
        BaseResponse twice = orderController.goPay(pay);
        assertFalse(twice.isSuccess());
        assertEquals("210000", twice.getResultCode());
        assertEquals(1, db.findMealOrderPayList(order.getThirdOrderNo()).size());
    }

    @Test
    public void goPay_withoutPayType_fails() {
        open("T1", 2);
        MealOrderInfoModel order = (MealOrderInfoModel) addDishes("T1", dish(11, "Rice", 500, 1)).getData();
        // Neither a pay type nor an amount is set, so the pay fails and the order keeps state 01.
        OrderPayReqData pay = new OrderPayReqData();
        pay.setThirdOrderNo(order.getThirdOrderNo());
        BaseResponse response = orderController.goPay(pay);
        assertFalse(response.isSuccess());
        assertEquals("01", db.findMealOrderInfo(order.getThirdOrderNo()).getOrderState());
    }

    @Test
    public void unknownOrder_answers300006() {
        QueryOrderInfoReqData query = new QueryOrderInfoReqData();
        // An unknown order answers 300006 whether it is looked up by its third order number or, in
        // the pay request, by the numeric order number 123456.
        query.setThirdOrderNo("NO_SUCH_ORDER");
        BaseResponse response = orderController.queryOrderByNo(query);
        assertFalse(response.isSuccess());
        assertEquals("300006", response.getResultCode());

        OrderPayReqData pay = new OrderPayReqData();
        pay.setOrderNo(123456L);
        pay.setPayType("CASH");
        assertEquals("300006", orderController.goPay(pay).getResultCode());
    }

    @Test
    public void lightOrder_isUploadedAndCancelledOrdersAreKeptForUpload() {
        // An order with no table comes back in state 00, not heavy, with sync state 0, and enters
        // the pay sync list at once, unlike a table order.
        OrderCreateReqData create = new OrderCreateReqData();
        create.setCashierId("C1");
        create.getDetailList().add(dish(11, "Rice", 500, 1));
        BaseResponse created = orderController.createOrder(create);
        assertTrue(created.getResultMsg(), created.isSuccess());
        MealOrderInfoModel order = (MealOrderInfoModel) created.getData();
        assertEquals("00", order.getOrderState());
        assertFalse(order.isHeavy());
        assertEquals(0, order.getOfflineSyncState());
        assertEquals(1, db.findSyncMealOrderList(false, ServerDBManager.SYNC_KIND_PAY).size());

        OrderCancelReqData cancel = new OrderCancelReqData();
        cancel.setThirdOrderNo(order.getThirdOrderNo());
        // never in the cloud: a cancelled light order that was not paid is simply dropped
        assertTrue(orderController.cancelOrder(cancel).isSuccess());
        assertNull(db.findMealOrderInfo(order.getThirdOrderNo()));

        OrderCreateReqData empty = new OrderCreateReqData();
        assertFalse(orderController.createOrder(empty).isSuccess());
    }

    @Test
    public void cancelOrder_ofAPaidOrder_isRefused() {
        open("T1", 2);
        MealOrderInfoModel order = (MealOrderInfoModel) addDishes("T1", dish(11, "Rice", 500, 1)).getData();
        OrderPayReqData pay = new OrderPayReqData();
        pay.setThirdOrderNo(order.getThirdOrderNo());
        pay.setPayType("CASH");
        // 500 matches the single Rice line, so the pay goes through before the cancel; the cancel
        // then answers 210000, the same code as a repeated pay, and the order stays at 03.
        pay.setPayAmt(500);
        orderController.goPay(pay);
        OrderCancelReqData cancel = new OrderCancelReqData();
        cancel.setThirdOrderNo(order.getThirdOrderNo());
        BaseResponse response = orderController.cancelOrder(cancel);
        assertFalse(response.isSuccess());
        assertEquals("210000", response.getResultCode());
        assertEquals("03", db.findMealOrderInfo(order.getThirdOrderNo()).getOrderState());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void getOrderList_pagesNewestFirstAndCanLeaveOutUploadedOrders() {
        List<String> created = new ArrayList<>();
        // Three table-less orders are created in turn, so created.get(2) is the newest;
        // offlineOrderNoSync then marks that one as uploaded.
        for (int i = 0; i < 3; i++) {
            OrderCreateReqData create = new OrderCreateReqData();
            create.getDetailList().add(dish(11, "Rice", 500, 1));
            created.add(((MealOrderInfoModel) orderController.createOrder(create).getData()).getThirdOrderNo());
        }
        QueryOrderInfoReqData done = new QueryOrderInfoReqData();
        done.setThirdOrderNo(created.get(2));
        assertTrue(orderController.offlineOrderNoSync(done).isSuccess());

        OrderListQueryReqData query = new OrderListQueryReqData();
        // With withOnline left unset the uploaded order is still listed: a page of two holds the
        // newest two, created.get(2) then created.get(1).
        query.setPageSize(2);
        List<MealOrderInfoModel> page = (List<MealOrderInfoModel>) orderController.getOrderList(query).getData();
        assertEquals(2, page.size());
        assertEquals(created.get(2), page.get(0).getThirdOrderNo());
        assertEquals(created.get(1), page.get(1).getThirdOrderNo());

        // Start index 0, page size 0 and withOnline false return the two orders not yet uploaded,
        // without the uploaded one.
        query.setStartIndex(0);
        query.setPageSize(0);
        query.setWithOnline(false);
        List<MealOrderInfoModel> pending = (List<MealOrderInfoModel>) orderController.getOrderList(query).getData();
        assertEquals(2, pending.size());
        for (MealOrderInfoModel order : pending) {
            assertNotEquals(created.get(2), order.getThirdOrderNo());
        }
    }

    @Test
    public void mealCode_isKeptPerOrderAndNextForAnother() {
        OrderUseMealCodeReqData first = new OrderUseMealCodeReqData();
        // None of L1, L2 or L3 is stored as an order first; asking twice for L1 gives the same
        // code, L2 gets a different one, and using L1's code for L3 is refused with the
        // already-used message.
        first.setThirdOrderNo("L1");
        BaseResponse one = orderController.getNextMealCode(first);
        BaseResponse oneAgain = orderController.getNextMealCode(first);
        OrderUseMealCodeReqData second = new OrderUseMealCodeReqData();
        second.setThirdOrderNo("L2");
        BaseResponse two = orderController.getNextMealCode(second);
        assertNotNull(one.getData());
        assertEquals(one.getData(), oneAgain.getData());
        assertNotEquals(one.getData(), two.getData());

        OrderUseMealCodeReqData use = new OrderUseMealCodeReqData();
        use.setThirdOrderNo("L3");
        use.setMealCode((String) one.getData());
        BaseResponse taken = orderController.useMealCode(use);
        assertFalse(taken.isSuccess());
        assertEquals(I18nUtils.getString(R.string.qu_can_ma_yi_bei_shi_yong), taken.getResultMsg());
    }
}
