package com.talvatia.pay.saas.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout's questions on a pricing result: the tip share of a split payment, an order paid to
 * zero by coupons, and how many coupons and times-card uses the pay panel offers.
 */
public class CheckoutRulesTest {

    private static OrderDisCalcRspData priced(long orderPayAmt, long tipAmt) {
        OrderDisCalcRspData data = new OrderDisCalcRspData();
        data.setOrderPayAmt(orderPayAmt);
        data.setShouldPayAmt(orderPayAmt);
        data.setTipAmt(tipAmt);
        return data;
    }

    private static OrderModel orderWithTipPaid(long... tips) {
        OrderModel order = new OrderModel();
        List<OrderPayModel> records = new ArrayList<>();
        for (long tip : tips) {
            OrderPayModel pay = new OrderPayModel();
            pay.setServiceTip(tip);
            records.add(pay);
        }
        order.setPayRecordList(records);
        return order;
    }

    // ------------------------------------------------------------------ split payments and tip

    @Test
    public void aPartPaymentCarriesItsShareOfTheTip() {
        // 100.00 left with a 3.00 tip: paying 25.00 carries 0.75, 1/3 of it carries 1.00 (half up)
        assertEquals(75, AppCalcUtils.getPartPayServiceTip(2500, priced(10000, 300), null, null));
        assertEquals(100, AppCalcUtils.getPartPayServiceTip(3333, priced(10000, 300), null, null));
    }

    @Test
    public void theLastPaymentTakesTheRestOfTheTip() {
        OrderDisCalcRspData data = priced(7500, 300);
        OrderModel order = orderWithTipPaid(75);
        // 0.75 of the tip went with the first 25.00; the rest goes with the last payment, also when it overpays or
        // pays all that is due (0)
        assertEquals(225, AppCalcUtils.getPartPayServiceTip(7500, data, order, null));
        assertEquals(225, AppCalcUtils.getPartPayServiceTip(8000, data, order, null));
        assertEquals(225, AppCalcUtils.getPartPayServiceTip(0, data, order, null));
        // 75 + 150 paid: 0.75 left, and half of what is left carries half of it (0.375 rounds up)
        assertEquals(38, AppCalcUtils.getPartPayServiceTip(3750, data, orderWithTipPaid(75, 150), null));
    }

    @Test
    public void aBillSplitSharesTheTipOfWhatTheBillStillOwes() {
        OrderBillInfoData bill = new OrderBillInfoData();
        bill.setWaitPayAmt(4000);
        assertEquals(75, AppCalcUtils.getPartPayServiceTip(1000, priced(10000, 300), null, bill));
        assertEquals(300, AppCalcUtils.getPartPayServiceTip(4000, priced(10000, 300), null, bill));
    }

    @Test
    public void noTipOrATipAlreadyPaidGivesNothing() {
        assertEquals(0, AppCalcUtils.getPartPayServiceTip(2500, priced(10000, 0), null, null));
        assertEquals(0, AppCalcUtils.getPartPayServiceTip(2500, null, null, null));
        assertEquals(0, AppCalcUtils.getPartPayServiceTip(2500, priced(10000, 300), orderWithTipPaid(300), null));
    }

    // ------------------------------------------------------------------ coupons

    @Test
    public void couponsWorthMoreThanTheOrderPayItToZero() {
        OrderDisCalcRspData data = priced(0, 0);
        data.setShouldPayAmt(800);
        data.getGroupPayDisData().setGroupDisAmt(800);
        data.getGroupPayDisData().setTotalFaceAmt(1000);
        assertTrue(AppCalcUtils.isCouponZero(data));
        // a coupon worth exactly the order is no overpaid coupon
        data.getGroupPayDisData().setTotalFaceAmt(800);
        assertFalse(AppCalcUtils.isCouponZero(data));
        // something still to pay
        data.getGroupPayDisData().setTotalFaceAmt(1000);
        data.setOrderPayAmt(100);
        assertFalse(AppCalcUtils.isCouponZero(data));
        assertFalse(AppCalcUtils.isCouponZero(null));
    }

    @Test
    public void aCombinableCouponOffersAllHeldOtherwiseOne() {
        CouponDisDetailData coupon = new CouponDisDetailData();
        coupon.setTotalSum(3);
        coupon.setMultiUse("1");
        assertEquals(3, AppCalcUtils.getCouponMaxCount(coupon));
        coupon.setMultiUse("0");
        assertEquals(1, AppCalcUtils.getCouponMaxCount(coupon));
        coupon.setTotalSum(0);
        assertEquals(0, AppCalcUtils.getCouponMaxCount(coupon));
        assertEquals(0, AppCalcUtils.getCouponMaxCount(null));
    }

    // ------------------------------------------------------------------ times cards

    private static TimesCardDisDetailData card(String type, long totalTimes, long... canUse) {
        TimesCardDisDetailData card = new TimesCardDisDetailData();
        card.setCardType(type);
        card.setTotalTimes(totalTimes);
        for (long n : canUse) {
            GoodsDisTimes relate = new GoodsDisTimes();
            relate.setCanUseTimes(n);
            card.getGoodsRelateList().add(relate);
        }
        return card;
    }

    @Test
    public void aTimesCardOffersWhatItsGoodsAllowWithinItsUses() {
        assertEquals(3, AppCalcUtils.getTimeCountMaxCount(card("00", 5, 2, 1)));
        assertEquals(2, AppCalcUtils.getTimeCountMaxCount(card("00", 2, 2, 1)));
        // an unlimited card (uses below 0) is held back by its goods only
        assertTrue(AppCalcUtils.isCardMaxCount(card("00", -1)));
        assertEquals(3, AppCalcUtils.getTimeCountMaxCount(card("00", -1, 2, 1)));
        // a stored-value card is never unlimited
        assertFalse(AppCalcUtils.isCardMaxCount(card("01", -1)));
        assertEquals(0, AppCalcUtils.getTimeCountMaxCount(card("00", 5, -1)));
        assertEquals(0, AppCalcUtils.getTimeCountMaxCount(null));
    }
}
