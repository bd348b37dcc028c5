package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/**
 * A database that cannot be opened is reported once to the listener the main screen registers
 * (which restarts the app), and the queries answer empty instead of failing.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteOpenErrorTest {

    @After
    public void tearDown() {
        ObjectBoxUtils.setOnObjectBoxErrorListener(null);
    }

    @Test
    public void openFailureIsReportedOnce() throws Exception {
        SqliteProductManager manager = DBTestSupport.freshManager();
        // a folder where the database file should be
        File path = RuntimeEnvironment.getApplication().getDatabasePath("talvatia_saas.db");
        assertTrue(path.mkdirs());
        final int[] restarts = {0};
        ObjectBoxUtils.setOnObjectBoxErrorListener(new ObjectBoxUtils.OnObjectBoxErrorListener() {
            @Override
            public void onObjectBoxAppRestart() {
                restarts[0]++;
            }
        });

        assertNull(manager.findProduct(1));
        assertTrue(manager.findOrders().isEmpty());
        manager.saveOrUpdateSimpleProduct(Collections.singletonList(new ProductModel()));
        assertEquals(1, restarts[0]);
    }
}
