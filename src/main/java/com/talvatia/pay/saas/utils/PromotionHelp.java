package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.ServiceChargeModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * When shop rules apply.
 */
public class PromotionHelp {

    private PromotionHelp() {
    }

    /**
     * Whether a service charge applies now: on one of its week days, inside its hours (an end
     * before the start runs past midnight), and as its holiday type says of today being in
     * holidays ("yyyy-MM-dd"). An empty setting does not limit.
     */
    public static boolean isServiceChargeSupport(ServiceChargeModel model, List<String> holidays) {
        return isServiceChargeSupport(model, holidays, new Date());
    }

    static boolean isServiceChargeSupport(ServiceChargeModel model, List<String> holidays, Date now) {
        if (model == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        if (!TextUtils.isEmpty(model.getWeekDays())) {
            int day = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
            boolean found = false;
            for (String part : model.getWeekDays().split(",")) {
                if (String.valueOf(day).equals(part.trim())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(now);
        String start = model.getStartTime();
        String end = model.getEndTime();
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            boolean inside = start.compareTo(end) <= 0
                    ? time.compareTo(start) >= 0 && time.compareTo(end) <= 0
                    : time.compareTo(start) >= 0 || time.compareTo(end) <= 0;
            if (!inside) {
                return false;
            }
        }
        boolean isHoliday = holidays != null && holidays.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        if ("01".equals(model.getHolidayType())) {
            return isHoliday;
        }
        if ("02".equals(model.getHolidayType())) {
            return !isHoliday;
        }
        return true;
    }
}
