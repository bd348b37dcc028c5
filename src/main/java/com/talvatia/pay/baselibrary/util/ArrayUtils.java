package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;
import android.util.Xml;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Conversions between arrays, lists and their joined text.
 */
public class ArrayUtils {

    public static List<Long> arrayToList(long[] array) {
        List<Long> list = new ArrayList<>();
        if (array != null) {
            for (long value : array) {
                list.add(value);
            }
        }
        return list;
    }

    /** The items joined by ","; "" for none. */
    public static String arrayToString(Collection<?> list) {
        return arrayToString(list, ",");
    }

    /** The items joined by separator; "" for none. */
    public static String arrayToString(Collection<?> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(separator, list);
    }

    /** The items joined by ","; "" for none. */
    public static String listToString(List<String> list) {
        return arrayToString(list, ",");
    }

    /** The items joined by separator; "" for none. */
    public static String setToString(Set<String> set, String separator) {
        return arrayToString(set, separator);
    }

    /** "a,b,,c" gives [a, b, c]: empty items are dropped; null or "" gives an empty list. */
    public static List<String> stringToList(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String item : text.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * "a,,c" gives [a, "", c]: empty items keep their place (a list of price levels keeps each level at its
     * index); null or "" gives an empty list.
     */
    public static List<String> stringEmptyToList(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String item : text.split(",", -1)) {
            list.add(item.trim());
        }
        return list;
    }

    /** Puts separator after every step characters: ("A1B2C3", 2, "-") gives "A1-B2-C3". */
    public static String stringSpace(String text, int step, String separator) {
        if (TextUtils.isEmpty(text) || step <= 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i += step) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(text, i, Math.min(text.length(), i + step));
        }
        return builder.toString();
    }

    /**
     * An XML document as JSON: each element becomes a key of its parent holding either its text (no child
     * elements) or an object of its children; a repeated element keeps its last value.
     * "&lt;a&gt;&lt;b&gt;1&lt;/b&gt;&lt;/a&gt;" gives {"a":{"b":"1"}}.
     */
    public static JSONObject xmlToJSON(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        JSONObject root = new JSONObject();
        readChildren(parser, root);
        return root;
    }

    private static void readChildren(XmlPullParser parser, JSONObject parent) throws Exception {
        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                parent.put(name, readElement(parser));
            }
            event = parser.next();
        }
    }

    private static Object readElement(XmlPullParser parser) throws Exception {
        JSONObject children = new JSONObject();
        StringBuilder text = new StringBuilder();
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                children.put(parser.getName(), readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
            event = parser.next();
        }
        return children.length() > 0 ? children : text.toString().trim();
    }
}
