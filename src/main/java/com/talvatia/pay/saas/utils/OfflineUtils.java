/*
 * Keeps process-wide offline-mode state in static fields shared by every caller: an enable flag, a
 * connection flag and the offline host address. setEnableOffline persists and broadcasts a mode
 * toggle. saveOfflineHost stores the host in memory, in SettingConst and in SharedPreferencesUtil,
 * then pushes it to the socket client and AppActionManager. isOfflineServer decides from the login
 * state whether this device is itself the offline server; if so, host and connection queries are
 * answered from OfflineServerManager instead of the stored fields. getOfflineHost lazily reads
 * preferences, so SharedPreferencesUtil.init must have run before the first host query on a client
 * device.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.NetworkConnectManager;
import com.talvatia.pay.saas.lan.FyAppLanManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

public class OfflineUtils {

    /**
     * Written only by setEnableOffline; it starts false, so a first call with false returns early
     * and does nothing.
     */
    private static boolean enableOffline;

    /**
     * Set through setOfflineConnect, and also cleared directly by getOfflineHost when no host is
     * stored; isOfflineConnect ignores it on the offline server itself.
     */
    private static boolean offlineConnect;
    /**
     * Null means not yet loaded; getOfflineHost fills it from preferences on first use, while
     * saveOfflineHost stores an empty string rather than null.
     */
    private static String offlineHost;


    /**
     * Whatever JSON is passed, the mode is forced off through setEnableOffline, so persistence and
     * the NETWORK_STATUS event happen only if offline mode was on.
     */
    public static void loadOfflineConfig(String json) {
        setEnableOffline(false);
    }

    public static boolean isOfflineConnect() {
        if (isOfflineServer()) {
            return true;
        }
        return offlineConnect;
    }

    /**
     * Only a real change is forwarded to FyAppLanManager, so repeated reports of the same state
     * raise no callback.
     */
    public static void setOfflineConnect(boolean status) {
        boolean old = offlineConnect;
        offlineConnect = status;
        if (old != offlineConnect) {
            FyAppLanManager.getInstance().onConnectChanged(status);
        }
    }

    public static void setEnableOffline(boolean enableOffline) {
        // When the value is unchanged, nothing is persisted, logged or posted, so NETWORK_STATUS
        // is sent only on a real toggle.
        if (OfflineUtils.enableOffline == enableOffline) {
            return;
        }
        OfflineUtils.enableOffline = enableOffline;

        // The new flag is handed to both ServerUtils and DBConstHelps before the log line and the
        // event, and the static field is already updated when NETWORK_STATUS is posted.
        ServerUtils.saveOfflineEnable(enableOffline);

        DBConstHelps.setIsOfflineMode(enableOffline);

        Logger.e("-------------------收银机修改当前下单模式为=" + (enableOffline ? "离线模式" : "在线模式") + " offlineType=" + getOfflineType() + " ip=" + getOfflineHost() + "-------------------");

        // Turning offline mode off clears the product manager's error cache; a failure there is
        // only printed, so the NETWORK_STATUS event is still posted.
        if (!enableOffline) {
            try {
                SqliteProductManager.getInstance().deleteErrorCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventBusHelp.post(new BaseMessage(MessageType.NETWORK_STATUS));
    }

    public static boolean isEnableOffline() {
        return enableOffline;
    }


    /**
     * A null or empty host falls back to the loopback address; the fixed port 16868 and a trailing
     * slash are appended in every case.
     */
    public static String getOfflineUrl() {
        String host = getOfflineHost();
        return "http://" + (TextUtils.isEmpty(host) ? "127.0.0.1" : host) + ":16868/";
    }


    /**
     * Null and empty inputs are both stored as an empty string. The value reaches the field,
     * SettingConst, the socket client's center IP and preferences before AppActionManager is told,
     * with setOffline passed through unchanged.
     */
    public static void saveOfflineHost(boolean setOffline, String offlineHost) {

        OfflineUtils.offlineHost = TextUtils.isEmpty(offlineHost) ? "" : offlineHost;

        SettingConst.offlineHost = OfflineUtils.offlineHost;

        /**
         * 修改监听的条码枪中心主机IP
         */
        SocketClientManager.getInstance().changeCenterIp(SettingConst.offlineHost);

        SharedPreferencesUtil.put("offlineHost", OfflineUtils.offlineHost);

        AppActionManager.getInstance().actionOfflineHost(setOffline, OfflineUtils.offlineHost);

    }

    public static String getOfflineHost() {
        // On the offline server, the IP of the locally running server takes precedence over any
        // stored host.
        if (isOfflineServer()) {
            return OfflineServerManager.getInstance().currentIP();
        } else {
            // Preferences are read only while the field is null; after that the field is used.
            if (offlineHost == null) {
                offlineHost = SharedPreferencesUtil.get("offlineHost", "");
            }
            // A missing host forces the connect flag off by writing the field directly, so
            // FyAppLanManager is not notified as it would be through setOfflineConnect.
            if (TextUtils.isEmpty(offlineHost)) {
                offlineConnect = false;
            }
            return offlineHost;
        }
    }

    public static boolean useOffline() {
        //未开启离线模式，一定不是离线
        if (!enableOffline) {
            return false;
        }
        //开启的是离线模式，但是没有离线主机ip，一定不是离线
        return !TextUtils.isEmpty(OfflineUtils.getOfflineHost());
    }


    /**
     * On a client, this is connected only when a host is configured and the last reported state is
     * true; getOfflineHost runs first and may already have cleared offlineConnect.
     */
    public static boolean isConnectOffline() {
        if (isOfflineServer()) {
            return isOfflineServerRunning();
        } else {
            return !TextUtils.isEmpty(getOfflineHost()) && offlineConnect;
        }
    }


    public static boolean isOfflineServer() {
        // True only for a logged-in user whose model is marked as the default device; before
        // login, every device takes the client branches in this class.
        return LoginCtrl.getInstance().isLogin() && LoginCtrl.getInstance().getUserModel().isDefaultDevice();
    }

    public static boolean isServerError() {
        return !CustomApplicaiton.applicaiton.isNetworkConnect() || NetworkConnectManager.getInstance().isServerError();
    }

    /**
     * 测试离线服务器状态
     */
    public static void offlineTestState(boolean setOffline, OnDataListener listener) {
        DataManager.getInstance().offlineTestState(setOffline, listener);
    }

    public static void offlineServerRestart() {
        OfflineServerManager.getInstance().restart();
    }

    public static boolean isOfflineServerRunning() {
        // offlineConnect short-circuits, so OfflineServerManager is asked only when the flag is
        // false.
        return offlineConnect || OfflineServerManager.getInstance().isRunning();
    }


    /**
     * Returns a status only for a client with no offline host; null means no error.
     */
    public static HttpStatus offlineErrorStatus() {
        //主机不需要判断
        if (isOfflineServer()) {
            return null;
        }
        //是否设置离线IP地址
        if (TextUtils.isEmpty(getOfflineHost())) {
            HttpStatus status = new HttpStatus();
            status.msg = I18nUtils.getString(R.string.qing_she_zhi_li_xian_zhu_ji_de_ip);
            return status;
        }

        return null;
    }


    /**
     * 获取当前离线类型
     * 1=在线
     * 2=离线主机
     * 3=客户机
     */
    public static int getOfflineType() {
        // This reads the field directly instead of calling getOfflineHost, so it neither loads
        // preferences nor clears offlineConnect; for example, enabled on a client whose host is
        // still unloaded (null) gives 1.
        if (enableOffline) {
            if (isOfflineServer()) {
                return 2;
            } else if (!TextUtils.isEmpty(OfflineUtils.offlineHost)) {
                return 3;
            }
        }
        return 1;
    }


}
