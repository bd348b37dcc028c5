/*
 * Static wrapper over one private SharedPreferences file named mxPrintSp. init must run first;
 * until then every write is skipped without error and reads return "" or the given default.
 * setJson and getJson add DESUtils encryption on top of the string put and get.
 */
package com.talvatia.pay.saas.printHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvatia.pay.saas.utils.DESUtils;

public class SPUtils {

    private static final String SP_NAME = "mxPrintSp";
    /**
     * Shared by all the static methods and null until init is called.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        if (sp == null) {
            return;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        if (sp == null) {
            return;
        }
        sp.edit().remove(key).apply();
    }

    public static String get(String key) {
        if (sp == null) {
            return "";
        }
        return sp.getString(key, "");
    }

    public static long get(String key, long defaultValue) {
        if (sp == null) {
            return defaultValue;
        }
        return sp.getLong(key, defaultValue);
    }

    public static void put(String key, long value) {
        if (sp == null) {
            return;
        }
        sp.edit().putLong(key, value).apply();
    }
    
    /**
     * If encryption throws, the stack trace is printed and the stored value for the key is left
     * unchanged.
     */
    public static void setJson(String key, String value) {
        try {
            String encrypt = DESUtils.encryptDB(value);
            put(key, encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty stored value is returned without decrypting. If decryption throws, the raw stored
     * string is returned instead of plain text.
     */
    public static String getJson(String key) {
        String value = get(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return DESUtils.decryptDB(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
