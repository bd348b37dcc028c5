package com.talvatia.pay.saas.amount;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.ExchangeRateConfig;
import com.talvatia.saas.order.client.util.WipeZero;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount arithmetic of the till. Amounts are in fen (分) unless a name says yuan; counts and rates
 * are doubles worked through BigDecimal so that 0.1 + 0.2 stays 0.3. Percent rates run 0..100
 * (80 means 80% is paid).
 * <p>
 * Wipe-zero (抹零) methods are those of WipeZero.
 */
public class AmtHelps {
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private AmtHelps() {
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * The amount of one piece: amt / count rounded half up to the fen; a count of 0 gives amt.
     */
    public static long divide(long amt, double count) {
        if (count == 0) {
            return amt;
        }
        return BigDecimal.valueOf(amt).divide(BigDecimal.valueOf(count), 0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * price x count rounded half up to the fen: 1250 x 2.5 gives 3125.
     */
    public static long goodsTotalAmt(double price, double count) {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * amt x pct% rounded half up to the fen: 1000 at 85 gives 850.
     */
    public static BigDecimal preAmt(BigDecimal amt, BigDecimal pct) {
        if (amt == null || pct == null) {
            return BigDecimal.ZERO;
        }
        return amt.multiply(pct).divide(HUNDRED, 0, RoundingMode.HALF_UP);
    }

    public static BigDecimal preAmt(long amt, double pct) {
        return preAmt(BigDecimal.valueOf(amt), BigDecimal.valueOf(pct));
    }

    /**
     * A fee of chargeScale percent of amt, kept to decimalNum places of the yuan (2: to the fen,
     * 0: to the yuan) in the direction of zeroWipingMethod (drop, carry up or round; round when
     * the method says neither): 12345 at 10% with 1 place and a rounding method gives 1230.
     */
    public static BigDecimal preAmt(long amt, double chargeScale, String zeroWipingMethod, int decimalNum) {
        BigDecimal fee = BigDecimal.valueOf(amt).multiply(BigDecimal.valueOf(chargeScale)).divide(HUNDRED, 6, RoundingMode.HALF_UP);
        int places = Math.max(0, Math.min(2, decimalNum));
        // yuan kept to `places` decimals is fen kept to 10^(2-places)
        return fee.movePointLeft(2).setScale(places, WipeZero.rounding(zeroWipingMethod, RoundingMode.HALF_UP))
                .movePointRight(2).setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * dis / total as a fraction with 4 places (half up): 1000 and 850 give 0.85; a total of 0
     * gives 0.
     */
    public static BigDecimal pctAmt(long total, long dis) {
        if (total == 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(dis).divide(BigDecimal.valueOf(total), 4, RoundingMode.HALF_UP);
    }

    /**
     * Yuan text to fen: "12.5" gives 1250; empty or bad text gives 0.
     */
    public static BigDecimal strToAmt(String yuan) {
        return strToBigDecimal(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * Number text (commas and spaces ignored) to a BigDecimal; empty or bad text gives 0.
     */
    public static BigDecimal strToBigDecimal(String str) {
        if (TextUtils.isEmpty(str)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(str.trim().replace(",", "").replace(" ", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static double stringToDouble(String str) {
        return strToBigDecimal(str).doubleValue();
    }

    /**
     * amt / scale with 4 places (half up), e.g. a count in pieces to purchase units; a zero scale
     * gives amt.
     */
    public static BigDecimal getConverAmtByDevide(BigDecimal amt, BigDecimal scale) {
        if (scale == null || scale.signum() == 0) {
            return amt;
        }
        return amt.divide(scale, 4, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    /**
     * num x scale, e.g. a count in purchase units to pieces.
     */
    public static BigDecimal getConverNumByMultiply(BigDecimal num, double scale) {
        return num.multiply(BigDecimal.valueOf(scale));
    }

    /**
     * How many of a weight unit make up kg kilograms: "g" 1000 per kg, "jin" 2, "liang" 20, "lb"
     * 2.20462262, "oz" 35.2739619; kg and any other unit 1.
     */
    public static double kgToUnitCount(String unit, double kg) {
        double perKg;
        if ("g".equals(unit)) {
            perKg = 1000;
        } else if ("jin".equals(unit)) {
            perKg = 2;
        } else if ("liang".equals(unit)) {
            perKg = 20;
        } else if ("lb".equals(unit)) {
            perKg = 2.20462262;
        } else if ("oz".equals(unit)) {
            perKg = 35.2739619;
        } else {
            perKg = 1;
        }
        return BigDecimal.valueOf(kg).multiply(BigDecimal.valueOf(perKg)).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The price of one unit in yuan for a scale display: 1250 fen gives 12.5. The count the scale
     * multiplies it by is already in the same unit.
     */
    public static float unitAmt(long goodsPrice, String unit) {
        return BigDecimal.valueOf(goodsPrice).movePointLeft(2).floatValue();
    }

    /**
     * amt (fen, in the currency of the till) in currency: times the rate when currency is the
     * target of config, divided by it when it is the base; rounded half up to the cent.
     */
    public static long currencyFormat(String currency, long amt, ExchangeRateConfig config) {
        if (config == null || config.getExchangeRate() <= 0) {
            return amt;
        }
        BigDecimal rate = BigDecimal.valueOf(config.getExchangeRate());
        if (currency != null && currency.equals(config.getBaseCurrency()) && !currency.equals(config.getTargetCurrency())) {
            return BigDecimal.valueOf(amt).divide(rate, 0, RoundingMode.HALF_UP).longValue();
        }
        return BigDecimal.valueOf(amt).multiply(rate).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * The amount wiped by wipeZeroType, in yuan: yuan (the same amount as the fen value, as text)
     * with the method applied; null for no wiping or an unknown method.
     */
    public static BigDecimal clearAmt(String wipeZeroType, BigDecimal value, String yuan) {
        if (WipeZero.unit(wipeZeroType) == 0) {
            return null;
        }
        long fen = value != null ? value.setScale(0, RoundingMode.HALF_UP).longValue() : strToAmt(yuan).longValue();
        return BigDecimal.valueOf(wipeZero(wipeZeroType, fen)).movePointLeft(2);
    }

    /**
     * amt (fen) after wipe-zero method type: 1234 gives 1200 with "00", 1300 with "02", 1230 with
     * "03". A negative amount (a refund) is wiped on its size. No wiping or an unknown method
     * gives amt.
     */
    public static long wipeZero(String type, long amt) {
        return WipeZero.wipe(type, amt);
    }
}
