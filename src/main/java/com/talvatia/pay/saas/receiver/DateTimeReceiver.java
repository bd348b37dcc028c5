/*
 * Reacts to every broadcast it receives without checking the action: it logs the action and asks
 * the MqttMakeupManager singleton to re-check the time.
 */
package com.talvatia.pay.saas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;

public class DateTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        XLog.d("DateTimeReceiver 时间/日期变化 action=" + intent.getAction());
        MqttMakeupManager.getInstance().notifyCheckTime();
    }

}
