/*
 * Reads that treat null as empty text or as an empty collection.
 */
package com.talvatia.pay.saas.utils;

import java.util.Collection;

/**
 * Null-safe reads.
 */
public class NullCheck {

    /**
     * The text, "" for null.
     */
    public static String getString(String text) {
        return text == null ? "" : text;
    }

    /**
     * A null collection counts as empty.
     */
    public static boolean listNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
