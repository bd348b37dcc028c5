package com.talvatia.pay.saas.voice;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the list of voice clip ids that read an amount in Chinese: an optional prefix clip, the
 * number, an optional suffix clip. "12.5" reads "1","ten","2","dot","5" (十二点五), so with prefix
 * "collection" and suffix "yuan" the clips are collection, ten, 2, dot, 5, yuan. Clip ids are the
 * digits "0"-"9" and "ten", "hundred", "thousand", "ten_thousand", "hundred_million", "dot".
 */
public class VoiceTemplate {

    private static final String[] UNITS_IN_GROUP = {"thousand", "hundred", "ten", ""};

    private String prefix;
    private String numString;
    private String suffix;

    public VoiceTemplate prefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public VoiceTemplate numString(String numString) {
        this.numString = numString;
        return this;
    }

    public VoiceTemplate suffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    /**
     * The clip ids: prefix, the number read out, suffix (empty parts left out).
     */
    public List<String> gen() {
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(prefix)) {
            result.add(prefix);
        }
        if (!TextUtils.isEmpty(numString)) {
            result.addAll(genReadableMoney(numString));
        }
        if (!TextUtils.isEmpty(suffix)) {
            result.add(suffix);
        }
        return result;
    }

    /**
     * The clip ids that read a number ("1203.05": 1 thousand 2 hundred 0 3 dot 0 5). Decimals are
     * read digit by digit, trailing decimal zeros dropped; a leading "-" is ignored. Text that is no
     * number is read character by character.
     */
    public List<String> genReadableMoney(String number) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(number)) {
            return result;
        }
        String text = number.trim();
        if (text.startsWith("-") || text.startsWith("+")) {
            text = text.substring(1);
        }
        if (!text.matches("\\d+(\\.\\d*)?")) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (!Character.isWhitespace(c)) {
                    result.add(String.valueOf(c));
                }
            }
            return result;
        }
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        String decimal = dot < 0 ? "" : text.substring(dot + 1);
        while (decimal.endsWith("0")) {
            decimal = decimal.substring(0, decimal.length() - 1);
        }
        result.addAll(readInteger(integer));
        if (!decimal.isEmpty()) {
            result.add(dotId());
            for (int i = 0; i < decimal.length(); i++) {
                result.add(String.valueOf(decimal.charAt(i)));
            }
        }
        return result;
    }

    protected String dotId() {
        return "dot";
    }

    /**
     * Chinese reading of whole digits: groups of four (万, 亿), a zero read once between non-zero
     * digits, and 10 to 19 read without the leading one (十二).
     */
    protected List<String> readInteger(String digits) {
        String value = digits.replaceFirst("^0+", "");
        List<String> result = new ArrayList<>();
        if (value.isEmpty()) {
            result.add("0");
            return result;
        }
        int groupCount = (value.length() + 3) / 4;
        boolean zeroPending = false;
        for (int g = groupCount - 1; g >= 0; g--) {
            int end = value.length() - g * 4;
            int start = Math.max(0, end - 4);
            int group = Integer.parseInt(value.substring(start, end));
            if (group == 0) {
                if (!result.isEmpty()) {
                    zeroPending = true;
                }
                continue;
            }
            if (!result.isEmpty() && (zeroPending || group < 1000)) {
                result.add("0");
            }
            readGroup(group, result);
            if (g % 2 == 1) {
                result.add("ten_thousand");
            }
            for (int i = 0; i < g / 2; i++) {
                result.add("hundred_million");
            }
            zeroPending = false;
        }
        if (value.length() == 2 && value.charAt(0) == '1') {
            result.remove(0);
        }
        return result;
    }

    private static void readGroup(int group, List<String> result) {
        int[] d = {group / 1000, group / 100 % 10, group / 10 % 10, group % 10};
        boolean started = false;
        boolean zero = false;
        for (int i = 0; i < 4; i++) {
            if (d[i] == 0) {
                if (started) {
                    zero = true;
                }
                continue;
            }
            if (zero) {
                result.add("0");
                zero = false;
            }
            started = true;
            result.add(String.valueOf(d[i]));
            if (!UNITS_IN_GROUP[i].isEmpty()) {
                result.add(UNITS_IN_GROUP[i]);
            }
        }
    }
}
