package com.talvatia.pay.saas.utils;

public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(400);
    }

    public static boolean isFastDoubleClick(int wedge) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        boolean isFast = timeD < wedge;
        lastClickTime = currentTime;
        return isFast;
    }

    public static void reset() {
        lastClickTime = 0;
    }
}
