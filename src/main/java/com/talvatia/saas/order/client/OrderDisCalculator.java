package com.talvatia.saas.order.client;

import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.groupon.GrouponCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyCalc;
import com.talvatia.saas.order.client.member.MemberDisCalc;
import com.talvatia.saas.order.client.member.coupon.CouponDisCalc;
import com.talvatia.saas.order.client.member.timesCard.TimesCardDisCalc;
import com.talvatia.saas.order.client.order.WholeOrderDisCalc;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.tax.TaxCalc;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.util.DisAllocator;
import com.talvatia.saas.order.client.util.LogWriter;
import com.talvatia.saas.order.client.util.WipeZero;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Prices an order (amounts in fen). The steps, each working on what the lines still cost
 * (currentGoodsPayAmt):
 * <ol>
 * <li>goods promotions and exchange-buy: orderTotalAmt is what the lines cost after them;
 * fixedPriceTotalAmt / notDisPriceTotalAmt the fixed-price lines and the lines out of rate
 * discounts;</li>
 * <li>with a member: member price / level discount, member coupons, times cards:
 * afterMemberDisAmt;</li>
 * <li>whole-order rules and the cashier's rate and amount (wholeOrderDisData);</li>
 * <li>senior/PWD diners (specialWholeDisData): each such diner's share of the order (the order
 * split over the guests), less the tax inside it, at the diner's rate; the tax inside those shares
 * is not paid (totalFreeIncTaxAmt);</li>
 * <li>taxes on the lines (taxList; added taxes in totalExtraTax) and service fees
 * (serviceFeeAmt): currentDisAmt is the lines plus service fees, needPayAmt adds the added taxes
 * and takes off the freed tax;</li>
 * <li>tip (tipAmt), then wipe-zero on the lines plus tip (plus taxes when taxes are wiped too):
 * shouldPayAmt = needPayAmt + tipAmt - wipeZeroDisAmt;</li>
 * <li>orderPayAmt is what is left after the payments made (realPayedAmt) and the group-buy
 * coupons (groupPayDisData.groupDisAmt). Negative amounts are a refund (change to give back).</li>
 * </ol>
 */
public class OrderDisCalculator {
    public static final String WIPE_INPUT = "09";

    private final LogWriter logWriter;

    public OrderDisCalculator(LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    public OrderDisCalcRspData calc(OrderDisReqData req) {
        OrderDisCalcRspData rsp = new OrderDisCalcRspData();
        List<ItemDisDetailData> lines = req.getDetailDataList();
        if (logWriter != null) {
            logWriter.debug("OrderDisCalculator 计算请求", req);
        }
        new ItemDisCalc().calc(lines, req.getPromotionList(), req.isMember());
        rsp.setExchangeBuyList(new ExchangeBuyCalc().calc(lines, req.getPromotionList(), req.isMember()));
        long fixed = 0;
        long notDis = 0;
        for (ItemDisDetailData line : lines) {
            if (line.isFixedPriceGoods()) {
                fixed += line.getCurrentGoodsPayAmt();
            } else if (line.isNotCalcGoodsDis()) {
                notDis += line.getCurrentGoodsPayAmt();
            }
        }
        rsp.setOrderTotalAmt(DisAllocator.sum(lines, null));
        rsp.setFixedPriceTotalAmt(fixed);
        rsp.setNotDisPriceTotalAmt(notDis);

        if (req.isMember()) {
            rsp.setMemberDisData(new MemberDisCalc().calc(lines, req.getMemberDisTypes(), req.getMemberLevelDiscount()));
            rsp.setCouponDisData(new CouponDisCalc().calc(lines, req.getCouponList()));
            rsp.setCouponDisDetailList(req.getCouponList());
            rsp.setTimesCardDisData(new TimesCardDisCalc().calc(lines, req.getTimesCardList(), req.getUseTimesCardList(),
                    rsp.getTimesCardDisDetailList()));
        } else {
            rsp.setMemberDisData(new OrderMemberDisData());
        }
        rsp.setAfterMemberDisAmt(DisAllocator.sum(lines, null));

        rsp.setWholeOrderDisData(new WholeOrderDisCalc().calc(lines, req.getFullOrderDisList(), req.getSelectFullOrderDisList(),
                req.getCashierDiscount(), req.getCashierDisAmt()));

        TaxCalc taxCalc = new TaxCalc();
        long freeIncTax = 0;
        if (req.getGuestCount() > 0 && req.getSpecialDisRateList() != null && !req.getSpecialDisRateList().isEmpty()) {
            long base = DisAllocator.sum(lines, WholeOrderDisCalc.AMOUNT_LINES);
            long inclTax = 0;
            for (TaxInfo info : taxCalc.calc(lines, req.getTaxRuleList())) {
                if ("01".equals(info.getTaxType())) {
                    inclTax += info.getTaxAmount();
                }
            }
            BigDecimal guests = BigDecimal.valueOf(req.getGuestCount());
            BigDecimal share = BigDecimal.valueOf(base).divide(guests, 6, RoundingMode.HALF_UP);
            BigDecimal taxShare = BigDecimal.valueOf(inclTax).divide(guests, 6, RoundingMode.HALF_UP);
            int diners = (int) Math.min(req.getSpecialDisRateList().size(), req.getGuestCount());
            BigDecimal dis = BigDecimal.ZERO;
            BigDecimal rateSum = BigDecimal.ZERO;
            for (int i = 0; i < diners; i++) {
                BigDecimal rate = BigDecimal.valueOf(req.getSpecialDisRateList().get(i));
                rateSum = rateSum.add(rate);
                dis = dis.add(share.subtract(taxShare).multiply(rate).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP));
            }
            long specialDis = DisAllocator.allocate(lines, dis.setScale(0, RoundingMode.HALF_UP).longValue(), WholeOrderDisCalc.AMOUNT_LINES);
            freeIncTax = taxShare.multiply(BigDecimal.valueOf(diners)).setScale(0, RoundingMode.HALF_UP).longValue();
            WholeOrderDisData special = new WholeOrderDisData();
            special.setDiscount(diners > 0 ? 100 - rateSum.divide(BigDecimal.valueOf(diners), 2, RoundingMode.HALF_UP).doubleValue() : 100);
            special.setWholeOrderDisAmt(specialDis);
            rsp.setSpecialWholeDisData(special);
        }

        List<TaxInfo> taxes = taxCalc.calc(lines, req.getTaxRuleList());
        rsp.setTaxList(taxes);
        rsp.setTotalExtraTax(TaxCalc.extraTax(taxes));
        rsp.setTotalFreeIncTaxAmt(freeIncTax);
        rsp.setServiceFeeAmt(taxCalc.serviceFee(lines, req.getServiceFeeRuleList()));
        long current = DisAllocator.sum(lines, null) + rsp.getServiceFeeAmt();
        rsp.setCurrentDisAmt(current);
        long needPay = current + rsp.getTotalExtraTax() - freeIncTax;
        rsp.setNeedPayAmt(needPay);

        long tip = 0;
        if (req.isTipEnabled()) {
            if (req.getTipAmt() > 0) {
                tip = req.getTipAmt();
            } else if (req.getTipPercent() > 0) {
                tip = BigDecimal.valueOf(needPay).multiply(BigDecimal.valueOf(req.getTipPercent()))
                        .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
            }
            if (req.isTipUpwardRound() && needPay + tip > 0) {
                tip += WipeZero.wipe("02", needPay + tip) - (needPay + tip);
            }
        }
        rsp.setTipAmt(tip);

        long wipeBase = (req.isTaxWipe() ? needPay : current) + tip;
        long wipe = 0;
        if (WIPE_INPUT.equals(req.getWipeZeroType())) {
            wipe = wipeBase > 0 ? Math.max(0, Math.min(req.getWipeZeroAmt(), wipeBase)) : 0;
        } else if (req.getWipeZeroType() != null) {
            wipe = wipeBase - WipeZero.wipe(req.getWipeZeroType(), wipeBase);
        }
        rsp.setWipeZeroDisAmt(wipe);
        long shouldPay = needPay + tip - wipe;
        rsp.setShouldPayAmt(shouldPay);

        rsp.setGroupPayDisData(new GrouponCalc().calc(req.getGroupPayList()));
        rsp.setRealPayedAmt(req.getRealPayedAmt());
        rsp.setOrderPayAmt(shouldPay - req.getRealPayedAmt() - rsp.getGroupPayDisData().getGroupDisAmt());
        if (logWriter != null) {
            logWriter.debug("OrderDisCalculator 计算结果", rsp);
        }
        return rsp;
    }
}
