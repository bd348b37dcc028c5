package com.talvatia.pay.saas.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text helpers: amounts (kept in fen, shown in yuan with the shop's money symbol), counts, dates,
 * masking and checks of typed text.
 * <p>
 * Amounts: 1250 fen is "12.50"; the symbol forms put the money symbol of the general settings
 * before it ("¥12.50"), a minus sign before the symbol ("-¥12.50"); the simple forms drop trailing
 * zeros ("12.5", "12"). The money symbol is read once and again on updateData().
 */
public class StringHelp {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");
    private static final Pattern LETTER = Pattern.compile("[A-Za-z]");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private static volatile String moneySymbol;

    private StringHelp() {
    }

    /**
     * Reads the money symbol from the settings again (after the settings were edited).
     */
    public static void updateData() {
        String symbol = SSAppConfig.getGeneralConfig().getMoneySymbol();
        moneySymbol = symbol == null ? "" : symbol;
    }

    private static String symbol() {
        if (moneySymbol == null) {
            updateData();
        }
        return moneySymbol;
    }

    // ------------------------------------------------------------------ amounts

    private static BigDecimal fenToYuan(BigDecimal fen) {
        return fen.movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
    }

    private static String plain(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    private static String money(BigDecimal fen, boolean simple) {
        BigDecimal yuan = fenToYuan(fen);
        return simple ? plain(yuan) : yuan.toPlainString();
    }

    private static String symbolMoney(BigDecimal fen, boolean simple) {
        BigDecimal yuan = fenToYuan(fen);
        String text = simple ? plain(yuan.abs()) : yuan.abs().toPlainString();
        return (yuan.signum() < 0 ? "-" : "") + symbol() + text;
    }

    private static BigDecimal fen(double fen) {
        if (Double.isNaN(fen) || Double.isInfinite(fen)) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(fen);
    }

    /** 1250 gives "12.50". */
    public static String formatMoneyFen(long fen) {
        return money(BigDecimal.valueOf(fen), false);
    }

    /** Fractions of a fen are rounded half up: 1234.5 gives "12.35". */
    public static String formatMoneyFen(double fen) {
        return money(fen(fen), false);
    }

    /** simple: 1200 gives "12", otherwise "12.00". */
    public static String formatMoneyFen(long fen, boolean simple) {
        return money(BigDecimal.valueOf(fen), simple);
    }

    /** 1250 gives "¥12.50", -1250 "-¥12.50". */
    public static String formatSymbolMoneyFen(long fen) {
        return symbolMoney(BigDecimal.valueOf(fen), false);
    }

    public static String formatSymbolMoneyFen(double fen) {
        return symbolMoney(fen(fen), false);
    }

    /** The amount as printed on tickets and labels (same form as formatMoneyFen). */
    public static String formatPrintMoneyFen(long fen) {
        return money(BigDecimal.valueOf(fen), false);
    }

    public static String formatPrintMoneyFen(double fen) {
        return money(fen(fen), false);
    }

    public static String formatPrintMoneyFen(long fen, boolean simple) {
        return money(BigDecimal.valueOf(fen), simple);
    }

    /** The amount with the money symbol as printed (same form as formatSymbolMoneyFen). */
    public static String formatPrintSymbolMoneyFen(long fen) {
        return symbolMoney(BigDecimal.valueOf(fen), false);
    }

    public static String formatPrintSymbolMoneyFen(double fen) {
        return symbolMoney(fen(fen), false);
    }

    public static String formatPrintSymbolMoneyFen(long fen, boolean simple) {
        return symbolMoney(BigDecimal.valueOf(fen), simple);
    }

    /** 1250 gives "12.5", 1200 "12". */
    public static String formatSimpleFen(long fen) {
        return money(BigDecimal.valueOf(fen), true);
    }

    /** 1250 gives "¥12.5". */
    public static String formatSimpleSymbolFen(long fen) {
        return symbolMoney(BigDecimal.valueOf(fen), true);
    }

    /** The amount as typed into an input field: 1250 gives "12.5", 1200 "12". */
    public static String formatInputAmt(long fen) {
        return money(BigDecimal.valueOf(fen), true);
    }

    /** A fen amount with up to 4 decimals of yuan, at least 2: 123456.7 gives "1234.567"; null "0.00". */
    public static String fourFormatMoneyFen(BigDecimal fen) {
        return four(fen == null ? BigDecimal.ZERO : fen.movePointLeft(2));
    }

    /** A value with up to 4 decimals, at least 2: 1.5 gives "1.50", 1.23456 "1.2346". */
    public static String fourFormatMoney(double value) {
        return four(fen(value));
    }

    private static String four(BigDecimal value) {
        BigDecimal v = value.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
        if (v.scale() < 2) {
            v = v.setScale(2, RoundingMode.UNNECESSARY);
        }
        return v.toPlainString();
    }

    /**
     * Typed yuan text to fen, rounded half up: "12.5" gives 1250, "¥1,234.56" 123456. Text that is
     * no number gives 0.
     */
    public static long yuanFormatFen(String yuan) {
        if (yuan == null) {
            return 0;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < yuan.length(); i++) {
            char c = yuan.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.' || c == '-') {
                builder.append(c);
            }
        }
        if (builder.length() == 0) {
            return 0;
        }
        try {
            return new BigDecimal(builder.toString()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The sign shown before a discount amount: "-" for a discount, "+" for a negative one (it
     * raises the total), "" for none.
     */
    public static String getDisAmtPre(long disAmt) {
        if (disAmt > 0) {
            return "-";
        }
        return disAmt < 0 ? "+" : "";
    }

    /**
     * A discount rate (percent paid, 100 none) as shown: "85%", or the part taken off ("15%") where
     * the settings show discounts that way.
     */
    public static String formatPriceDiscount(double discount) {
        double shown = SettingConst.showOffDiscount
                ? BigDecimal.valueOf(100).subtract(fen(discount)).doubleValue() : discount;
        return formatDoubleCount(shown) + "%";
    }

    // ------------------------------------------------------------------ counts and numbers

    /** A count with up to 3 decimals and no trailing zeros: 3.0 gives "3", 2.50 "2.5". */
    public static String formatDoubleCount(double count) {
        return plain(fen(count).setScale(3, RoundingMode.HALF_UP));
    }

    /**
     * A typed count read as a number, rounded half up to 3 decimals: "2.5" gives 2.5; text that is
     * no number gives 0.
     */
    public static double formatDoubleCount(String count) {
        if (isEmpty(count)) {
            return 0;
        }
        try {
            return new BigDecimal(count.trim()).setScale(3, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** a + b without binary rounding errors: 0.1 + 0.2 gives 0.3. */
    public static double getDoubleNum(double a, double b) {
        return fen(a).add(fen(b)).doubleValue();
    }

    /** Typed whole-number text to a long; "12.7" gives 12, empty or other text 0. */
    public static long stringToLong(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        String value = text.trim();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(value).longValue();
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    // ------------------------------------------------------------------ units

    /**
     * The label of a weight unit key ("kg", "g", "jin"...) in the app's language; an unknown key is
     * returned as it is.
     */
    public static String showWeightUnit(String unit) {
        if (unit == null) {
            return "";
        }
        Map<String, String> map = I18nUtils.isChineseLocale() ? ProductConst.StockUnit.weightUnitMap : ProductConst.StockUnit.weightEnUnitMap;
        String label = map.get(unit);
        if (label == null) {
            label = ProductConst.StockUnit.weightEnUnitMap.get(unit);
        }
        return label == null ? unit : label;
    }

    /**
     * The name of a unit: weight unit keys get their label, any other unit is its own name.
     */
    public static String getUnitName(String unit) {
        return showWeightUnit(unit);
    }

    // ------------------------------------------------------------------ checks

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Only digits, at least one. */
    public static boolean isDigit(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    public static boolean hasLetter(String text) {
        return text != null && LETTER.matcher(text).find();
    }

    public static boolean isContainChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean validateMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * Typed phone or member code: 4 to 20 digits.
     */
    public static boolean isVerityPhone(String phone) {
        if (phone == null) {
            return false;
        }
        String value = phone.trim();
        return isDigit(value) && value.length() >= 4 && value.length() <= 20;
    }

    // ------------------------------------------------------------------ masking

    /**
     * "13812345678" gives "138****5678" (first 3 and last 4 kept); 5 to 7 characters keep the last
     * 4; up to 4 stay as they are.
     */
    public static String keepPhoneScreat(String phone) {
        if (phone == null) {
            return "";
        }
        int length = phone.length();
        if (length < 8) {
            return keepPhonAllScreat(phone);
        }
        return phone.substring(0, 3) + stars(length - 7) + phone.substring(length - 4);
    }

    public static String keepPhoneScreat(String phone, boolean mask) {
        return mask ? keepPhoneScreat(phone) : (phone == null ? "" : phone);
    }

    /** All but the last 4 characters masked: "13812345678" gives "*******5678". */
    public static String keepPhonAllScreat(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() <= 4) {
            return phone;
        }
        return stars(phone.length() - 4) + phone.substring(phone.length() - 4);
    }

    /**
     * First and last 4 kept: "6222020012345678" gives "6222********5678"; up to 8 characters as
     * keepPhonAllScreat.
     */
    public static String keepCardScreat(String card) {
        if (card == null) {
            return "";
        }
        int length = card.length();
        if (length <= 8) {
            return keepPhonAllScreat(card);
        }
        return card.substring(0, 4) + stars(length - 8) + card.substring(length - 4);
    }

    private static String stars(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    // ------------------------------------------------------------------ spans

    /** Appends text in color. */
    public static void hignStr(SpannableStringBuilder builder, String text, int color) {
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends text in color at textSizeSp. */
    public static void hignStr(SpannableStringBuilder builder, String text, int color, int textSizeSp) {
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSizeSp, true), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends text in color at textSizeSp, on a new line when newLine. */
    public static void hignStr(SpannableStringBuilder builder, String text, int color, int textSizeSp, boolean newLine) {
        if (newLine && text != null) {
            builder.append('\n');
        }
        hignStr(builder, text, color, textSizeSp);
    }

    /** Appends text as a tag: text color resource, size, background color resource. */
    public static void hignStr(SpannableStringBuilder builder, String text, int colorRes, int textSizeSp, int bgColorRes) {
        if (text == null) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(LanguageUtils.getColor(colorRes)), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSizeSp, true), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(LanguageUtils.getColor(bgColorRes)), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // ------------------------------------------------------------------ dates

    /** Now as "2024-05-01 13:05:09". */
    public static String currentDateAndTime() {
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date());
    }

    /** Today as "2024-05-01" (sorts like the date). */
    public static String currentShortDateYear() {
        return DateFormatCacher.getYYYY_MM_dd().format(new Date());
    }

    /** Now as "20240501130509". */
    public static String getCurrentDate_yyyyMMddHHmmss() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /** Epoch milliseconds as "2024-05-01 13:05:09". */
    public static String formatDateSDF10(long time) {
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(time));
    }

    /** "2024-05-01 13:05:09" shown as "2024-05-01 13:05"; other text as it is. */
    public static String formatDate(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /** "2024-05-01 13:05:09" shown as "05-01 13:05"; other text as it is. */
    public static String getSimpleDate(String time) {
        return reformat(time, "MM-dd HH:mm");
    }

    private static String reformat(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(time);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The time left until validDate (epoch milliseconds), e.g. "1 d 2 h 5 min"; "Expired" once it
     * has passed.
     */
    public static String formatExpire(long validDate) {
        long left = validDate - System.currentTimeMillis();
        if (left <= 0) {
            return I18nUtils.getString(R.string.yi_guo_qi);
        }
        long minutes = left / 60000L;
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append(I18nUtils.getString(R.string.tian));
        }
        if (hours > 0) {
            builder.append(hours).append(I18nUtils.getString(R.string.xiao_shi));
        }
        if (mins > 0 || builder.length() == 0) {
            builder.append(mins).append(I18nUtils.getString(R.string.fen_zhong));
        }
        return builder.toString();
    }
}
