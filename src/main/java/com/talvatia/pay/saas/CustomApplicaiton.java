package com.talvatia.pay.saas;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.saas.printHelper.SPUtils;
import com.talvatia.pay.saas.receiver.NetworkConnectChangedReceiver;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NotificationUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The application: keeps the static instance the code reaches as {@code CustomApplicaiton.applicaiton} and
 * starts what every screen stands on: logging, the preferences, the app's language (I18nUtils reads it from
 * them), the event bus, the screen tracking of ActivityManager, the cloud's address and the notification
 * channels. After the storage permission is granted it also logs to files, and once the till is logged in it
 * starts the foreground service.
 */
public class CustomApplicaiton extends Application {
    public static CustomApplicaiton applicaiton;
    private boolean fileLogStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        applicaiton = this;
        XLog.init(new LogConfiguration.Builder().logLevel(LogLevel.ALL).tag("talvatia").build(), new AndroidPrinter());
        Logger.init();
        SharedPreferencesUtil.init(this);
        SPUtils.init(this);
        try {
            EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).installDefaultEventBus();
        } catch (Exception e) {
            // The default bus already exists (a second application in the same process).
            XLog.d("EventBus " + e.getMessage());
        }
        registerActivityLifecycleCallbacks(com.talvatia.pay.saas.ActivityManager.getInstance());
        AppInfoUtils.getVersion(this);
        TimeZoneUtils.setTimeServerUrl(LMAppConfig.getServerUrl());
        LMAppConfig.updatePingHost(true);
        if (isPrinterProcess()) {
            return;
        }
        NotificationUtils.setNotificationChanl(this);
        // Connectivity broadcasts reach only receivers registered at run time (API 24+).
        registerReceiver(new NetworkConnectChangedReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        XLog.i("application started, server " + LMAppConfig.getServerUrl());
    }

    /** Called once the storage permissions are granted (welcome screen, or a logged-in start): logs also go to files. */
    public void onPermissionGranted() {
        XLog.i("storage permission granted, process " + getProcessName(this));
        if (fileLogStarted) {
            return;
        }
        File dir = getExternalFilesDir("log");
        if (dir == null) {
            dir = new File(getFilesDir(), "log");
        }
        fileLogStarted = true;
        XLog.init(new LogConfiguration.Builder().logLevel(LogLevel.ALL).tag("talvatia").build(), new AndroidPrinter(),
                new FilePrinter.Builder(dir.getAbsolutePath()).fileNameGenerator(new DateFileNameGenerator()).build());
    }

    private Intent serviceIntent() {
        return new Intent().setClassName(this, "com.talvatia.pay.saas.service.AppForegroundService");
    }

    /** Starts the foreground service that keeps the till running while logged in. */
    public void startNotification() {
        Intent intent = serviceIntent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /** Stops the foreground service (the app exits). */
    public void stopNotification() {
        stopService(serviceIntent());
    }

    /** True in the separate printer process ("<package>:printer"), where no actions are recorded. */
    public boolean isPrinterProcess() {
        String name = getProcessName(this);
        return name != null && name.endsWith(":printer");
    }

    public boolean isNetworkConnect() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
