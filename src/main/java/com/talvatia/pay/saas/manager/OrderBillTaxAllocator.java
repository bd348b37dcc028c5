/*
 * Divides a whole amount in integer units among keyed buckets so the parts add up exactly to the
 * target. splitByWeight is the core: each key gets a rounded share in proportion to its weight,
 * and the last key takes what is left over. allocate keeps fixed values and spreads the gap
 * between the current sum and the target over the remaining keys. allocateMinimumFee funds minimum
 * amounts first and gives any surplus to adjustable keys. LinkedHashMap keeps key order, which
 * decides which key absorbs the rounding remainder.
 */
package com.talvatia.pay.saas.manager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderBillTaxAllocator {

    private OrderBillTaxAllocator() {
    }

    /**
     * Starts from currents with fixed values written over them, then adds total minus their sum to
     * the non-fixed keys, weighted by totals. Example: total 100, currents {a:30,b:30}, totals
     * {a:1,b:1}, no fixed: the gap of 40 splits 20/20, giving a 50 and b 50.
     */
    static Map<String, Long> allocate(long total,
                                      Map<String, Long> currents,
                                      Map<String, Long> totals,
                                      Map<String, Long> fixed) {
        Map<String, Long> result = new LinkedHashMap<>(currents);
        result.putAll(fixed);
        long current = 0L;
        for (long value : result.values()) {
            current += value;
        }

        Map<String, Long> dynamic = new LinkedHashMap<>(totals);
        for (String key : fixed.keySet()) {
            dynamic.remove(key);
        }
        // The gap can be negative, which lowers the dynamic keys.
        Map<String, Long> appended = splitAmount(total - current, dynamic);
        for (Map.Entry<String, Long> entry : appended.entrySet()) {
            Long old = result.get(entry.getKey());
            result.put(entry.getKey(), (old == null ? 0L : old) + entry.getValue());
        }

        boolean hasNegative = false;
        for (String key : dynamic.keySet()) {
            Long value = result.get(key);
            if (value != null && value < 0L) {
                hasNegative = true;
            }
        }
        // If any dynamic key went negative, all dynamic keys are split again from total minus the
        // fixed sum, floored at zero, weighted by their non-negative currents. Example: total 10,
        // currents {a:50,b:0}: the gap of -40 gives a 30 and b -20, so the second split gives a 10
        // and b 0.
        if (hasNegative) {
            long fixedAmount = 0L;
            for (long value : fixed.values()) {
                fixedAmount += value;
            }
            Map<String, Long> weights = new LinkedHashMap<>();
            for (String key : dynamic.keySet()) {
                Long old = currents.get(key);
                weights.put(key, old == null ? 0L : Math.max(0L, old));
            }
            result.putAll(splitAmount(Math.max(0L, total - fixedAmount), weights));
        }
        return result;
    }

    /**
     * A negative total counts as zero. Example: total 5, minimum {x:4,y:4}: 5 is below 8, so x
     * gets 3 (2.5 rounded half up), y gets the remaining 2, and adjustable keys get 0.
     */
    static Map<String, Long> allocateMinimumFee(long total,
                                                Map<String, Long> minimum,
                                                Map<String, Long> adjustable) {
        long target = Math.max(0L, total);
        long minimumTotal = 0L;
        for (long value : minimum.values()) {
            minimumTotal += value;
        }
        Map<String, Long> result;
        if (target < minimumTotal) {
            result = splitAmount(target, minimum);
            for (String key : adjustable.keySet()) {
                result.put(key, 0L);
            }
        } else {
            result = new LinkedHashMap<>(minimum);
            result.putAll(splitAmount(target - minimumTotal, adjustable));
        }
        return result;
    }

    static <T> Map<T, Long> splitAmount(long total, Map<T, Long> weights) {
        Map<T, BigDecimal> decimalWeights = new LinkedHashMap<>();
        for (Map.Entry<T, Long> entry : weights.entrySet()) {
            decimalWeights.put(entry.getKey(), BigDecimal.valueOf(entry.getValue()));
        }
        return splitByWeight(total, decimalWeights);
    }

    static Map<String, Long> splitProductTax(long total, Map<String, BigDecimal> weights) {
        return splitByWeight(total, weights);
    }

    /**
     * Every key starts at 0, and only keys with positive weight share the total. Example: total 10
     * over three equal weights gives 3, 3 and 4. Empty weights give an empty map.
     */
    static <T> Map<T, Long> splitByWeight(long total, Map<T, BigDecimal> weights) {
        Map<T, Long> result = new LinkedHashMap<>();
        List<T> keys = new ArrayList<>();
        BigDecimal weightTotal = BigDecimal.ZERO;
        for (Map.Entry<T, BigDecimal> entry : weights.entrySet()) {
            result.put(entry.getKey(), 0L);
            if (entry.getValue().signum() > 0) {
                keys.add(entry.getKey());
                weightTotal = weightTotal.add(entry.getValue());
            }
        }
        // No positive weight: split evenly over all keys
        boolean zeroWeight = weightTotal.signum() == 0;
        if (zeroWeight) {
            keys.addAll(weights.keySet());
            // With no positive weight, every key gets weight one and the divisor is the key count.
            weightTotal = BigDecimal.valueOf(keys.size());
        }
        long allocated = 0L;
        for (int i = 0; i < keys.size(); i++) {
            T key = keys.get(i);
            long amount;
            // The last key takes the rounding remainder, so the sum equals total.
            if (i == keys.size() - 1) {
                amount = total - allocated;
            } else {
                BigDecimal weight = zeroWeight ? BigDecimal.ONE : weights.get(key);
                long raw = BigDecimal.valueOf(total)
                        .multiply(weight)
                        .divide(weightTotal, 0, RoundingMode.HALF_UP)
                        .longValue();
                long remaining = total - allocated;
                // Capped at what remains, so an earlier key cannot take more than is left; for a
                // negative total the cap works in the other direction.
                amount = total >= 0L ? Math.min(raw, remaining) : Math.max(raw, remaining);
            }
            result.put(key, amount);
            allocated += amount;
        }
        return result;
    }
}
