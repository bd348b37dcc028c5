package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's one Gson: objects to JSON and back, with the field names as they are.
 */
public class ObjectJsonMapper {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The object as JSON ("null" for null).
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The JSON read as an object of clazz; null for empty or unreadable JSON.
     */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            XLog.e("ObjectJsonMapper 解析 " + clazz.getSimpleName() + " 失败: " + json, e);
            return null;
        }
    }

    /**
     * A JSON array read as a list of clazz; null for empty or unreadable JSON.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            XLog.e("ObjectJsonMapper 解析 " + clazz.getSimpleName() + " 列表失败: " + json, e);
            return null;
        }
    }

    /**
     * The JSON read as the type of the token (e.g. a List of models); null for empty or unreadable
     * JSON.
     */
    public static <T> T parseJsonList(String json, TypeToken<T> typeToken) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            XLog.e("ObjectJsonMapper 解析列表失败: " + json, e);
            return null;
        }
    }
}
