/*
 * Sends KeyEvents to the InputScannerManager singleton and checks three things. Digits typed up to
 * ENTER become one code for the registered OnScannerListener. Keys from the soft keyboard, or keys
 * sent with no listener set, are not taken. A listener registered as locked keeps getting codes,
 * from both keys and onScanResult, until resetScanListener is called. tearDown resets the listener
 * because the singleton would otherwise carry it into the next test.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.talvatia.pay.saas.listener.OnScannerListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Barcode scanners: a keyboard scanner's keys make one code; a locked listener keeps the scanner. */
@RunWith(RobolectricTestRunner.class)
public class InputScannerManagerTest {
    private final InputScannerManager manager = InputScannerManager.getInstance();

    @After
    public void tearDown() {
        manager.resetScanListener();
    }

    /** A key of a hardware keyboard (device id 1, as a USB scanner). */
    private static KeyEvent key(int action, int keyCode) {
        // The arguments are downTime, eventTime, action, code, repeat, metaState, deviceId,
        // scancode and flags. Only deviceId 1 differs from the soft-keyboard event in the first
        // test, which uses KeyCharacterMap.VIRTUAL_KEYBOARD.
        return new KeyEvent(0, 0, action, keyCode, 0, 0, 1, 0, 0);
    }

    /**
     * Sends DOWN and UP for each digit, using KEYCODE_0 plus the digit (so '7' becomes KEYCODE_7),
     * then a single ENTER DOWN. It returns true only if every event was taken. Only the digits 0
     * to 9 map to real keys this way.
     */
    private boolean type(String digits) {
        boolean taken = true;
        for (char c : digits.toCharArray()) {
            int keyCode = KeyEvent.KEYCODE_0 + (c - '0');
            taken &= manager.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, keyCode));
            taken &= manager.dispatchKeyEvent(key(KeyEvent.ACTION_UP, keyCode));
        }
        taken &= manager.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return taken;
    }

    private static OnScannerListener into(final List<String> codes) {
        return new OnScannerListener() {
            @Override
            public void onScannerResult(String code) {
                codes.add(code);
            }
        };
    }

    @Test
    public void keysUntilEnterMakeOneCode() {
        List<String> codes = new ArrayList<>();
        manager.setOnScannerListener(into(codes));
        // The ENTER after 6901234 closes that code, so the next scan, 42, arrives as a separate
        // code.
        assertTrue(type("6901234"));
        assertTrue(type("42"));
        assertEquals(2, codes.size());
        assertEquals("6901234", codes.get(0));
        assertEquals("42", codes.get(1));
        // the soft keyboard's keys are never taken
        KeyEvent soft = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0);
        assertFalse(manager.dispatchKeyEvent(soft));
    }

    @Test
    public void withoutListenerKeysPassThrough() {
        manager.resetScanListener();
        assertFalse(manager.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1)));
    }

    @Test
    public void aLockedListenerKeepsTheScannerUntilReset() {
        List<String> dialog = new ArrayList<>();
        List<String> screen = new ArrayList<>();
        // The locked listener is set first, so the plain registration that follows does not
        // replace it. Both the typed 1 and the code passed to onScanResult go to the dialog list.
        manager.setOnScannerListener(true, into(dialog));
        manager.setOnScannerListener(into(screen));
        type("1");
        manager.onScanResult("CAM-9");
        assertEquals(2, dialog.size());
        assertEquals("CAM-9", dialog.get(1));
        assertTrue(screen.isEmpty());

        manager.resetScanListener();
        manager.setOnScannerListener(into(screen));
        type("2");
        assertEquals("2", screen.get(0));
        // empty codes are dropped
        manager.onScanResult("");
        assertEquals(1, screen.size());
    }
}
