/*
 * Checks the refund arithmetic of OrderRefundDialog through its static helpers. What an order can
 * still refund is each payment's amount less what it already refunded, summed. What given goods
 * are worth is their paid amount less their refunded part, capped at that sum. splitOverPayments
 * spreads an amount over the payments, starting from the last one. The builders set only amounts,
 * a payment id and type, an order number and the done state, and each test builds its own order,
 * so the tests share no state.
 */
package com.talvatia.pay.saas.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.params.RufendOrderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The refund rules of a paid order: what can be refunded, what given goods are worth, and how a
 * refund is spread over the order's payments.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundRulesTest {

    /**
     * A payment record in which refunded is what it already gave back, so it can still refund amt
     * - refunded.
     */
    private static OrderPayModel pay(String ssn, String type, long amt, long refunded) {
        OrderPayModel pay = new OrderPayModel();
        pay.setPaySsn(ssn);
        pay.setPayType(type);
        pay.setPayAmt(amt);
        pay.setRefundAmt(refunded);
        return pay;
    }

    /**
     * The payments keep the given order, which splitOverPayments treats as oldest first. The list
     * is a fresh ArrayList so it can be changed.
     */
    private static OrderModel paidOrder(OrderPayModel... pays) {
        OrderModel order = new OrderModel();
        order.setOrderNo(8001);
        order.setOrderState(OrderModel.STATE_DONE);
        order.setPayRecordList(new ArrayList<>(Arrays.asList(pays)));
        return order;
    }

    /**
     * A goods line whose refundable worth is payAmt - refunded.
     */
    private static OrderProductModel goods(long payAmt, long refunded) {
        OrderProductModel goods = new OrderProductModel();
        goods.setGoodsPayAmt(payAmt);
        goods.setGoodsTotalRefundAmt(refunded);
        return goods;
    }

    @Test
    public void refundableIsWhatThePaymentsStillHold() {
        // P1 can still give 3000 - 1000 = 2000 and P2 can give 2000 - 0 = 2000, so the order can
        // refund 4000.
        OrderModel order = paidOrder(pay("P1", "CASH", 3000, 1000), pay("P2", "scte", 2000, 0));
        assertEquals(4000, OrderRefundDialog.getCanRefundAmt(order));
        // Goods worth 2500 + 1000 (of which 200 refunded): 3300, within what the payments hold.
        assertEquals(3300, OrderRefundDialog.getProductRefundAmt(order, Arrays.asList(goods(2500, 0), goods(1000, 200))));
        // Never more than the payments hold.
        assertEquals(4000, OrderRefundDialog.getProductRefundAmt(order, Collections.singletonList(goods(9000, 0))));
        // A payment refunded in full leaves nothing to refund.
        assertEquals(0, OrderRefundDialog.getCanRefundAmt(paidOrder(pay("P3", "CASH", 500, 500))));
    }

    @Test
    public void anAmountIsTakenFromTheLatestPaymentsFirst() {
        // P2 still holds 2000 - 500 = 1500, so for 2500 it gives all 1500 and P1 gives the other
        // 1000. The requests still come back in payment order, P1 first, and each carries what its
        // payment could give.
        List<OrderPayModel> pays = new ArrayList<>(Arrays.asList(pay("P1", "CASH", 3000, 0), pay("P2", "scte", 2000, 500)));
        List<RufendOrderParams.BackPartDishesReq> reqs = OrderRefundDialog.splitOverPayments(pays, 2500, "wrong dish");
        assertEquals(2, reqs.size());
        assertEquals("P1", reqs.get(0).paySnn);
        assertEquals(1000, reqs.get(0).refundAmt);
        assertEquals("P2", reqs.get(1).paySnn);
        assertEquals(1500, reqs.get(1).refundAmt);
        assertEquals(1500, reqs.get(1).canRefundAmt);
        assertEquals("wrong dish", reqs.get(0).cancelReason);

        // 800 fits in the last payment alone, so P1 gets no request. A null reason is sent as an
        // empty string.
        List<OrderPayModel> small = new ArrayList<>(Arrays.asList(pay("P1", "CASH", 3000, 0), pay("P2", "scte", 2000, 0)));
        List<RufendOrderParams.BackPartDishesReq> one = OrderRefundDialog.splitOverPayments(small, 800, null);
        assertEquals(1, one.size());
        assertEquals("P2", one.get(0).paySnn);
        assertEquals("", one.get(0).cancelReason);
    }

    @Test
    public void amountsTheCashierSetPerPaymentAreKeptButCapped() {
        // A checked payment keeps the cashier's own amount instead of the 100 passed in, but only
        // up to the 3000 it holds. The unchecked scan payment gets no request even though it has
        // an amount.
        OrderPayModel cash = pay("P1", "CASH", 3000, 0);
        OrderPayModel scan = pay("P2", "scte", 2000, 0);
        cash.checked = true;
        cash.customerRefundAmt = 5000;
        scan.checked = false;
        scan.customerRefundAmt = 700;
        List<RufendOrderParams.BackPartDishesReq> reqs = OrderRefundDialog.splitOverPayments(Arrays.asList(cash, scan), 100, "r");
        assertEquals(1, reqs.size());
        assertEquals("P1", reqs.get(0).paySnn);
        assertEquals("capped at what the payment holds", 3000, reqs.get(0).refundAmt);
        assertTrue(reqs.get(0).payType.equals("CASH"));
    }
}
