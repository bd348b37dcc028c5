/*
 * Static get, put and remove over the private "device_config" preferences of the application
 * context. Writes use apply, so later reads see the new value at once while the disk write happens
 * in the background.
 */
package com.talvatia.pay.device.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * 设备层自己的本地配置（SharedPreferences "device_config"）。
 */
public class DeviceSharePrefUtil {
    private static final String NAME = "device_config";

    private static SharedPreferences sp() {
        // Looked up on every call through CustomApplicaiton.applicaiton, which must be set before
        // any of these methods run.
        return CustomApplicaiton.applicaiton.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean get(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static String get(String key, String def) {
        return sp().getString(key, def);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
