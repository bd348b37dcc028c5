package com.talvatia.saas.order.client.tax;

import com.talvatia.saas.order.client.itemDis.ItemDisCalc;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.tax.model.ChargeRuleData;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.util.WipeZero;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Taxes and service fees on the lines an order pays for (currentGoodsPayAmt, after discounts). A
 * tax inside the price (taxType "01") is the part rate/(100+rate) of the amount and adds nothing;
 * any other tax is rate percent on top. Each tax is worked out per line (half up to the fen) and
 * added up per tax type; a tax on none of the lines is left out. A service fee is rate percent of
 * the covered amount (before discounts when the rule says so), kept to decimalNum places of the
 * yuan the way its wipe method rounds.
 */
public class TaxCalc {

    public List<TaxInfo> calc(List<ItemDisDetailData> lines, List<ChargeRuleData> rules) {
        List<TaxInfo> list = new ArrayList<>();
        if (rules == null) {
            return list;
        }
        for (ChargeRuleData rule : rules) {
            if (rule.getRate() <= 0) {
                continue;
            }
            TaxInfo info = new TaxInfo();
            info.setTaxType(rule.isInclusive() ? "01" : "02");
            info.setTaxTypeName(rule.getName());
            info.setTaxTypeId(rule.getRuleId());
            info.setTaxRate(rule.getRate());
            long total = 0;
            BigDecimal rate = BigDecimal.valueOf(rule.getRate());
            for (ItemDisDetailData line : lines) {
                if (!rule.covers(line.getGoodsId(), line.getGoodsTypeList()) || line.getCurrentGoodsPayAmt() == 0) {
                    continue;
                }
                BigDecimal amt = BigDecimal.valueOf(line.getCurrentGoodsPayAmt());
                long tax = rule.isInclusive()
                        ? amt.multiply(rate).divide(rate.add(BigDecimal.valueOf(100)), 0, RoundingMode.HALF_UP).longValue()
                        : amt.multiply(rate).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
                TaxDetailInfo detail = new TaxDetailInfo();
                detail.setGoodsId(line.getGoodsId());
                detail.setDetailNo(line.getDetailNo());
                detail.setThirdDetailNo(line.getThirdDetailNo());
                detail.setTaxAmount(tax);
                info.getTaxDetailInfoList().add(detail);
                total += tax;
            }
            info.setTaxAmount(total);
            if (!info.getTaxDetailInfoList().isEmpty()) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * The added (not inside the price) tax of taxes.
     */
    public static long extraTax(List<TaxInfo> taxes) {
        long total = 0;
        for (TaxInfo info : taxes) {
            if (!"01".equals(info.getTaxType())) {
                total += info.getTaxAmount();
            }
        }
        return total;
    }

    /**
     * The tax inside the price of taxes.
     */
    public static long includedTax(List<TaxInfo> taxes) {
        long total = 0;
        for (TaxInfo info : taxes) {
            if ("01".equals(info.getTaxType())) {
                total += info.getTaxAmount();
            }
        }
        return total;
    }

    /**
     * The service fee of rules on lines.
     */
    public long serviceFee(List<ItemDisDetailData> lines, List<ChargeRuleData> rules) {
        long total = 0;
        if (rules == null) {
            return 0;
        }
        for (ChargeRuleData rule : rules) {
            long base = 0;
            for (ItemDisDetailData line : lines) {
                if (rule.covers(line.getGoodsId(), line.getGoodsTypeList())) {
                    base += rule.isBeforeDiscount() ? ItemDisCalc.listAmt(line) : line.getCurrentGoodsPayAmt();
                }
            }
            int places = Math.max(0, Math.min(2, rule.getDecimalNum()));
            total += BigDecimal.valueOf(base).multiply(BigDecimal.valueOf(rule.getRate())).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)
                    .movePointLeft(2).setScale(places, WipeZero.rounding(rule.getWipeMethod(), RoundingMode.HALF_UP)).movePointRight(2)
                    .setScale(0, RoundingMode.HALF_UP).longValue();
        }
        return total;
    }
}
