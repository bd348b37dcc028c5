package com.talvatia.pay.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The parameters of one request, in the order they were put, with how to send them. A new
 * instance already holds the app's "language" and "country".
 * <p>
 * Signing: calcMacSign(key) puts "mac", the HMAC-SHA256 (hex) with key of every other parameter
 * as "k=v" joined by "&" in key order, each value as valueText gives it; the cloud checks it the
 * same way. A parameter put later is not covered, except through putSignParam.
 */
public class HttpParams extends LinkedHashMap<String, Object> {

    public static final String MAC = "mac";

    /** Sign before sending (cloud calls through HttpUtils). */
    public boolean enableSign = true;
    /** Show the loading dialog while the call runs (DataManager). */
    public boolean showDialog = true;
    /** Log the request and the answer. */
    public boolean showLog = true;
    /** A slow call (uploads): longer read time-out. */
    public boolean longRequest;
    /** Read time-out in seconds; 0 takes the default. */
    public long readTimeOut;
    /** A call to a device on the shop's network (LAN host, terminals), not to the cloud. */
    public boolean offlineRequest;
    /** Files sent as multipart parts. */
    public List<HttpFile> httpFiles;

    private String signKey;

    public HttpParams() {
        Locale locale = I18nUtils.getCurrentLocale();
        if (locale == null) {
            locale = Locale.getDefault();
        }
        put("language", locale.getLanguage());
        put("country", locale.getCountry());
    }

    /**
     * Sends this call to the LAN host (the offline server) whatever the till's mode; such calls
     * are not signed.
     */
    public void mustOffline() {
        offlineRequest = true;
        enableSign = false;
    }

    /**
     * Puts a parameter as text; if the params are already signed, the signature is made again so
     * it covers this one too.
     */
    public void putSignParam(String key, Object value) {
        put(key, valueText(value));
        if (signKey != null) {
            calcMacSign(signKey);
        }
    }

    /**
     * Puts "mac", the signature of all other parameters with key.
     */
    public void calcMacSign(String key) {
        signKey = key == null ? "" : key;
        remove(MAC);
        put(MAC, Convert.hmacSHA256ToString(signText(this), signKey));
    }

    /**
     * The text that is signed: every parameter but "mac" with a value, sorted by key, as
     * "k=v" joined by "&".
     */
    public static String signText(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if (MAC.equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(valueText(entry.getValue()));
        }
        return builder.toString();
    }

    /**
     * A parameter as the text it is sent as (valueText), null when it is not put.
     */
    @Override
    public String get(Object key) {
        Object value = super.get(key);
        return value == null ? null : valueText(value);
    }

    /**
     * A value as it is sent in a form or URL: text and numbers as they are, org.json values as
     * their JSON, other objects (models, lists, maps) as Gson JSON.
     */
    public static String valueText(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        return ObjectJsonMapper.toJson(value);
    }

    /**
     * The parameters as one JSON object (for POST_JSON and the LAN host); model values become
     * nested JSON.
     */
    public String getJSON() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : entrySet()) {
            Object value = entry.getValue();
            JsonElement element;
            if (value instanceof JSONObject || value instanceof JSONArray) {
                element = JsonParser.parseString(value.toString());
            } else {
                element = ObjectJsonMapper.getGson().toJsonTree(value);
            }
            json.add(entry.getKey(), element);
        }
        return ObjectJsonMapper.getGson().toJson(json);
    }

    @Override
    public String toString() {
        return getJSON();
    }
}
