/*
 * Exercises OrderDetailViewCtrl's static checks on an order built with one pay record. isPaid and
 * canRefund decide from the order state and how much of the payment is already refunded.
 * toRefundLines turns chosen cart lines into refund lines, priced from what is still refundable on
 * each order line.
 */
package com.talvatia.pay.saas.controlview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Which orders offer the refund and pay-type actions, and what chosen goods are worth when they
 * are refunded, as the order detail works them out.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActionsTest {

    /**
     * Order number and pay serial are fixed. Only the state and the pay record's paid and refunded
     * amounts vary between cases.
     */
    private static OrderModel order(String state, long payAmt, long refunded) {
        OrderModel order = new OrderModel();
        order.setOrderNo(9001);
        order.setOrderState(state);
        OrderPayModel pay = new OrderPayModel();
        pay.setPaySsn("S9001");
        pay.setPayAmt(payAmt);
        pay.setRefundAmt(refunded);
        order.setPayRecordList(new ArrayList<>(Collections.singletonList(pay)));
        return order;
    }

    @Test
    public void onlyPaidOrdersWithSomethingLeftCanBeRefunded() {
        assertTrue(OrderDetailViewCtrl.isPaid(order(OrderModel.STATE_DONE, 1000, 0)));
        assertTrue(OrderDetailViewCtrl.isPaid(order(OrderModel.STATE_PAID, 1000, 0)));
        assertFalse(OrderDetailViewCtrl.isPaid(order(OrderModel.STATE_WAIT_PAY, 0, 0)));
        assertFalse(OrderDetailViewCtrl.isPaid(order(OrderModel.STATE_CANCEL, 0, 0)));
        // A refunded state is not paid even though money was taken. A done order refunded in full
        // (1000 of 1000) offers no refund, while one with 400 of 1000 back still does.
        assertFalse(OrderDetailViewCtrl.isPaid(order(OrderModel.STATE_REFUND, 1000, 1000)));
        assertTrue(OrderDetailViewCtrl.canRefund(order(OrderModel.STATE_DONE, 1000, 400)));
        assertFalse(OrderDetailViewCtrl.canRefund(order(OrderModel.STATE_DONE, 1000, 1000)));
    }

    @Test
    public void chosenGoodsAreWorthTheirShareOfWhatIsLeftOnTheLine() {
        OrderProductModel line = new OrderProductModel();
        line.setThirdDetailNo("L1");
        line.setGoodsNumber(4);
        line.setGoodsPayAmt(2000);
        line.setGoodsTotalRefundAmt(400);
        CartProductModel chosen = new CartProductModel(line);
        chosen.setCount(1);
        CartProductModel tooMany = new CartProductModel(line);
        tooMany.setCount(9);
        // The line has 4 pieces paid 2000 with 400 refunded, leaving 1600. Choosing 1 is worth
        // 1600 / 4 = 400. Choosing 9 is capped at the 4 on the line and is worth all 1600.
        List<OrderProductModel> lines = OrderDetailViewCtrl.toRefundLines(Arrays.asList(chosen, tooMany));
        assertEquals(2, lines.size());
        // 1 of 4 of the 1600 still refundable.
        assertEquals(1.0, lines.get(0).getGoodsNumber(), 0);
        assertEquals(400, lines.get(0).getCanRefundAmt());
        assertEquals(4.0, lines.get(1).getGoodsNumber(), 0);
        assertEquals(1600, lines.get(1).getCanRefundAmt());
        assertEquals("the order's own line is left as it was", 4.0, line.getGoodsNumber(), 0);

        OrderModel order = order(OrderModel.STATE_DONE, 2000, 0);
        order.setDetailList(new ArrayList<>(Collections.singletonList(line)));
        assertTrue(OrderDetailViewCtrl.hasRefundableGoods(order));
        // Once refunds reach the 2000 paid on the line, the order has no refundable goods left.
        line.setGoodsTotalRefundAmt(2000);
        assertFalse(OrderDetailViewCtrl.hasRefundableGoods(order));
    }
}
