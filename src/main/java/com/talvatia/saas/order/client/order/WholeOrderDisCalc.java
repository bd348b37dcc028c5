package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.DisAllocator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Whole-order discounts: the shop's order rules the cashier picked (a rate rule, type "02", takes
 * discount percent once; any other rule takes disAmt per use, each use needing requireAmt of the
 * order, at most maxNum uses when set), then the cashier's own rate, then the cashier's amount.
 * Fixed-price goods take none of them; goods marked out of goods discounts (notCalcGoodsDis) take
 * no rate.
 */
public class WholeOrderDisCalc {
    public static final String TYPE_RATE = "02";

    public static final DisAllocator.Filter AMOUNT_LINES = new DisAllocator.Filter() {
        @Override
        public boolean accept(ItemDisDetailData line) {
            return !line.isFixedPriceGoods();
        }
    };

    public static final DisAllocator.Filter RATE_LINES = new DisAllocator.Filter() {
        @Override
        public boolean accept(ItemDisDetailData line) {
            return !line.isFixedPriceGoods() && !line.isNotCalcGoodsDis();
        }
    };

    /**
     * What num uses of rule take off an order whose discountable part is base (amount rules) and
     * rateBase (rate rules).
     */
    public static long ruleAmt(FullOrderDisData rule, int num, long base, long rateBase) {
        if (num <= 0) {
            return 0;
        }
        if (TYPE_RATE.equals(rule.getDisType())) {
            return rateAmt(rateBase, rule.getDiscount());
        }
        return Math.min(base, rule.getDisAmt() * num);
    }

    /**
     * Whether num uses of rule may go on an order whose discountable part is base: within maxNum,
     * each use's threshold met, and the rule taking no more than the order has.
     */
    public static boolean canUse(FullOrderDisData rule, int num, long base) {
        if (num <= 0) {
            return true;
        }
        if (rule.getMaxNum() > 0 && num > rule.getMaxNum()) {
            return false;
        }
        if (TYPE_RATE.equals(rule.getDisType())) {
            return num == 1 && base > 0;
        }
        if (rule.getRequireAmt() > 0 && base < rule.getRequireAmt() * num) {
            return false;
        }
        return rule.getDisAmt() * num <= base;
    }

    public static long rateAmt(long amt, double discount) {
        if (discount >= 100 || discount < 0) {
            return 0;
        }
        return amt - BigDecimal.valueOf(amt).multiply(BigDecimal.valueOf(discount))
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
    }

    public WholeOrderDisData calc(List<ItemDisDetailData> lines, List<FullOrderDisData> rules,
                                  List<FullOrderDisRequireData> selected, double cashierDiscount, long cashierDisAmt) {
        WholeOrderDisData data = new WholeOrderDisData();
        long total = 0;
        if (rules != null && selected != null) {
            for (FullOrderDisRequireData require : selected) {
                FullOrderDisData rule = find(rules, require.getDisId());
                if (rule == null) {
                    continue;
                }
                long amt = ruleAmt(rule, require.getDisNum(), DisAllocator.sum(lines, AMOUNT_LINES), DisAllocator.sum(lines, RATE_LINES));
                total += DisAllocator.allocate(lines, amt, TYPE_RATE.equals(rule.getDisType()) ? RATE_LINES : AMOUNT_LINES);
            }
        }
        if (cashierDiscount > 0 && cashierDiscount < 100) {
            long amt = rateAmt(DisAllocator.sum(lines, RATE_LINES), cashierDiscount);
            total += DisAllocator.allocate(lines, amt, RATE_LINES);
            data.setDiscount(cashierDiscount);
        }
        if (cashierDisAmt != 0) {
            total += DisAllocator.allocate(lines, cashierDisAmt, AMOUNT_LINES);
        }
        data.setWholeOrderDisAmt(total);
        return data;
    }

    private static FullOrderDisData find(List<FullOrderDisData> rules, long disId) {
        for (FullOrderDisData rule : rules) {
            if (rule.getDisId() == disId) {
                return rule;
            }
        }
        return null;
    }
}
