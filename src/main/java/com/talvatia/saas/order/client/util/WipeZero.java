package com.talvatia.saas.order.client.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Wipe-zero (抹零) methods on amounts in fen: "00" drop to the yuan, "01" round to the yuan, "02"
 * carry up to the yuan, "03" drop to the jiao, "04" carry up to the jiao, "05" round to the jiao,
 * "06" keep to ten yuan, "08" drop to half a yuan, "10" drop to five fen, "11" round to a
 * hundred, "12" carry up to a hundred, "13" drop to a hundred. "07" (no wiping), "09" (a typed
 * amount, applied by the caller) and anything else change nothing.
 */
public class WipeZero {

    private WipeZero() {
    }

    /**
     * amt after method type: 1234 gives 1200 with "00", 1300 with "02", 1230 with "03", 1200
     * with "08". A negative amount (a refund) is wiped on its size.
     */
    public static long wipe(String type, long amt) {
        long unit = unit(type);
        if (unit == 0 || amt == 0) {
            return amt;
        }
        long size = BigDecimal.valueOf(Math.abs(amt)).divide(BigDecimal.valueOf(unit), 0, rounding(type, RoundingMode.DOWN))
                .multiply(BigDecimal.valueOf(unit)).longValue();
        return amt < 0 ? -size : size;
    }

    /**
     * The step in fen a method keeps to; 0 for no wiping.
     */
    public static long unit(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "00":
            case "01":
            case "02":
                return 100;
            case "03":
            case "04":
            case "05":
                return 10;
            case "06":
                return 1000;
            case "08":
                return 50;
            case "10":
                return 5;
            case "11":
            case "12":
            case "13":
                return 10000;
            default:
                return 0;
        }
    }

    /**
     * The direction of a method: half up for the rounding ones, up for the carrying ones, down
     * for the dropping ones, def for others.
     */
    public static RoundingMode rounding(String type, RoundingMode def) {
        if (type == null) {
            return def;
        }
        switch (type) {
            case "01":
            case "05":
            case "11":
                return RoundingMode.HALF_UP;
            case "02":
            case "04":
            case "12":
                return RoundingMode.UP;
            case "00":
            case "03":
            case "06":
            case "08":
            case "10":
            case "13":
                return RoundingMode.DOWN;
            default:
                return def;
        }
    }
}
