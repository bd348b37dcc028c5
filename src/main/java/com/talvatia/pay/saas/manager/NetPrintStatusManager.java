/*
 * Checks whether the network receipt printers are reachable and reports progress and results to UI
 * listeners on the main thread. A check can come from startCheck, which can first reload the
 * printer list from the server, or from the repeating timer set up by startAutoPingCheck. Both
 * paths post MSG_CHECK_START. handleMessage then runs one of two checks on a worker pool. The ping
 * check probes each printer's host, while the socket check reads each printer's own connection
 * state. Results are cached per host in two synchronized maps that other callers query later.
 * Progress and the final count of unusable printers go back to the main thread as MSG_CHECK_NOTIFY
 * and MSG_CHECK_END messages.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.model.PingNetEntity;
import com.talvatia.pay.http.utils.PingNetUtil;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusTimerListener;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <P>PING 检测网络打印机</P>
 *
 */
public class NetPrintStatusManager implements Handler.Callback {
    private final static String TAG = "NetPrintStatusManager";
    private static final int MSG_CHECK_START = 100;//开始检测
    private static final int MSG_CHECK_NOTIFY = 101;//进度通知
    private static final int MSG_CHECK_END = 102;//结束检测
    /**
     * Bound to the main looper, so every listener callback routed through handleMessage runs on
     * the UI thread, even when the message was sent from a worker or timer thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private OnNetPrintStatusListener onNetPrintStatusListener;
    private OnNetPrintStatusTimerListener onNetPrintStatusTimerListener;
    /**
     * Runs checkWithPing and checkWithSocket so the blocking network probes stay off the main
     * thread.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Number of ping attempts per printer; it is also a factor in the progress denominator
     * (printers × checkTime).
     */
    private int checkTime = 1;
    /**
     * Counts ping attempts completed in the current pass. It is reset at the start of each check
     * and written only from the worker thread.
     */
    private int progressInt = 0;
    //开机检测网络打印机或者手动检测网络打印机时需要修改为true
    private boolean mustCheckConnect = false;//是否需要查询网络打印机列表

    //判断当前是否正在检测
    private boolean isChecking = false;

    /**
     * Eagerly created singleton; the private constructor keeps it the only instance.
     */
    private static NetPrintStatusManager instance = new NetPrintStatusManager();
    /**
     * While true, checkWithPing returns at once without probing or sending a result. startCheck
     * sets it and startAutoPingCheck clears it.
     */
    private boolean isStoping = false;

    public static NetPrintStatusManager getInstance() {
        return instance;
    }

    /**
     * Timer period in milliseconds (60000); the first run fires after half of it, 30000.
     */
    private long refreshRate = 1 * 60 * 1000;
    private Timer timer = null;

    private NetPrintStatusManager() {
    }

    /**
     * Resets the cached states and schedules a new check. With isInit true, the printer list is
     * reloaded from the server first and the check starts 200 ms after that load calls back.
     * Otherwise MSG_CHECK_START is posted straight away.
     */
    public void startCheck(boolean isInit) {
        mustCheckConnect = isInit;
        isStoping = true;
        // Drops any start already queued so this call does not produce two back-to-back checks.
        handler.removeMessages(MSG_CHECK_START);
        synchronized (this) {
            // Only connectStateMap is cleared; connectStateUploadMap keeps the last values until
            // they are overwritten.
            connectStateMap.clear();
        }
        if (isInit) {
            //开机时检测网络打印机，需要同步数据
            getNetPrintListFormNetWork();
        } else {
            handler.sendEmptyMessage(MSG_CHECK_START);
        }
    }

    /**
     * 启动定时任务
     */
    public void startAutoPingCheck() {
        if (onNetPrintStatusListener != null) {
            onNetPrintStatusListener.onPrintListChange();
        }
        XLog.d(TAG + " 启用 startAutoPingCheck");

        // Re-opens the ping path that startCheck closed, so timer-driven checks can probe again.
        isStoping = false;

        // Cancels any earlier timer first so that repeated calls do not stack several schedules.
        removeTimer();

        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; it only posts a message, and the check itself is
                // handed off from the main thread.
                sendPingCheckMsg();
            }
        }, refreshRate / 2, refreshRate);
    }

    /**
     * 发送Ping检测的Handler消息
     */
    public void sendPingCheckMsg() {
        isChecking = true;
        // Removing a pending start before sending means several triggers that arrive close
        // together collapse into one check.
        handler.removeMessages(MSG_CHECK_START);
        handler.sendEmptyMessage(MSG_CHECK_START);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Always returns false, so the message is reported as not handled.
        switch (msg.what) {
            case MSG_CHECK_START:
                if (onNetPrintStatusListener != null) {
                    onNetPrintStatusListener.onPrintStateStart();
                }
                executorService.execute(new Runnable() {

                    @Override
                    public void run() {
                        // Socket mode is used only for a check started with isInit true, on a
                        // device with SettingConst.isServer set and the socket check enabled in
                        // config. Every other check uses ping.
                        if (mustCheckConnect && SettingConst.isServer && SSAppConfig.getDeviceConfig().isPrintSocketChecked()) {
                            checkWithSocket();
                        } else {
                            checkWithPing();
                        }
                    }

                });
                break;

            case MSG_CHECK_NOTIFY:
                if (onNetPrintStatusListener != null) {
                    // obj holds the latest progress text set by notifyProgress; the percentage in
                    // arg1 is not forwarded here.
                    onNetPrintStatusListener.onPrintStateCheck(msg.obj
                            .toString());
                }
                break;

            case MSG_CHECK_END:
                // Clearing mustCheckConnect here means later checks fall back to ping mode until
                // startCheck(true) is called again.
                mustCheckConnect = false;
                isChecking = false;
                if (onNetPrintStatusListener != null) {
                    // arg1 is 1 when printers were found and checked, 0 when the list was empty.
                    // arg2 carries the unusable-printer count from getNotUseCount.
                    onNetPrintStatusListener.onPrintStateEnd(
                            msg.arg1 == 1, msg.obj.toString());
                }

                if (onNetPrintStatusTimerListener != null) {
                    onNetPrintStatusTimerListener
                            .onNetPrintCheckEnd(msg.arg2);
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Requests the state of each cloud printer in a snapshot of the print map and stores each
     * answer with setOnline. The change is then posted to the main thread for the listener, keyed
     * by the device UUID.
     */
    private void checkCloudPrintStatus() {
        LinkedHashMap<String, PrintDeviceModel> printHashMap = DataManager.getInstance().getPrintHashMap();
        if (printHashMap == null || printHashMap.size() == 0) {
            return;
        }
        // Copies the values so the loop does not iterate the live map while callbacks may be
        // running.
        List<PrintDeviceModel> printList = new ArrayList<>(printHashMap.values());
        for (PrintDeviceModel device : printList) {
            if (device == null || !device.isCloud()) {
                continue;
            }
            DataManager.getInstance().cloudPrintState(device, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    device.setOnline(httpStatus.success);
                    if (onNetPrintStatusListener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onNetPrintStatusListener.onCloudPrintStateChange(device.getUUID());
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 从网上获取网络打印机列表
     */
    private void getNetPrintListFormNetWork() {
        if (onNetPrintStatusListener != null) {
            onNetPrintStatusListener.onHttpDataStart();
        }
        // Progress 0 with a title and text; later notifyProgress calls that pass null keep these
        // strings.
        notifyProgress(0, I18nUtils.getString(R.string.huo_qu_wang_luo_da_yin_ji_lie_biao), I18nUtils.getString(R.string.kai_shi_huo_qu));
        DataManager.getInstance().loadNetPrintAndPdTypes(new OnDataListener() {

            @Override
            public void callBack(HttpStatus httpStatus) {
                // The callback ignores httpStatus.success, so the check is scheduled whether or
                // not the list loaded.
                notifyProgress(0, I18nUtils.getString(R.string.wang_luo_da_yin_ji_lie_biao_huo_qu_cheng_gong), I18nUtils.getString(R.string.kai_shi_jian_ce_lian_jie_zhuang_tai));
                if (onNetPrintStatusListener != null) {
                    onNetPrintStatusListener.onHttpDataEnd();
                }
                handler.sendEmptyMessageDelayed(MSG_CHECK_START, 200);
            }

        });
    }

    private long startPingTime;

    /**
     * 使用ping命令确认网络可用性
     */
    private void checkWithPing() {
        // Returns before any MSG_CHECK_END is sent, so end listeners are not called for this pass.
        if (isStoping) {
            return;
        }
        // Works on a copy of the device manager's printer map values taken at this moment.
        List<NetworkTicketPrint> mList = new ArrayList<>(SSDeviceManager.getInstance().getNetTicketActions().values());
        Log.i(TAG, "" + mList);
        progressInt = 0;
        startPingTime = System.currentTimeMillis();
        StringBuffer log = new StringBuffer("");
        DeviceLogUtils.packageLogStart(log, "监测网络打印机连接状态(ping模式)");
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                NetworkTicketPrint ks = mList.get(i);
                if (ks == null) {
                    return;
                }
                // Progress before this printer's pings. For example, with 4 printers and checkTime
                // 1, the third printer starts at 2/4 = 0.5, which is sent as 50.
                float progress = this.progressInt / (1.0f * mList.size() * checkTime);
                notifyProgress(progress, I18nUtils.getString(R.string.huo_qu_da_yin_ji_lian_jie_zhuang_tai) + (i + 1) + "/" + mList.size() + "]", getProgressDes(ks));

                boolean canUse = false;
                String pingTime = "";
                //是否使用USB/内置打印
                boolean isLocalDevice = SSDeviceManager.getInstance().useUSBPrint(ks.getId());
                // USB or built-in printers and entries without a host are not pinged and are not
                // written to the cache.
                if (isLocalDevice || TextUtils.isEmpty(ks.getHost())) {
                    canUse = false;
                } else {
                    for (int j = 0; j < checkTime; j++) {
                        PingNetEntity netEntity = new PingNetEntity(ks.getHost(), 1, 0.2, 1, new StringBuffer());
                        PingNetEntity pingR = PingNetUtil.ping(netEntity);
                        //有一次通了就是true
                        if (canUse || pingR.isConnect()) {
                            canUse = true;
                        }
                        pingTime = pingR.getPingTime();
                        this.progressInt++;
                        float cur_progress = this.progressInt / (1.0f * mList.size() * checkTime);
                        notifyProgress(cur_progress, I18nUtils.getString(R.string.huo_qu_da_yin_ji_lian_jie_zhuang_tai) + (i + 1) + "/" + mList.size() + "]", getProgressDes(ks));
                    }
                    savePrintCanUse(ks, canUse, false);
                }
                // For local printers the value only goes into the log line; the cache is left
                // unchanged.
                if (isLocalDevice) {
                    //如果是USB本地小票则根据本地打印状态决定
                    canUse = SSDeviceManager.getInstance().getTicketTask().isLocalTicketCanTask();
                }
                DeviceLogUtils.packageLog(log, ks.getName() + (isLocalDevice ? " 使用USB/内置" : "") + " (" + ks.getHost() + ") 是否畅通：" + canUse + " pingTime=" + pingTime);
            }
            // Counted from the cache after the loop, so the result reflects the states saved
            // above.
            int notUseSize = getNotUseCount(mList);
            notifyResult(true, I18nUtils.getString(R.string.success), notUseSize);
            DeviceLogUtils.packageLogEnd(log, "监测完成");
        } else {
            notifyResult(false, I18nUtils.getString(R.string.jian_ce_bu_dao_wang_luo_da_yin_ji), 0);
            DeviceLogUtils.packageLogEnd(log, "没有网络打印机列表");
        }
    }


    /**
     * 使用Socket检测网络打印机连接状态
     */
    private void checkWithSocket() {
        // Unlike checkWithPing, this path does not check isStoping.
        List<NetworkTicketPrint> mList = new ArrayList<>(SSDeviceManager.getInstance().getNetTicketActions().values());
        Log.i(TAG, "" + mList);
        progressInt = 0;
        startPingTime = System.currentTimeMillis();
        StringBuffer log = new StringBuffer("");
        DeviceLogUtils.packageLogStart(log, "监测网络打印机连接状态(Socket模式)");
        if (mList.isEmpty()) {
            notifyResult(false, I18nUtils.getString(R.string.jian_ce_bu_dao_wang_luo_da_yin_ji), 0);
            DeviceLogUtils.packageLogEnd(log, "没有网络打印机列表");
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            NetworkTicketPrint ks = mList.get(i);
            if (ks == null) {
                return;
            }
            float progress = this.progressInt / (1.0f * mList.size() * checkTime);
            notifyProgress(progress, I18nUtils.getString(R.string.huo_qu_da_yin_ji_lian_jie_zhuang_tai) + (i + 1) + "/" + mList.size() + "]", getProgressDes(ks));

            boolean canUse = false;
            //是否使用USB/内置打印
            String host = ks.getHost();
            boolean isLocalDevice = SSDeviceManager.getInstance().useUSBPrint(ks.getId());
            if (isLocalDevice || TextUtils.isEmpty(host)) {
                canUse = false;
            } else {
                //优先使用缓存的连接结果
                if (!isPrintChecking(host)) {
                    canUse = getPrintCanUse(host);
                } else {
                    // The result is cached here with isConnect true, so a later printer on the
                    // same host reads this value instead of asking again.
                    canUse = ks.getConnectState(false);
                    savePrintCanUse(ks, canUse, true);
                }
            }
            if (isLocalDevice) {
                //如果是USB本地小票则根据本地打印状态决定
                canUse = SSDeviceManager.getInstance().getTicketTask().isLocalTicketCanTask();
            }

            DeviceLogUtils.packageLog(log, ks.getName() + (isLocalDevice ? " 使用USB/内置" : "") + " (" + ks.getHost() + ") 是否畅通：" + canUse);
        }
        // In socket-client mode the count is based on the server link, not on the printer states
        // gathered above.
        int notUseSize = getNotUseCount(mList);
        notifyResult(true, I18nUtils.getString(R.string.success), notUseSize);
        DeviceLogUtils.packageLogEnd(log, "监测完成");
    }

    /**
     * Builds the progress label in this order: "producer-name" if a producer is set, else the
     * Chinese name, else the UUID. If the printer has no device model, the host is used instead.
     */
    private String getProgressDes(NetworkTicketPrint ks) {
        String desString = "";

        if (ks.getPrintDeviceModel() == null) {
            desString = ks.getHost();
        } else {
            String tmProducer = ks.getPrintDeviceModel().getTmProducer();
            String tmNameCn = ks.getPrintDeviceModel().getTmNameCn();
            String uuid = ks.getPrintDeviceModel().getUUID();
            if (TextUtils.isEmpty(tmProducer)) {
                if (TextUtils.isEmpty(tmNameCn)) {
                    desString = NullCheck.getString(uuid);
                } else {
                    desString = NullCheck.getString(tmNameCn);
                }
            } else {
                desString = NullCheck.getString(tmProducer) + "-" + NullCheck.getString(tmNameCn);
            }
        }
        return desString;
    }

    /**
     * Last title and text sent; notifyProgress reuses them whenever a caller passes null.
     */
    private String updateText;
    private String updateTitle;

    /**
     * Converts a 0..1 fraction to a whole percent in arg1, with values above 1 clamped to 100. For
     * example, 0.333f becomes 33. The title and text go into the message bundle, and the text also
     * goes into obj, which handleMessage forwards.
     */
    private void notifyProgress(float progress, String title, String text) {
        Message msg = Message.obtain();
        if (progress > 1)
            progress = 1;
        msg.arg1 = (int) (progress * 100);
        if (title != null)
            updateTitle = title;
        if (text != null)
            updateText = text;

        msg.getData().putString("title", updateTitle);
        msg.getData().putString("text", updateText);
        msg.what = MSG_CHECK_NOTIFY;
        msg.obj = NullCheck.getString(updateText);
        handler.sendMessage(msg);
    }

    /**
     * Sends the end message that resets the check flags on the main thread and reaches both
     * listeners.
     */
    private void notifyResult(boolean result, String resultStr, int notUseSize) {
        Message msg = Message.obtain();
        msg.what = MSG_CHECK_END;
        msg.arg1 = result ? 1 : 0;
        msg.obj = resultStr;
        msg.arg2 = notUseSize;
        handler.sendMessage(msg);
    }

    /**
     * Maps a host to its last known reachability. A missing key means "not yet checked" for
     * isPrintChecking, and printers that share a host share one entry.
     */
    private HashMap<String, Boolean> connectStateMap = new HashMap<>();//连接状态
    /**
     * Written alongside connectStateMap but not cleared by startCheck, so getUploadPrintState can
     * still return the previous result while a new pass runs.
     */
    private HashMap<String, Boolean> connectStateUploadMap = new HashMap<>();//上传时使用

    /**
     * 标记打印机是否可用
     *
     * @param data
     * @param isCanUse
     * @param isConnect
     */
    public synchronized void savePrintCanUse(NetworkTicketPrint data, boolean isCanUse, boolean isConnect) {
        if (TextUtils.isEmpty(data.getHost())) {
            return;
        }
        try {
            connectStateMap.put(data.getHost(), isCanUse);
            connectStateUploadMap.put(data.getHost(), isCanUse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取打印机是否可用
     *
     * @param data
     */
    public boolean getPrintCanUse(NetworkTicketPrint data) {
        return getPrintCanUse(data.getHost());
    }

    /**
     * 获取打印机是否可用
     *
     * @param host
     */
    public synchronized boolean getPrintCanUse(String host) {
        // An empty host, or a host with no entry, counts as unusable.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        try {
            // Boolean.TRUE.equals treats a missing entry (null) as false, which avoids unboxing
            // null.
            return Boolean.TRUE.equals(connectStateMap.get(host));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取上传检测信息时使用的打印机状态
     *
     * @param ksInf
     */
    public synchronized boolean getUploadPrintState(NetworkTicketPrint ksInf) {
        // Reads the map that survives startCheck, so it can return the value from an earlier pass.
        if (TextUtils.isEmpty(ksInf.getHost())) {
            return false;
        }
        try {
            return Boolean.TRUE.equals(connectStateUploadMap.get(ksInf.getHost()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打印机是否尚未检测出结果
     *
     * @param nkInfo
     */
    public boolean isPrintChecking(NetworkTicketPrint nkInfo) {
        return isPrintChecking(nkInfo.getHost());
    }

    /**
     * 打印机是否尚未检测出结果
     *
     * @param host
     */
    public synchronized boolean isPrintChecking(String host) {
        // An empty host is reported as already checked, which in checkWithSocket leads to
        // getPrintCanUse and therefore false.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        try {
            return !connectStateMap.containsKey(host);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 搜索网络打印机查看是否连接
     *
     * @param ksInf
     */
    public void pingPrintIp(NetworkTicketPrint ksInf) {
        // Probes one printer outside the scheduled checks, on whatever thread calls this method.
        // The ping is blocking, so calling it from the main thread would stall the UI.
        PingNetEntity netEntity = new PingNetEntity(ksInf.getHost(), 1, 0.2, 1, new StringBuffer());
        PingNetEntity pingR = PingNetUtil.ping(netEntity);
        // Stores getConnectState(true) only when the ping succeeds, and false otherwise.
        savePrintCanUse(ksInf, pingR.isConnect() ? ksInf.getConnectState(true) : pingR.isConnect(), true);
    }

    /**
     * In socket-client mode, returns 1 if the server connection is down and 0 otherwise,
     * regardless of the list. Otherwise it counts the printers whose id is not "_ticket" and whose
     * cached state is not usable.
     */
    private int getNotUseCount(List<NetworkTicketPrint> mList) {
        int notUseSize = 0;
        SocketClientManager socketManager = SocketClientManager.getInstance();
        if (socketManager.isClient()) {
            if (!socketManager.isConnectServer()) {
                notUseSize++;
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
                NetworkTicketPrint ks = mList.get(i);
                if (!"_ticket".equals(ks.getId())) {
                    if (!getPrintCanUse(ks)) {
                        notUseSize++;
                    }
                }
            }
        }
        return notUseSize;
    }

    public void setOnNetPrintStatusListener(OnNetPrintStatusListener onNetPrintStatusListener) {
        this.onNetPrintStatusListener = onNetPrintStatusListener;
    }

    /**
     * Clears the listener so no UI callbacks are made. Checks already queued still run and update
     * the cache.
     */
    public void removeOnCheckListener() {
        this.onNetPrintStatusListener = null;
    }

    public void setOnNetPrintStatusTimerListener(OnNetPrintStatusTimerListener onNetPrintStatusTimerListener) {
        this.onNetPrintStatusTimerListener = onNetPrintStatusTimerListener;
    }

    public void removeOnTimerCheckListener() {
        this.onNetPrintStatusTimerListener = null;
    }

    /**
     * Stops future timer runs and clears isChecking. A check already running on the executor still
     * finishes and posts its messages.
     */
    public void removeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isChecking = false;
    }

    /**
     * Time in milliseconds when the most recent ping or socket pass began.
     */
    public long getStartPingTime() {
        return startPingTime;
    }
}
