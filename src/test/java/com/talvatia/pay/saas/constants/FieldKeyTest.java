package com.talvatia.pay.saas.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.talvatia.pay.translate.I18nUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Template fields are found by the key stored in template JSON ("fieldId"); every field has a title in the app's
 * resources (used by the template editor and as the printed title) and keys are unique.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldKeyTest {

    @Test
    public void everyFieldIsFoundByItsKey() {
        Set<String> keys = new HashSet<>();
        for (FieldKey key : FieldKey.values()) {
            assertSame(key, FieldKey.of(key.key));
            keys.add(key.key);
        }
        assertEquals(FieldKey.values().length, keys.size());
        assertSame(FieldKey.goodsName, FieldKey.of("goodsName"));
    }

    @Test
    public void unknownKeysAreNotFields() {
        assertNull(FieldKey.of("noSuchField"));
        assertNull(FieldKey.of(null));
        assertNull(FieldKey.of(""));
    }

    @Test
    public void everyFieldHasATitle() {
        for (FieldKey key : FieldKey.values()) {
            assertNotNull(key.key, key.title);
            assertFalse(key.key, key.title.trim().isEmpty());
            assertEquals(key.title, I18nUtils.getString(key.titleId, Locale.ENGLISH));
        }
    }

    @Test
    public void groupOrderFieldsAreFields() {
        for (FieldKey key : FieldKey.GROUP_ORDER_FIELD_KEY_LIST) {
            assertSame(key, FieldKey.of(key.key));
        }
        assertFalse(FieldKey.GROUP_ORDER_FIELD_KEY_LIST.contains(FieldKey.goodsName));
    }
}
