package com.talvatia.pay.saas;

import java.util.Collections;
import java.util.List;

/**
 * Build constants.
 */
public class ConfigConst {
    /**
     * Application ids of the builds made for another language than Chinese (they offer no Chinese dialect
     * voices). This build has none.
     */
    public static final List<String> OTHER_LANGUAGE_APP_LIST = Collections.emptyList();
}
