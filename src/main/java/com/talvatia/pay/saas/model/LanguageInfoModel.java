package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Locale;
import java.util.Map;

/**
 * The languages product texts can be kept in, and the lookup of a text in one of them. A
 * multi-language text is a map from language key (LanguageType.language, e.g. "en_US") to the text;
 * the plain field of the model is the text in the shop's base language.
 */
public class LanguageInfoModel extends BaseModel {

    public enum LanguageType {
        DEFAULT("", I18nUtils.getString(R.string.gen_sui_shou_yin_ji), ""),
        ZH_CN("zh_CN", "简体中文", "zh-CN"),
        ZH_TW("zh_TW", "繁體中文", "zh-TW"),
        EN_US("en_US", "English", "en-US"),
        JA_JP("ja_JP", "日本語", "ja-JP"),
        MS_MY("ms_MY", "Bahasa Melayu", "ms-MY"),
        IN_ID("in_ID", "Bahasa Indonesia", "id-ID");

        public final String language;
        public final String languageName;
        private final String primaryLanguageKey;

        LanguageType(String language, String languageName, String primaryLanguageKey) {
            this.language = language;
            this.languageName = languageName;
            this.primaryLanguageKey = primaryLanguageKey;
        }

        /**
         * The BCP 47 tag of the language, e.g. "en-US"; "" for DEFAULT.
         */
        public String getPrimaryLanguageKey() {
            return primaryLanguageKey;
        }

        /**
         * The tag of the type whose language key equals language ("en_US" gives "en-US"); "" when
         * none does.
         */
        public static String getPrimaryLanguageKeyByLanguage(String language) {
            if (TextUtils.isEmpty(language)) {
                return "";
            }
            for (LanguageType type : values()) {
                if (type != DEFAULT && type.language.equalsIgnoreCase(language)) {
                    return type.primaryLanguageKey;
                }
            }
            return "";
        }
    }

    /**
     * The text for locale: the entry keyed by the locale ("en_US"), else by its language alone
     * ("en"), else def. A null locale or map gives def.
     */
    public static String getText(Map<String, String> texts, Locale locale, String def) {
        if (locale == null || texts == null || texts.isEmpty()) {
            return def;
        }
        String text = texts.get(locale.toString());
        if (TextUtils.isEmpty(text)) {
            text = texts.get(locale.getLanguage());
        }
        return TextUtils.isEmpty(text) ? def : text;
    }

    /**
     * The text in the app's current language, else def.
     */
    public static String getMainText(Map<String, String> texts, String def) {
        return getText(texts, I18nUtils.getCurrentLocale(), def);
    }

    /**
     * The text in the product sub-language chosen in the settings; "" when no sub-language is set,
     * it is the app's current language, or the text has no entry for it.
     */
    public static String getSubText(Map<String, String> texts) {
        String subLanguage = getSubLanguage();
        if (TextUtils.isEmpty(subLanguage) || texts == null) {
            return "";
        }
        Locale current = I18nUtils.getCurrentLocale();
        if (current != null && subLanguage.equalsIgnoreCase(current.toString())) {
            return "";
        }
        String text = texts.get(subLanguage);
        return text == null ? "" : text;
    }

    /**
     * The product sub-language key from the settings (商品副语言), "" when none.
     */
    public static String getSubLanguage() {
        String value = AppSettingConfig.valueToString(AppSettingConfig.getItemByUuid(SettingKey.L3_SPFYYSZ));
        return value == null ? "" : value;
    }
}
