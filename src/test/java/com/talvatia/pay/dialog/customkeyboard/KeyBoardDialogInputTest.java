/*
 * Builds a real popup KeyBoardDialog on a Robolectric activity and feeds it single keys through
 * inputKey. inputKey returns the field's new text, or null when the key is refused. Each assertion
 * passes the current text in explicitly, so only the dialog's toggles carry over between calls:
 * decimal input, first minus, first X, maximum and length. A toggle changes the rules for every
 * later call on that dialog.
 */
package com.talvatia.pay.dialog.customkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The popup keyboard's key rules: the count field takes the scene's decimals (integers when
 * decimals are off), "-" and "X" only first and only when enabled, the maximum and length apply
 * to the count field, and the price field always takes two decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyBoardDialogInputTest {

    /**
     * Each call builds a new activity and dialog, so toggles set in one test never reach another.
     * The scene is set before creat, so the POP dialog returned already has that scene's rules.
     */
    private static KeyBoardDialog dialog(SceneType scene) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new KeyBoardDialog(activity).changeSceneType(scene).creat(KeyBoardDialogType.POP);
    }

    @Test
    public void countFieldFollowsTheScene() {
        KeyBoardDialog dialog = dialog(SceneType.IN_PRODUCT);
        EditText count = dialog.getEtSecondTitleLeftResult();
        // IN_PRODUCT counts allow three decimals. "1.2" plus "5" gives "1.25", but "1.255" already
        // has three, so a fourth digit is refused.
        assertEquals("1.25", dialog.inputKey(count, "1.2", "5"));
        assertNull(dialog.inputKey(count, "1.255", "5"));
        // A point on an empty field is completed to "0.". A digit typed onto a lone "0" replaces
        // it instead of giving "07".
        assertEquals("0.", dialog.inputKey(count, "", "."));
        assertEquals("7", dialog.inputKey(count, "0", "7"));
        // With decimal input off, the count field takes whole numbers only, so the point is
        // refused even after a digit.
        dialog.setIsDecimalInput(false);
        assertNull(dialog.inputKey(count, "1", "."));
    }

    @Test
    public void priceFieldTakesTwoDecimals() {
        KeyBoardDialog dialog = dialog(SceneType.IN_PRODUCT);
        EditText price = dialog.getEtSecondTitleRithtBottomInPrice();
        // The price field keeps two decimals in this scene: "3.5" takes a second decimal and
        // "3.50" refuses a third.
        assertEquals("3.50", dialog.inputKey(price, "3.5", "0"));
        assertNull(dialog.inputKey(price, "3.50", "1"));
    }

    @Test
    public void minusAndXOnlyFirstWhenEnabled() {
        KeyBoardDialog dialog = dialog(SceneType.STOCK_QUERY);
        EditText count = dialog.getEtSecondTitleLeftResult();
        // Until the setters run, "-" on an empty field is refused. The setters return the dialog,
        // which is why they can be chained.
        assertNull(dialog.inputKey(count, "", "-"));
        dialog.setSupportFirstMinus(true).setSupportFirstX(true);
        assertEquals("-", dialog.inputKey(count, "", "-"));
        // Once the field holds "3", a "-" would no longer be first, so it is refused.
        assertNull(dialog.inputKey(count, "3", "-"));
        // A point after a lone "-" gets the leading zero as well, giving "-0.".
        assertEquals("-0.", dialog.inputKey(count, "-", "."));
        assertEquals("X", dialog.inputKey(count, "", "X"));
    }

    @Test
    public void maximumAndLengthApplyToTheCount() {
        // Maximum 99 and length 4 limit the count field. "9" plus "9" reaches 99, and a third 9
        // would exceed it. "9.5" stays under 99, while "9.55" plus "5" would be five characters.
        KeyBoardDialog dialog = dialog(SceneType.RETURN_PRODUCT).setMaxNumber("99").setMaxLength(4);
        EditText count = dialog.getEtSecondTitleLeftResult();
        assertEquals("99", dialog.inputKey(count, "9", "9"));
        assertNull(dialog.inputKey(count, "99", "9"));
        assertEquals("9.5", dialog.inputKey(count, "9.", "5"));
        assertNull(dialog.inputKey(count, "9.55", "5"));
        EditText price = dialog.getEtSecondTitleRithtBottomInPrice();
        // The price field accepts 999 on the same dialog, because the maximum and the length don't
        // apply to it.
        assertEquals("999", dialog.inputKey(price, "99", "9"));
    }
}
