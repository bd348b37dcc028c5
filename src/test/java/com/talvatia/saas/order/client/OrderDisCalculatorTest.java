/*
 * Feeds OrderDisCalculator.calc with OrderDisReqData built from ItemDisDetailData lines and checks
 * the amounts in OrderDisCalcRspData, all in fen. Each line starts with its goods, activity and
 * discount prices equal, so any change in a result comes from the rule under test. calc also
 * writes back into the request's objects (line pay amount, promotion id, activity price, coupon
 * use counts and limit codes), and several tests read those fields rather than the response.
 * WipeZero.wipe, WholeOrderDisCalc.canUse and GrouponCalc are also checked on their own.
 */
package com.talvatia.saas.order.client;

import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.groupon.GrouponCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisCalc;
import com.talvatia.saas.order.client.tax.model.ChargeRuleData;
import com.talvatia.saas.order.client.util.WipeZero;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The pricing rules of the discount engine: goods promotions and line discounts, member prices,
 * coupons and times cards, whole-order discounts, senior diners, tax, service fee, tip, wipe-zero,
 * group-buy coupons and what is left to pay (or to give back).
 */
public class OrderDisCalculatorTest {

    /**
     * The calculator is built with a null argument. One instance serves several calc calls within
     * a test, each with its own request.
     */
    private final OrderDisCalculator calculator = new OrderDisCalculator(null);

    /**
     * The third detail number "D" + goodsId is what tax details refer back to, so tests can tell
     * which line a tax came from.
     */
    private static ItemDisDetailData line(long goodsId, long price, double count) {
        ItemDisDetailData line = new ItemDisDetailData();
        line.setGoodsId(goodsId);
        line.setGoodsPrice(price);
        line.setItemActivityPrice(price);
        line.setGoodsDisPrice(price);
        line.setGoodsNumber(count);
        line.setThirdDetailNo("D" + goodsId);
        return line;
    }

    private static OrderDisReqData req(ItemDisDetailData... lines) {
        OrderDisReqData req = new OrderDisReqData();
        req.getDetailDataList().addAll(Arrays.asList(lines));
        return req;
    }

    /**
     * A goodsId of 0 or less leaves the goods list empty, for promotions scoped by goods type or
     * by exchange lists instead.
     */
    private static GoodsPromotionData promotion(long id, String type, long goodsId) {
        GoodsPromotionData promotion = new GoodsPromotionData();
        promotion.setPromotionId(id);
        promotion.setPromotionName("P" + id);
        promotion.setPromotionType(type);
        if (goodsId > 0) {
            promotion.getGoodsIdList().add(goodsId);
        }
        return promotion;
    }

    // ------------------------------------------------------------------ lines and promotions

    @Test
    public void plainLinesAddUpWithSpecsAndHalfUpRounding() {
        ItemDisDetailData tea = line(1, 1250, 2.5);
        ItemDisDetailData cake = line(2, 800, 1);
        cake.setSpecExtraPrice(200);
        OrderDisCalcRspData rsp = calculator.calc(req(tea, cake));
        // Tea is 1250 × 2.5 = 3125; the cake is (800 + 200 spec extra) × 1 = 1000.
        assertEquals(3125 + 1000, rsp.getOrderTotalAmt());
        assertEquals(4125, rsp.getShouldPayAmt());
        assertEquals(4125, rsp.getOrderPayAmt());
        assertEquals(3125, tea.getCurrentGoodsPayAmt());
    }

    @Test
    public void goodsPromotionsTakeTheCheapestAndMarkTheLine() {
        ItemDisDetailData tea = line(1, 1000, 3);
        OrderDisReqData req = req(tea);
        GoodsPromotionData special = promotion(10, "01", 1);
        special.setDisPrice(900);
        GoodsPromotionData rate = promotion(11, "02", 1);
        rate.setDiscount(80);
        GoodsPromotionData buyGift = promotion(12, "03", 1);
        buyGift.setBuyNum(2);
        buyGift.setGiftNum(1);
        req.getPromotionList().addAll(Arrays.asList(special, rate, buyGift));
        OrderDisCalcRspData rsp = calculator.calc(req);
        // special 2700, rate 2400, buy 2 get 1: 2000
        assertEquals(2000, rsp.getOrderTotalAmt());
        // The buy-gift promotion, id 12, is the cheapest and is the one recorded on the line.
        assertEquals(12, tea.getPromotionId());
        assertTrue(tea.isCanChangePromotion());
        // The per-piece activity price is 2000 / 3 = 666.67, rounded to 667.
        assertEquals(667, tea.getItemActivityPrice());
    }

    @Test
    public void appointedPromotionWinsAndZeroKeepsTheLineOut() {
        ItemDisDetailData tea = line(1, 1000, 2);
        GoodsPromotionData rate = promotion(11, "02", 1);
        rate.setDiscount(80);
        GoodsPromotionData nth = promotion(13, "04", 1);
        nth.setBuyNum(2);
        nth.setDiscount(50);
        tea.setAppointPromotionId(11L);
        OrderDisReqData req = req(tea);
        req.getPromotionList().addAll(Arrays.asList(rate, nth));
        // The appointed 80% rate gives 1600, although the half-price second piece would give 1000
        // + 500 = 1500; the appointed promotion wins over the cheaper one.
        assertEquals(1600, calculator.calc(req).getOrderTotalAmt());

        ItemDisDetailData none = line(1, 1000, 2);
        none.setAppointPromotionId(0L);
        OrderDisReqData req2 = req(none);
        req2.getPromotionList().addAll(Arrays.asList(rate, nth));
        // An appointed id of 0 applies no promotion: the full 2000, and promotion id 0 on the
        // line.
        assertEquals(2000, calculator.calc(req2).getOrderTotalAmt());
        assertEquals(0, none.getPromotionId());
    }

    @Test
    public void nthPieceDiscountAndGroupScope() {
        ItemDisDetailData cola = line(5, 600, 5);
        // The promotion names no goods, only type 77, so the cola is matched through its goods
        // type list.
        cola.getGoodsTypeList().add(77L);
        GoodsPromotionData nth = promotion(13, "04", 0);
        nth.getTypeIdList().add(77L);
        nth.setBuyNum(2);
        nth.setDiscount(50);
        OrderDisReqData req = req(cola);
        req.getPromotionList().add(nth);
        // pieces 2 and 4 at half price: 3 x 600 + 2 x 300
        assertEquals(2400, calculator.calc(req).getOrderTotalAmt());
    }

    @Test
    public void cashierDiscountedFixedAndGiftLinesTakeNoPromotion() {
        ItemDisDetailData cashier = line(1, 1000, 1);
        cashier.setDiscounted(true);
        cashier.setDiscountType(4);
        cashier.setItemActivityPrice(700);
        ItemDisDetailData fixed = line(1, 1000, 1);
        fixed.setFixedPriceGoods(true);
        ItemDisDetailData gift = line(1, 1000, 1);
        gift.setGiftedGoods(true);
        GoodsPromotionData rate = promotion(11, "02", 1);
        rate.setDiscount(50);
        OrderDisReqData req = req(cashier, fixed, gift);
        req.getPromotionList().add(rate);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // The cashier-discounted line stays at 700, the fixed-price line at 1000 and the gift line
        // at 0; the 50% rate touches none of them.
        assertEquals(700 + 1000, rsp.getOrderTotalAmt());
        assertEquals(1000, rsp.getFixedPriceTotalAmt());
        assertEquals(0, gift.getCurrentGoodsPayAmt());
    }

    @Test
    public void memberOnlyPromotionNeedsAMember() {
        GoodsPromotionData rate = promotion(11, "02", 1);
        rate.setDiscount(50);
        rate.setMemberOnly(true);
        OrderDisReqData req = req(line(1, 1000, 1));
        req.getPromotionList().add(rate);
        // Without the member flag, the member-only rate is skipped and the line stays at 1000.
        assertEquals(1000, calculator.calc(req).getOrderTotalAmt());
        OrderDisReqData withMember = req(line(1, 1000, 1));
        withMember.getPromotionList().add(rate);
        withMember.setMember(true);
        // With the member flag set and the member discount types cleared, the member-only rate
        // still applies: 1000 → 500.
        withMember.getMemberDisTypes().clear();
        assertEquals(500, calculator.calc(withMember).getOrderTotalAmt());
    }

    @Test
    public void exchangeBuyPricesExchangeGoodsOnlyOnceReached() {
        GoodsPromotionData exchange = promotion(20, "18", 0);
        exchange.setExchangeStartAmt(5000);
        exchange.setTotalExchangeGoodsNum(1);
        ExchangeActivityDetailData detail = new ExchangeActivityDetailData();
        detail.setGoodsId(9);
        detail.setGoodsDisPrice(100);
        exchange.getExchangeActivityList().add(detail);

        ItemDisDetailData cup = line(9, 800, 2);
        cup.setIsExchangeBuyGoods(true);
        OrderDisReqData small = req(line(1, 3000, 1), cup);
        small.getPromotionList().add(exchange);
        // The other goods come to 3000, below the 5000 start amount, so no exchange entry is made
        // and the cups stay at 2 × 800.
        OrderDisCalcRspData notReached = calculator.calc(small);
        assertTrue(notReached.getExchangeBuyList().isEmpty());
        assertEquals(3000 + 1600, notReached.getOrderTotalAmt());

        ItemDisDetailData cup2 = line(9, 800, 2);
        cup2.setIsExchangeBuyGoods(true);
        OrderDisReqData big = req(line(1, 6000, 1), cup2);
        big.getPromotionList().add(exchange);
        OrderDisCalcRspData reached = calculator.calc(big);
        assertEquals(1, reached.getExchangeBuyList().size());
        // The promotion allows one exchange piece in total; after one piece is used, none remain.
        assertEquals(0, reached.getExchangeBuyList().get(0).getRemainExchangeGoodsNum(), 0.0001);
        // one piece at 100, the second at its own 800
        assertEquals(6000 + 900, reached.getOrderTotalAmt());
    }

    // ------------------------------------------------------------------ member

    @Test
    public void memberPriceThenLevelDiscount() {
        ItemDisDetailData priced = line(1, 1000, 2);
        priced.setGoodsMemberPrice(800);
        ItemDisDetailData other = line(2, 2000, 1);
        ItemDisDetailData fixed = line(3, 500, 1);
        fixed.setFixedPriceGoods(true);
        OrderDisReqData req = req(priced, other, fixed);
        req.setMember(true);
        req.getMemberDisTypes().addAll(Arrays.asList("1", "2"));
        // A level discount of 90 means paying 90 percent: the 2000 line becomes 1800. The
        // member-priced line stays at 1600, and the fixed line is left out.
        req.setMemberLevelDiscount(90);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // member price 400 off, level 10% of 2000 = 200 off, the fixed line keeps 500
        assertEquals(600, rsp.getMemberDisData().getMemberDisAmt());
        // The reported type is 1, although types "1" and "2" were both applied.
        assertEquals(1, rsp.getMemberDisData().getMemberDisType());
        assertEquals(1600 + 1800 + 500, rsp.getAfterMemberDisAmt());
        assertEquals(3900, rsp.getShouldPayAmt());
    }

    @Test
    public void noMemberNoMemberDiscount() {
        ItemDisDetailData priced = line(1, 1000, 2);
        priced.setGoodsMemberPrice(800);
        OrderDisCalcRspData rsp = calculator.calc(req(priced));
        // A member price is ignored without the member flag, so the order stays at 2000.
        assertEquals(0, rsp.getMemberDisData().getMemberDisAmt());
        assertEquals(2000, rsp.getShouldPayAmt());
    }

    @Test
    public void couponsStopAtTheOrderAndDoNotCombineWhenSingle() {
        OrderDisReqData req = req(line(1, 1500, 1));
        req.setMember(true);
        CouponDisDetailData cash = new CouponDisDetailData();
        cash.setCouponId("C1");
        cash.setCouponFee(1000);
        cash.setMultiUse("1");
        cash.setTotalSum(3);
        cash.setRequireCouponSum(3);
        req.getCouponList().add(cash);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // 1000, then the 500 left; the third coupon finds nothing
        assertEquals(1500, rsp.getCouponDisData().getCouponTotalDisAmt());
        // Three coupons were asked for, but only 2 were used, since the order ran out after 1500.
        assertEquals(2, cash.getDisSum());
        assertEquals(0, rsp.getShouldPayAmt());

        OrderDisReqData req2 = req(line(1, 5000, 1));
        req2.setMember(true);
        CouponDisDetailData single = new CouponDisDetailData();
        single.setCouponFee(1000);
        single.setMultiUse("0");
        single.setTotalSum(1);
        single.setRequireCouponSum(1);
        CouponDisDetailData other = new CouponDisDetailData();
        other.setCouponFee(500);
        other.setMultiUse("1");
        other.setTotalSum(1);
        other.setRequireCouponSum(1);
        req2.getCouponList().addAll(Arrays.asList(single, other));
        OrderDisCalcRspData rsp2 = calculator.calc(req2);
        // The non-combinable coupon ("0") applies alone: 1000 off a 5000 order, and the other
        // coupon is not used.
        assertEquals(1000, rsp2.getCouponDisData().getCouponTotalDisAmt());
        // The coupon that was not used is marked with this limit code.
        assertEquals("800018", other.getLimitUseCode());
    }

    @Test
    public void timesCardPaysChosenPiecesWithinItsUses() {
        ItemDisDetailData wash = line(4, 3000, 3);
        OrderDisReqData req = req(wash);
        req.setMember(true);
        TimesCardInfo card = new TimesCardInfo();
        card.setTimesCardId(7L);
        card.setCardType("00");
        // The card has 2 uses but 3 are requested, so 2 × 3000 = 6000 is paid by the card and one
        // 3000 piece is left to pay.
        card.setTotalUsableTimes(2L);
        req.getTimesCardList().add(card);
        DisTimesCardInfo use = new DisTimesCardInfo();
        use.setTimesCardId(7L);
        GoodsDisTimes times = new GoodsDisTimes();
        times.setGoodsId(4);
        times.setDisTimes(3);
        use.getRequireGoodsDisList().add(times);
        req.getUseTimesCardList().add(use);
        OrderDisCalcRspData rsp = calculator.calc(req);
        assertEquals(6000, rsp.getTimesCardDisData().getTimesCardDisGoodsAmt());
        assertEquals(2, rsp.getTimesCardDisDetailList().get(0).getDisTimes());
        assertEquals(3000, rsp.getShouldPayAmt());
    }

    @Test
    public void balanceCardCountsOnlyThePiecesItPays() {
        OrderDisReqData req = req(line(1, 1000, 1), line(2, 500, 1));
        req.setMember(true);
        TimesCardInfo card = new TimesCardInfo();
        card.setTimesCardId(8L);
        // Card type "01" treats the usable amount as a balance: 1000 covers goods 1 (1000) in full
        // and leaves nothing for goods 2.
        card.setCardType("01");
        card.setTotalUsableTimes(1000L);
        req.getTimesCardList().add(card);
        DisTimesCardInfo use = new DisTimesCardInfo();
        use.setTimesCardId(8L);
        for (long goodsId : new long[]{1, 2}) {
            GoodsDisTimes times = new GoodsDisTimes();
            times.setGoodsId(goodsId);
            times.setDisTimes(1);
            use.getRequireGoodsDisList().add(times);
        }
        req.getUseTimesCardList().add(use);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // the balance is spent on the first goods; the second is not paid by the card
        assertEquals(1000, rsp.getTimesCardDisData().getTimesCardDisGoodsAmt());
        // The use count is the number of pieces the card actually paid, 1, not the 2 requested.
        assertEquals(1, rsp.getTimesCardDisDetailList().get(0).getDisTimes());
        assertEquals(500, rsp.getShouldPayAmt());
    }

    // ------------------------------------------------------------------ whole order

    @Test
    public void cashierRateSkipsFixedAndNotDiscountedGoods() {
        ItemDisDetailData food = line(1, 10000, 1);
        ItemDisDetailData fixed = line(2, 3000, 1);
        fixed.setFixedPriceGoods(true);
        ItemDisDetailData noRate = line(3, 1000, 1);
        noRate.setNotCalcGoodsDis(true);
        OrderDisReqData req = req(food, fixed, noRate);
        req.setCashierDiscount(80);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // The 80% rate applies only to the 10000 food line, giving 2000 off; fixed 3000 +
        // not-discounted 1000 + food 8000 = 12000.
        assertEquals(2000, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
        assertEquals(80, rsp.getWholeOrderDisData().getDiscount(), 0.0001);
        assertEquals(3000, rsp.getFixedPriceTotalAmt());
        assertEquals(1000, rsp.getNotDisPriceTotalAmt());
        assertEquals(12000, rsp.getShouldPayAmt());
    }

    @Test
    public void cashierAmountNeverGoesBelowTheDiscountablePart() {
        ItemDisDetailData food = line(1, 1000, 1);
        ItemDisDetailData fixed = line(2, 500, 1);
        fixed.setFixedPriceGoods(true);
        OrderDisReqData req = req(food, fixed);
        req.setCashierDisAmt(5000);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // The 5000 cashier amount is cut to the discountable 1000; the fixed 500 remains to pay.
        assertEquals(1000, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
        assertEquals(500, rsp.getShouldPayAmt());
    }

    @Test
    public void smallOrderDiscountMakesNoLineDearer() {
        ItemDisDetailData[] lines = {line(1, 300, 1), line(2, 300, 1), line(3, 300, 1), line(4, 300, 1)};
        OrderDisReqData req = req(lines);
        req.setCashierDisAmt(2);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // The last two lines stay at 300, so the 2-fen discount falls on the first two and no line
        // ends above its price: 1200 - 2 = 1198.
        assertEquals(2, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
        assertEquals(300, lines[2].getCurrentGoodsPayAmt());
        assertEquals(300, lines[3].getCurrentGoodsPayAmt());
        assertEquals(1198, rsp.getShouldPayAmt());
    }

    @Test
    public void orderRulesNeedTheirThresholdAndLimit() {
        FullOrderDisData rule = new FullOrderDisData();
        rule.setDisId(1);
        rule.setDisType("01");
        rule.setDisAmt(1000);
        rule.setRequireAmt(5000);
        rule.setMaxNum(2);
        // Argument order is rule, count, amount: 1 use at 5000 meets the 5000 requirement, so the
        // threshold is inclusive.
        assertTrue(WholeOrderDisCalc.canUse(rule, 1, 5000));
        // 2 uses at 9999 fail, while 1 use at 5000 passed, so the amount needed grows with the
        // count here.
        assertFalse(WholeOrderDisCalc.canUse(rule, 2, 9999));
        // 3 uses exceed maxNum 2, whatever the amount.
        assertFalse(WholeOrderDisCalc.canUse(rule, 3, 100000));
        // Zero uses at zero amount pass.
        assertTrue(WholeOrderDisCalc.canUse(rule, 0, 0));

        OrderDisReqData req = req(line(1, 12000, 1));
        req.getFullOrderDisList().add(rule);
        FullOrderDisRequireData require = new FullOrderDisRequireData();
        require.setDisId(1);
        require.setDisNum(2);
        req.getSelectFullOrderDisList().add(require);
        // Two uses of 1000 off on a 12000 order: 12000 - 2000 = 10000.
        assertEquals(10000, calculator.calc(req).getShouldPayAmt());
    }

    @Test
    public void seniorDinerShareLessItsTaxAndTheFreedTax() {
        ItemDisDetailData food = line(1, 11200, 1);
        OrderDisReqData req = req(food);
        ChargeRuleData vat = new ChargeRuleData();
        vat.setName("VAT");
        vat.setTaxType("01");
        vat.setRate(12);
        req.getTaxRuleList().add(vat);
        req.setGuestCount(2);
        // Guest count 2 splits 11200 into 5600 per diner, and the single 20 percent rate is for
        // one such diner.
        req.getSpecialDisRateList().add(20d);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // share 5600, tax inside it 600, (5600 - 600) x 20% = 1000 off, 600 tax not paid
        assertNotNull(rsp.getSpecialWholeDisData());
        assertEquals(1000, rsp.getSpecialWholeDisData().getWholeOrderDisAmt());
        assertEquals(600, rsp.getTotalFreeIncTaxAmt());
        // 11200 - 1000 discount - 600 freed tax = 9600.
        assertEquals(11200 - 1000 - 600, rsp.getShouldPayAmt());
    }

    // ------------------------------------------------------------------ tax, service fee, tip

    @Test
    public void inclusiveTaxIsShownAddedTaxIsPaid() {
        ItemDisDetailData food = line(1, 10600, 1);
        ItemDisDetailData drink = line(2, 1000, 1);
        OrderDisReqData req = req(food, drink);
        ChargeRuleData inside = new ChargeRuleData();
        inside.setTaxType("01");
        inside.setRate(6);
        inside.setGoodsScope("01");
        inside.getGoodsIdList().add(1L);
        ChargeRuleData added = new ChargeRuleData();
        added.setTaxType("02");
        added.setRate(10);
        req.getTaxRuleList().addAll(Arrays.asList(inside, added));
        OrderDisCalcRspData rsp = calculator.calc(req);
        assertEquals(2, rsp.getTaxList().size());
        // The inclusive 6% applies to goods 1 only and lies inside its price: 10600 × 6 / 106 =
        // 600, which is reported but not added.
        assertEquals(600, rsp.getTaxList().get(0).getTaxAmount());
        assertEquals("01", rsp.getTaxList().get(0).getTaxType());
        // The added 10% applies to all goods: (10600 + 1000) × 10% = 1160, paid on top.
        assertEquals(1160, rsp.getTotalExtraTax());
        assertEquals(11600 + 1160, rsp.getShouldPayAmt());
        assertEquals("D1", rsp.getTaxList().get(0).getTaxDetailInfoList().get(0).getThirdDetailNo());
    }

    @Test
    public void serviceFeeRoundsToItsPlacesAndItsBase() {
        ItemDisDetailData food = line(1, 12345, 1);
        OrderDisReqData req = req(food);
        // The 345 cashier amount brings the base down to 12000 before the fee.
        req.setCashierDisAmt(345);
        ChargeRuleData fee = new ChargeRuleData();
        fee.setRate(10);
        // 0 decimals with wipe method "02" carry up to the whole yuan, as WipeZero.wipe("02", ...)
        // does in wipeZeroMethods.
        fee.setDecimalNum(0);
        fee.setWipeMethod("02");
        req.getServiceFeeRuleList().add(fee);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // 10% of 12000 = 1200 (already whole yuan)
        assertEquals(1200, rsp.getServiceFeeAmt());
        assertEquals(12000 + 1200, rsp.getShouldPayAmt());

        OrderDisReqData before = req(line(1, 12345, 1));
        before.setCashierDisAmt(345);
        ChargeRuleData beforeFee = new ChargeRuleData();
        beforeFee.setRate(10);
        beforeFee.setDecimalNum(0);
        beforeFee.setWipeMethod("02");
        beforeFee.setBeforeDiscount(true);
        before.getServiceFeeRuleList().add(beforeFee);
        // 10% of 12345 = 1234.5 fen, carried up to the yuan: 1300
        assertEquals(1300, calculator.calc(before).getServiceFeeAmt());
    }

    @Test
    public void tipPercentFixedAndRoundUp() {
        OrderDisReqData req = req(line(1, 4350, 1));
        req.setTipEnabled(true);
        req.setTipPercent(10);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // 10% of 4350 = 435, so 4350 + 435 = 4785 to pay.
        assertEquals(435, rsp.getTipAmt());
        assertEquals(4785, rsp.getShouldPayAmt());

        OrderDisReqData fixed = req(line(1, 4350, 1));
        fixed.setTipEnabled(true);
        fixed.setTipPercent(10);
        fixed.setTipAmt(200);
        // A fixed tip amount replaces the percent: 200, not 435.
        assertEquals(200, calculator.calc(fixed).getTipAmt());

        OrderDisReqData round = req(line(1, 4350, 1));
        round.setTipEnabled(true);
        round.setTipUpwardRound(true);
        OrderDisCalcRspData rounded = calculator.calc(round);
        // Rounding up lifts 4350 to the next whole yuan, 4400, and the tip is the 50 difference.
        assertEquals(50, rounded.getTipAmt());
        assertEquals(4400, rounded.getShouldPayAmt());

        OrderDisReqData off = req(line(1, 4350, 1));
        off.setTipPercent(10);
        // The tip is not enabled, so it is 0 despite the percent.
        assertEquals(0, calculator.calc(off).getTipAmt());
    }

    // ------------------------------------------------------------------ wipe-zero

    @Test
    public void wipeZeroMethods() {
        // "00" drops the fen below the yuan: 1234 → 1200. "01" rounds at 50: 1249 → 1200 and 1250
        // → 1300. "02" carries any remainder up: 1201 → 1300.
        assertEquals(1200, WipeZero.wipe("00", 1234));
        assertEquals(1200, WipeZero.wipe("01", 1249));
        assertEquals(1300, WipeZero.wipe("01", 1250));
        assertEquals(1300, WipeZero.wipe("02", 1201));
        // "03" drops single fen: 1234 → 1230. "04" carries up to the next 10: 1231 → 1240. "05"
        // rounds at 5: 1235 → 1240. "06" turns 1999 into 1000.
        assertEquals(1230, WipeZero.wipe("03", 1234));
        assertEquals(1240, WipeZero.wipe("04", 1231));
        assertEquals(1240, WipeZero.wipe("05", 1235));
        assertEquals(1000, WipeZero.wipe("06", 1999));
        assertEquals(1200, WipeZero.wipe("08", 1249));
        assertEquals(1230, WipeZero.wipe("10", 1234));
        // A negative amount is cut toward zero: -1234 → -1200. Code "07" and null leave the amount
        // unchanged.
        assertEquals(-1200, WipeZero.wipe("00", -1234));
        assertEquals(1234, WipeZero.wipe("07", 1234));
        assertEquals(1234, WipeZero.wipe(null, 1234));
    }

    @Test
    public void wipeZeroOnTheOrderWithAndWithoutTax() {
        OrderDisReqData req = req(line(1, 1234, 1));
        req.setWipeZeroType("00");
        OrderDisCalcRspData rsp = calculator.calc(req);
        // The wipe amount is the positive 34 that the payer is spared.
        assertEquals(34, rsp.getWipeZeroDisAmt());
        assertEquals(1200, rsp.getShouldPayAmt());

        OrderDisReqData carry = req(line(1, 1201, 1));
        carry.setWipeZeroType("02");
        OrderDisCalcRspData carried = calculator.calc(carry);
        // Carrying up gives a negative wipe of -99, so the payer pays 99 more.
        assertEquals(-99, carried.getWipeZeroDisAmt());
        assertEquals(1300, carried.getShouldPayAmt());

        ChargeRuleData added = new ChargeRuleData();
        added.setTaxType("02");
        added.setRate(10);
        OrderDisReqData taxNotWiped = req(line(1, 1000, 1));
        taxNotWiped.getTaxRuleList().add(added);
        taxNotWiped.setWipeZeroType("00");
        // 1000 goods wipe nothing; the 100 tax is paid
        assertEquals(1100, calculator.calc(taxNotWiped).getShouldPayAmt());

        OrderDisReqData taxWiped = req(line(1, 1050, 1));
        taxWiped.getTaxRuleList().add(added);
        taxWiped.setWipeZeroType("00");
        // With taxWipe set, the added tax joins the amount that is wiped.
        taxWiped.setTaxWipe(true);
        // 1050 + 105 = 1155 wiped to 1100
        assertEquals(1100, calculator.calc(taxWiped).getShouldPayAmt());
    }

    @Test
    public void typedWipeIsCappedAtTheAmount() {
        OrderDisReqData req = req(line(1, 500, 1));
        req.setWipeZeroType(OrderDisCalculator.WIPE_INPUT);
        req.setWipeZeroAmt(800);
        OrderDisCalcRspData rsp = calculator.calc(req);
        // The typed 800 is capped at the 500 order, leaving 0 to pay.
        assertEquals(500, rsp.getWipeZeroDisAmt());
        assertEquals(0, rsp.getShouldPayAmt());
    }

    // ------------------------------------------------------------------ payments

    @Test
    public void paymentsAndGroupCouponsLeaveTheRestAndOverpaymentIsChange() {
        OrderDisReqData req = req(line(1, 10000, 1));
        GroupPayDisInfo info = new GroupPayDisInfo();
        info.setGroupPayType("MT");
        GroupPayDetail detail = new GroupPayDetail();
        detail.setCashierDiscountAmt(3000);
        detail.setCashierDiscountNum(1);
        detail.setFaceValue(3500);
        info.getGroupPayDetailList().add(detail);
        req.getGroupPayList().add(info);
        req.setRealPayedAmt(2000);
        OrderDisCalcRspData rsp = calculator.calc(req);
        assertEquals(3500, rsp.getGroupPayDisData().getTotalFaceAmt());
        // The face value 3500 is reported, but only the cashier discount amount of 3000 comes off
        // the order.
        assertEquals(3000, rsp.getGroupPayDisData().getGroupDisAmt());
        // 10000 - 3000 coupon - 2000 already paid = 5000 still to pay.
        assertEquals(5000, rsp.getOrderPayAmt());

        OrderDisReqData over = req(line(1, 1000, 1));
        over.setRealPayedAmt(1500);
        // 500 to give back
        assertEquals(-500, calculator.calc(over).getOrderPayAmt());
    }

    @Test
    public void refundLinesGiveNegativeAmounts() {
        OrderDisReqData req = req(line(1, 1234, -1));
        req.setWipeZeroType("00");
        OrderDisCalcRspData rsp = calculator.calc(req);
        // A count of -1 makes every amount negative.
        assertEquals(-1234, rsp.getOrderTotalAmt());
        // Wipe "00" cuts the negative total toward zero, as in wipeZeroMethods: -1234 → -1200.
        assertEquals(-1200, rsp.getShouldPayAmt());
        assertTrue(rsp.getOrderPayAmt() < 0);
    }

    @Test
    public void groupCouponCheck() {
        GrouponCalc calc = new GrouponCalc();
        CheckGrouponDisResp ok = calc.check(5000, 0, 3000);
        assertEquals(GrouponCalc.CODE_OK, ok.getCode());
        // With a first argument of 5000 against a third of 3000 and a second of 0, the result is
        // OK and the maximum discount equals the first argument.
        assertEquals(5000, ok.getMaxDisAmt());
        assertEquals(GrouponCalc.CODE_ORDER_LESS, calc.check(2000, 0, 3000).getCode());
        assertEquals(GrouponCalc.CODE_FIXED_PRICE, calc.check(5000, 3000, 3000).getCode());
        // A first argument of 2000 below the third's 3000 reports ORDER_LESS when the second
        // argument is 0, but OVER_MAX when it is 1000, so the second argument changes the code a
        // short order gets.
        assertEquals(GrouponCalc.CODE_OVER_MAX, calc.check(2000, 1000, 3000).getCode());
        // calc(null) returns a response whose group pay list is empty rather than null; a null
        // list would throw here.
        assertNull(calc.calc(null).getGroupPayDisList().isEmpty() ? null : "x");
    }
}
