package com.talvatia.pay.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's language: the language chosen in the settings (saved), else the system's; text from the resources
 * in that language, and in any other language for tickets printed in a template's language.
 */
public class I18nUtils {
    static final String SP_NAME = "talvatia_language";
    static final String KEY_LANGUAGE = "language";
    static final String KEY_COUNTRY = "country";

    /** The languages the app can be switched to; DEFAULT follows the system. */
    public enum LanguageConfigItem {
        DEFAULT("", "", "Auto", "A", R.string.gen_sui_xi_tong),
        ZH_CN("zh", "CN", "简体中文", "简", R.string.jian_ti_zhong_wen),
        ZH_TW("zh", "TW", "繁體中文", "繁", R.string.fan_ti_zhong_wen),
        EN_US("en", "US", "English", "EN", R.string.ying_yu),
        JA_JP("ja", "JP", "日本語", "日", R.string.ri_yu),
        MS_MY("ms", "MY", "Bahasa Melayu", "MY", R.string.ma_lai_yu),
        IN_ID("in", "ID", "Bahasa Indonesia", "ID", R.string.yin_ni_yu);

        public final String language;
        public final String country;
        public final String languageName;
        public final String iconText;
        public final int subtitleId;

        LanguageConfigItem(String language, String country, String languageName, String iconText, int subtitleId) {
            this.language = language;
            this.country = country;
            this.languageName = languageName;
            this.iconText = iconText;
            this.subtitleId = subtitleId;
        }

        /** Same language and country as locale (null counts as the system's, i.e. DEFAULT). */
        public boolean isSame(Locale locale) {
            if (locale == null) {
                return this == DEFAULT;
            }
            return sameLanguage(language, locale.getLanguage()) && country.equalsIgnoreCase(locale.getCountry());
        }
    }

    private static Locale settingLocale;
    private static boolean settingLoaded;
    private static final Map<Locale, Resources> resourcesMap = new HashMap<>();

    /** "in" and "id" are the same language (Indonesian); Java keeps "in". */
    private static boolean sameLanguage(String a, String b) {
        return normalize(a).equalsIgnoreCase(normalize(b));
    }

    private static String normalize(String language) {
        return "id".equalsIgnoreCase(language) ? "in" : (language == null ? "" : language);
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The language saved in the settings, null when the app follows the system. */
    public static synchronized Locale getSettingLocale() {
        if (!settingLoaded && CustomApplicaiton.applicaiton != null) {
            SharedPreferences sp = sp(CustomApplicaiton.applicaiton);
            String language = sp.getString(KEY_LANGUAGE, "");
            settingLocale = TextUtils.isEmpty(language) ? null : new Locale(language, sp.getString(KEY_COUNTRY, ""));
            settingLoaded = true;
        }
        return settingLocale;
    }

    /** Saves the app's language; text read after this is in that language. A null or empty locale follows the system. */
    public static synchronized void saveLanguage(Context context, Locale locale) {
        if (locale == null || TextUtils.isEmpty(locale.getLanguage())) {
            removeSavedLanguage(context);
            return;
        }
        sp(context).edit().putString(KEY_LANGUAGE, locale.getLanguage()).putString(KEY_COUNTRY, locale.getCountry()).commit();
        settingLocale = new Locale(locale.getLanguage(), locale.getCountry());
        settingLoaded = true;
    }

    /** Forgets the saved language: the app follows the system again. */
    public static synchronized void removeSavedLanguage(Context context) {
        sp(context).edit().clear().commit();
        settingLocale = null;
        settingLoaded = true;
    }

    /** The app's language: the saved one, else the system's. */
    public static Locale getCurrentLocale() {
        Locale locale = getSettingLocale();
        return locale != null ? locale : Locale.getDefault();
    }

    /** The item of the app's current language; ZH_CN when the language is none of the items. */
    public static LanguageConfigItem getCurrentLanguageConfigItem() {
        Locale locale = getCurrentLocale();
        LanguageConfigItem sameLanguage = null;
        for (LanguageConfigItem item : LanguageConfigItem.values()) {
            if (item == LanguageConfigItem.DEFAULT) {
                continue;
            }
            if (item.isSame(locale)) {
                return item;
            }
            if (sameLanguage == null && sameLanguage(item.language, locale.getLanguage())) {
                sameLanguage = item;
            }
        }
        return sameLanguage != null ? sameLanguage : LanguageConfigItem.ZH_CN;
    }

    /** The app's language as a language tag, e.g. "zh-CN", "en-US", "id-ID". */
    public static String getLanguageStr() {
        return getCurrentLocale().toLanguageTag();
    }

    public static boolean isChineseLocale() {
        return "zh".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isEN() {
        return "en".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isJP() {
        return "ja".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isMalay() {
        return "ms".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isIndonesiaLang() {
        return sameLanguage("in", getCurrentLocale().getLanguage());
    }

    private static synchronized Resources getResources(Locale locale) {
        Resources resources = resourcesMap.get(locale);
        if (resources == null) {
            resources = wrapContext(CustomApplicaiton.applicaiton, locale).getResources();
            resourcesMap.put(locale, resources);
        }
        return resources;
    }

    /** A context whose resources are in the app's language (activities attach to it). */
    public static Context wrapContext(Context base) {
        return wrapContext(base, getCurrentLocale());
    }

    private static Context wrapContext(Context base, Locale locale) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    /** The text in the app's language. */
    public static String getString(int resId) {
        return getResources(getCurrentLocale()).getString(resId);
    }

    /** The text in the app's language, formatted with args. */
    public static String getString(int resId, Object... args) {
        return getResources(getCurrentLocale()).getString(resId, args);
    }

    /** The text in locale's language (null: the app's). */
    public static String getString(int resId, Locale locale) {
        return getUniString(resId, locale);
    }

    /** The text in locale's language (null: the app's), e.g. for a ticket printed in a template's language. */
    public static String getUniString(int resId, Locale locale) {
        return getResources(locale == null ? getCurrentLocale() : locale).getString(resId);
    }

    /** The text in locale's language (null: the app's), formatted with args. */
    public static String getUniString(int resId, Locale locale, Object... args) {
        return getResources(locale == null ? getCurrentLocale() : locale).getString(resId, args);
    }

    /** A date in the app's language: "2024年03月05日" in Chinese, else the language's medium form ("Mar 5, 2024"). */
    public static String formatDate(Date date) {
        Locale locale = getCurrentLocale();
        if (isChineseLocale() || isJP()) {
            return new SimpleDateFormat("yyyy年MM月dd日", locale).format(date);
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date);
    }

    /** A clock time, "HH:mm:ss". */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(date);
    }

    /** The typeface text views use; null keeps the system font (the app ships no font of its own). */
    public static Typeface getAppTypeface(Context context) {
        return null;
    }
}
