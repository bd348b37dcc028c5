package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvatia.pay.saas.CustomApplicaiton;

/**
 * The local database's own key-value store (offline order numbers, meal-code index, offline switch...),
 * kept apart from the app settings of SharedPreferencesUtil so that clearing the settings keeps it and
 * BackupRestoreManager can back it up and clear it on its own.
 */
public class DBSharedUtil {
    private static final String SP_NAME = "talvatia_db_shared";

    private static SharedPreferences sp;

    private static SharedPreferences sp() {
        if (sp == null) {
            sp = CustomApplicaiton.applicaiton.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * Stores a Boolean, Float, Long, Integer or String; a null or other type writes nothing.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static int get(String key, int defaultVal) {
        return sp().getInt(key, defaultVal);
    }

    public static float get(String key, float defaultVal) {
        return sp().getFloat(key, defaultVal);
    }

    public static long get(String key, long defaultVal) {
        return sp().getLong(key, defaultVal);
    }

    public static String get(String key, String defaultVal) {
        return sp().getString(key, defaultVal);
    }

    public static boolean get(String key, boolean defaultVal) {
        return sp().getBoolean(key, defaultVal);
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    /**
     * Removes every key.
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
