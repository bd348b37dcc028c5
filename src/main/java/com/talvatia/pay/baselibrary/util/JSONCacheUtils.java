package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * A store for large text values (JSON of settings, lists...), kept apart from the small preferences in its own
 * SharedPreferences file.
 */
public class JSONCacheUtils {
    static final String FILE_NAME = "talvatia_json_cache";

    private static SharedPreferences sp() {
        return CustomApplicaiton.applicaiton.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Removes every value whose key contains part. */
    public static void removeByKeyContains(String part) {
        SharedPreferences.Editor editor = sp().edit();
        for (String key : sp().getAll().keySet()) {
            if (key != null && key.contains(part)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
