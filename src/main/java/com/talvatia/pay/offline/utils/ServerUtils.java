/*
 * Generates the offline server's numbers from counters kept in DBSharedUtil and in memory, with
 * every counter update made under one shared LOCK. Meal codes count up per calendar day. Order and
 * line serial numbers combine a millisecond time, four terminal characters and a two-digit index
 * held only in memory. Transaction and ticket counters are stored per MIN, moved forward from
 * server values and zeroed when a larger reset count arrives.
 */
package com.talvatia.pay.offline.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 离线服务的编号工具：取餐码、订单/明细流水号、菲律宾（MIN）的业务编号与票据序号计数。
 * 计数保存在 DBSharedUtil，随离线数据一起备份（KEY_MEAL_CODE_TIME / KEY_MEAL_CODE_INDEX）。
 */
public class ServerUtils {
    private static final String KEY_MEAL_CODE_TIME = "KEY_MEAL_CODE_TIME";
    private static final String KEY_MEAL_CODE_INDEX = "KEY_MEAL_CODE_INDEX";
    private static final String KEY_OFFLINE_ENABEL = "KEY_OFFLINE_ENABEL";
    private static final String KEY_PH_TRANSACTION_NO = "KEY_PH_TRANSACTION_NO_";
    private static final String KEY_PH_TICKET_NO = "KEY_PH_TICKET_NO_";
    private static final String KEY_PH_RESET_COUNT = "KEY_PH_RESET_COUNT_";

    private static final Object LOCK = new Object();
    private static long lastSerialTime;
    /**
     * These are not persisted, so after a restart the index starts again at 0 with the current
     * clock time.
     */
    private static int serialIndex;

    /**
     * 当天的下一个取餐码（001、002...），跨天从 1 重新开始
     */
    public static String getNextMealCode() {
        synchronized (LOCK) {
            long today = todayStart();
            // Reads -1 when never set, so the first call always starts a new day.
            long codeDay = DBSharedUtil.get(KEY_MEAL_CODE_TIME, -1L);
            int index = readInt(KEY_MEAL_CODE_INDEX);
            // A day change is detected by comparing midnights in the default time zone; for
            // example, yesterday's midnight stored with index 57 gives 001 today.
            if (codeDay != today) {
                index = 0;
                DBSharedUtil.put(KEY_MEAL_CODE_TIME, today);
            }
            index++;
            DBSharedUtil.put(KEY_MEAL_CODE_INDEX, index);
            // Zero padded to three digits; past 999 the code grows to four digits.
            return String.format(Locale.US, "%03d", index);
        }
    }

    /**
     * 订单流水号：时间(毫秒) + 终端号末四位 + 两位序号
     *
     * @param from 调用处，仅用于日志
     */
    public static String nextThirdOrderNo(String from, String termId) {
        String no = nextSerial(termId);
        Logger.d("nextThirdOrderNo from=" + from + " thirdOrderNo=" + no);
        return no;
    }

    /**
     * 订单明细流水号，规则同订单流水号
     *
     * @param goodsName 商品名，仅用于日志
     */
    public static String nextThirdDetailNo(String goodsName, String termId) {
        String no = nextSerial(termId);
        Logger.d("nextThirdDetailNo goods=" + goodsName + " thirdDetailNo=" + no);
        return no;
    }

    private static String nextSerial(String termId) {
        long time;
        int index;
        synchronized (LOCK) {
            time = System.currentTimeMillis();
            // The same or an earlier millisecond reuses the last time with the next index; after
            // 99 it moves one millisecond ahead with index 00, so serials keep increasing even if
            // the clock steps back.
            if (time <= lastSerialTime) {
                time = lastSerialTime;
                serialIndex++;
                if (serialIndex > 99) {
                    time = lastSerialTime + 1;
                    serialIndex = 0;
                }
            } else {
                serialIndex = 0;
            }
            lastSerialTime = time;
            index = serialIndex;
        }
        // Characters that are not letters or digits are stripped, then only the last four are kept
        // or zeros are added in front; for example, "T-12" gives 0T12 and null gives 0000.
        String term = termId == null ? "" : termId.replaceAll("[^0-9A-Za-z]", "");
        if (term.length() > 4) {
            term = term.substring(term.length() - 4);
        }
        while (term.length() < 4) {
            term = "0" + term;
        }
        // A new SimpleDateFormat is created per call because the class is not thread-safe and this
        // runs outside the lock; the result is 17 time digits, 4 terminal characters and 2 index
        // digits.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(time)) + term
                + String.format(Locale.US, "%02d", index);
    }

    /**
     * 记录局域网请求参数
     */
    public static void reqeustLog(Object reqData, String title) {
        Logger.d(title + " 请求参数：" + (reqData == null ? "null" : ObjectJsonMapper.toJson(reqData)));
    }

    /**
     * 保存离线收银开关，与离线数据一起备份
     */
    public static void saveOfflineEnable(boolean enable) {
        DBSharedUtil.put(KEY_OFFLINE_ENABEL, enable);
    }

    //-------------------------------菲律宾：MIN 的业务编号（Transaction Number）与票据序号（SI）------------------------------

    /**
     * 下一个业务编号，计数按 MIN 保存
     */
    public static String getNextPHTransactionNo(String min) {
        synchronized (LOCK) {
            // A missing counter reads as 0, so the first number for a MIN is 1.
            long next = DBSharedUtil.get(KEY_PH_TRANSACTION_NO + min, 0L) + 1;
            DBSharedUtil.put(KEY_PH_TRANSACTION_NO + min, next);
            return formatPHNo(next);
        }
    }

    /**
     * 当前业务编号计数（已用到的最大值）
     */
    public static long getPHTransactionNoVer(String min) {
        return DBSharedUtil.get(KEY_PH_TRANSACTION_NO + min, 0L);
    }

    /**
     * 用服务器记录的最新业务编号恢复计数，只会前进不会后退
     */
    public static void restorePHTransactionNo(String min, String ticketNo) {
        // Parsed outside the lock; a value that cannot be parsed gives 0 and so never changes the
        // counter.
        long server = parseNo(ticketNo);
        synchronized (LOCK) {
            if (server > DBSharedUtil.get(KEY_PH_TRANSACTION_NO + min, 0L)) {
                DBSharedUtil.put(KEY_PH_TRANSACTION_NO + min, server);
            }
        }
    }

    /**
     * 下一个票据序号（SI），计数按 MIN 保存
     */
    public static String getNextPHTicketNo(String min) {
        synchronized (LOCK) {
            long next = DBSharedUtil.get(KEY_PH_TICKET_NO + min, 0L) + 1;
            DBSharedUtil.put(KEY_PH_TICKET_NO + min, next);
            return formatPHNo(next);
        }
    }

    /**
     * 票据序号的版本，即该 MIN 的计数重置次数
     */
    public static long getTicketVer(String min) {
        return getPHResetCount(min);
    }

    public static long getPHResetCount(String min) {
        return DBSharedUtil.get(KEY_PH_RESET_COUNT + min, 0L);
    }

    public static boolean hasPHResetCounter(String min) {
        return DBSharedUtil.contains(KEY_PH_RESET_COUNT + min);
    }

    /**
     * 首次记录重置次数，计数不变
     */
    public static void initializePHResetCounter(String min, long resetCounter) {
        // Unlike resetPHCounters, this overwrites without comparing and leaves both counters
        // alone.
        DBSharedUtil.put(KEY_PH_RESET_COUNT + min, resetCounter);
    }

    /**
     * 重置次数变大时记录新值并把业务编号与票据序号归零
     *
     * @return 是否做了重置
     */
    public static boolean resetPHCounters(String min, long resetCounter) {
        synchronized (LOCK) {
            // Equal or lower counts are ignored, so replaying the same reset does not zero the
            // counters twice.
            if (resetCounter <= getPHResetCount(min)) {
                return false;
            }
            DBSharedUtil.put(KEY_PH_RESET_COUNT + min, resetCounter);
            DBSharedUtil.put(KEY_PH_TRANSACTION_NO + min, 0L);
            DBSharedUtil.put(KEY_PH_TICKET_NO + min, 0L);
            Logger.d("菲律宾计数重置 min=" + min + " resetCounter=" + resetCounter);
            return true;
        }
    }

    private static String formatPHNo(long no) {
        // Zero padded to ten digits, so 42 gives 0000000042.
        return String.format(Locale.US, "%010d", no);
    }

    private static long parseNo(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // All non-digits are dropped and at most the last 18 digits are kept so the value fits in
        // a long; for example, "SI-00123" gives 123.
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits.length() > 18 ? digits.substring(digits.length() - 18) : digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int readInt(String key) {
        // BackupRestoreManager 可能把该键写成空串表示“待从备份恢复”
        try {
            return DBSharedUtil.get(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    private static long todayStart() {
        // Midnight today in the default time zone, used as the stored day key.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
