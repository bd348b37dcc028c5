/*
 * Listens for package install and uninstall broadcasts, strips the "package:" prefix from the
 * intent's data string and logs the package name. When the removed package is the one named in the
 * code, it calls aiMathchRelease on the SSDeviceManager singleton.
 */
package com.talvatia.pay.saas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;

/**
 * 监听应用安装接口
 */
public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from apkChange is caught and printed, so a bad intent does not crash the
        // receiver. For example, a null action throws NullPointerException at the equals call.
        try {
            apkChange(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void apkChange(Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            // The data string has the form "package:<name>", so "package:com.example.app" becomes
            // "com.example.app".
            String packageName = intent.getDataString().replace("package:", "");
            XLog.d("AppInstallReceiver 安装了:" + packageName + " 包名的程序");
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String packageName = intent.getDataString().replace("package:", "");
            XLog.d("AppInstallReceiver 卸载了:" + packageName + " 包名的程序");
            if ("com.talvatia.pay.ai".equals(packageName)) {
                SSDeviceManager.getInstance().aiMathchRelease();
            }
        }
    }

}
