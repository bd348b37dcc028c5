package com.talvatia.pay.saas;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

/**
 * The application: keeps the static instance the code reaches as {@code CustomApplicaiton.applicaiton},
 * starts logging, and after the storage permission is granted and the till is logged in starts the
 * foreground service.
 */
public class CustomApplicaiton extends Application {
    public static CustomApplicaiton applicaiton;

    @Override
    public void onCreate() {
        super.onCreate();
        applicaiton = this;
        XLog.init(new LogConfiguration.Builder().logLevel(LogLevel.ALL).tag("talvatia").build());
    }

    /** Called once the storage permissions are granted (welcome screen, or a logged-in start). */
    public void onPermissionGranted() {
        XLog.i("storage permission granted, process " + getProcessName(this));
    }

    /** Starts the foreground service that keeps the till running while logged in. */
    public void startNotification() {
        Intent intent = new Intent().setClassName(this, "com.talvatia.pay.saas.service.AppForegroundService");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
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
