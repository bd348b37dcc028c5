/*
 * Keeps string values by key in the app's own private SharedPreferences file; writes use apply, so
 * they are queued to disk without blocking the caller.
 */
package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * A small key-value store for text (SharedPreferences file of its own).
 */
public class MMKVUtils {
    static final String FILE_NAME = "talvatia_kv";

    private static SharedPreferences sp() {
        return CustomApplicaiton.applicaiton.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue) {
        // Gives defValue for a key that was never put.
        return sp().getString(key, defValue);
    }
}
