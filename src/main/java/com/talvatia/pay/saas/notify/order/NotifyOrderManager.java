/*
 * Broadcasts a snapshot of today's orders to display clients connected to the LAN TCP server, on a
 * dedicated handler thread. changeConfig starts that thread and the server when the notify
 * interval is positive and the user is logged in, and otherwise quits the thread and stops the
 * server. Each queued MSG_QUERY_ORDER_TO_NOTIFY runs queryOderToNotify, which reads in-progress
 * and ready orders from SQLite, adds ads and shop settings, writes the JSON to each live session
 * and queues the next run. sendDoneOrder attaches a voice-call order and forces an immediate run;
 * requestJhbLogZip sends clients a log-upload command.
 */
package com.talvatia.pay.saas.notify.order;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.socket.listener.OnServerListener;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.JHBAdModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.mina.core.session.IoSession;
import org.json.JSONObject;

/**
 * 通知订单管理：订单状况轮询广播
 */
public class NotifyOrderManager {
    private static final String TAG = "NotifyOrderManager";
    /**
     * The only message code the handler thread acts on; at most one is queued at a time because
     * sendNextNotifyMsg skips scheduling while one is pending.
     */
    private static final int MSG_QUERY_ORDER_TO_NOTIFY = 1;//通知单询问
    /**
     * Value placed in the "type" field of the log-upload command sent to clients.
     */
    private static final int CLIENT_REQ_UPLOAD_LOG_ZIP = 302;
    /**
     * Fallback delay used when notifySpace * 1000 is below 1, that is, for a zero or negative
     * interval.
     */
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 8 * 1000L;//查询是否有订单更新的时间间隔

    private Logger Log = XLog.tag(TAG).build();

    private long minTodayTime;//记录最小时间

    /**
     * Eagerly created singleton; the private constructor prevents other instances.
     */
    private static NotifyOrderManager instance = new NotifyOrderManager();

    public static NotifyOrderManager getInstance() {
        return instance;
    }

    private NotifyTcpServer notifyTcpServer;//通知订单TCP服务

    /**
     * Checked first in queryOderToNotify; while false, every broadcast is skipped.
     */
    private boolean enableSync = true;//是否允许同步
    /**
     * Re-entry guard for queryOderToNotify: set before the snapshot is built and cleared after it
     * is written.
     */
    private boolean doTask = false;//是否正在执行通知任务
    /**
     * Bound to the HandlerThread's looper. Null means the notify thread is not running, and every
     * scheduling method returns early in that case.
     */
    private Handler handler;
    /**
     * Broadcast interval in seconds, read in changeConfig; zero or less stops the service.
     */
    private int notifySpace = 0;//时间间隔
    //通知叫号订单信息
    private NotifyOrderBean.NotifyOrderInfoBean voiceCallInfo;

    private NotifyOrderManager() {
    }

    /**
     * 说明：通知线程的消息处理
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY_ORDER_TO_NOTIFY: {//通知单询问
                    queryOderToNotify();
                    break;
                }

            }
            // Returning false lets Handler also call its own handleMessage, which does nothing for
            // this plain Handler.
            return false;
        }
    };


    /**
     * @return void
     * @describe 通知订单服务：根据配置启动或停止服务
     */
    public synchronized void changeConfig() {
        //读取通知间隔
        notifySpace = SSAppConfig.getDeviceConfig().getNotifyOrderSpce();
        // The service runs only when both conditions hold. For example, notifySpace=10 while
        // logged in starts it, and notifySpace=0 stops it whatever the login state.
        boolean isStop = notifySpace <= 0 || !LoginCtrl.getInstance().isLogin();
        Log.d("通知订单服务：isStop=" + isStop + " notifySpace=" + notifySpace + " isLogin=" + LoginCtrl.getInstance().isLogin());
        if (isStop) {
            if (handler != null) {
                try {
                    // Quitting the looper ends the HandlerThread and drops queued ticks. The
                    // reference is cleared so that a later start creates a fresh thread.
                    handler.getLooper().quit();
                    handler = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            stopServer();
        } else {
            if (handler == null) {
                // The second argument is the thread priority passed to HandlerThread.
                HandlerThread handlerThread = new HandlerThread(TAG, 7);
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper(), callback);
            }
            try {
                // Exceptions from startServer are logged and not rethrown, so the handler thread
                // stays up.
                startServer();
            } catch (Exception e) {
                XLog.e(TAG + "启动服务失败：" + e.getMessage(), e);
            }
        }
    }

    /**
     * @return void
     * @describe 通知订单服务：自动开启上次已开启的服务
     */
    public void autoStartServer() {
        // Reads the flag that startServer and stopServer persist under TAG; it defaults to false
        // when it has never been written.
        if (DeviceSharePrefUtil.get(TAG, false)) {
            startServer();
        }
    }

    /**
     * @return boolean 服务是否正在运行
     * @describe 通知订单服务：判断服务是否正在运行
     */
    public boolean isRuning() {
        return notifyTcpServer != null && notifyTcpServer.isRuning();
    }

    /**
     * @return void
     * @describe 通知订单服务：重启通知监听服务
     */
    public void restartServer() {
        if (notifyTcpServer != null) {
            // close acts only while the acceptor is running; startServer then rebinds through the
            // same NotifyTcpServer object.
            notifyTcpServer.close();
        }
        startServer();
    }

    /**
     * @return void
     * @describe 通知订单服务：开启通知监听服务
     */
    public void startServer() {
        // The server object is created once and reused across stop and start; close only releases
        // its acceptor.
        if (notifyTcpServer == null) {
            notifyTcpServer = new NotifyTcpServer();
            notifyTcpServer.setListener(onServerListener);
        }
        if (!notifyTcpServer.isRuning()) {
            // reconnect catches its own bind errors, so the isRuning check below is how success is
            // detected.
            notifyTcpServer.reconnect();
            // Written before the outcome is checked, so autoStartServer will attempt a start on
            // the next launch either way.
            DeviceSharePrefUtil.put(TAG, true);

            if (notifyTcpServer.isRuning()) {
                Log.i("启动服务成功！");
            }
        }
        //通知队列
        sendNextNotifyMsg(5 * 1000);
    }

    /**
     * @return void
     * @describe 通知订单服务：关闭通知监听服务
     */
    public void stopServer() {
        if (notifyTcpServer != null) {
            notifyTcpServer.close();
            DeviceSharePrefUtil.put(TAG, false);
        }
    }

    //完成单信息
    public void sendDoneOrder(OrderModel doneOrder) {
        // Without a handler the service is stopped, so the call is dropped.
        if (null == handler) return;
        NotifyOrderBean.NotifyOrderInfoBean doneInfo = NotifyOrderBean.NotifyOrderInfoBean.instanceWithOrderModel(doneOrder);
        // Guarded by the manager lock because queryOderToNotify reads and clears this field on the
        // handler thread.
        synchronized (this) {
            voiceCallInfo = doneInfo;
        }
        // Removing the pending tick before sending makes the broadcast run now rather than after
        // the interval. sendNextNotifyMsg alone would skip it, because a tick is already queued.
        handler.removeMessages(MSG_QUERY_ORDER_TO_NOTIFY);
        handler.sendEmptyMessage(MSG_QUERY_ORDER_TO_NOTIFY);
    }

    /**
     * 请求叫号宝远程日志并上传到日志中心。
     */
    public boolean requestJhbLogZip() {
        // The request id is the current time formatted to the millisecond: a 17-digit string.
        String requestId = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
        return requestJhbLogZip(requestId);
    }

    /**
     * 请求叫号宝远程日志并上传到日志中心。
     *
     * @param requestId 请求流水，用于调用方匹配推送进度
     * @return 是否成功下发给至少一台叫号宝
     */
    public boolean requestJhbLogZip(String requestId) {
        // Returns false before building anything when no session is registered.
        if (notifyTcpServer == null || notifyTcpServer.getClientMap() == null || notifyTcpServer.getClientMap().isEmpty()) {
            Log.d("请求叫号宝日志失败：没有已连接的叫号宝");
            return false;
        }
        String uploadUrl = buildSpUploadUrl();
        if (TextUtils.isEmpty(uploadUrl)) {
            Log.d("请求叫号宝日志失败：上传地址为空");
            return false;
        }
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("type", CLIENT_REQ_UPLOAD_LOG_ZIP);
            requestJson.put("cmd", "uploadLogZip");
            requestJson.put("requestId", requestId);
            requestJson.put("uploadUrl", uploadUrl);
            requestJson.put("cashierAppSn", LMAppConfig.appSn);
            // Clients receive the common upload parameters so they can post the archive directly
            // to uploadUrl.
            requestJson.put("uploadParams", buildJhbLogUploadParams());

            String requestContent = requestJson.toString();
            int sendCount = 0;
            // Sessions found closed or disconnected are removed from the shared map during the
            // loop; the ConcurrentHashMap values view allows this.
            for (IoSession session : notifyTcpServer.getClientMap().values()) {
                if (session == null || session.isClosing() || !session.isConnected()) {
                    if (session != null) {
                        notifyTcpServer.getClientMap().remove(session.getId());
                    }
                    continue;
                }
                session.write(requestContent);
                sendCount++;
            }
            Log.i("请求叫号宝日志 requestId=" + requestId + " uploadUrl=" + uploadUrl + " sendCount=" + sendCount);
            // True when at least one session was written to. MINA writes are asynchronous, so this
            // says nothing about delivery.
            return sendCount > 0;
        } catch (Exception e) {
            Log.e("请求叫号宝日志异常", e);
            return false;
        }
    }

    /**
     * 构建叫号宝日志上传地址。
     */
    private String buildSpUploadUrl() {
        // Returns empty when no base URL is configured, and the caller treats that as failure.
        // Otherwise it adds a trailing slash if one is missing, so a base of "x/api" becomes
        // "x/api/" followed by the upload path.
        String spDataUrl = LMAppConfig.getSpDataUrl();
        if (TextUtils.isEmpty(spDataUrl)) {
            return "";
        }
        if (!spDataUrl.endsWith("/")) {
            spDataUrl += "/";
        }
        return spDataUrl + HttpUri.APP_LOG_UPLOAD.toString();
    }

    /**
     * 构建叫号宝直传日志中心所需的公共请求参数。
     */
    private JSONObject buildJhbLogUploadParams() throws Exception {
        // Starts from the shared base parameters and sets both appSn and tmSerialNo to this
        // device's app serial.
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        httpParams.put("appSn", LMAppConfig.appSn);
        httpParams.put("tmSerialNo", LMAppConfig.appSn);

        JSONObject tokenParams = new JSONObject();
        for (String key : httpParams.keySet()) {
            Object value = httpParams.get(key);
            // Null values are skipped and the rest are stored as strings, so every JSON field is a
            // string.
            if (value != null) {
                tokenParams.put(key, value.toString());
            }
        }
        return tokenParams;
    }

    /**
     * 查询订单并广播给已连接的叫号宝
     */
    private void queryOderToNotify() {
        // These returns do not queue a next run. The chain resumes only when another caller sends
        // the message, such as sessionOpened or startServer.
        if (!enableSync) return;
        if (doTask) return;
        if (notifyTcpServer == null) return;

        Map<Long, IoSession> clientMap = null;//当前连接的客户端
        boolean isEmpty = true;
        try {
            clientMap = notifyTcpServer.getClientMap();
            if (clientMap == null || clientMap.isEmpty()) {
                isEmpty = true;
            } else isEmpty = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no clients or a non-positive interval, the pending tick is cancelled and none is
        // queued; a new client connection restarts the chain through sessionOpened.
        if (!(notifySpace > 0 && !isEmpty)) {
            removeNotifyMsg();
            return;
        }
        doTask = true;
        //队列通知
        removeNotifyMsg();

        //是否只显示门店单
        boolean onlyShop = SSAppConfig.getDeviceConfig().isNotifyOrderOnlyShop();

        // A fresh bean for each run, so the counters filled by copyListToBean start at zero.
        NotifyOrderBean data = new NotifyOrderBean();

        Pair<String, String> nowTime = getNotifyBusinessTime();
        // copyListToBean also fills workOrderCount and workUnitCount on data, and the waitTime
        // calculation below depends on them, so this call must come first.
        data.workList = copyListToBean(data, SqliteProductManager.getInstance().findOrderByNotify(DataConstants.OrderNotifyType.ORDER_NOTIFY_WORK, onlyShop, 0, nowTime.first, nowTime.second), DataConstants.OrderNotifyType.ORDER_NOTIFY_WORK);//制作中订单，当前营业日期的

        // The shop's done-minute setting is negated and passed as an offset to the ready-order
        // query; for example, 10 becomes -10.
        int offTime = -SSAppConfig.getShopConfig().getNotifyOrderDoneMinute();
        data.getList = copyListToBean(data, SqliteProductManager.getInstance().findOrderByNotify(DataConstants.OrderNotifyType.ORDER_NOTIFY_GET, onlyShop, offTime, nowTime.first, nowTime.second), DataConstants.OrderNotifyType.ORDER_NOTIFY_GET);//待取餐的订单，当前营业日期的
        data.advertUrlList = LoginCtrl.getInstance().getUserModel().getShopMinSecondAdvertList();
        List<JHBAdModel> sourceJhbList = LoginCtrl.getInstance().getUserModel().getJhbAdvertList();
        List<JHBAdModel> jhbList = new ArrayList<>();
        if (sourceJhbList != null && !sourceJhbList.isEmpty()) {
            for (JHBAdModel model : sourceJhbList) {
                // Only ads whose advert type equals "6" are forwarded. A null or empty source
                // produces an empty list, never null.
                if (!"6".equals(model.getAdvertType())) {
                    continue;
                }
                jhbList.add(model);
            }
        }
        data.jhbAdvertList = jhbList;

        //通知叫号类型
        data.callVoiceType = SSAppConfig.getShopConfig().getSoundType();
        //自定义通知叫号
        data.autoCallMsg = SSAppConfig.getShopConfig().getAutoCallMsg();
        //叫号语音次数
        data.callCount = SSAppConfig.getShopConfig().getAutoCallNum();
        //通知页面语言类型
        data.language = getNotifyOrderLanguage();

        //待取餐列表标题
        data.getListTitle = SSAppConfig.getDeviceConfig().getGetListTitle();
        //制作中列表标题
        data.workListTitle = SSAppConfig.getDeviceConfig().getWorkListTitle();
        //通知叫号兼容模式
        data.voiceCompatMode = SSAppConfig.getDeviceConfig().isNotifyOrderVoiceCompatMode();

        // Per-order product time multiplied by the total units in progress; for example, 30 with 4
        // units gives 120, in the same unit as getProductTimePerOrder.
        data.waitTime = LoginCtrl.getInstance().getUserModel().getProductTimePerOrder() * data.workUnitCount;
        // Captures the pending voice call so that the check below clears only this exact object.
        data.voiceCallInfo = voiceCallInfo;


        if (clientMap != null && clientMap.size() > 0) {
            // Serialized once, and the same string is written to each live session.
            String jsonData = ObjectJsonMapper.toJson(data);
            for (IoSession ioSession : clientMap.values()) {
                if (ioSession == null || ioSession.isClosing() || !ioSession.isConnected()) {
                    if (ioSession != null) clientMap.remove(ioSession.getId());
                    continue;
                }
                ioSession.write(jsonData);
            }
        }

        //广播之后 清空订单
        data.workList = null;
        data.getList = null;

        doTask = false;
        //按通知间隔进行下一次通知
        long time = notifySpace * 1000L;
        // A zero or negative interval falls back to 8000 ms; for example, notifySpace=5 gives 5000
        // ms.
        if (time < 1) {
            time = TIME_UPDATE_SPACE_WAIT_PAY;
        }
        sendNextNotifyMsg(time);
        synchronized (this) {
            // Reference comparison: if sendDoneOrder stored a newer call during the broadcast,
            // that call is kept for the next run.
            if (voiceCallInfo == data.voiceCallInfo) {
                voiceCallInfo = null;
            }
        }
    }

    //通知页面使用的语言
    private String getNotifyOrderLanguage() {
        // The device setting wins when it is set. It is mapped to its primary language key if one
        // exists, and otherwise passed through unchanged; when it is empty, the app's current
        // language is used.
        String notifyOrderLanguage = SSAppConfig.getDeviceConfig().getNotifyOrderLanguage();
        if (!TextUtils.isEmpty(notifyOrderLanguage)) {
            String key = LanguageInfoModel.LanguageType.getPrimaryLanguageKeyByLanguage(notifyOrderLanguage);
            if (!TextUtils.isEmpty(key)) {
                return key;
            }
            return notifyOrderLanguage;
        } else {
            return I18nUtils.getLanguageStr();
        }
    }

    //查询时间范围
    private Pair<String, String> getNotifyBusinessTime() {
        //读取今日营业时间
        Pair<String, String> time = CalendarUtils.getBusinessTime(true, "time_today");
        // When business hours are missing, falls back to local midnight today through midnight
        // tomorrow, both formatted as "yyyy-MM-dd HH:mm:ss".
        if (time == null || TextUtils.isEmpty(time.first) || TextUtils.isEmpty(time.second)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            setDayStart(c);
            String first = sdf.format(c.getTime());
            // Adding a day of the year lets Calendar roll over month and year ends.
            c.add(Calendar.DAY_OF_YEAR, 1);
            String second = sdf.format(c.getTime());
            time = new Pair<>(first, second);
        }
        return time;
    }

    /**
     * Truncates the calendar in place to 00:00:00.000 of its current day.
     */
    private void setDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Removes quick mini orders from the passed list itself, converts the rest and sums their
     * product counts. For the work type it writes the count and sum onto returnBean; for example,
     * two orders with 3 and 2 products give 2 and 5. A null list yields an empty list and zero
     * totals.
     */
    private List<NotifyOrderBean.NotifyOrderInfoBean> copyListToBean(NotifyOrderBean returnBean, List<OrderModel> orderList, DataConstants.OrderNotifyType type) {
        List<NotifyOrderBean.NotifyOrderInfoBean> beanList;
        double unitCount = 0;
        if (orderList != null) {
            //去掉极简快捷订单
            for (Iterator<OrderModel> it = orderList.iterator(); it.hasNext(); ) {
                OrderModel value = it.next();
                // Removal goes through the iterator, so the query result must be a modifiable
                // list.
                if (value.isMiniFastOrder()) {
                    it.remove();
                }
            }
            beanList = new ArrayList<>(orderList.size());
            for (OrderModel orderModel : orderList) {
                beanList.add(NotifyOrderBean.NotifyOrderInfoBean.instanceWithOrderModel(orderModel));
                unitCount += orderModel.getProductCount();
            }
        } else {
            beanList = new ArrayList<>(0);
        }
        // Ready-order lists leave the bean's counters at their defaults.
        switch (type) {
            case ORDER_NOTIFY_WORK: {//制作中
                returnBean.workOrderCount = beanList.size();
                returnBean.workUnitCount = unitCount;
            }
            break;
        }
        return beanList;
    }

    /**
     * @return void
     * @describe 取消下一次通知队列
     */
    private void removeNotifyMsg() {
        if (null == handler) return;
        try {
            handler.removeMessages(MSG_QUERY_ORDER_TO_NOTIFY);
        } catch (Exception e) {
        }
    }

    /**
     * @param delayTime 延迟时间间隔 ≤0则无延迟
     * @return void
     * @describe 延迟发送下一次通知广播询问
     */
    public void sendNextNotifyMsg(long delayTime) {
        if (null == handler) return;
        try {
            // Skips when a tick is already queued, so an earlier pending delay is never replaced;
            // for example, a 0 ms request while an 8 s tick waits does nothing.
            if (handler.hasMessages(MSG_QUERY_ORDER_TO_NOTIFY)) return;
            handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER_TO_NOTIFY, delayTime);
        } catch (Exception e) {
        }
    }

    //监听服务状态
    private OnServerListener onServerListener = new OnServerListener() {
        @Override
        public void onScanServer(float percentage, String ipHost, boolean isScanFinish, String message) {

        }

        @Override
        public void onServerStateChange(boolean isRuning) {
            // Logs the manager's current state rather than the flag passed in.
            Log.d("通知服务状态发生改变：isRuning = " + NotifyOrderManager.this.isRuning());
        }

        @Override
        public void onScanServerPort(boolean isSuccess, String ipHost) {

        }
    };
}
