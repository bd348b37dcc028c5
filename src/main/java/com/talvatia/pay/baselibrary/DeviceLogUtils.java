package com.talvatia.pay.baselibrary;

import com.elvishew.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Collects the lines of one device/print job log in a buffer and writes it to the log in one piece at the end,
 * so the lines of one job stay together.
 */
public class DeviceLogUtils {

    private static String now() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    /** Starts a job log: a title line with the time. */
    public static void packageLogStart(StringBuffer buffer, String title) {
        buffer.append("\n======== ").append(title).append(" ").append(now()).append(" ========\n");
    }

    /** Adds one line to the job log. */
    public static void packageLog(StringBuffer buffer, String msg) {
        buffer.append(now()).append(" ").append(msg).append("\n");
    }

    /** Ends the job log and writes the whole buffer to the log. The buffer keeps its text. */
    public static void packageLogEnd(StringBuffer buffer) {
        packageLogEnd(buffer, null);
    }

    /** Ends the job log with a last line and writes the whole buffer to the log. */
    public static void packageLogEnd(StringBuffer buffer, String msg) {
        if (msg != null) {
            packageLog(buffer, msg);
        }
        buffer.append("======== end ").append(now()).append(" ========\n");
        XLog.i(buffer.toString());
    }
}
