package com.talvatia.saas.order.client.util;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Spreads an order-level discount over the lines it covers, in proportion to what each line still
 * costs (currentGoodsPayAmt); the last line takes the rounding rest, so the shares add up to the
 * discount exactly.
 */
public class DisAllocator {

    public interface Filter {
        boolean accept(ItemDisDetailData line);
    }

    /**
     * What the lines passing filter still cost.
     */
    public static long sum(List<ItemDisDetailData> lines, Filter filter) {
        long total = 0;
        for (ItemDisDetailData line : lines) {
            if (filter == null || filter.accept(line)) {
                total += line.getCurrentGoodsPayAmt();
            }
        }
        return total;
    }

    /**
     * Takes amount off the lines passing filter and returns what was taken: never more than they
     * cost (for a refund, with negative amounts, never past zero either).
     */
    public static long allocate(List<ItemDisDetailData> lines, long amount, Filter filter) {
        List<ItemDisDetailData> covered = new ArrayList<>();
        long total = 0;
        for (ItemDisDetailData line : lines) {
            if (filter == null || filter.accept(line)) {
                covered.add(line);
                total += line.getCurrentGoodsPayAmt();
            }
        }
        if (amount == 0 || total == 0 || covered.isEmpty()) {
            return 0;
        }
        if (Math.abs(amount) > Math.abs(total) || Long.signum(amount) != Long.signum(total)) {
            amount = Long.signum(amount) != Long.signum(total) ? 0 : total;
        }
        long left = amount;
        for (int i = 0; i < covered.size(); i++) {
            ItemDisDetailData line = covered.get(i);
            long share;
            if (i == covered.size() - 1) {
                share = left;
            } else {
                share = BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(line.getCurrentGoodsPayAmt()))
                        .divide(BigDecimal.valueOf(total), 0, RoundingMode.HALF_UP).longValue();
                if (Math.abs(share) > Math.abs(left)) {
                    share = left;
                }
                left -= share;
            }
            line.setCurrentGoodsPayAmt(line.getCurrentGoodsPayAmt() - share);
        }
        return amount;
    }
}
