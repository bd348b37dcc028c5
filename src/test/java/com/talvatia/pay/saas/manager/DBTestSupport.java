package com.talvatia.pay.saas.manager;

import java.lang.reflect.Field;

/**
 * Gives each test a database of its own: the singleton forgets the database of the previous test
 * (whose files Robolectric removed) and opens one in this test's application.
 */
final class DBTestSupport {

    private DBTestSupport() {
    }

    static SqliteProductManager freshManager() throws Exception {
        SqliteProductManager manager = SqliteProductManager.getInstance();
        Field helper = SqliteProductManager.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(manager, null);
        Field openFailed = SqliteProductManager.class.getDeclaredField("openFailed");
        openFailed.setAccessible(true);
        openFailed.set(manager, false);
        return manager;
    }
}
