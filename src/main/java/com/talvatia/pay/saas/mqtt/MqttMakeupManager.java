/*
 * Runs two repeating background polls on one HandlerThread: an MQTT makeup pull about once a
 * minute, and an offline-message pull every 5 or 15 seconds. Each poll re-arms itself through
 * sendWaitMsg or sendOfflineMessage, and stops re-arming while enableSync is false. A successful
 * MQTT pull sends the fetched JSON either to the MQTT default handler or, as one batch, to
 * OrderManager, and records the server time. It then reconnects if the server's mqttType differs
 * from the local one and retries auto-accepted orders. Every MQTT pass also scans for blacklisted
 * apps, posts expiring-product and sell-out reminders, and asks listeners to re-check the time
 * gap. loginInitWork starts both polls five seconds after login.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.MMKVUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NoticeMessage;
import com.talvatia.pay.saas.model.BlackAppModel;
import com.talvatia.pay.saas.model.OrderAutoGetModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.bean.ShopTimeModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设备mqtt连接监听和补偿消息拉取
 */
public class MqttMakeupManager {
    private static final String TAG = "MqttMakeupManager";

    /**
     * MMKV key holding the last date on which the sell-out reminder check ran, so that it runs at
     * most once per date.
     */
    private static final String KEY_SELL_OUT_RECOVERY_DATE = "sell_out_recovery_date";
    /**
     * Eager singleton, so the HandlerThread starts as soon as the class is initialised.
     */
    private static final MqttMakeupManager instance = new MqttMakeupManager();
    private static final int MSG_MAKEUP_MQTT = 1;// 通信补偿
    private static final int MSG_MAKEUP_OFFLINE_MESSAGE = 2;// 订单补偿
    private static final long TIME_MAKEUP_MQTT = 60 * 1000;// 每隔 1 分钟做一次 MQTT 补偿
    /**
     * Minimum gap between offline pulls, and the re-arm delay when SettingConst.isHeavyBusi is
     * true.
     */
    private static final long TIME_OFFLINE_MESSAGE = 5 * 1000;
    /**
     * Re-arm delay for offline pulls when SettingConst.isHeavyBusi is false.
     */
    private static final long TIME_LONG_OFFLINE_MESSAGE = 15 * 1000;

    public static MqttMakeupManager getInstance() {
        return instance;
    }

    private Handler handler;
    private long lastTimeMakeupMqtt = 0l;
    private long lastTimeOfflineMessage = 0l;
    /**
     * Cursor sent to the offline-message request. It is persisted under
     * "MSG_MAKEUP_OFFLINE_MESSAGE" and reloaded from there, default 1, whenever it is below 1.
     */
    private long lastReqestTime = 0;
    /**
     * Grows by one on every offline pull that gets past the throttle. A network failure restarts
     * the offline server only when this is a multiple of 3, for example on attempts 0, 3 and 6.
     */
    private int restartOfflineServerIndex = 0;// 标记下离线服务器重启的次数
    /**
     * Server time from the last successful MQTT pull; stays 0 until one succeeds.
     */
    private long sysCurrentTimestamp;//  系统当前时间long
    /**
     * Set for the length of one MQTT pass; a call that finds it set returns without re-arming.
     */
    private boolean doTask;
    //是否开启同步任务 在重载收单时 需要停下所有的同步任务
    private boolean enableSync;

    public long getSysCurrentTimestamp() {
        return sysCurrentTimestamp;
    }

    private MqttMakeupManager() {
        HandlerThread handlerThread = new HandlerThread(TAG
                , 7);

        handlerThread.start();
        // Both message kinds run on this one thread, so a long MQTT pass delays the offline pull
        // and the reverse.
        handler = new Handler(handlerThread.getLooper(), msg -> {
            switch (msg.what) {
                case MSG_MAKEUP_MQTT:
                    startMqttMakeup();
                    break;
                case MSG_MAKEUP_OFFLINE_MESSAGE:
                    startOfflineMessage();
                    break;
            }
            return false;
        });

    }


    /**
     * Countdown for the blacklist scan. The scan runs when this is 0 or less and then resets it to
     * 2, so it runs on passes 1, 4, 7 and so on.
     */
    private int checkBlackList = 0;

    private void startMqttMakeup() {
        // Returns without re-arming, so polling stays stopped until something schedules it again.
        if (!enableSync) {
            return;
        }
        long diffTime = System.currentTimeMillis() - lastTimeMakeupMqtt;
        // When less than a minute has passed, the next pass is moved to the rest of the minute.
        // For example, 20 s after the last pass it waits 40 s.
        if (diffTime < TIME_MAKEUP_MQTT) {//一分钟才请求
            // A negative gap means the clock went backwards. The stamp is reset and the full
            // minute is waited.
            if (diffTime < 0) {
                lastTimeMakeupMqtt = System.currentTimeMillis();
                diffTime = 0;
            }
            Log.d(TAG, "Mqtt补偿请求距离上次请求太近 " + diffTime);
            sendWaitMsg(TIME_MAKEUP_MQTT - diffTime);
            return;
        }
        if (doTask) {
            return;// 正在处理
        }
        doTask = true;
        // A blocking network call, made on the handler thread.
        HttpStatus httpStatus = DeviceMonitorManager.getInstance().getMqttWaitList();
        boolean isSuccess = httpStatus != null && httpStatus.success;
        if (isSuccess) {
            // Id 1 marks the online source; only id 2 logs its messages.
            mqttMessageHandle(1, httpStatus);
            JSONObject resultData = httpStatus.rspJSONObject.optJSONObject("resultData");
            if (resultData != null) {
                sysCurrentTimestamp = resultData.optLong("sysCurrentTimestamp");
                long localTime = System.currentTimeMillis();
                long compareTime = Math.abs(localTime - sysCurrentTimestamp);
                // A gap of more than 90 s is only logged. The server value is still kept in
                // sysCurrentTimestamp.
                if (compareTime > 90 * 1000) {//服务器时间与本地收银机时间相差太多
                    Log.d(TAG, "服务器时间与本地收银机时间相差：" + compareTime + " localTime=" + localTime + " sysCurrentTimestamp=" + sysCurrentTimestamp);
                }
            }
            handleResultData(resultData);
        } else if (httpStatus != null) {
            Log.d(TAG, "MQTT补偿请求失败： " + httpStatus.msg);
            ActivityManager.getInstance().handleHttpError(httpStatus, false);
            // Code "-1" or a timeout is treated as no network and announced by voice.
            if ("-1".equals(httpStatus.code) || httpStatus.isTimeOut()) {
                VoiceSpeaker.getInstance().speakNoNetwork();
            }
        }
        // Posted after every pass, whether the request succeeded or failed.
        notifyCheckTime();

        if (checkBlackList <= 0) {// 每三次补偿检查一次
            List<BlackAppModel> blackAppModels = AppInfoUtils.hasBlackListApp();
            if (blackAppModels.size() > 0) {
                StringBuffer info = new StringBuffer();
                info.append(I18nUtils.getString(R.string.jian_ce_dao_shou_yin_ji_an_zhuang_you_e_yi_cha_jian_dcha_jian_ming_cheng_b));
                for (BlackAppModel blackAppModel : blackAppModels) {
                    info.append("【" + blackAppModel.getProcessName() + "】");
                }
                info.append(I18nUtils.getString(R.string.qing_xie_zai_e_yi_cha_jian_zai_da_kai_ying_yong));

                Log.d(TAG, "监测到恶意插件： \n" + info);

                // 处理通知
                NoticeMessage noticeMessage = new NoticeMessage();
                noticeMessage.setNoticeMsg(info.toString());
                // Fixed id, so every blacklist notice carries the same id.
                noticeMessage.setNoticeId(999999999L);

                EventBusHelp.post(noticeMessage);
            }
            checkBlackList = 2;
        } else {
            checkBlackList--;
        }
        checkProductVaildDate();

        checkSellOutRecovery();

        if (isSuccess) {//成功才需要这行业务
            // Order retries depend on fresh server data, so they are skipped when the pull failed.
            autoGetOrderList();
        }

        // The stamp is taken at the end of the pass, so the one-minute gap counts from when the
        // work finished.
        lastTimeMakeupMqtt = System.currentTimeMillis();
        doTask = false;
        // Only succeeds if no other MQTT tick is queued. The tick being handled has already left
        // the queue.
        sendWaitMsg();
    }

    public void notifyCheckTime() {
        BaseMessage baseMessage = new BaseMessage(MessageType.DIFF_TIME_LONG);
        EventBus.getDefault().post(baseMessage);
    }

    /**
     * Loads type-2 expiry records, joins their names with commas and drops the final comma. It
     * then wraps the names in localized text and posts the result on every call that finds
     * records, which means each MQTT pass and at login.
     */
    public void checkProductVaildDate() {
        // 推送临近到期商品的提醒
        List<ProductVaildDateModel> list = SqliteProductManager.getInstance()
                .findProductExpireByType(2);
        if (list.size() == 0) {
            return;
        }
        StringBuffer productStr = new StringBuffer("");
        for (ProductVaildDateModel productVaildDateModel : list) {
            productStr.append(productVaildDateModel.getGoodsName()).append(",");
        }
        if (productStr.length() > 0) {
            productStr.delete(productStr.length() - 1, productStr.length());
        }
        productStr.insert(0, I18nUtils.getString(R.string.shi_pin_xiao_qi_ti_xing_bm));
        productStr.append(I18nUtils.getString(R.string.nlin_jin_dao_qi_dqing_ji_shi_shi_yong_i));
        String message = productStr.toString();
        Log.d(TAG, message);
        // 处理 ModelMessage 推送
        ModelMessage modelMessage = new ModelMessage(MessageType.PRODUCT_VAILD_EXPIRD, message);
        EventBusHelp.post(modelMessage);
    }

    /**
     * 离线主机在营业时间内每天检查一次沽清商品，推送恢复提醒
     */
    public void checkSellOutRecovery() {
        // Four gates come first: offline server only, auto-recover enabled, permission "501121"
        // granted, and inside business hours.
        if (!OfflineUtils.isOfflineServer()) {
            return;
        }

        if (!SSAppConfig.getGeneralConfig().isAutoRecoverSellOut()) {
            return;
        }

        if (!AppPermissionHelps.actionCheckPermission("501121")) {
            return;
        }

        if (!isInBusinessHours()) {
            return;
        }

        String today = StringHelp.currentShortDateYear();

        // String comparison: the check goes on only when today's date string sorts after the
        // stored one.
        long diff = today.compareTo(MMKVUtils.get(KEY_SELL_OUT_RECOVERY_DATE, ""));
        if (diff <= 0) {
            return;
        }

        // The date is saved before the query, so a day with no sold-out products still uses up
        // that day's check.
        MMKVUtils.put(KEY_SELL_OUT_RECOVERY_DATE, today);

        List list = SqliteProductManager.getInstance().findSellOutProducts(false);
        if (list == null || list.isEmpty()) {
            return;
        }

        Log.d(TAG, "沽清恢复提醒，沽清商品数量：" + list.size());

        // Only the count of sold-out products is posted, not the list itself.
        ModelMessage modelMessage = new ModelMessage(MessageType.SELL_OUT_RECOVERY_REMIND, list.size());
        EventBusHelp.post(modelMessage);
    }

    /**
     * Returns true while the current time is inside the opening hours [start, end). Start and end
     * are "HH:mm", and a missing model gives false.
     */
    private boolean isInBusinessHours() {
        ShopTimeModel shopTimeModel = SettingConst.shopTimeModel;
        if (shopTimeModel == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        int minuteNow = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // Expects "HH:mm"; any other shape throws from split indexing or parseInt.
        String[] start = shopTimeModel.getStartTime().split(":");
        int startMinute = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
        String[] end = shopTimeModel.getEndTime().split(":");
        int endMinute = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
        // Cross-day hours wrap past midnight. For example, 22:00–02:00 gives start 1320 and end
        // 120, and at 01:30 (90) the second test is true. Same-day 09:00–21:00 at 21:00 gives
        // 1260, which is not below 1260, so false.
        if (shopTimeModel.isCrossDay()) {
            return minuteNow >= startMinute || minuteNow < endMinute;
        } else {
            return minuteNow >= startMinute && minuteNow < endMinute;
        }
    }

    /**
     * Re-submits auto-accept records whose local order is still in state "02". It clears that
     * order's print state with 100, then calls orderHandle with "01".
     */
    private void autoGetOrderList() {
        List<OrderAutoGetModel> orderAutoGetModels = SqliteProductManager.getInstance().findOrderAutoGetList();
        int size = orderAutoGetModels == null ? 0 : orderAutoGetModels.size();
        // Logs the list even when it is null.
        XLog.d("补偿发起订单自动接单数量：" + size + " " + orderAutoGetModels);
        if (size == 0) {
            return;
        }

        for (OrderAutoGetModel orderAutoGetModel : orderAutoGetModels) {
            String orderNo = "" + orderAutoGetModel.getOrderNo();
            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(orderNo);
            if (orderModel == null || !"02".equals(orderModel.getOrderState())) {
                continue;
            }

            SqliteProductManager.getInstance().deletePrintState(orderNo
                    , 100);
            XLog.i(TAG + " 发起补自动接单补偿 " + orderNo);
            DataManager.getInstance().orderHandle(orderModel, true, "01", null);
        }
    }

    /**
     * @param id         区分在线和离线
     * @param httpStatus
     */
    private void mqttMessageHandle(int id, HttpStatus<List<String>> httpStatus) {
        List<String> qtt = httpStatus.obj;
        if (qtt != null && !qtt.isEmpty()) {
            if (id == 2) {
                Log.d(TAG, "离线消息补偿：" + qtt);
            }
            // Mqtt 补偿消息包含 JSON 指令，故应采用 MQTT Handler 分发来处理
            List<JSONObject> list = new ArrayList<>(qtt.size());
            for (String s : qtt) {
                try {
                    JSONObject json = new JSONObject(s);
                    String toObject = json.optString("toObject");
                    // Messages with an empty or "00" toObject are gathered for one OrderManager
                    // batch. The rest go one at a time to the MQTT default handler.
                    if (toObject.length() < 1 || "00".equals(toObject)) {
                        list.add(json);
                        continue;
                    }
                    MQTTManager.getInstance().getDefaultHandler().handleJSON(s, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Called even when the batch is empty because every message was routed elsewhere.
            OrderManager.getInstance().handlerList(list);
        }
    }

    private void handleResultData(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            String mqttTypeCurrent = json.optString("mqttType");
            String mqttTypeLocal = MQTTManager.getInstance().getUrlMqttType();
            // A different mqttType from the server starts MQTT configuration again with (false,
            // null).
            if (!mqttTypeCurrent.equals(mqttTypeLocal)) {
                UserLoginManager.getInstance().mqttConfig(false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startOfflineMessage() {
        if (!enableSync) {
            return;
        }
        long diffTime = System.currentTimeMillis() - lastTimeOfflineMessage;
        // Inside the 5 s window the pull is skipped but re-armed, and that replaces any tick
        // already queued.
        if (diffTime < TIME_OFFLINE_MESSAGE) {//五秒才请求
            if (diffTime < 0) {
                lastTimeOfflineMessage = System.currentTimeMillis();
            }
            Log.d(TAG, "Mqtt补偿请求距离上次请求太近 " + (System.currentTimeMillis() - lastTimeOfflineMessage));
            sendOfflineMessage();
            return;
        }
        if (lastReqestTime < 1) {
            lastReqestTime = SharedPreferencesUtil.get("MSG_MAKEUP_OFFLINE_MESSAGE", 1L);
        }
        try {
            HttpStatus httpStatus = DataManager.getInstance().getOfflineNotifyMessageList(lastReqestTime);
            // On success the cursor moves to the server's lastTimeStamp and is saved, even when
            // the messages themselves are not handled.
            if (httpStatus.success) {
                lastReqestTime = httpStatus.rspJSONObject.optLong("lastTimeStamp");
                SharedPreferencesUtil.put("MSG_MAKEUP_OFFLINE_MESSAGE", lastReqestTime);
                // Fetched messages are dispatched only for desk-business users.
                if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                    mqttMessageHandle(2, httpStatus);
                }
            } else if (httpStatus.isNetworkError()
                    && OfflineUtils.isOfflineServer()
                    && restartOfflineServerIndex % 3 == 0) {// 离线服务器发送补偿信息请求失败
                Log.d(TAG, "主线主机请求离线失败了，准备让离线主机重启");
                // The restart runs on ActivityManager's handler, not on this polling thread.
                ActivityManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        OfflineServerManager.getInstance().restart();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        restartOfflineServerIndex++;
        // Re-armed after every attempt, whatever the outcome, including after an exception.
        sendOfflineMessage();
    }

    public void sendWaitMsg() {
        sendWaitMsg(TIME_MAKEUP_MQTT);
    }

    public void sendWaitMsg(long delay) {
        // Leaves an MQTT tick that is already queued in place, so the earlier schedule wins.
        // sendOfflineMessage does the opposite and replaces it.
        if (handler.hasMessages(MSG_MAKEUP_MQTT)) {
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_MQTT, delay);
    }

    public void sendOfflineMessage() {
        handler.removeMessages(MSG_MAKEUP_OFFLINE_MESSAGE);
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_OFFLINE_MESSAGE, SettingConst.isHeavyBusi ? TIME_OFFLINE_MESSAGE : TIME_LONG_OFFLINE_MESSAGE);
    }

    public void setEnableSync(boolean enableSync) {
        // Acts only on a change. Enabling just sets the flag and queues nothing, so a later
        // sendWaitMsg or sendOfflineMessage has to restart polling.
        if (this.enableSync == enableSync) {
            return;
        }
        this.enableSync = enableSync;
        if (!this.enableSync) {//关闭同步 需要清掉所有任务
            handler.removeMessages(MSG_MAKEUP_MQTT);
            handler.removeMessages(MSG_MAKEUP_OFFLINE_MESSAGE);
        }
    }

    /**
     * 第一次登录的时候执行一些活动
     */
    public void loginInitWork() {
        // Runs on the polling thread after 5 s. sendWaitMsg(0) starts an MQTT pass at once unless
        // one is already queued.
        handler.postDelayed(new Runnable() {//延时5S 在网络较差时候先让业务展示
            @Override
            public void run() {
                XLog.d(TAG + " 开始执行 loginInitWork，执行mqtt的消息信息");
                OrderManager.getInstance().pushThirdOrders();
                sendWaitMsg(0);
                sendOfflineMessage();
                checkProductVaildDate();
            }
        }, 5000);
    }

}
