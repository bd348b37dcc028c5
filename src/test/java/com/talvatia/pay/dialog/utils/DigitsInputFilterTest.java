/*
 * Each test builds an editable text with a DigitsInputFilter made from the scene's code, then
 * appends the inputs one at a time. Every append is a separate insertion that the filter keeps or
 * drops, and the final string shows what survived.
 */
package com.talvatia.pay.dialog.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import com.talvatia.pay.dialog.customkeyboard.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Typed text passes only as digits with at most one point and the scene's decimals (counts 3,
 * amounts 2, meal codes none); an insertion that breaks the rule is dropped whole.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitsInputFilterTest {

    private static String type(SceneType scene, String... inputs) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.setFilters(new InputFilter[]{new DigitsInputFilter(scene.getCode())});
        for (String input : inputs) {
            text.append(input);
        }
        return text.toString();
    }

    @Test
    public void countsTakeThreeDecimals() {
        // The sixth digit "6" would be a fourth decimal, so it is dropped and 12.345 remains.
        assertEquals("12.345", type(SceneType.IN_PRODUCT, "1", "2", ".", "3", "4", "5", "6"));
    }

    @Test
    public void amountsTakeTwoDecimals() {
        assertEquals("8.50", type(SceneType.AMT_INPUT, "8", ".", "5", "0", "1"));
    }

    @Test
    public void onlyOnePointAndNoLetters() {
        // The second point, the letter and the "-" are each dropped, leaving 1.2.
        assertEquals("1.2", type(SceneType.NORMAL, "1", ".", ".", "2", "a", "-"));
    }

    @Test
    public void mealCodesAreWholeNumbers() {
        // The point is dropped, so the "2" extends the whole number to 12.
        assertEquals("12", type(SceneType.MEAL_CODE_AND_PEOPLE, "1", ".", "2"));
    }

    @Test
    public void aPastedRunIsCheckedWhole() {
        // Appended in one piece, "1.234" has three decimals, which is too many for an amount. The
        // whole run is dropped rather than cut to 1.23, leaving the text empty.
        assertEquals("", type(SceneType.AMT_INPUT, "1.234"));
        assertEquals("1.23", type(SceneType.AMT_INPUT, "1.23"));
    }
}
