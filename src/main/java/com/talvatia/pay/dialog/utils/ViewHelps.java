package com.talvatia.pay.dialog.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高（像素），由 getScreen 在启动时读取
 */
public class ViewHelps {
    public static int widthPs;
    public static int heightPs;

    public static void getScreen(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        widthPs = dm.widthPixels;
        heightPs = dm.heightPixels;
    }
}
