package com.talvatia.pay.saas;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.saas.printHelper.SPUtils;
import com.talvatia.pay.saas.receiver.NetworkConnectChangedReceiver;
import com.talvatia.pay.saas.utils.NotificationUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the static instance the code reaches as {@code CustomApplicaiton.applicaiton} and
 * starts what every screen stands on: logging, the preferences (the app's language and the cloud's address are
 * read from them), the event bus, the tracking of the open screens (ActivityManager reads it) and the
 * notification channels. After the storage permission is granted it also logs to files, and once the till is logged in it
 * starts the foreground service.
 */
public class CustomApplicaiton extends Application implements Application.ActivityLifecycleCallbacks {
    public static CustomApplicaiton applicaiton;
    private boolean fileLogStarted;
    /** The open screens, oldest first, and the one last resumed. */
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumedActivity;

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
        registerActivityLifecycleCallbacks(this);
        if (isPrinterProcess()) {
            return;
        }
        NotificationUtils.setNotificationChanl(this);
        // Connectivity broadcasts reach only receivers registered at run time (API 24+).
        registerReceiver(new NetworkConnectChangedReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        VoiceSpeaker.getInstance().init();
        XLog.i("application started");
    }

    /** The screen in front: the last created or resumed one still open, else the newest open one; null when none. */
    public Activity getCurrentActivity() {
        if (resumedActivity != null && !resumedActivity.isFinishing()) {
            return resumedActivity;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Closes every open screen. */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        resumedActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (activity == resumedActivity) {
            resumedActivity = null;
        }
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
