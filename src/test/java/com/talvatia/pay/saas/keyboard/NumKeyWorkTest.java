/*
 * Tests the number keyboard's input rules on a bare NumKeyWork, and then through NumKeyboardView
 * under Robolectric. The work helper builds a NumKeyWork from a KeyboardConfig, and type feeds
 * keys one at a time through applyText and returns the text built so far. A refused key leaves the
 * text unchanged, so each expected string shows which keys were dropped. The last two tests click
 * the view's buttons and check the bound TextView and the listener's calls.
 */
package com.talvatia.pay.saas.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The number keyboard's input rules: decimals per input type, one point, leading zeros, the
 * maximum value and length, first-input replace, delete and the minimum check; the keyboard view
 * writes into the bound text view and confirms only at or above the minimum.
 */
@RunWith(RobolectricTestRunner.class)
public class NumKeyWorkTest {

    /**
     * Assigns the config before calling initMinMax; the tests that set a maximum or minimum value
     * rely on this order.
     */
    private static NumKeyWork work(KeyboardConfig config) {
        NumKeyWork work = new NumKeyWork();
        work.config = config;
        work.initMinMax();
        return work;
    }

    /**
     * Ignores applyText's result, so a refused key is visible only in the returned text; a later
     * call on the same work keeps adding to that text.
     */
    private static String type(NumKeyWork work, String... keys) {
        for (String key : keys) {
            work.applyText(key);
        }
        return work.text.toString();
    }

    @Test
    public void amountTakesTwoDecimalsAndOnePoint() {
        NumKeyWork work = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT));
        // 1 and 2 give 12, the point gives 12., 3 and 4 give 12.34, then a third decimal 5 and a
        // second point are both refused.
        assertEquals("12.34", type(work, "1", "2", ".", "3", "4", "5", "."));
    }

    @Test
    public void decimalsFollowTheInputType() {
        // COUNT keeps three decimals, so the 5 is dropped and the text is 1.234. WHOLESALE_AMT
        // keeps four, giving 1.2345. INT refuses the point, so 1, point, 2 gives 12.
        assertEquals("1.234", type(work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.COUNT)), "1", ".", "2", "3", "4", "5"));
        assertEquals("1.2345", type(work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.WHOLESALE_AMT)), "1", ".", "2", "3", "4", "5", "6"));
        assertEquals("12", type(work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.INT)), "1", ".", "2"));
    }

    @Test
    public void pointFirstGivesZeroPoint() {
        // A point typed first gives 0., and the 5 follows it.
        assertEquals("0.5", type(work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT)), ".", "5"));
    }

    @Test
    public void leadingZerosAreDroppedForNumbersButKeptForLongCodes() {
        // For INT, the zeros never stack up, and the 5 replaces the lone zero. For AMT, a 00 key
        // on empty text gives a single 0. For LONG, every zero is kept, giving 0075.
        assertEquals("5", type(work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.INT)), "0", "0", "00", "5"));
        assertEquals("0", type(work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT)), "00"));
        assertEquals("0075", type(work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.LONG)), "00", "7", "5"));
    }

    @Test
    public void keysAboveTheMaximumDoNotCount() {
        NumKeyWork work = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT).setMaxValue("9999999.99"));
        // Seven nines fit under 9999999.99, but an eighth would give 99999999, which is above the
        // maximum, so that key is refused.
        assertEquals("9999999", type(work, "9", "9", "9", "9", "9", "9", "9", "9"));
        NumKeyWork percent = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.INT).setMaxValue("100"));
        // A fourth key would make 1000, over 100, so it is refused; a further 5 is refused as
        // well, and applyText returns false.
        assertEquals("100", type(percent, "1", "0", "0", "0"));
        assertFalse(percent.applyText("5"));
    }

    @Test
    public void maxLengthLimitsTextAndNumbers() {
        NumKeyWork text = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.TEXT).setMaxLength(4));
        // With a maximum length of 4, the fifth key C is dropped.
        assertEquals("A1B2", type(text, "A", "1", "B", "2", "C"));
        NumKeyWork ip = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.INT).setMaxLength(3).setMaxValue("255"));
        // 256 would pass 255, so the 6 is refused and 25 stays; the same work then accepts 5,
        // giving 255, which is within both the length and the value limits.
        assertEquals("25", type(ip, "2", "5", "6"));
        assertEquals("255", type(ip, "5"));
    }

    @Test
    public void firstInputReplacesTheStartingText() {
        // With first-input clear, the first key 7 replaces the starting 3, and later keys append
        // as usual.
        NumKeyWork work = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.COUNT).setFirstInputClear(true));
        work.setText("3");
        assertEquals("7", type(work, "7"));
        assertEquals("78", type(work, "8"));

        NumKeyWork keep = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.COUNT));
        keep.setText("3");
        // Without the flag, the first key appends to the starting text.
        assertEquals("37", type(keep, "7"));
    }

    @Test
    public void startingTextThatIsNoNumberIsDropped() {
        NumKeyWork work = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT));
        // A starting text with a currency sign is not a number, so the text becomes empty; plain
        // 12.00 is kept as given.
        work.setText("¥12.00");
        assertEquals("", work.text.toString());
        work.setText("12.00");
        assertEquals("12.00", work.text.toString());
    }

    @Test
    public void deleteAndReset() {
        NumKeyWork work = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT));
        type(work, "1", "2", ".", "5");
        // delete removes only the last character, here the 5, and returns true; on empty text it
        // returns false.
        assertTrue(work.delete());
        assertEquals("12.", work.text.toString());
        work.reset();
        assertEquals("", work.text.toString());
        assertFalse(work.delete());
    }

    @Test
    public void belowMinimumIsOnlyCheckedOnNonEmptyNumbers() {
        NumKeyWork work = work(new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT).setMinValue("0.01"));
        // Empty text is never below the minimum. 0 is below 0.01, and 0.01 itself is not below, so
        // the minimum counts as allowed.
        assertFalse(work.isBelowMin());
        type(work, "0");
        assertTrue(work.isBelowMin());
        type(work, ".", "0", "1");
        assertFalse(work.isBelowMin());
    }

    @Test
    public void resetRestoresTheDefaults() {
        // reset returns the same config, so it can end a chain of setters; every value set before
        // it goes back to a default.
        KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.INT)
                .setMaxValue("5").setMinValue("1").setMaxLength(2).setFirstInputClear(true).setShowConfirm(false).reset();
        assertEquals(KeyboardConfig.TextInputType.AMT, config.getInputType());
        assertEquals("", config.getMaxValue());
        assertEquals("", config.getMinValue());
        assertEquals(0, config.getMaxLength());
        assertFalse(config.isFirstInputClear());
        assertTrue(config.isShowConfirm());
    }

    @Test
    public void keyboardViewWritesIntoTheBoundTextAndConfirms() {
        NumKeyboardView view = new NumKeyboardView(RuntimeEnvironment.getApplication());
        // Resets the shared config before setting it, and calls initView only after the config is
        // set.
        view.getConfig().reset().setInputType(KeyboardConfig.TextInputType.AMT).setMinValue("1");
        view.initView();
        TextView target = new TextView(RuntimeEnvironment.getApplication());
        target.setText("5");
        final List<String> changes = new ArrayList<>();
        final List<String> confirms = new ArrayList<>();
        view.setListenerTextView(target, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView textView, String value) {
                changes.add(value);
            }

            @Override
            public void onKeyboardConfirm(String value) {
                confirms.add(value);
            }
        });
        ((Button) view.findViewById(R.id.num2)).performClick();
        view.findViewById(R.id.numRight).performClick();
        ((Button) view.findViewById(R.id.num5)).performClick();
        // The digits append to the target's starting 5 rather than replacing it, and each of the
        // three clicks reports one value change.
        assertEquals("52.5", target.getText().toString());
        assertEquals(3, changes.size());
        view.findViewById(R.id.confirm).performClick();
        assertEquals("52.5", confirms.get(0));

        view.findViewById(R.id.clear).performClick();
        ((Button) view.findViewById(R.id.num0)).performClick();
        // After clear and 0, the text is 0, which is below the minimum of 1, so confirm sends
        // nothing and only the earlier confirm is recorded.
        view.findViewById(R.id.confirm).performClick();
        assertEquals(1, confirms.size());
        assertEquals("0", target.getText().toString());
    }

    @Test
    public void integerKeyboardHidesThePointAndUserIdModeTypesX() {
        NumKeyboardView view = new NumKeyboardView(RuntimeEnvironment.getApplication());
        view.getConfig().reset().setInputType(KeyboardConfig.TextInputType.INT);
        view.initView();
        // INVISIBLE hides the point key for INT but keeps its space in the layout.
        assertEquals(android.view.View.INVISIBLE, view.findViewById(R.id.numRight).getVisibility());
        view.getConfig().setInputType(KeyboardConfig.TextInputType.TEXT);
        TextView target = new TextView(RuntimeEnvironment.getApplication());
        view.setListenerTextView(target, null);
        // In user-id mode with TEXT input, the point key types X; a null listener is accepted
        // here.
        view.setUserId(true);
        ((Button) view.findViewById(R.id.num1)).performClick();
        view.findViewById(R.id.numRight).performClick();
        assertEquals("1X", target.getText().toString());
    }
}
