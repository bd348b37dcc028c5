// Stand-in for the shop's cloud backend (replacement server on 127.0.0.1); the class comment says which part.
package com.talvatia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stands in for the cloud's database: the shop's data as JSON (a copy of seed.json that the
 * calls change), with lookups by field and number sequences. Calls hold the store's lock while
 * they run (Backend serves one call at a time).
 */
public class Store {

    private final JsonObject db;

    Store(JsonObject seed) {
        this.db = seed.deepCopy();
    }

    public JsonObject db() {
        return db;
    }

    /** The object under name (created empty when absent). */
    public JsonObject obj(String name) {
        if (!db.has(name) || !db.get(name).isJsonObject()) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The collection under name (created empty when absent). */
    public JsonArray list(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first item of the collection whose field equals value (as text); null when none. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement item : list(name)) {
            if (item.isJsonObject() && s(item.getAsJsonObject(), field).equals(String.valueOf(value))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items of the collection whose field equals value. */
    public List<JsonObject> findAll(String name, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : list(name)) {
            if (item.isJsonObject() && s(item.getAsJsonObject(), field).equals(String.valueOf(value))) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    public JsonObject require(String name, String field, Object value, String code, String msg) throws Backend.Fail {
        JsonObject found = find(name, field, value);
        if (found == null) {
            throw new Backend.Fail(code, msg);
        }
        return found;
    }

    public boolean remove(String name, String field, Object value) {
        JsonObject found = find(name, field, value);
        return found != null && list(name).remove(found);
    }

    /** The next number of a sequence (the seed's "seq" gives the starting points). */
    public long next(String sequence) {
        JsonObject seq = obj("seq");
        long value = (seq.has(sequence) ? seq.get(sequence).getAsLong() : 1000) + 1;
        seq.addProperty(sequence, value);
        return value;
    }

    // ------------------------------------------------------------------ devices and sessions

    /** The key handed to the device; null before it asked for one. */
    public String deviceKey(String appSn) {
        JsonObject devices = obj("devices");
        return appSn == null || !devices.has(appSn) ? null : devices.getAsJsonObject(appSn).get("signKey").getAsString();
    }

    /** The device's key, made on first request. */
    public String issueKey(String appSn) {
        JsonObject devices = obj("devices");
        if (!devices.has(appSn)) {
            JsonObject device = new JsonObject();
            device.addProperty("signKey", UUID.randomUUID().toString().replace("-", ""));
            device.addProperty("appSn", appSn);
            device.addProperty("defaultDevice", "0");
            devices.add(appSn, device);
        }
        return devices.getAsJsonObject(appSn).get("signKey").getAsString();
    }

    public JsonObject device(String appSn) {
        issueKey(appSn);
        return obj("devices").getAsJsonObject(appSn);
    }

    /** Opens a session of the cashier on the device; returns its token. */
    public String openSession(String cashierId, String appSn) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("cashierId", cashierId);
        session.addProperty("appSn", appSn);
        session.addProperty("loginTime", now());
        obj("sessions").add(token, session);
        return token;
    }

    public JsonObject session(String token) {
        JsonObject sessions = obj("sessions");
        return token == null || token.isEmpty() || !sessions.has(token) ? null : sessions.getAsJsonObject(token);
    }

    public void closeSession(String token) {
        obj("sessions").remove(token);
    }

    // ------------------------------------------------------------------ values

    public static String s(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static long l(JsonObject object, String field) {
        try {
            String text = s(object, field);
            return text.isEmpty() ? 0 : (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double d(JsonObject object, String field) {
        try {
            String text = s(object, field);
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray arr(JsonObject object, String field) {
        if (!object.has(field) || !object.get(field).isJsonArray()) {
            object.add(field, new JsonArray());
        }
        return object.getAsJsonArray(field);
    }

    public static void add(JsonObject object, String field, long delta) {
        object.addProperty(field, l(object, field) + delta);
    }

    public static void add(JsonObject object, String field, double delta) {
        object.addProperty(field, Math.round((d(object, field) + delta) * 10000) / 10000.0);
    }

    public static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(new JsonPrimitive(value));
        }
        return array;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Now as ISO-8601 with zone (what the app's Gson reads into a Date). */
    public static String isoNow() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date());
    }

    /** Whether "yyyy-MM-dd HH:mm:ss" time lies in [begin, end] (empty bounds are open). */
    public static boolean within(String time, String begin, String end) {
        return (begin == null || begin.isEmpty() || time.compareTo(begin) >= 0)
                && (end == null || end.isEmpty() || time.compareTo(end) <= 0);
    }
}
