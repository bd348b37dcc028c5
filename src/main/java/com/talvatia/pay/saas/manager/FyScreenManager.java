package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.InputDevice;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.presentation.BaseCartShopPresentation;
import com.talvatia.pay.saas.presentation.DefaultCartShopPresentation;
import com.talvatia.pay.saas.presentation.OnScreenPermissionListener;
import com.talvatia.pay.translate.I18nUtils;

/**
 * The customer display on the till's second screen: whether there is one, the overlay permission it needs
 * (asked once per check, answered through OnScreenPermissionListener) and showing or hiding the cart on it.
 */
public class FyScreenManager {
    /** Request code of the overlay-permission settings screen. */
    public static final int REQUEST_ALERT_PERMISSION = 1;

    private static final FyScreenManager instance = new FyScreenManager();

    private BaseActivity mainActivity;
    private OnScreenPermissionListener onScreenPermissionListener;
    private BaseCartShopPresentation cartShopPresentation;

    private FyScreenManager() {
    }

    public static FyScreenManager getInstance() {
        return instance;
    }

    /** The screen the customer display belongs to (its context). */
    public void init(BaseActivity activity) {
        this.mainActivity = activity;
    }

    /** The main screen, else the screen in front. */
    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setOnScreenPermissionListener(OnScreenPermissionListener listener) {
        this.onScreenPermissionListener = listener;
    }

    public void removeOnScreenPermissionListener() {
        this.onScreenPermissionListener = null;
    }

    /** The second screen for presentations, null when the till has none. */
    public Display getSecondDisplay() {
        DisplayManager manager = (DisplayManager) CustomApplicaiton.applicaiton.getSystemService(Context.DISPLAY_SERVICE);
        if (manager == null) {
            return null;
        }
        Display[] displays = manager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        return displays.length > 0 ? displays[0] : null;
    }

    public boolean hasScreen() {
        return getSecondDisplay() != null;
    }

    private static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * On a till with a second screen: answers at once when the overlay permission is held, else opens the
     * system screen that grants it (the answer follows in handlePermissionCallback). A till without a second
     * screen needs nothing and is not answered.
     */
    public void checkAlertPermission(Activity activity) {
        if (!hasScreen()) {
            XLog.d("FyScreenManager: no second screen");
            return;
        }
        if (canDrawOverlays(activity)) {
            notifyPermission(true, "");
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_ALERT_PERMISSION);
        } catch (Exception e) {
            XLog.e("checkAlertPermission", e);
            notifyPermission(false, I18nUtils.getString(R.string.fu_ping_xian_shi_quan_xian_wei_kai_qi));
        }
    }

    /** The result of the overlay-permission screen (from the screen's onActivityResult). */
    public void handlePermissionCallback(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ALERT_PERMISSION) {
            return;
        }
        boolean granted = canDrawOverlays(CustomApplicaiton.applicaiton);
        notifyPermission(granted, granted ? "" : I18nUtils.getString(R.string.fu_ping_xian_shi_quan_xian_wei_kai_qi));
    }

    private void notifyPermission(boolean success, String msg) {
        OnScreenPermissionListener listener = onScreenPermissionListener;
        if (listener != null) {
            listener.onScreenPermission(success, msg);
        }
    }

    /** Shows the cart on the second screen (nothing without one or without the main screen). */
    public void showCartShop() {
        if (mainActivity == null || mainActivity.isFinishing() || !hasScreen()) {
            return;
        }
        try {
            if (cartShopPresentation == null) {
                cartShopPresentation = new DefaultCartShopPresentation();
            }
            if (!cartShopPresentation.isShowing()) {
                cartShopPresentation.show();
            }
        } catch (Exception e) {
            XLog.e("showCartShop", e);
            cartShopPresentation = null;
        }
    }

    public void hideCartShop() {
        if (cartShopPresentation != null) {
            try {
                cartShopPresentation.dismiss();
            } catch (Exception e) {
                XLog.e("hideCartShop", e);
            }
            cartShopPresentation = null;
        }
    }

    public boolean isSecondScreenShowing() {
        return cartShopPresentation != null && cartShopPresentation.isShowing();
    }

    /** Whether the customer can touch the second screen: it shows and the till has a second touch screen. */
    public boolean isSecondScreenTouchable() {
        if (!isSecondScreenShowing()) {
            return false;
        }
        int touchScreens = 0;
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && device.supportsSource(InputDevice.SOURCE_TOUCHSCREEN)) {
                touchScreens++;
            }
        }
        return touchScreens > 1;
    }

    /** The main screen closes: the customer display goes with it. */
    public void exit() {
        hideCartShop();
        mainActivity = null;
        onScreenPermissionListener = null;
    }
}
