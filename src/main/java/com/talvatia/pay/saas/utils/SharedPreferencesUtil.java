/*
 * Wraps one app-wide SharedPreferences file, named after the package, behind static put and get
 * helpers, and routes large values through JSONCacheUtils. init must run first, because every
 * helper dereferences the static sp or mContext, which are null before it. Big values live in the
 * JSONCacheUtils cache and are moved out of preferences the first time they are read from there.
 * setJson and getJson keep text encrypted with DESUtils in preferences only, while clear,
 * clearPrintData and remove act on both stores.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.JSONCacheUtils;

/**
 * Shared_Preferences 公共类
 */
public class SharedPreferencesUtil {
    private static final String tag = "talvatia_saas_proference";

    private static SharedPreferences sp;
    private static String spName = "";
    private static Context mContext;

    /**
     * 初始化Context
     *
     * @param application 系统的application对象，这里最好是传application的全局context对象。
     */
    public static void init(Context application) {
        // The package name becomes the preference file name, opened in MODE_PRIVATE.
        mContext = application;
        spName = mContext.getPackageName();
        sp = getDefaultSharedPreferences();
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Opens any named file through the stored context, so it also fails before init.
     */
    public static SharedPreferences getSharedPreferences(String spName, int mode) {


        return mContext.getSharedPreferences(spName, mode);

    }

    /**
     * 存入数据
     *
     * @param key   关键字
     * @param value 内容
     */
    public static void put(String key, Object value) {
        // Only Boolean, Float, Long, Integer and String are written; a null or any other type
        // still applies an empty edit, and an existing value under the key stays. apply saves
        // asynchronously.
        SharedPreferences.Editor editor = sp.edit();

        if (value != null) {
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, value.toString());
            }
        }

        editor.apply();
    }

    //======== 获取基本类型数据 ========
    public static int get(String key, int defaultVal) {
        // Each getter must match the type put stored under the key; SharedPreferences throws
        // ClassCastException on a mismatch, for example put(key, 5) followed by get(key, 5L).
        return sp.getInt(key, defaultVal);
    }

    public static float get(String key, float defaultVal) {
        return sp.getFloat(key, defaultVal);
    }

    public static long get(String key, long defaultVal) {
        return sp.getLong(key, defaultVal);
    }

    public static String get(String key, String defaultVal) {
        return sp.getString(key, defaultVal);
    }

    public static boolean get(String key, boolean defaultVal) {
        return sp.getBoolean(key, defaultVal);
    }

    public static boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * 删除所有参数
     */
    public static void clear() {
        // Wipes the whole preference file and the JSONCacheUtils store.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        JSONCacheUtils.clear();
    }

    public static void putBigValue(String key, String value) {
        putBigValue(key, value, false);
    }

    /**
     * The value goes only to JSONCacheUtils; when the flag is true, any copy under the same key is
     * also removed from preferences, so a later read finds no leftover there.
     */
    public static void putBigValue(String key, String value, boolean toSpIfNoCache) {
        JSONCacheUtils.put(key, value);
        if (toSpIfNoCache) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * The cache is read first. On a miss, a preference value is migrated, meaning it is copied
     * into the cache and removed from preferences, and then returned; defValue is returned only
     * when both stores lack the key.
     */
    public static String getBigValue(String key, String defValue) {
        String content = JSONCacheUtils.get(key, null);
        if (content != null) {
            return content;
        }
        content = sp.getString(key, null);
        if (content != null) {
            JSONCacheUtils.put(key, content);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
        return content != null ? content : defValue;
    }

    /**
     * Like getBigValue, but a preference value is first decrypted with DESUtils.decryptDB; if that
     * throws, the raw text is cached and returned. A missing or empty preference value returns an
     * empty string and migrates nothing.
     */
    public static String getBigValueFromJson(String key) {
        String content = JSONCacheUtils.get(key, null);
        if (content != null) {
            return content;
        }
        content = sp.getString(key, null);
        if (content != null && !content.isEmpty()) {
            try {
                content = DESUtils.decryptDB(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONCacheUtils.put(key, content);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
            return content;
        } else {
            return "";
        }
    }


    /**
     * If encryption throws, the editor is applied with no change, so the previous value under the
     * key remains.
     */
    public static void setJson(String key, String content) {
        SharedPreferences.Editor editor = sp.edit();

        try {
            editor.putString(key, DESUtils.encryptDB(content));
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.apply();
    }


    /**
     * A missing or empty value returns an empty string without decrypting; if decryption fails,
     * the stored text is returned as is.
     */
    public static String getJson(String key) {
        String jsonStr = sp.getString(key, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                jsonStr = DESUtils.decryptDB(jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonStr;
    }

    /**
     * Removes every key that contains print_key_ anywhere in its name, not only at the start, from
     * both stores; empty keys are skipped.
     */
    public static void clearPrintData() {
        SharedPreferences.Editor editor = sp.edit();
        for (String s : sp.getAll().keySet()) {
            if (TextUtils.isEmpty(s) || !s.contains("print_key_")) {
                continue;
            }
            editor.remove(s);
        }
        editor.apply();
        JSONCacheUtils.removeByKeyContains("print_key_");
    }

    /**
     * Removes the key from preferences and from the JSONCacheUtils cache, so values stored with
     * put or putBigValue are both cleared.
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
        JSONCacheUtils.remove(key);

    }
}
