/*
 * Prefixes the tag and a space to each message and forwards it to XLog at the same level, e.g.
 * d("TicketTask", "ok") logs "TicketTask ok"; the throwable overloads pass the throwable through.
 */
package com.talvatia.pay.device.utils;

import com.elvishew.xlog.XLog;

/**
 * 设备层日志：带 tag 写入 XLog。
 */
public class Log {

    public static void d(String tag, String msg) {
        XLog.d(tag + " " + msg);
    }

    public static void i(String tag, String msg) {
        XLog.i(tag + " " + msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        XLog.i(tag + " " + msg, tr);
    }

    public static void e(String tag, String msg) {
        XLog.e(tag + " " + msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        XLog.e(tag + " " + msg, tr);
    }
}
