/*
 * Logs the action of each broadcast it receives through the app's Logger under the tag "Network".
 * A separate helper writes the fields of a NetworkInfo to Logcat through android.util.Log under
 * the same tag. onReceive reads nothing from the intent except its action.
 */
package com.talvatia.pay.saas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.util.Log;

import com.talvatia.pay.saas.utils.Logger;

/**
 * 监听网络变化接收器
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * Shared by the Logger call in onReceive and every Log call in showNetworkInfo, so all of
     * their output can be filtered together.
     */
    private static final String TAG = "Network";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onReceive " + intent.getAction());
    }


    /**
     * Returns early on a null info, so none of the getters below are reached without an object.
     */
    private void showNetworkInfo(String action, NetworkInfo info) {
        if (info == null) {
            return;
        }
        // Only the CONNECTED state counts as online; CONNECTING, SUSPENDED and the other states
        // are all logged as offline.
        boolean connected = info.getState() == NetworkInfo.State.CONNECTED;
        Log.d(TAG, "action " + action);
        Log.d(TAG, "info.getTypeName()" + info.getTypeName() + " " + (connected ? "有网" : "无网"));


        Log.d(TAG, "getSubtypeName()" + info.getSubtypeName());
        Log.d(TAG, "getState()" + info.getState());
        Log.d(TAG, "getDetailedState()" + info.getDetailedState().name());
        Log.d(TAG, "getExtraInfo()" + info.getExtraInfo());
        Log.d(TAG, "getType() " + info.getType());
    }

}
