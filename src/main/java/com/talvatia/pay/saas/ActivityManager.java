package com.talvatia.pay.saas;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Window;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.activity.AppScanActivity;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.ShopVerifyDialog;
import com.talvatia.pay.saas.dialog.SystemTimeErrorDialog;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's screens: which activity is in front, the main screen, the shared progress dialog, the answers to
 * failed cloud calls, the shop's protected operations (verify menus), and exiting or restarting the app. The
 * open screens are tracked by the application.
 */
public class ActivityManager {
    /** Request code of the camera scan screen (showScanActivity). */
    public static final int REQUEST_SCAN = 0x5CA;
    /** The cloud's answer for a key or session that is no longer valid. */
    public static final String CODE_KEY_INVALID = "400001";
    static final String KEY_VERIFY_MENUS = "verify_menu_list";

    private static final ActivityManager instance = new ActivityManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity mainActivity;
    private Dialog progressDialog;
    private SystemTimeErrorDialog timeErrorDialog;
    private List<VerifyMenuModel> verifyMenuList;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The screen in front (the last resumed one that is still open), null when it is none of the app's screens. */
    public BaseActivity getCurrentActivity() {
        Activity activity = CustomApplicaiton.applicaiton.getCurrentActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /** The main screen, null while it is not open. */
    public BaseActivity getMainActivity() {
        return mainActivity == null || mainActivity.isDestroyed() ? null : mainActivity;
    }

    public void setMainActivity(BaseActivity activity) {
        this.mainActivity = activity;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Shows the shared progress dialog on the screen in front; from any thread. */
    public void showDialog() {
        showDialog(I18nUtils.getString(R.string.jia_zai_zhong));
    }

    /** Shows the shared progress dialog with msg; it stays until the next dismissDialog. */
    public void showDialog(String msg) {
        showDialog(msg, false);
    }

    /** As showDialog(msg); cancelable: the back key closes it. Empty msg shows the loading text. */
    public void showDialog(final String msg, final boolean cancelable) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (progressDialog != null && progressDialog.getOwnerActivity() != activity) {
                    // The screen it stood on is gone or behind: it moves to this one.
                    safeDismiss(progressDialog);
                    progressDialog = null;
                }
                if (progressDialog == null) {
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setOwnerActivity(activity);
                    progressDialog = dialog;
                }
                ((ProgressDialog) progressDialog).setMessage(TextUtils.isEmpty(msg) ? I18nUtils.getString(R.string.jia_zai_zhong) : msg);
                progressDialog.setCancelable(cancelable);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * Closes the shared progress dialog. One dismiss closes it whatever the shows before: a flow that shows it at
     * each step (the pay panel's confirm, then its payment) closes it once, at the end.
     */
    public void dismissDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    safeDismiss(progressDialog);
                    progressDialog = null;
                }
            }
        });
    }

    private static void safeDismiss(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            XLog.e("dismiss", e);
        }
    }

    public void handleHttpError(HttpStatus status) {
        handleHttpError(status, true);
    }

    /**
     * The common answer to a failed cloud call: an invalid key or session (400001) logs the till out and
     * opens the login screen; any other failure shows its message when showToast. A successful or null
     * status does nothing.
     */
    public void handleHttpError(HttpStatus status, boolean showToast) {
        if (status == null || status.success) {
            return;
        }
        XLog.w("http error " + status.code + " " + status.msg);
        if (CODE_KEY_INVALID.equals(status.code) && LoginCtrl.getInstance().isLogin()) {
            AppInfoUtils.toast(status.msg);
            LoginCtrl.getInstance().setLogin(false);
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(CustomApplicaiton.applicaiton, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    CustomApplicaiton.applicaiton.startActivity(intent);
                }
            });
            return;
        }
        if (showToast) {
            AppInfoUtils.toast(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.wang_luo_bu_zheng_chang) : status.msg);
        }
    }

    /** The shop's protected operations, as the last login gave them. */
    public synchronized List<VerifyMenuModel> getVerifyMenuList() {
        if (verifyMenuList == null) {
            String json = SharedPreferencesUtil.getBigValue(KEY_VERIFY_MENUS, "");
            List<VerifyMenuModel> list = TextUtils.isEmpty(json) ? null : ObjectJsonMapper.parseJsonList(json, VerifyMenuModel.class);
            verifyMenuList = list == null ? new ArrayList<VerifyMenuModel>() : list;
        }
        return verifyMenuList;
    }

    public synchronized void setVerifyMenuList(List<VerifyMenuModel> list) {
        verifyMenuList = list == null ? new ArrayList<VerifyMenuModel>() : new ArrayList<>(list);
        SharedPreferencesUtil.putBigValue(KEY_VERIFY_MENUS, ObjectJsonMapper.toJson(verifyMenuList));
    }

    /** The shop's rule for action, null when the action is not protected. */
    public VerifyMenuModel getVerifyAction(VerifyAction action) {
        if (action == null) {
            return null;
        }
        for (VerifyMenuModel model : getVerifyMenuList()) {
            if (action.toString().equals(model.getMenuId())) {
                return model;
            }
        }
        return null;
    }

    /** Whether the shop protects action. */
    public boolean hasVerityAction(VerifyAction action) {
        return getVerifyAction(action) != null;
    }

    /**
     * Runs a protected operation: when the shop asks for the verification password of action, the
     * password dialog decides; otherwise the listener is told it passed at once (with a null menu).
     */
    public void verifyMenuAction(VerifyAction action, OnVerifyActionListener listener) {
        VerifyMenuModel menuModel = getVerifyAction(action);
        if (menuModel == null || !menuModel.isVerifyPwd()) {
            if (listener != null) {
                listener.onVerifyAction(true, "", menuModel);
            }
            return;
        }
        if (getCurrentActivity() == null) {
            if (listener != null) {
                listener.onVerifyAction(false, "", menuModel);
            }
            return;
        }
        ShopVerifyDialog dialog = new ShopVerifyDialog(getCurrentActivity());
        dialog.setAction(menuModel);
        dialog.setOnVerifyActionListener(listener);
        dialog.show();
    }

    /** Sizes an activity shown as a dialog: 80% of the screen's width, 85% of its height. */
    public void setDialogActivityMeasure(Activity activity) {
        Window window = activity.getWindow();
        if (window == null || AppInfoUtils.widthPs <= 0) {
            return;
        }
        window.setLayout((int) (AppInfoUtils.widthPs * 0.8), (int) (AppInfoUtils.heightPs * 0.85));
    }

    /** Opens the camera scan screen; its result reaches the scanner's listener (BaseActivity.onActivityResult). */
    public void showScanActivity(Activity activity) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, AppScanActivity.class), REQUEST_SCAN);
        }
    }

    /** Tells of offline orders the cloud holds as not paid (state 77). */
    public void showNotPaySucList(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        showAlert(I18nUtils.getString(R.string.li_xian_ding_dan_zhi_fu_wei_cheng_gong) + "\n" + TextUtils.join("\n", list));
    }

    /** Tells that the device's storage is too full. */
    public void showStoreInvaild() {
        showAlert(I18nUtils.getString(R.string.she_bei_cun_chu_kong_jian_bu_zu));
    }

    private void showAlert(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                CommomDialog dialog = new CommomDialog(activity, msg);
                dialog.setNegativeButton(null).setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /** Shows the till's clock error (TimeZoneUtils) with the way to the date settings. */
    public void showSettingTime() {
        Pair<Integer, String> error = TimeZoneUtils.getLocalTimeErrorStr();
        BaseActivity activity = getCurrentActivity();
        if (error == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (timeErrorDialog != null && timeErrorDialog.isShowing()) {
            timeErrorDialog.dismiss();
        }
        timeErrorDialog = new SystemTimeErrorDialog(activity, error.first, error.second);
        timeErrorDialog.show();
    }

    public void dismissSettDialog() {
        if (timeErrorDialog != null) {
            safeDismiss(timeErrorDialog);
            timeErrorDialog = null;
        }
    }

    /** Closes every screen and ends the app's process. */
    public void exitApp() {
        XLog.i("exitApp");
        finishAll();
        CustomApplicaiton.applicaiton.stopNotification();
        Process.killProcess(Process.myPid());
    }

    private void finishAll() {
        dismissSettDialog();
        CustomApplicaiton.applicaiton.finishAllActivities();
    }

    /** Starts the app again from its launcher screen. */
    public void restartApp() {
        XLog.i("restartApp");
        Intent intent = CustomApplicaiton.applicaiton.getPackageManager()
                .getLaunchIntentForPackage(CustomApplicaiton.applicaiton.getPackageName());
        finishAll();
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            CustomApplicaiton.applicaiton.startActivity(intent);
        }
    }

    /**
     * After an error the app cannot go on from: tells msg, then exits (exit) or restarts the app once the
     * user confirms.
     */
    public void appErrorRestart(final boolean exit, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    if (exit) {
                        exitApp();
                    } else {
                        restartApp();
                    }
                    return;
                }
                CommomDialog dialog = new CommomDialog(activity, msg);
                dialog.setNegativeButton(null).setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (exit) {
                            exitApp();
                        } else {
                            restartApp();
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }
}
