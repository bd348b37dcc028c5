/*
 * Keeps the app in the foreground by posting a permanent notification each time the service is
 * started, and removes that notification when the service is destroyed. onStartCommand builds a
 * PendingIntent that opens Main2024Activity, builds a localized notification, marks it
 * non-clearable and calls startForeground with id 1. START_NOT_STICKY means the system does not
 * recreate the service after killing it unless something starts it again. onBind returns null, so
 * clients can start this service but cannot bind to it.
 */
package com.talvatia.pay.saas.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 以常驻通知保持应用在前台运行的服务
 */
public class AppForegroundService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent innerIntent = new Intent();
        innerIntent.setClass(this, Main2024Activity.class);
        // With SINGLE_TOP, tapping the notification reuses Main2024Activity if it is already on
        // top of the task instead of stacking a new copy.
        innerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, innerIntent, 0);

        // The second argument is the notification channel id. On Android 8 and later a channel
        // with this id must already exist, or the foreground notification cannot be shown.
        Notification notification = new NotificationCompat.Builder(this, "com.huawei.android.pushagent")
                .setContentTitle(getResources().getString(R.string.app_name) + I18nUtils.getString(R.string.zheng_zai_yun_xing))
                .setContentText(I18nUtils.getString(R.string.shi_shi_jian_ce_ding_dan_tong_zhi))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.alicloud_notification_small_icon)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .setShowWhen(true)//显示时间
                .build();
        // Plain assignment replaces every flag that build() set with FLAG_NO_CLEAR alone.
        notification.flags =
                Notification.FLAG_NO_CLEAR;//正在进行中的意思，点击时不清空通知
        // Id 1 is fixed, so each later start command replaces the same notification instead of
        // adding a new one.
        startForeground(1, notification);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
