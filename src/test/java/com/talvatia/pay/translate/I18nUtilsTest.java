/*
 * Exercises the static language state of I18nUtils under Robolectric. setUp removes any saved
 * language from the application's preferences and fixes a local date of 5 March 2024, 09:08:07.
 * saveLanguage both stores a language and switches what getCurrentLocale, the is* checks,
 * getLanguageStr, the LanguageConfigItem lookup and formatDate/formatTime report. With nothing
 * saved, these follow Locale.getDefault(), so tests that depend on it set the default first.
 */
package com.talvatia.pay.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talvatia.pay.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The app's language: following the system, switching to a saved language, and text in a given language. */
@RunWith(RobolectricTestRunner.class)
public class I18nUtilsTest {
    private Context context;
    private Date date;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Removing the saved language first puts each test in follow-the-system mode, whatever an
        // earlier test saved.
        I18nUtils.removeSavedLanguage(context);
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the MARCH constant. The milliseconds of now are kept,
        // but none of the checked formats print them.
        calendar.set(2024, Calendar.MARCH, 5, 9, 8, 7);
        date = calendar.getTime();
    }

    @Test
    public void withoutSavedLanguageTheAppFollowsTheSystem() {
        Locale.setDefault(Locale.US);
        assertNull(I18nUtils.getSettingLocale());
        assertEquals(Locale.US, I18nUtils.getCurrentLocale());
        assertTrue(I18nUtils.isEN());
        // The follow-the-system item is recognised by an empty language and country.
        assertTrue(I18nUtils.LanguageConfigItem.DEFAULT.isSame(new Locale("", "")));
        assertEquals(I18nUtils.LanguageConfigItem.EN_US, I18nUtils.getCurrentLanguageConfigItem());
    }

    @Test
    public void switchingLanguageChangesTheTextAndIsKept() {
        Locale.setDefault(Locale.US);
        I18nUtils.saveLanguage(context, Locale.SIMPLIFIED_CHINESE);
        assertTrue(I18nUtils.isChineseLocale());
        assertFalse(I18nUtils.isEN());
        // The language string joins language and country with a hyphen.
        assertEquals("zh-CN", I18nUtils.getLanguageStr());
        assertEquals(I18nUtils.LanguageConfigItem.ZH_CN, I18nUtils.getCurrentLanguageConfigItem());
        // The Chinese date pads month and day to two digits, and the time uses a zero-padded
        // 24-hour clock.
        assertEquals("2024年03月05日", I18nUtils.formatDate(date));
        assertEquals("09:08:07", I18nUtils.formatTime(date));
        // kept in the preferences the next start reads
        assertEquals("zh", context.getSharedPreferences(I18nUtils.SP_NAME, Context.MODE_PRIVATE).getString(I18nUtils.KEY_LANGUAGE, ""));

        I18nUtils.saveLanguage(context, Locale.US);
        assertTrue(I18nUtils.isEN());
        // The US date uses the medium style with an abbreviated month.
        assertEquals("Mar 5, 2024", I18nUtils.formatDate(date));
        assertEquals(Locale.US, I18nUtils.getSettingLocale());

        // the "follow the system" item (empty language) removes the saved language
        I18nUtils.saveLanguage(context, new Locale("", ""));
        assertNull(I18nUtils.getSettingLocale());
    }

    @Test
    public void otherLanguagesAreRecognised() {
        // Java uses the legacy code "in" for Indonesian. getLanguageStr still reports "id-ID", and
        // IN_ID matches both the "in" and "id" forms.
        I18nUtils.saveLanguage(context, new Locale("in", "ID"));
        assertTrue(I18nUtils.isIndonesiaLang());
        assertEquals("id-ID", I18nUtils.getLanguageStr());
        assertEquals(I18nUtils.LanguageConfigItem.IN_ID, I18nUtils.getCurrentLanguageConfigItem());
        assertTrue(I18nUtils.LanguageConfigItem.IN_ID.isSame(new Locale("id", "ID")));
        I18nUtils.saveLanguage(context, Locale.JAPAN);
        assertTrue(I18nUtils.isJP());
        I18nUtils.saveLanguage(context, new Locale("ms", "MY"));
        assertTrue(I18nUtils.isMalay());
        // a language the app has no item for shows as Simplified Chinese
        I18nUtils.saveLanguage(context, Locale.GERMANY);
        assertEquals(I18nUtils.LanguageConfigItem.ZH_CN, I18nUtils.getCurrentLanguageConfigItem());
    }

    @Test
    public void textComesFromTheResourcesAndIsFormatted() {
        assertEquals("登录", I18nUtils.getString(R.string.deng_lu));
        // The argument 5 is substituted into the formatted resource text.
        assertEquals("设备时间与服务器时间相差5分钟，请校准系统时间", I18nUtils.getString(R.string.she_bei_shi_jian_yu_fu_wu_qi_xiang_cha, 5));
        // For these locales, getUniString and getString with a locale return the same text as the
        // default lookup.
        assertEquals("登录", I18nUtils.getUniString(R.string.deng_lu, Locale.US));
        assertEquals("登录", I18nUtils.getString(R.string.deng_lu, Locale.JAPAN));
    }
}
