/*
 * English reading for VoiceTemplate. It overrides only the decimal-point clip and the reading of
 * the whole part, so prefix, suffix, sign and decimals are handled by the base class.
 */
package com.talvatia.pay.saas.voice;

import java.util.ArrayList;
import java.util.List;

/**
 * VoiceTemplate in English: "1203.05" reads "1", "thousand", "2", "hundred", "3", "point", "0",
 * "5". Clip ids are "0" to "19", the tens "20" to "90", "hundred", "thousand", "million",
 * "billion" and "point".
 */
public class EnVoiceTemplate extends VoiceTemplate {

    private static final String[] SCALES = {"", "thousand", "million", "billion"};

    @Override
    protected String dotId() {
        return "point";
    }

    @Override
    protected List<String> readInteger(String digits) {
        // Leading zeros are dropped, so an all-zero part such as "000" reads as the single clip
        // "0".
        String value = digits.replaceFirst("^0+", "");
        List<String> result = new ArrayList<>();
        if (value.isEmpty()) {
            result.add("0");
            return result;
        }
        // Groups are taken three digits at a time from the right. "1234567" gives 3 groups, read
        // as 1 million, 234 thousand, 567. A group of 000 adds nothing, so "1000000" reads "1",
        // "million".
        int groupCount = (value.length() + 2) / 3;
        for (int g = groupCount - 1; g >= 0; g--) {
            int end = value.length() - g * 3;
            int start = Math.max(0, end - 3);
            int group = Integer.parseInt(value.substring(start, end));
            if (group == 0) {
                continue;
            }
            readHundreds(group, result);
            String scale = g < SCALES.length ? SCALES[g] : SCALES[SCALES.length - 1];
            if (!scale.isEmpty()) {
                result.add(scale);
            }
        }
        return result;
    }

    private static void readHundreds(int group, List<String> result) {
        int hundreds = group / 100;
        int rest = group % 100;
        if (hundreds > 0) {
            result.add(String.valueOf(hundreds));
            result.add("hundred");
        }
        if (rest == 0) {
            return;
        }
        if (rest < 20) {
            result.add(String.valueOf(rest));
        } else {
            // Above 19, the tens and units are separate clips: 45 gives "40" and "5", and 40 gives
            // only "40".
            result.add(String.valueOf(rest / 10 * 10));
            if (rest % 10 > 0) {
                result.add(String.valueOf(rest % 10));
            }
        }
    }
}
