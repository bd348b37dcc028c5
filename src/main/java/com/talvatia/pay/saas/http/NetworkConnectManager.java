package com.talvatia.pay.saas.http;

import android.text.TextUtils;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.model.PingNetEntity;
import com.talvatia.pay.http.utils.PingNetUtil;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Whether the cloud can be reached: every cloud call reports its outcome here, and while a
 * callback is set (the device status dialog) or the last call got no answer, the ping address is
 * checked every few seconds and the callback told each result. The ping address is a setting
 * ("network_ping_ip", default LMAppConfig.PING_HOST).
 */
public class NetworkConnectManager {

    private static final String KEY_PING_IP = "network_ping_ip";
    private static final long CHECK_SPACE_MS = 3000;

    private static final NetworkConnectManager INSTANCE = new NetworkConnectManager();

    private volatile boolean serverError;
    private volatile long pingTm = -1;
    private volatile Callback callback;
    private Thread checkThread;

    private NetworkConnectManager() {
    }

    public static NetworkConnectManager getInstance() {
        return INSTANCE;
    }

    public String getPingIp() {
        String ip = SharedPreferencesUtil.get(KEY_PING_IP, "");
        return TextUtils.isEmpty(ip) ? LMAppConfig.PING_HOST : ip;
    }

    public void setPingIp(String pingIp) {
        SharedPreferencesUtil.put(KEY_PING_IP, pingIp == null ? "" : pingIp.trim());
    }

    /**
     * The last ping time in ms; -1 while none is known.
     */
    public long getPingTm() {
        return pingTm;
    }

    public boolean isServerError() {
        return serverError;
    }

    /**
     * A non-null callback starts the periodic check, null stops it (once the cloud answers).
     */
    public synchronized void setCallback(Callback callback) {
        this.callback = callback;
        startCheck();
    }

    private synchronized void startCheck() {
        if ((callback != null || serverError) && (checkThread == null || !checkThread.isAlive())) {
            checkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (NetworkConnectManager.this.callback != null || serverError) {
                        check();
                        try {
                            Thread.sleep(CHECK_SPACE_MS);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }, "NetworkConnectCheck");
            checkThread.start();
        }
    }

    /**
     * One check of the ping address; tells the callback.
     */
    void check() {
        PingNetEntity entity = PingNetUtil.ping(new PingNetEntity(getPingIp(), 1, 0, 1, new StringBuffer()));
        serverError = !entity.isConnect();
        pingTm = entity.isConnect() ? Math.round(PingNetUtil.getPingTimeDouble(entity.getPingTime())) : -1;
        Callback current = callback;
        if (current != null) {
            current.onCallback(!serverError, I18nUtils.getString(serverError ? R.string.wang_luo_bu_zheng_chang : R.string.network_normal), this);
        }
    }

    /**
     * A cloud call's outcome: no answer marks the server unreachable (checked until it answers),
     * any answer reachable.
     */
    void onRequestResult(HttpStatus status) {
        serverError = status.isNetworkError() || status.isTimeOut();
        startCheck();
    }
}
