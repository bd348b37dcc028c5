/*
 * On Android 8.0 and later, registers a channel group named after the app and two channels under
 * it. The first is a high-importance channel with lights, a vibration pattern, lock-screen
 * visibility and permission to bypass Do Not Disturb. The second, CHANNEL_HUAWEI_ID, has default
 * importance, a custom sound from a raw resource and no vibration. After the call, the
 * setNotification flag is true on every SDK level.
 */
package com.talvatia.pay.saas.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class NotificationUtils {
    /**
     * Same value as GROUP_ID, which is the constant used below.
     */
    public static final String NOTIFICATION_GROUP = "group_1";
    /**
     * Notifications posted elsewhere must use this same id to land on the high-importance channel.
     */
    public static final String CHANNEL_ID = "1";
    public static final String GROUP_ID = "group_1";
    public static final String CHANNEL_HUAWEI_ID = "com.huawei.android.pushagent";
    private static boolean setNotification = false;

    /**
     * Creating a channel whose id already exists only updates its name and description.
     * Importance, sound and vibration stay as they were when the channel was first created.
     */
    public static void setNotificationChanl(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0 初始化通知通道
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.getActiveNotifications();
            mNotificationManager.getNotificationChannelGroups();
            mNotificationManager.getNotificationChannels();
            String app = context.getString(R.string.app_name);
            //创建分组，自定义分组id和分组名称,android8.0以上配置
            NotificationChannelGroup group = new NotificationChannelGroup(GROUP_ID,app);
            mNotificationManager.createNotificationChannelGroup(group);
            CharSequence name = I18nUtils.getString(R.string.jiao_yi_tong_zhi);
            String description = app + I18nUtils.getString(R.string.tong_zhi);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = null;
            channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setGroup(GROUP_ID);
            channel.setDescription(description);
            channel.enableLights(true); //设置提示灯
            channel.setLightColor(Color.RED); //设置提示灯颜色
            channel.enableVibration(true); //设置震动
            channel.setBypassDnd(true); //设置可以绕过，请勿打扰模式
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //设置锁屏可见 VISIBILITY_PUBLIC=可见
            channel.setShowBadge(true);
            // Durations in milliseconds that alternate between waiting and vibrating, starting
            // with a wait: 100 off, 200 on, 300 off, and so on, 2800 ms in total.
            long [] vibrate = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            channel.setVibrationPattern(vibrate);
            mNotificationManager.createNotificationChannel(channel);

            // 对应华为通道
            Uri uri = null;
            try {
                // Refers to the raw resource by its numeric id. If parsing fails, uri stays null,
                // and setSound(null, …) leaves the channel without sound.
                uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alter);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Reuses the same variable; the first channel is already registered at this point.
            channel = new NotificationChannel(CHANNEL_HUAWEI_ID, I18nUtils.getString(R.string.jiao_yi_tong_zhi), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setGroup(GROUP_ID);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableVibration(false);
            channel.setSound(uri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mNotificationManager.createNotificationChannel(channel);
            NotificationCompat
                    .Builder builder = new NotificationCompat.Builder(context, CHANNEL_HUAWEI_ID);
            // On Android 8.0 and later, the channel's importance, not setPriority, decides how
            // intrusive the notification is.
            builder
                    .setContentTitle(context.getResources().getString(R.string.app_name)+I18nUtils.getString(R.string.zheng_zai_yun_xing))
                    .setContentText(I18nUtils.getString(R.string.shi_shi_jian_ce_zhi_fu_tong_zhi))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .build().flags = Notification.FLAG_NO_CLEAR;
        }
        setNotification = true;
    }

}
