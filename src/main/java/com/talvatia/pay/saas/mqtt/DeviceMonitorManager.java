/*
 * Singleton that gathers the till's current state and sends it with the request for the MQTT
 * messages the cloud holds for this device. buildDeviceState reads login, network interfaces, the
 * MQTT connection and the offline host at call time, so each request reports the values of that
 * moment.
 */
package com.talvatia.pay.saas.mqtt;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.params.DeviceStateParams;
import com.talvatia.pay.saas.utils.OfflineUtils;

/**
 * 设备监控：补偿请求时上报收银机状态（网络、MQTT、离线主机），并取回云端为本机暂存的 MQTT 消息。
 */
public class DeviceMonitorManager {
    private static final DeviceMonitorManager instance = new DeviceMonitorManager();

    private DeviceMonitorManager() {
    }

    public static DeviceMonitorManager getInstance() {
        return instance;
    }

    /**
     * 在调用线程上请求；obj 为待处理的消息 JSON，rspJSONObject.resultData 带 sysCurrentTimestamp 与 mqttType
     */
    public HttpStatus getMqttWaitList() {
        // Each call builds a new state snapshot and returns the request's HttpStatus directly.
        return DataManager.getInstance().getMqttWaitList(buildDeviceState());
    }

    DeviceStateParams buildDeviceState() {
        DeviceStateParams params = new DeviceStateParams();
        params.setAppSn(LMAppConfig.appSn);
        // The cashier id is set only while someone is logged in; otherwise the field stays unset.
        if (LoginCtrl.getInstance().isLogin()) {
            params.setCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        }
        String ethIp = FUNetworkUtils.getEthIP();
        String wifiIp = FUNetworkUtils.getWifiIP();
        // An interface counts as connected when its IP text is non-empty. A null IP is sent as an
        // empty string.
        params.setEthConnect(!TextUtils.isEmpty(ethIp));
        params.setEthIp(ethIp == null ? "" : ethIp);
        params.setWifiConnect(!TextUtils.isEmpty(wifiIp));
        params.setWifiIp(wifiIp == null ? "" : wifiIp);
        // MQTT state goes as the text "1" or "0", not as a boolean like the network flags.
        params.setMqttConnect(MQTTManager.getInstance().isConnected() ? "1" : "0");
        params.setOfflineType("" + OfflineUtils.getOfflineType());
        params.setOfflineConnect(OfflineUtils.isOfflineConnect());
        // The host is read once and a null host is sent as an empty string.
        String host = OfflineUtils.getOfflineHost();
        params.setCenterConnect(OfflineUtils.isConnectOffline());
        params.setCenterHost(host == null ? "" : host);
        params.setDeviceTime(System.currentTimeMillis());
        return params;
    }
}
