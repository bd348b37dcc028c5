package com.talvatia.pay.saas.utils;

import java.util.UUID;

/**
 * Random ids.
 */
public class RandomUtils {

    /**
     * A random UUID as 32 hex digits without dashes.
     */
    public static String getRandomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
