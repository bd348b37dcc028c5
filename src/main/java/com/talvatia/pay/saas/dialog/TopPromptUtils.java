/*
 * Static helpers for top-of-screen prompts: success and failed each choose a colour and title and
 * pass a 2000 ms duration to prompt. Because prompt's body is empty, these calls show nothing.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 顶部提示弹框工具类
 */
public class TopPromptUtils {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private TopPromptUtils() {}

    public static Activity getActivity() {
        return ActivityManager.getInstance().getCurrentActivity();
    }

    public static void success(String message) {
        prompt(R.color.blue, I18nUtils.getString(R.string.tips), message, 2000);
    }

    public static void failed(String message) {
        prompt(R.color.red, I18nUtils.getString(R.string.jing_gao), message, 2000);
    }

    public static void prompt(int bgColor, String title, String message, long duration) {
        // 不展示顶部提示
    }
}
