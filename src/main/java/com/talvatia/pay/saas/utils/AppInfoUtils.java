package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.model.BlackAppModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's and the device's facts (version, screen size and density, maker and model) and small helpers
 * built on them: unit conversion, toasts, dialog windows.
 */
public class AppInfoUtils {
    public static String APP_NAME = "";
    public static String VERSION_NAME = "";
    public static int VERSION_CODE;
    public static final String DEVICE_COMPANY = Build.MANUFACTURER;
    public static final String DEVICE_MODEL = Build.MODEL;
    /** Screen size in pixels. */
    public static int widthPs;
    public static int heightPs;
    /** Logical density (1.0 at 160 dpi) and density dpi. */
    public static float GCREEN_DENSITY = 1f;
    public static int densityDpi;
    /** Physical dots per inch across and down, and their diagonal mean. */
    public static float Xdpi;
    public static float Ydpi;
    public static double trueDpi;
    private static float scaledDensity = 1f;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast lastToast;

    /** Reads the screen's size and density. */
    public static void init() {
        DisplayMetrics metrics = CustomApplicaiton.applicaiton.getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) CustomApplicaiton.applicaiton.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        }
        widthPs = metrics.widthPixels;
        heightPs = metrics.heightPixels;
        GCREEN_DENSITY = metrics.density;
        scaledDensity = metrics.scaledDensity;
        densityDpi = metrics.densityDpi;
        Xdpi = metrics.xdpi;
        Ydpi = metrics.ydpi;
        trueDpi = Math.sqrt(Xdpi * Xdpi + Ydpi * Ydpi) / Math.sqrt(2);
    }

    /** Reads the app's name and version. */
    public static void getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            VERSION_NAME = info.versionName;
            VERSION_CODE = info.versionCode;
            APP_NAME = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            XLog.e("getVersion", e);
        }
    }

    /** Whether version is newer than nowVersion, compared number by number ("1.10.2" is newer than "1.9"). */
    public static boolean hasNewVersion(String nowVersion, String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        if (TextUtils.isEmpty(nowVersion)) {
            return true;
        }
        String[] now = nowVersion.split("[.\\-_]");
        String[] next = version.split("[.\\-_]");
        for (int i = 0; i < Math.max(now.length, next.length); i++) {
            long a = i < now.length ? number(now[i]) : 0;
            long b = i < next.length ? number(next[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int dipToPx(float dip) {
        return (int) (dip * density() + 0.5f);
    }

    public static int pxToDip(float px) {
        return (int) (px / density() + 0.5f);
    }

    public static float spToPx(float sp) {
        return sp * (scaledDensity > 0 ? scaledDensity : density());
    }

    private static float density() {
        if (GCREEN_DENSITY <= 0 && CustomApplicaiton.applicaiton != null) {
            GCREEN_DENSITY = CustomApplicaiton.applicaiton.getResources().getDisplayMetrics().density;
        }
        return GCREEN_DENSITY > 0 ? GCREEN_DENSITY : 1f;
    }

    /** color with its alpha set to alpha (0..1). */
    public static int getColorWithAlpha(float alpha, int color) {
        int a = Math.min(255, Math.max(0, Math.round(alpha * 255)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Shows a short message; from any thread. Empty text shows nothing. */
    public static void toast(final CharSequence msg) {
        if (TextUtils.isEmpty(msg) || CustomApplicaiton.applicaiton == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    toast(msg);
                }
            });
            return;
        }
        // One toast at a time: a new message replaces the one still showing.
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(CustomApplicaiton.applicaiton, msg, Toast.LENGTH_SHORT);
        lastToast.show();
    }

    public static void toast(int resId) {
        toast(I18nUtils.getString(resId));
    }

    /** Logs an error under tag and shows it. */
    public static void toastError(String tag, String msg) {
        XLog.e(tag + " " + msg);
        toast(msg);
    }

    /** The activity behind a (wrapped) context, null when there is none. */
    public static Activity unwrap(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A dialog window filling the screen, without the system bars. */
    public static void setDialogFull(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setDialogHideBottomBar(dialog);
    }

    /** Hides the navigation bar while the dialog shows (it comes back on a swipe). */
    public static void setDialogHideBottomBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Clears the web views' stored data and cookies. */
    public static void clearWebCache(Context context) {
        try {
            WebStorage.getInstance().deleteAllData();
            CookieManager.getInstance().removeAllCookies(null);
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            XLog.e("clearWebCache", e);
        }
    }

    /** Opens this app's page in the device's app market; false when no market can open it. */
    public static boolean openAppMarket(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            XLog.e("openAppMarket", e);
            return false;
        }
    }

    /** The running apps whose package is on the shop's black list (LMAppConfig.blackAppList). */
    public static List<BlackAppModel> hasBlackListApp() {
        List<BlackAppModel> list = new ArrayList<>();
        if (LMAppConfig.blackAppList.isEmpty()) {
            return list;
        }
        ActivityManager manager = (ActivityManager) CustomApplicaiton.applicaiton.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return list;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String name = process.processName == null ? "" : process.processName.split(":")[0];
            if (LMAppConfig.blackAppList.contains(name)) {
                BlackAppModel model = new BlackAppModel();
                model.setProcessName(name);
                list.add(model);
            }
        }
        return list;
    }
}
