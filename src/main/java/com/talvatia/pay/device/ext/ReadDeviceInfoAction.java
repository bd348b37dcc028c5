/*
 * Builds a DeviceInfo from a device id plus Build.MODEL and Build.MANUFACTURER and hands it to a
 * listener on the calling thread. readSerial tries the hardware serial first, then ANDROID_ID,
 * then a random id kept in device preferences so that later calls return the same value.
 */
package com.talvatia.pay.device.ext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.Log;

import java.util.UUID;

/**
 * 读取本机设备号（appSn）：系统序列号，取不到时为 ANDROID_ID，再取不到时为第一次生成并保存的随机号。
 */
public class ReadDeviceInfoAction {
    private static final String TAG = "ReadDeviceInfoAction";
    private static final String KEY_SN = "device_app_sn";

    public interface OnReadDeviceListener {
        void deviceNotify(boolean isSuccess, DeviceInfo deviceInfo);
    }

    public static class DeviceInfo {
        private final String appSn;
        private final String model;
        private final String company;

        public DeviceInfo(String appSn, String model, String company) {
            this.appSn = appSn;
            this.model = model;
            this.company = company;
        }

        public String getAppSn() {
            return appSn;
        }

        public String getModel() {
            return model;
        }

        public String getCompany() {
            return company;
        }

        @Override
        public String toString() {
            return "DeviceInfo{appSn='" + appSn + "', model='" + model + "', company='" + company + "'}";
        }
    }

    private final Context context;

    public ReadDeviceInfoAction(Context context) {
        this.context = context;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private String readSerial() {
        String sn = null;
        try {
            // From API 26 the serial comes from Build.getSerial, which can throw
            // SecurityException; that case only logs and leaves sn null so the next source is
            // tried.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sn = Build.getSerial();
            } else {
                sn = Build.SERIAL;
            }
        } catch (SecurityException e) {
            Log.i(TAG, "no permission to read serial");
        }
        // An "unknown" serial, in any letter case, counts the same as an empty one.
        if (TextUtils.isEmpty(sn) || Build.UNKNOWN.equalsIgnoreCase(sn)) {
            sn = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(sn)) {
            sn = DeviceSharePrefUtil.get(KEY_SN, "");
            if (TextUtils.isEmpty(sn)) {
                // A UUID without dashes has 32 hex digits; the first 16 are upper-cased and saved,
                // so the lookup above returns them on later calls.
                sn = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
                DeviceSharePrefUtil.put(KEY_SN, sn);
            }
        }
        return sn;
    }

    public void read(OnReadDeviceListener listener) {
        String sn;
        try {
            // Any other failure leaves sn null. A DeviceInfo is still built and reported as a
            // failure.
            sn = readSerial();
        } catch (Exception e) {
            Log.e(TAG, "read device info failed", e);
            sn = null;
        }
        DeviceInfo info = new DeviceInfo(sn, Build.MODEL, Build.MANUFACTURER);
        Log.i(TAG, "read " + info);
        if (listener != null) {
            // Success means a non-empty id was found. A null listener means the result is only
            // logged.
            listener.deviceNotify(!TextUtils.isEmpty(sn), info);
        }
    }
}
