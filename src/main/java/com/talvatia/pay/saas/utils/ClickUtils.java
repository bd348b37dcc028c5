/*
 * Rejects repeated clicks app-wide using one shared timestamp of the last check.
 */
package com.talvatia.pay.saas.utils;

public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(400);
    }

    public static boolean isFastDoubleClick(int intervalMillis) {
        long currentTime = System.currentTimeMillis();
        long sinceLastClick = currentTime - lastClickTime;
        boolean isFast = sinceLastClick < intervalMillis;
        // Updated even when the click is fast: taps at 0, 300 and 600 ms with a 400 ms interval
        // make the last two fast.
        lastClickTime = currentTime;
        return isFast;
    }

    public static void reset() {
        lastClickTime = 0;
    }
}
