package com.talvatia.pay.http.utils;

import android.text.TextUtils;

import com.talvatia.pay.http.model.PingNetEntity;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reachability checks of the hosts the settings name (printers, the ping address), and readers of
 * the lines a ping command prints, e.g. "64 bytes from 127.0.0.1: icmp_seq=3 ttl=64 time=0.05 ms".
 */
public class PingNetUtil {

    private static final Pattern SEQ = Pattern.compile("icmp_seq=(\\d+)");
    private static final Pattern TIME = Pattern.compile("time[=<]([\\d.]+)\\s*ms");

    private PingNetUtil() {
    }

    /**
     * Checks entity's host pingCount times (InetAddress.isReachable with the entity's time-out,
     * waiting interval seconds between tries) and writes the result into the entity: connected
     * when any try answered, pingTime the average answer time in ms. Blocks the calling thread.
     */
    public static PingNetEntity ping(PingNetEntity entity) {
        entity.setConnect(false);
        entity.setPingTime("");
        if (TextUtils.isEmpty(entity.getIp())) {
            entity.getResultBuffer().append("no host\n");
            return entity;
        }
        int count = Math.max(1, entity.getPingCount());
        int timeOutMs = Math.max(1, entity.getTimeOut()) * 1000;
        double total = 0;
        int answered = 0;
        for (int i = 1; i <= count; i++) {
            long start = System.nanoTime();
            boolean reached;
            try {
                reached = InetAddress.getByName(entity.getIp()).isReachable(timeOutMs);
            } catch (IOException e) {
                reached = false;
            }
            double ms = (System.nanoTime() - start) / 1000000.0;
            if (reached) {
                answered++;
                total += ms;
                entity.getResultBuffer().append(String.format(Locale.US, "from %s: icmp_seq=%d time=%.2f ms\n", entity.getIp(), i, ms));
            } else {
                entity.getResultBuffer().append(String.format(Locale.US, "from %s: icmp_seq=%d no answer\n", entity.getIp(), i));
            }
            if (i < count && entity.getInterval() > 0) {
                try {
                    Thread.sleep((long) (entity.getInterval() * 1000));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (answered > 0) {
            entity.setConnect(true);
            entity.setPingTime(String.format(Locale.US, "%.2f", total / answered));
        }
        return entity;
    }

    /**
     * The icmp_seq number of a ping line; 0 when the line has none.
     */
    public static int getCount(String line) {
        if (line == null) {
            return 0;
        }
        Matcher matcher = SEQ.matcher(line);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /**
     * The answer time of a ping line without its unit, e.g. "12.3"; null when the line has none.
     */
    public static String getTime(String line) {
        if (line == null) {
            return null;
        }
        Matcher matcher = TIME.matcher(line);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The time text as a number; 0 when it is not one.
     */
    public static double getPingTimeDouble(String time) {
        try {
            return Double.parseDouble(time.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
