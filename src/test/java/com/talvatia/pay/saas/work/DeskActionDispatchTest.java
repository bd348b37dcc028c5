/*
 * Tests Action.DeskActionWorkManager through a subclass whose sendAction records the action name
 * and request instead of sending them, then calls onCartAction with menu ids and reads what was
 * recorded. The fixtures give a desk in table state "02" and an order of four dish lines: two
 * pieces in dish state "1", one piece in state "0", a service-fee line, and three pieces in state
 * "1". Which lines an action picks is read against these lines. onCartAction returns true for the
 * ids it dispatches and false for the ids it leaves to the cart screen. The static build*Req and
 * tableStatesFor helpers are called directly, and the last test uses a plain instance to cover
 * operator choice, name lookup and the refund menu.
 */
package com.talvatia.pay.saas.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.HeavyDishHurryReqData;
import com.talvatia.pay.offline.request.HeavyDishMoveReqData;
import com.talvatia.pay.offline.request.HeavyDishRemoveReqData;
import com.talvatia.pay.offline.request.HeavyMergeOrderReqData;
import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
import com.talvatia.pay.offline.request.HeavyUpdateTableReqData;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The cart action dispatch of a table order: which table action each menu id sends and with what,
 * which ids are left to the cart screen, and the requests the table-picking actions build.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskActionDispatchTest {

    /**
     * Keeps what would be sent instead of sending it.
     */
    private static class RecordingManager extends Action.DeskActionWorkManager {
        /**
         * Both lists grow in step, one entry per sendAction call, so index i of each refers to the
         * same call; the tests read them by position.
         */
        final List<String> actions = new ArrayList<>();
        final List<BaseReqData> requests = new ArrayList<>();

        /**
         * The override is allowed because the test lives in the same package as the
         * package-private sendAction. The listener is ignored, so no callback ever runs.
         */
        @Override
        void sendAction(String action, BaseReqData reqData, OnDataListener<OrderModel> listener) {
            actions.add(action);
            requests.add(reqData);
        }
    }

    /**
     * JUnit builds a new test-class instance for each test method, so each test starts with empty
     * recording lists.
     */
    private final RecordingManager manager = new RecordingManager();

    /**
     * The terminal id also forms the table name "Table <id>", which the hurry request echoes. The
     * open cashier id "c1" is what clearOpenCashierId later empties.
     */
    private static DeskInfoModel desk(String termId) {
        DeskInfoModel desk = new DeskInfoModel();
        desk.setTermId(termId);
        desk.setTableNm("Table " + termId);
        desk.setTableState("02");
        desk.setOpenCashierId("c1");
        return desk;
    }

    /**
     * The goods price 1000 and the cashier price 900 differ, so a request that carries 900 shows
     * that the cashier price was copied.
     */
    private static OrderProductModel dish(long detailNo, String thirdDetailNo, double count, String detailType, String dishState) {
        OrderProductModel dish = new OrderProductModel();
        dish.setDetailNo(detailNo);
        dish.setThirdDetailNo(thirdDetailNo);
        dish.setGoodsName("dish" + detailNo);
        dish.setGoodsNumber(count);
        dish.setGoodsPrice(1000);
        dish.setCashierDisPrice(900);
        dish.setDetailType(detailType);
        dish.setDishState(dishState);
        return dish;
    }

    /**
     * The order numbers 5001 and "T5001" are what the built requests echo back.
     */
    private static OrderModel order() {
        OrderModel order = new OrderModel();
        order.setOrderNo(5001);
        order.setThirdOrderNo("T5001");
        order.setOrderState(OrderModel.STATE_WAIT_PAY);
        order.setGuestsCount(4);
        order.setDetailList(new ArrayList<>(Arrays.asList(
                dish(1, "D1", 2, "", "1"),
                dish(2, "D2", 1, "", "0"),
                dish(3, "D3", 1, OrderProductModel.DETAIL_TYPE_SERVICE_FEE, "1"),
                dish(4, "D4", 3, "", "1"))));
        return order;
    }

    private static CartProductModel chosen(OrderProductModel dish) {
        return new CartProductModel(dish);
    }

    @Test
    public void hurryHoldAndFireSendTheChosenDishesWithTheirActionType() {
        OrderModel order = order();
        DeskInfoModel desk = desk("t1");
        // ca_1 with only the fourth line (D4, detail number 4) chosen.
        assertTrue(manager.onCartAction(null, "ca_1", desk, order, Collections.singletonList(chosen(order.getDetailList().get(3))), null));
        // A null selection and an empty list are both accepted and still dispatched.
        assertTrue(manager.onCartAction(null, "ca_18", desk, order, null, null));
        assertTrue(manager.onCartAction(null, "ca_23", desk, order, new ArrayList<CartProductModel>(), null));
        // All three ids use the same hurryDish action; only the request's action type differs,
        // "1", "2" and "3".
        assertEquals(Arrays.asList("hurryDish", "hurryDish", "hurryDish"), manager.actions);

        HeavyDishHurryReqData hurry = (HeavyDishHurryReqData) manager.requests.get(0);
        assertEquals("1", hurry.getActonType());
        assertEquals(Collections.singletonList("D4"), hurry.getHurryThirdDetailList());
        assertArrayEquals(new long[]{4}, hurry.getHurryDetailList());
        assertEquals("t1", hurry.getTableTalvatiaId());
        assertEquals("Table t1", hurry.getTableTermName());
        assertEquals(5001, hurry.getOrderNo());
        assertEquals("T5001", hurry.getThirdOrderNo());

        // Nothing chosen: every dish still on the order, returned and fee lines left out.
        HeavyDishHurryReqData hold = (HeavyDishHurryReqData) manager.requests.get(1);
        assertEquals("2", hold.getActonType());
        // From D1..D4, D2 (dish state "0") and D3 (the fee line) drop out, leaving D1 and D4.
        assertEquals(Arrays.asList("D1", "D4"), hold.getHurryThirdDetailList());
        assertEquals("3", ((HeavyDishHurryReqData) manager.requests.get(2)).getActonType());
    }

    @Test
    public void servedLockAndPreBillGoToTheirTableActions() {
        OrderModel order = order();
        DeskInfoModel desk = desk("t2");
        // ca_13 with nothing chosen picks the same lines as hurry did, 1 and 4, but sends them as
        // Long detail numbers.
        manager.onCartAction(null, "ca_13", desk, order, null, null);
        HeavyDishFinishReqData finish = (HeavyDishFinishReqData) manager.requests.get(0);
        assertEquals("updateDishFinishState", manager.actions.get(0));
        assertEquals(Arrays.asList(1L, 4L), finish.getFinishDetailList());

        // 501112 toggles the lock through modifyOrderBaseInfo and carries the order's guest count
        // of 4.
        manager.onCartAction(null, "501112", desk, order, null, null);
        HeavyUpdateTableReqData lock = (HeavyUpdateTableReqData) manager.requests.get(1);
        assertEquals("modifyOrderBaseInfo", manager.actions.get(1));
        assertEquals("1", lock.getIsOrderLocked());
        assertEquals(4, lock.getGuestsCount());

        // A locked order is unlocked by the same action.
        order.setJson("{\"orderNo\":5001,\"isOrderLocked\":\"1\"}");
        assertTrue(Action.DeskActionWorkManager.isOrderLocked(order));
        manager.onCartAction(null, "501112", desk, order, null, null);
        assertEquals("0", ((HeavyUpdateTableReqData) manager.requests.get(2)).getIsOrderLocked());
    }

    /** A single unit cannot be split; nothing is asked or sent (CartActionJobsTest splits a count asked). */
    @Test
    public void splitDishLeavesASingleUnit() {
        OrderModel order = order();
        order.getDetailList().get(0).setGoodsNumber(1);
        // The only chosen line now holds one piece, so ca_12 returns before asking for a count or
        // calling sendAction.
        manager.onCartAction(null, "ca_12", desk("t3"), order, Collections.singletonList(chosen(order.getDetailList().get(0))), null);
        assertTrue(manager.actions.isEmpty());
    }

    @Test
    public void idsTheCartScreenHandlesAreNotDispatched() {
        // Each of these ids, including an unrecognised one, takes the same return-false path.
        // ca_42 and ca_43 are the two ids of the refund menu.
        for (String id : new String[]{"ca_0", "501114", "501115", "ca_31", "ca_32", "ca_33", "ca_15", "ca_44", "ca_47", "ca_42", "ca_43", "unknown"}) {
            assertFalse(id, manager.onCartAction(null, id, desk("t4"), order(), null, null));
        }
        // A false return also means sendAction was not reached.
        assertTrue(manager.actions.isEmpty());
    }

    @Test
    public void tablePickingActionsBuildTheirRequests() {
        OrderModel order = order();
        DeskInfoModel desk = desk("t5");
        DeskInfoModel other = desk("t6");
        // The other desk carries its own order numbers, which the merge request lists for the
        // merged tables.
        other.setOrderNo(6001);
        other.setThirdOrderNo("T6001");
        // The merge lists hold only the merged tables; the main desk t5 goes into tableTalvatiaId.
        HeavyMergeOrderReqData merge = Action.DeskActionWorkManager.buildMergeReq(desk, order, Collections.singletonList(other));
        assertEquals(Collections.singletonList("t6"), merge.getMergedTableList());
        assertEquals(Collections.singletonList(6001L), merge.getMergedOrderList());
        assertEquals(Collections.singletonList("T6001"), merge.getMergedThirdOrderList());
        assertEquals("t5", merge.getTableTalvatiaId());

        OrderProductModel line = order.getDetailList().get(3);
        // Moving 5 pieces from a line of 3 is capped at 3.
        HeavyDishMoveReqData move = Action.DeskActionWorkManager.buildMoveReq(desk, order, line, other, 5);
        assertEquals("t6", move.getNewTableTalvatiaId());
        assertEquals(1, move.getDetailList().size());
        assertEquals("no more than the line holds", 3.0, move.getDetailList().get(0).getGoodsNumber(), 0);
        assertEquals("D4", move.getDetailList().get(0).getThirdDetailNo());
        // The moved line carries the cashier price 900, not the goods price 1000.
        assertEquals(900, move.getDetailList().get(0).getCashierDisPrice());

        CartProductModel shared = chosen(line);
        // A union takes the count of the chosen model, 2, not the line's 3.
        shared.setCount(2);
        HeavyUnionTableReqData union = Action.DeskActionWorkManager.buildUnionReq("ca_40", desk, order, Collections.singletonList(other),
                Collections.singletonList(shared));
        // The menu id is passed through unchanged as the union's action type.
        assertEquals("ca_40", union.getActionType());
        assertEquals("t6", union.getTableList().get(0).getTableTalvatiaId());
        assertEquals(2.0, union.getDetailList().get(0).getGoodsNumber(), 0);

        // These are the table states the picker allows for each action: ca_7 gives "02" and "04",
        // 501149 only "00", ca_41 "01", "02" and "04".
        assertArrayEquals(new String[]{"02", "04"}, Action.DeskActionWorkManager.tableStatesFor("ca_7"));
        assertArrayEquals(new String[]{"00"}, Action.DeskActionWorkManager.tableStatesFor("501149"));
        assertArrayEquals(new String[]{"01", "02", "04"}, Action.DeskActionWorkManager.tableStatesFor("ca_41"));
    }

    @Test
    public void returningPartOfADishKeepsTheRestOnANewLine() {
        OrderModel order = order();
        OrderProductModel line = order.getDetailList().get(3);
        // Returning 1 of 3 pieces with true as the last argument returns stock (isNotBackStock is
        // false) and gives the remaining 2 pieces a new third detail number.
        HeavyDishRemoveReqData part = Action.DeskActionWorkManager.buildRemoveReq(desk("t7"), order, line, 1, "cold", true);
        assertEquals(1.0, part.getBackNumber(), 0);
        assertEquals("cold", part.getCancelReason());
        assertFalse(part.isNotBackStock());
        assertFalse(part.getNewThirdDetailNo().isEmpty());
        assertEquals(Collections.singletonList("D4"), part.getRemoveThirdDetailList());

        // Asking for 9 is capped at the line's 3, a null reason becomes "", false marks the pieces
        // as not returned to stock, and no new line number is made because nothing remains.
        HeavyDishRemoveReqData all = Action.DeskActionWorkManager.buildRemoveReq(desk("t7"), order, line, 9, null, false);
        assertEquals("capped at the line's count", 3.0, all.getBackNumber(), 0);
        assertEquals("", all.getCancelReason());
        assertTrue(all.isNotBackStock());
        assertEquals("", all.getNewThirdDetailNo());
    }

    @Test
    public void operatorAndRefundMenu() {
        // A plain instance is used, since nothing here calls sendAction.
        Action.DeskActionWorkManager work = new Action.DeskActionWorkManager();
        MechanicModel mechanic = new MechanicModel();
        mechanic.setMechanicId("m9");
        mechanic.setUserName("Mia");
        work.setMechanicModel(mechanic);
        // With only a mechanic set, its id serves as the dish cashier id.
        assertEquals("m9", work.getDishCashierId());
        CashierInfoModel cashier = new CashierInfoModel();
        cashier.setCashierId("c7");
        cashier.setCashierName("Carl");
        work.setCashierInfoModel(cashier);
        assertEquals("the chosen operator wins", "c7", work.getDishCashierId());
        // The name lookup checks the chosen cashier, then the mechanic, and otherwise returns the
        // id itself.
        assertEquals("Carl", work.getDishCashierName("c7"));
        assertEquals("Mia", work.getDishCashierName("m9"));
        assertEquals("x1", work.getDishCashierName("x1"));
        work.resetCashier(false);
        assertNull(work.getCashierInfoModel());

        DeskInfoModel desk = desk("t8");
        // The open cashier id becomes "", not null.
        work.clearOpenCashierId(desk);
        assertEquals("", desk.getOpenCashierId());

        List<String> ids = new ArrayList<>();
        for (CartActionModel model : work.getRefundActionList()) {
            ids.add(model.actionId);
        }
        // The refund menu lists ca_42 then ca_43, the same ids onCartAction returns false for.
        assertEquals(Arrays.asList("ca_42", "ca_43"), ids);
    }
}
