/*
 * Runs the main screen's startup, event handling and teardown for the activity it is bound to.
 * activityInit stores the activity and picks the permission set, and setRootView binds the product
 * view. getSystemService then either reads device info at once or requests permissions, and a
 * storage grant leads to getDeviceInfo. getDeviceInfo registers printer, payment-device, download
 * and ObjectBox listeners, reads the device serial and calls goToApp, which opens the welcome
 * screen or fetches a key and posts MAIN_HIDE_SPLASH and a delayed LOGIN. onEventMainThread
 * dispatches bus messages, and LOGIN does the post-login setup. The pending full-update message
 * and two dialog fields are state shared across these calls.
 */
package com.talvatia.pay.saas.controlview;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.ResourceDetectionToolManager;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ext.ReadDeviceInfoAction;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.task.PrintTask;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.manager.FloatWindowManager;
import com.talvatia.pay.dialog.models.OrderPayResultModel;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.config.OnMqttListener;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.MessageCenterActivity;
import com.talvatia.pay.saas.activity.SellOutActivity;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.debug.DebugPrintPreviewServer;
import com.talvatia.pay.saas.dialog.AlertDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.dialog.SystemTimeErrorDialog;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.lan.FyAppLanManager;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnDownloadListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ApkUpdateManager;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.DishEfficiencySyncManager;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.CommissionDataManager;
import com.talvatia.pay.saas.manager.OfflineHostManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.manager.WxFacePayManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NoticeMessage;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.message.OrderErrorMessage;
import com.talvatia.pay.saas.message.ProductUpdateMessage;
import com.talvatia.pay.saas.message.UpdateProductMessage;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.TicketBitmapCreator;
import com.talvatia.pay.saas.print.template.TemplateType;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectBoxUtils;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the activity and root view it is given. Any path that posts to mRootView (goToApp,
 * onResume, the ObjectBox error listener) needs setRootView to have run first, or it would
 * dereference null.
 */
public class MainActivityCtrl {
    private BaseActivity baseActivity;
    private View mRootView;
    /**
     * Stays null until activityInit runs; getSystemService passes it to the activity's permission
     * request.
     */
    private String[] permissions = null;
    /**
     * Kept so alertErrorOrder can return while an earlier error-order dialog is still showing,
     * which keeps it to one such dialog at a time.
     */
    Dialog orderErrorDialog = null;

    /**
     * Set by alertAllUpate and cleared when its button is clicked; a non-null value is dismissed
     * before a replacement dialog is shown.
     */
    Dialog updateProductDialog = null;
    /**
     * Must be the first call, because every other method uses the activity stored here.
     */
    public void activityInit(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        // SDK_INT above P means API 29 or later, where only the two storage permissions are
        // requested; API 28 and below also request READ_PHONE_STATE, which onPermissionsDenied
        // checks for.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // The result is discarded; touching the static map makes TemplateType's static
        // initialisation run now instead of at first print.
        TemplateType.templateTypeEntityMap.size();
        AppInfoUtils.getVersion(this.baseActivity);
        LoginCtrl.getInstance();
        // Runs before the log line below, which prints AppInfoUtils' screen width, height and
        // density fields.
        AppInfoUtils.init();
        Log.i("设备屏幕信息", "分辨率：" + AppInfoUtils.widthPs + "X" + AppInfoUtils.heightPs + "" + I18nUtils.getString(R.string.ping_mu_mi_du_b) + AppInfoUtils.densityDpi +
                ", trueDpi: " + AppInfoUtils.trueDpi+ ""+I18nUtils.getString(R.string.kuan_gao_mi_du_b)+ AppInfoUtils.Xdpi + "X" + AppInfoUtils.Ydpi + " GCREEN_DENSITY: " + AppInfoUtils.GCREEN_DENSITY);

        ViewHelps.getScreen(this.baseActivity);
        OfflineUtils.getOfflineHost();
    }

    /**
     * Besides storing the view for later post and postDelayed calls, it initialises AppViewManager
     * with the application context and attaches the product parent view to this root.
     */
    public void setRootView(View view) {
        this.mRootView = view;
        AppViewManager.getInstance().init(baseActivity.getApplicationContext());
        AppViewManager.getInstance().setProductParentView(this.baseActivity, this.mRootView);
    }

    public void toast(String msg) {
        baseActivity.toast(msg);

    }

    /**
     * Called at the start of getDeviceInfo, which can run again when the user retries after a
     * permission denial, so the registrations here can happen more than once.
     */
    public void addListener() {
        FyScreenManager.getInstance().init(baseActivity);
        DownloadManager.getInstance().init(baseActivity.getApplicationContext());
        // Label printer results are toasted only when the print failed and a user is logged in;
        // every result, success included, is logged.
        SSDeviceManager.getInstance().getLabelTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int code, String msg) {
                if (code != PrintTask.CODE_SUCCESS && LoginCtrl.getInstance().isLogin()) {
                    toast(msg);
                }
                XLog.i("标签打印机结果：" + code + " "+ msg);
            }
        });
        // Same rule as the label printer: toast on failure while logged in, log always.
        SSDeviceManager.getInstance().getTsplLabelTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int code, String msg) {
                if (code != PrintTask.CODE_SUCCESS && LoginCtrl.getInstance().isLogin()) {
                    toast(msg);
                }
                XLog.i("价签打印机结果：" + code + " "+ msg);
            }
        });
        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int code, String msg) {
                if (code != PrintTask.CODE_SUCCESS && LoginCtrl.getInstance().isLogin()) {
                    toast(msg);
                }
                // CODE_CONNECT_FAILED is toasted above and also spoken. A Bluetooth-connected
                // ticket printer gets its own voice prompt.
                if (code == PrintTask.CODE_CONNECT_FAILED && LoginCtrl.getInstance().isLogin()) {
                    if (SSDeviceManager.getInstance().getTicketTask().getCurrentDeviceType() == DeviceConnectType.BLTTOCH) {
                        VoiceSpeaker.getInstance().speakPrintBlError();
                    } else {
                        VoiceSpeaker.getInstance().speakPrintError();
                    }
                }
                XLog.i("USB/蓝牙/内置小票打印机结果：" + code + " "+ msg);
            }
        });
        // Unlike the USB/Bluetooth/built-in ticket printer, whose failures are all toasted, this
        // network printer is silent for failures other than a connection error.
        SSDeviceManager.getInstance().getNetTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int code, String msg) {
                // For the network printer only CODE_CONNECT_FAILED toasts and speaks. Other
                // non-zero codes are only logged.
                if (code != PrintTask.CODE_SUCCESS && LoginCtrl.getInstance().isLogin()) {
                    if (code == PrintTask.CODE_CONNECT_FAILED) {
                        VoiceSpeaker.getInstance().speakPrintError();
                        toast(msg);
                    }
                }
                XLog.i("网络小票打印机结果：" + code + " "+  msg);
            }
        });
        // Connection changes of the face-pay and touch-pay devices are only forwarded to
        // WxFacePayManager; no UI is shown here.
        SSDeviceManager.getInstance().setWxFacePayDeviceListener(new SSDeviceManager.WxFacePayDeviceListener() {
            @Override
            public void facePayDeviceStatuCallback(boolean isConnect) {
                WxFacePayManager.getInstance().wxFaceConnectChange(isConnect);
            }

            @Override
            public void alipayTouchPayDeviceStatuCallback(boolean isConnect) {
                WxFacePayManager.getInstance().alipayTouchConnectChange(isConnect);
            }
        });
        // Any text the device manager reports is shown as a toast.
        SSDeviceManager.getInstance().setFyDeviceListener(new SSDeviceManager.FyDeviceListener() {
            @Override
            public void fyDeviceMsg(String s) {
                toast(s);
            }
        });
        DownloadManager.getInstance().setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void onDownloadStart(DownloadManager.DownloadBean bean) {
                if (bean == null) {
                    return;
                }
                // Only the download with id VERSION_DOWNLOAD_ID is routed to ApkUpdateManager.
                // Null beans are ignored in all three callbacks.
                if (ApkUpdateManager.VERSION_DOWNLOAD_ID.equals(bean.getDownloadId())) {
                    ApkUpdateManager.getInstance().apkInitADownload();
                }
            }

            @Override
            public void onDownloadProgress(DownloadManager.DownloadBean bean, long downLoadSize, long totalSize) {
                if (bean == null) {
                    return;
                }
                if (ApkUpdateManager.VERSION_DOWNLOAD_ID.equals(bean.getDownloadId())) {
                    ApkUpdateManager.getInstance().apkDownloadProgress(downLoadSize, totalSize);
                }
            }

            @Override
            public void onDownloadEnd(DownloadManager.DownloadBean bean, boolean isSuccess, String apkFilePathOrMsg) {
                if (bean == null) {
                    return;
                }
                if (ApkUpdateManager.VERSION_DOWNLOAD_ID.equals(bean.getDownloadId())) {
                    // Builds the path from the bean's directory and file name; for example, dir
                    // "/sdcard/dl" and name "app.apk" give "/sdcard/dl/app.apk". Both that path
                    // and the callback's path-or-message string are passed on.
                    String apkFilePath = bean.getDirPath()+ File.separator+bean.getFileName();
                    ApkUpdateManager.getInstance().apkDownloadDone(isSuccess, apkFilePathOrMsg, apkFilePath);
                } else {
                    // Every download other than the APK update, whether it succeeded or failed,
                    // clears the print logo.
                    PrintUtils.clearLogo();
                }
            }
        });

        ObjectBoxUtils.setOnObjectBoxErrorListener(new ObjectBoxUtils.OnObjectBoxErrorListener() {
            @Override
            public void onObjectBoxAppRestart() {
                // Posting to the root view runs the restart on the UI thread; it needs mRootView
                // to be set by the time the error fires.
                mRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().appErrorRestart(false,
                                I18nUtils.getString(R.string.ying_yong_cheng_xu_chu_shi_hua_ben_di_shu_ju_shi_bai_dqing_zhong_xin_da_kai_ying_yong_emcuo_wu_yuan_yin_bobjectboxerrorn));
                    }
                });
            }
        });

        // A null storage result is skipped; an invalid store shows the same dialog as the
        // STORE_INVAILED bus message.
        StorageMemoryUseInfoBean memoryUseInfoBean = ResourceDetectionToolManager.getInstance().getStorageMemory(CustomApplicaiton.applicaiton);
        if (memoryUseInfoBean != null) {
            if (!memoryUseInfoBean.isVaildStore) {
                ActivityManager.getInstance().showStoreInvaild();
            }
        }
    }
    /**
     * Request code passed to appRequestPermissions; onPermissionsDenied and onPermissionsGranted
     * do not look at the code they receive.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;

    /**
     * When DEFAULT_APP_SN contains DEVICE_COMPANY, no permissions are requested and device info is
     * read at once; otherwise the flow continues in onPermissionsGranted or onPermissionsDenied.
     */
    public void getSystemService() {
        XLog.d("发起权限请求 getSystemService");
        if (SSDeviceManager.DEFAULT_APP_SN.contains(SSDeviceManager.DEVICE_COMPANY)) {
            getDeviceInfo();
        } else {
            baseActivity.appRequestPermissions(permissions,
                    I18nUtils.getString(R.string.wei_bao_zheng_cheng_xu_zheng_chang_shi_yong_dqing_shou_quan_fang_wen_shou_ji_xin_xi_he_du_xie_quan_xian_e),
                    REQUEST_READ_PHONE_STATE
            );
        }

    }

    /**
     * Listeners are registered before the device manager is initialised, so print and device
     * callbacks already have handlers. A successful read stores the app serial before goToApp; a
     * failed read restarts the app with the first flag set to true.
     */
    public void getDeviceInfo() {
        addListener();
        SSDeviceManager.getInstance().init(baseActivity.getApplicationContext());
        InputScannerManager.getInstance().addDeviceScanListener();
        SSDeviceManager.getInstance().readDeviceInfo(new ReadDeviceInfoAction.OnReadDeviceListener() {
            @Override
            public void deviceNotify(boolean isSuccess, ReadDeviceInfoAction.DeviceInfo deviceInfo) {
                XLog.i("   deviceNotify 设备序列号：  "+isSuccess+" " + deviceInfo);
                if (isSuccess) {
                    LMAppConfig.initAppSn(deviceInfo.getAppSn());
                    goToApp();
                } else {
                    ActivityManager.getInstance().appErrorRestart(true, I18nUtils.getString(R.string.huo_qu_she_bei_xin_xi_shi_bai_dqing_zhong_xin_da_kai_ying_yong_cheng_xu_i));
                }
            }
        });
        // Called once readDeviceInfo returns, whatever the read's outcome.
        TicketBitmapCreator.init();
    }

    /**
     * Not logged in opens WelcomeActivity and nothing else runs. Logged in notifies the
     * application, then requests a key; the rest of startup waits for that callback.
     */
    private void goToApp() {
        if (!LoginCtrl.getInstance().isLogin()) {
            baseActivity.startActivity(WelcomeActivity.class);
        } else {
            CustomApplicaiton.applicaiton.onPermissionGranted();
            UserLoginManager.getInstance().getKeyWithBestNetwork(true, false, true, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        CustomApplicaiton.applicaiton.startNotification();
                        // When SqliteProductManager returns null from getNewProduct, the full
                        // update with its dialog runs now; otherwise ProductSyncManager's delayed
                        // update is scheduled.
                        if (SqliteProductManager.getInstance().getNewProduct() == null) {
                            updateAllProduct();
                        } else {
                            ProductSyncManager.getInstance().delayedUpdateProduct();
                        }

                        // MAIN_HIDE_SPLASH is handled in onEventMainThread and posts a store
                        // product update. After 2000 ms, LOGIN runs the login follow-up work with
                        // isFirstLogin set to false.
                        EventBusHelp.post(new BaseMessage(MessageType.MAIN_HIDE_SPLASH));
                        mRootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBusHelp.post(new BooleanMessage(MessageType.LOGIN, false));
                            }
                        }, 2000);

                    } else {
                        // On key failure a non-cancelable dialog with only a negative button is
                        // shown, and its click always exits the app. Code "400001" also clears the
                        // login flag, so goToApp opens WelcomeActivity on the next start. If
                        // building or showing the dialog throws, only a toast appears and the app
                        // keeps running.
                        try {
                            CommomDialog commomDialog = new CommomDialog(baseActivity, status.msg);
                            commomDialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if ("400001".equals(status.code)) {
                                        LoginCtrl.getInstance().setLogin(false);
                                    }
                                    ActivityManager.getInstance().exitApp();
                                }
                            });
                            commomDialog.show();
                            commomDialog.setCancelable(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast(status.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only denials of the three listed permissions show the dialog; other denials are ignored. The
     * positive button repeats getSystemService, which asks again; the negative one exits the app.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (perms.contains(Manifest.permission.READ_PHONE_STATE)
                || perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CommomDialog commomDialog = new CommomDialog(baseActivity, I18nUtils.getString(R.string.wei_le_bao_zheng_cheng_xu_zheng_chang_shi_yong_dxu_du_qu_she_bei_xin_xi_quan_xian_ezai_xi_tong_de_she_zhi_ying_yong_lie_biao) + baseActivity.getString(R.string.app_name)+ I18nUtils.getString(R.string.quan_xian_dgou_xuan_suo_you_quan_xian));
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.zhong_xin_huo_qu));
            commomDialog.setNegativeButton(I18nUtils.getString(R.string.tui_chu_cheng_xu));
            commomDialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean positive) {
                    dialog.dismiss();
                    if (positive) {
                        getSystemService();
                    } else {
                        ActivityManager.getInstance().exitApp();
                    }
                }
            });
            commomDialog.show();
        }
    }

    /**
     * Proceeds only if a storage permission is in the granted list; a grant that holds only
     * READ_PHONE_STATE does not start getDeviceInfo.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getDeviceInfo();
        }
    }


    /**
     * Each resume refreshes the scale connection state, shows any must-update alert, and shows the
     * full-update dialog again if a request is still pending. It initialises time when the server
     * time is not set, and checks the clock 5000 ms later.
     */
    public void onResume() {
        FyWeightViewManager.getInstance().updateConnectState();
        ApkUpdateManager.getInstance().mustVersionAlert();
        alertAllUpate();
        if (!TimeZoneUtils.isServerInit()) {
            TimeZoneUtils.initTime();
        }
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTimeError();
            }
        }, 5 * 1000);
    }

    /**
     * Sets the target time zone from the logged-in user model, so it depends on LoginCtrl having a
     * user model. A null pair dismisses the time-setting dialog. A pair whose first value is 2,
     * while SystemTimeErrorDialog.isContinueUseApp is true, is tolerated. Any other pair, such as
     * first 2 with isContinueUseApp false, shows the time-setting screen.
     */
    private void checkTimeError() {
        TimeZoneUtils.setTargetTimeZoneVal(LoginCtrl.getInstance().getUserModel().getTimeZoneVal());
        baseActivity.updateErrorAlert();

        Pair<Integer, String> timeErrorStr = TimeZoneUtils.getLocalTimeErrorStr();

        if (timeErrorStr != null) {
            if (timeErrorStr.first == 2 && SystemTimeErrorDialog.isContinueUseApp) {
                // 时间与系统不统一，可以继续使用
            } else {
                ActivityManager.getInstance().showSettingTime();
            }
        } else {
            ActivityManager.getInstance().dismissSettDialog();
        }
    }

    /**
     * Stops the offline server, clears the cart, stops screen and face-pay services, exits the app
     * through ActivityManager and then stops the dish sync.
     */
    public void onDestroy() {
        OfflineServerManager.getInstance().exit();
        ShopCartManager.getInstance().clearProducts();
        FyScreenManager.getInstance().exit();
        WxFacePayManager.getInstance().releaseWxpayfacePay();
        ActivityManager.getInstance().exitApp();
        DishEfficiencySyncManager.getInstance().stopSync();
    }

    /**
     * Non-null means a full product update was requested and not yet done. Only its null check is
     * used: alertAllUpate returns while it is null, and updateAllProduct's callback clears it.
     */
    private UpdateProductMessage updateProductMessage;
    /**
     * Each code is cast to one message subclass (TOP_NOTIFY_MESSAGE NotifyMessage,
     * REQUEST_UPDATE_ALL_PRODUCT UpdateProductMessage, LOGIN BooleanMessage, NOT_PAY_SUCCESS and
     * SELL_OUT_RECOVERY_REMIND ModelMessage, MSG_NOTICE NoticeMessage). Posting a code with another
     * type throws ClassCastException.
     */
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {
            case MessageType.TOP_NOTIFY_MESSAGE:
                // The notification text is shown as a successful pay-result float window; if that
                // throws, the same text is toasted.
                NotifyMessage notifyMessage = (NotifyMessage) msg;
                try {
                    OrderPayResultModel orderPayResultModel = new OrderPayResultModel();
                    orderPayResultModel.isSuccess = true;
                    orderPayResultModel.des = notifyMessage.message;
                    FloatWindowManager.getInstance().showOrderPayResult(orderPayResultModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppInfoUtils.toast(notifyMessage.message);
                }
                break;
            case MessageType.REQUEST_UPDATE_ALL_PRODUCT:
                // Stored before alerting, so if a sync is running and alertAllUpate returns early,
                // the request stays pending and onResume shows the dialog later.
                updateProductMessage = (UpdateProductMessage) msg;
                try {
                    alertAllUpate();
                } catch (Exception e) {
                    XLog.d("请求全量更新商品异常", e);
                }

                break;
            case MessageType.LOGIN:
                // Setting defaults are updated before the login work below reads them.
                AppSettingManager.getInstance().updateDefaultValue();
                BooleanMessage booleanMessage = (BooleanMessage) msg;
                // goToApp posts false here, so an automatic login at startup is not treated as a
                // first login and skips the imprest dialog and the PH first-login records.
                boolean isFirstLogin = booleanMessage.success;
                // Kept in a try so a missing user model does not stop the rest of the login work;
                // the cashier id also scopes SqliteProductManager.
                try {
                    // 成功登录标识
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    SqliteProductManager.getInstance().setCashierId(userModel.getCashierId());
                    CrashReport.putUserData(baseActivity, "ShopId", userModel.getShopId());
                    CrashReport.putUserData(baseActivity, "ShopName", userModel.getShopName());
                    CrashReport.putUserData(baseActivity, "mchntName", userModel.getMchntName());
                    CrashReport.putUserData(baseActivity, "mchntCd", userModel.getMchntCd());
                    CrashReport.putUserData(baseActivity, "termId", userModel.getTermId());
                    CrashReport.putUserData(baseActivity, "cashierId", userModel.getCashierId());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Version check, MQTT setup, dish sync and commission data are started without
                // waiting for each other.
                ApkUpdateManager.getInstance().checkAppVersion(false);
                UserLoginManager.getInstance().mqttConfig(false, null);
                DishEfficiencySyncManager.getInstance().startSync();
                // the employees who may earn commission, for the open-table dialogs and ca_34
                CommissionDataManager.getInstance().loadData(null);
                try {
                    WxFacePayManager.getInstance().init(CustomApplicaiton.applicaiton);
                } catch (Exception e) {
                    XLog.e("刷脸支付初始化失败", e);
                }
                FyScreenManager.getInstance().showCartShop();

                // Scanning, the offline host and the offline server start before the shop sync, so
                // they do not wait for its result.
                SSDeviceManager.getInstance().onScanStart();
                OfflineHostManager.getInstance().appStart();
                offlineServer();
                XLog.i("syncShopInfo：登录成功-门店同步");
                // The progress indicator is dismissed in the sync callback whatever the status, so
                // a failed sync does not leave it showing.
                baseActivity.showProgress();
                DataManager.getInstance().syncShopInfo(isFirstLogin, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        baseActivity.dismissProgress();
                        DebugPrintPreviewServer.init();
                        MqttMakeupManager.getInstance().loginInitWork();
                        // The desk-state callback ignores its success flag. For the PH country
                        // setting on a first login, it writes the journal header and a login audit
                        // record using the stored "_x_out" flag. It then shows the imprest dialog,
                        // and resets "_x_out" to false after reading it.
                        DeskStateManager.getInstance().syncDeskStateToOffline(true, new Callback<Object>() {
                            @Override
                            public void onCallback(boolean success, String msg, Object data) {
                                if (SettingConst.isCountryPH) {
                                    if (isFirstLogin) {
                                        PrintUtils.appendPHJournalHeader();
                                        PrintUtils.appendPHAuditTrailRecordLogin(SharedPreferencesUtil.get("_x_out", false));
                                    }
                                }
                                showInputImprestAmt(isFirstLogin);
                                SharedPreferencesUtil.put("_x_out", false);
                            }
                        });
                        FyWeightViewManager.getInstance().updateConnectState();
                    }
                });

                break;
            case MessageType.MAIN_HIDE_SPLASH:
                // Posts a store product update with the flags true and false under the startup log
                // tag.
                EventBusHelp.post(" 启动程序门店同步", new ProductUpdateMessage(true, false));
                break;
            case MessageType.NOT_PAY_SUCCESS:
                ModelMessage modelMessage = (ModelMessage) msg;
                // The model is cast to a raw List and passed to the unpaid-order list screen.
                ActivityManager.getInstance().showNotPaySucList((List) modelMessage.model);
                break;
            case MessageType.MSG_NOTICE:
                NoticeMessage noticeMessage = (NoticeMessage) msg;
                alertNotice(noticeMessage);
                break;
            // Runs the clock check at once, without onResume's 5000 ms delay.
            case MessageType.DIFF_TIME_LONG:
                checkTimeError();
                break;
            case MessageType.SELL_OUT_RECOVERY_REMIND:
                alertSellOutRecovery(msg);
                break;
            case MessageType.STORE_INVAILED:
                ActivityManager.getInstance().showStoreInvaild();
                break;
            default:
                break;
        }
    }

    /**
     * Only an offline-server device starts the local server and handles its print messages. The
     * LAN manager's changeStart runs in both cases.
     */
    private void offlineServer() {
        if (OfflineUtils.isOfflineServer()) {
            // 开启离线局域网服务器
            OfflineServerManager.getInstance().startServer();
            //连接在线mqtt开关，meg消息处理器
            OfflineServerManager.getOfflineConfig().setOnMqttListener(new OnMqttListener() {
                //输出小票
                @Override
                public void handlePrintMsg(String json) {
                    try {
                        // Wraps the raw text under one key: json "{...}" becomes {"text":"{...}"}
                        // before it reaches the default MQTT handler's phoneMsg. A failure is only
                        // logged.
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("text", json);
                        MQTTManager.getInstance().getDefaultHandler().phoneMsg(jsonobject);
                    } catch (Exception e1) {
                        e1.getMessage();
                        XLog.i(" 点餐宝发送数据异常 " + e1.getMessage() + "  json  : " + json);
                    }
                }
            });
        }

        FyAppLanManager.getInstance().changeStart();
    }

    /**
     * Queries unread messages; a failed call, null list or empty list returns without opening
     * anything. Otherwise the list and a notice id go to MessageCenterActivity; the id is 0 when
     * messageModel is null, as in every call shown here.
     */
    private void queryNotReadMessage(NoticeMessage messageModel) {
        FyMessageParams params = new FyMessageParams();
        params.queryNotAllRead();
        DataManager.getInstance().getMessageList(params, new OnDataListener<List<FyMessageModel>>() {
            @Override
            public void callBack(HttpStatus<List<FyMessageModel>> status) {
                List<FyMessageModel> list = null;
                if (status.success) {
                    list = status.obj;
                }
                if (list == null || list.size() <= 0) {
                    return;
                }
                long noticeId = 0;
                if (messageModel != null) {
                    noticeId = messageModel.getNoticeId();
                }

                MessageCenterActivity.notReadMessageList(list, noticeId);
                baseActivity.startActivity(MessageCenterActivity.class);

            }
        });
    }

    /**
     * The dialog appears only on a first login with the petty-cash mark enabled; otherwise the
     * unread query runs at once. The title combines cashier name and id. The default text is the
     * last leave imprest amount formatted from fen, left empty when that amount is 0 or negative.
     */
    private void showInputImprestAmt(boolean isFirstLogin) {
        if (isFirstLogin && SSAppConfig.getGeneralConfig().isPrettyCashMark()) {
            String title = I18nUtils.getString(R.string.kai_ban)+" （" + LoginCtrl.getInstance().getUserModel().getCashierName()+"/"+LoginCtrl.getInstance().getUserModel().getCashierId() +"）";
            long imprestAmt = LoginCtrl.getInstance().getUserModel().getLastLeaveImprestAmt();
            String defaultAmt = "";
            if (imprestAmt > 0) {
                defaultAmt = StringHelp.formatMoneyFen(imprestAmt);
            }
            // Amount input capped at 999999999.99.
            KeyboardConfig keyboardConfig = new KeyboardConfig().reset().setInputType(KeyboardConfig.TextInputType.AMT).setMaxValue("999999999.99");
            OnKeyboardListener keyboardListener = new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    super.onKeyboardConfirm(value);
                    // The entered yuan text is converted to fen, the unit saveCashierImprest and
                    // formatMoneyFen work in.
                    long amt = StringHelp.yuanFormatFen(value);
                    ActivityManager.getInstance().showDialog();
                    // The audit record is appended before the save call, so it is written whether
                    // the save succeeds or fails.
                    PrintUtils.appendPHAuditTrailRecord("OPENING_BALANCE", "Cash Drawer", "0", StringHelp.formatMoneyFen(amt), "Input opening balance");
                    DataManager.getInstance().saveCashierImprest(amt, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            // On failure the server message is toasted. On success the open time
                            // is stored, and the cash box opens only when the amount is above 0
                            // and the open-box setting is on. The unread query runs in both cases.
                            ActivityManager.getInstance().dismissDialog();
                            if(!status.success){
                                AppInfoUtils.toast(status.msg);
                            } else {
                                SharedPreferencesUtil.put("open_cashier_time", StringHelp.currentDateAndTime());
                                if(amt >0){
                                    //打开钱箱
                                    if (SSAppConfig.getGeneralConfig().isPrettyCashOpenBox()) {
                                        AppWorkManager.getInstance().openCashBox();
                                    }
                                }
                            }
                            queryNotReadMessage(null);
                        }
                    });
                }
            };
            InputNumDialog dialog = new InputNumDialog(title, I18nUtils.getString(R.string.qing_shu_ru_bei_yong_jin), keyboardConfig, defaultAmt, keyboardListener);
            dialog.show();
        } else {
            queryNotReadMessage(null);
        }
    }


    /**
     * Returns while an earlier error-order dialog is still showing; otherwise the message includes
     * the number of entries in message.list.
     */
    private void alertErrorOrder(OrderErrorMessage message) {
        if (orderErrorDialog != null && orderErrorDialog.isShowing()) {
            return;
        }
        String msg = I18nUtils.getString(R.string.you_m) + message.list.size()+I18nUtils.getString(R.string.ntiao_yi_chang_ding_dan_xu_yao_chu_li_dqing_li_ji_chu_li_i);
        orderErrorDialog = DialogUtils.showAlert(baseActivity, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null notice or empty text shows nothing. A notice id of 999999999 makes the dialog ignore
     * outside touches and exits the app when its button is clicked; other ids only dismiss.
     */
    private void alertNotice(NoticeMessage noticeMessage) {
        if (noticeMessage == null || TextUtils.isEmpty(noticeMessage.getNoticeMsg())) {
            return;
        }

        AlertDialog dialog = DialogUtils.showAlert(baseActivity, I18nUtils.getString(R.string.jin_ji_tong_zhi), noticeMessage.getNoticeMsg(), I18nUtils.getString(R.string.wo_shou_dao_le), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (noticeMessage.getNoticeId() == 999999999) {
                    ActivityManager.getInstance().exitApp();
                }
            }
        });

        if (dialog != null && noticeMessage.getNoticeId() == 999999999) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }


    /**
     * Returns when no update is pending or a sync is running. Any earlier update dialog is
     * dismissed first, so at most one is on screen. It uses ActivityManager's current activity
     * instead of baseActivity, so the dialog appears over whichever screen is in front. The click
     * clears the field and starts the full update.
     */
    public void alertAllUpate() {
        if (updateProductMessage == null) {
            return;
        }
        if (ProductSyncManager.getInstance().isSync()) {
            XLog.d(" 商品正在同步中，终止更新");
            return;
        }
        if (updateProductDialog != null) {
            try {
                updateProductDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String msg = I18nUtils.getString(R.string.dang_qian_men_dian_you_shang_pin_shu_ju_fa_sheng_bian_hua_xin_zeng_ashan_chu_axiu_gai_deng_dqing_li_ji_geng_xin_entong_bu_ke_neng_xu_yao_yisanfen_zhong_dqing_nai_xin_deng_dai);
        updateProductDialog = DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateProductDialog = null;
                updateAllProduct();
            }
        });
    }

    /**
     * The callback ignores success, so both outcomes clear the pending request and empty the cart.
     */
    private void updateAllProduct() {
        DialogUtils.updateProduct(ActivityManager.getInstance().getCurrentActivity(), false, true, new Callback() {
            @Override
            public void onCallback(boolean success, String msg, Object data) {
                updateProductMessage = null;
                ShopCartManager.getInstance().clearProducts();
            }
        });
    }


    /**
     * The model is unboxed as an int count; null or a count of 0 or less shows nothing. The first
     * button opens SellOutActivity filtered by NO_MARERIAL; the second clears sell-out products on
     * the server and toasts the result.
     */
    private void alertSellOutRecovery(BaseMessage message) {
        ModelMessage modelMessage = (ModelMessage) message;
        int sellOutProductCount = 0;
        if(modelMessage.model!=null){
            sellOutProductCount= (int)modelMessage.model;
        }
        if (sellOutProductCount <= 0) {
            return;
        }
        String msg = String.format(I18nUtils.getString(R.string.men_dian_you_gu_qing_shang_pin_bshi_fou_yi_jian_qing_kong_gu_qing_shang_pin_hui_fu_shou_mai), sellOutProductCount);

        DialogUtils.showWarnDialog(baseActivity, I18nUtils.getString(R.string.qing_kong_gu_qing_shang_pin), msg, I18nUtils.getString(R.string.qing_kong_gu_qing_shang_pin), I18nUtils.getString(R.string.qu_gu_qing_ye), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(baseActivity, SellOutActivity.class);
                intent.putExtra("screen_product", DataConstants.SCREEN_PRODUCT.NO_MARERIAL);
                baseActivity.startActivity(intent);
            }
            // 一键清空沽清商品
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProductSyncManager.getInstance().clearSellOutProducts(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.success));
                        } else {
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
            }
        });
    }
}
