/*
 * Decides whether the running device is one of a fixed set of models by joining four Build
 * identifiers into one key and checking it against a shared list.
 */
package com.talvatia.pay.saas.constants;

import android.os.Build;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

public class DeviceScreenSuit {


    private static String TAG = "DeviceScreenSuit";

    /**
     * Entries must match the joined key exactly, case included, in manufacturer-model-brand-device
     * order; the list is public and mutable, so entries added elsewhere change what isFitSrceen
     * returns.
     */
    public static List<String> deviceList = new ArrayList<String>() {
        {
            add("TZH-A15-facepos-rk3288");
            add("rockchip-rk3288-Android-rk3288");
        }
    };

    public static boolean isFitSrceen() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MANUFACTURER);
        sb.append("-");
        sb.append(Build.MODEL);
        sb.append("-");
        sb.append(Build.BRAND);
        sb.append("-");
        sb.append(Build.DEVICE);
        XLog.i(TAG + " 适配  " + sb.toString());

        // Plain List.contains, so any extra or missing separator makes the check false.
        return deviceList.contains(sb.toString());
    }
}
