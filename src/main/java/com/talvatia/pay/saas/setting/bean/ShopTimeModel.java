/*
 * Holds a shop's opening window as two "HH:mm" strings. parse builds one from "start-end" text,
 * and isCrossDay compares the two times as minutes since midnight.
 */
package com.talvatia.pay.saas.setting.bean;

import android.text.TextUtils;

/**
 * 门店营业时间 "HH:mm"；结束早于开始时跨天（如 22:00-02:00）
 */
public class ShopTimeModel {
    private final String startTime;
    private final String endTime;

    public ShopTimeModel(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * 按 "HH:mm-HH:mm" 解析，格式不对时为 null
     */
    public static ShopTimeModel parse(String openTime) {
        // Null or empty input yields null, which SettingConst.updateShopConst stores as "no
        // opening time".
        if (TextUtils.isEmpty(openTime)) {
            return null;
        }
        String[] parts = openTime.trim().split("-");
        // Only the shape of each side is checked: one or two hour digits, a colon, then two minute
        // digits. Text with extra dashes splits into more than two parts and is rejected.
        if (parts.length != 2 || !parts[0].trim().matches("\\d{1,2}:\\d{2}") || !parts[1].trim().matches("\\d{1,2}:\\d{2}")) {
            return null;
        }
        return new ShopTimeModel(parts[0].trim(), parts[1].trim());
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isCrossDay() {
        // For example, "22:00-02:00" gives 120 < 1320, which is true. Equal start and end times
        // give false.
        return minutes(endTime) < minutes(startTime);
    }

    private static int minutes(String time) {
        String[] hm = time.split(":");
        // For example, "9:05" gives 9*60+5 = 545. Strings passed straight to the constructor are
        // not validated, so a malformed one makes parseInt throw here.
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }
}
