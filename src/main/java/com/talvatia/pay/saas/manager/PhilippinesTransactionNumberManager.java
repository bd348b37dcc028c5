/*
 * Keeps a persisted queue of Philippine business-number records and uploads it in batches, along
 * with helpers that produce local transaction numbers and manage the per-device counter through
 * ServerUtils. Every operation first resolves the current device MIN from the logged-in user's
 * company info, and does nothing when the country flag is off or no MIN is configured. enqueue
 * appends a record to a JSON list in SharedPreferences and triggers syncPending, which uploads one
 * MIN's records at a time and, after each success, calls itself again until the queue is empty. A
 * shared lock guards both the stored list and the in-flight flag.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BirCompanyInf;
import com.talvatia.pay.saas.model.BirDeviceModel;
import com.talvatia.pay.saas.model.ShopTicketInfoData;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 菲律宾业务编号生成及待上传队列管理。
 */
public final class PhilippinesTransactionNumberManager {

    public static final String OPR_TYPE_CREATE = "CREATE";
    public static final String OPR_TYPE_CASH_WITHDRAW = "CASH_WITHDRAW";
    public static final String OPR_TYPE_REFUND = "REFUND";
    /**
     * The whole pending queue lives under this single key as one JSON array string, rewritten in
     * full on every change.
     */
    private static final String SP_KEY_PENDING_TICKET_LIST = "ph_transaction_number_pending_ticket_list";
    private static final String TAG = "PHTransactionNo";
    private static final String CASH_WITHDRAW_ORDER_PREFIX = "TQD";

    /**
     * Guards every read-modify-write of the stored queue and the uploading flag, so enqueue and
     * the upload callback cannot overwrite each other's changes.
     */
    private static final Object LOCK = new Object();
    /**
     * True while a batch request is in flight, so at most one upload runs at a time.
     */
    private static boolean uploading = false;

    private PhilippinesTransactionNumberManager() {
    }

    /**
     * 生成菲律宾本地业务编号。
     */
    public static String nextTransactionNo() {
        // Returns an empty string, not null, both outside the Philippines and when no MIN is
        // configured, so callers should test for empty.
        if (!SettingConst.isCountryPH) {
            return "";
        }
        String min = getCurrentDeviceMin();
        if (TextUtils.isEmpty(min)) {
            XLog.w(TAG + " 当前设备未配置 MIN，不生成 Transaction Number");
            return "";
        }
        return ServerUtils.getNextPHTransactionNo(min);
    }

    /**
     * 将业务订单加入待上传队列。
     */
    public static void enqueue(String orderNo, String ticketNo, String oprType) {
        // Uses the MIN resolved at enqueue time, so a record keeps the MIN it was created under
        // even if the device config changes before upload.
        enqueue(orderNo, ticketNo, oprType, getCurrentDeviceMin());
    }

    /**
     * 将业务订单加入待上传队列。
     */
    public static void enqueue(String orderNo, String ticketNo, String oprType, String min) {
        if (!SettingConst.isCountryPH) {
            return;
        }
        // Incomplete records are dropped silently, which matches readPendingRecords, which also
        // skips entries missing any of these three fields.
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(ticketNo) || TextUtils.isEmpty(oprType)) {
            return;
        }
        if (TextUtils.isEmpty(min)) {
            XLog.w(TAG + " 当前设备未配置 MIN，忽略业务编号入队 orderNo=" + orderNo + " oprType=" + oprType);
            return;
        }

        synchronized (LOCK) {
            List<TicketRecord> list = readPendingRecords();
            TicketRecord record = new TicketRecord(orderNo, ticketNo, oprType, min);
            // Duplicates are matched on all four fields, so enqueueing the same order twice stores
            // it once; syncPending still runs either way.
            if (!contains(list, record)) {
                list.add(record);
                savePendingRecords(list);
                XLog.d(TAG + " 业务编号已入队 " + record);
            }
        }
        // Called after the lock is released; syncPending takes the lock itself and returns at once
        // if an upload is already running.
        syncPending();
    }

    /**
     * 生成提现订单号。
     */
    public static String buildCashWithdrawOrderNo(long realTime) {
        // The order number is the prefix followed directly by the time value, for example 1700
        // gives TQD1700.
        return CASH_WITHDRAW_ORDER_PREFIX + realTime;
    }

    /**
     * 根据 queryTicketInfo 返回的 ticketNo 恢复本设备本地业务计数，并触发上传。
     */
    public static void restoreAndSync(ShopTicketInfoData data) {
        if (!SettingConst.isCountryPH) {
            return;
        }
        String min = getCurrentDeviceMin();
        if (TextUtils.isEmpty(min)) {
            XLog.w(TAG + " 当前设备未配置 MIN，跳过 Transaction Number 恢复");
            return;
        }
        // A response for another MIN is not applied to this device's counter, but queued records
        // are still pushed.
        if (data == null || !TextUtils.equals(min, data.getMin())) {
            XLog.w(TAG + " queryTicketInfo 数据无效，跳过 Transaction Number 恢复 min=" + min
                    + " responseMin=" + (data == null ? "" : data.getMin()));
            syncPending();
            return;
        }

        // The counter is restored before syncPending so that any ver read for the upload comes
        // after the restore.
        ServerUtils.restorePHTransactionNo(min, data.getTicketNo());
        XLog.d(TAG + " queryTicketInfo 恢复完成 min=" + min
                + " serverTicketNo=" + data.getTicketNo()
                + " local=" + ServerUtils.getPHTransactionNoVer(min));
        syncPending();
    }

    /**
     * 批量上传待上传的业务编号。
     */
    public static void syncPending() {
        if (!SettingConst.isCountryPH) {
            return;
        }
        final String min;
        final long ver;
        final String ticketNo;
        final List<TicketRecord> snapshot = new ArrayList<>();

        // Everything from here to the flag set happens under one lock, so the snapshot, ver and
        // uploading flag stay consistent.
        synchronized (LOCK) {
            if (uploading) {
                return;
            }
            List<TicketRecord> list = readPendingRecords();
            if (list.isEmpty()) {
                return;
            }

            // Groups by the MIN of the oldest record. For a queue A(m1), B(m2), C(m1), the batch
            // is A and C, ticketNo is C's, and B waits for the next round.
            min = list.get(0).min;
            for (TicketRecord record : list) {
                if (TextUtils.equals(min, record.min)) {
                    snapshot.add(record);
                }
            }
            ticketNo = snapshot.get(snapshot.size() - 1).ticketNo;
            // ver is read from ServerUtils for the batch's MIN, not the current device's, since
            // old records may carry a different MIN.
            ver = ServerUtils.getPHResetCount(min);
            uploading = true;
        }

        // The request is built outside the lock from the snapshot, so new enqueues are not blocked
        // while it is prepared.
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONArray ticketList = new JSONArray();
        for (TicketRecord record : snapshot) {
            ticketList.put(record.toJSONObject());
        }
        httpParams.put("ticketList", ticketList);
        httpParams.put("ver", ver);
        httpParams.put("ticketNo", ticketNo);
        httpParams.put("min", min);
        httpParams.showDialog = false;

        HttpUtils.asyncWithUri(HttpUri.BUSI_TICKET_BATCH_INSERT, httpParams,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        boolean shouldSyncAgain = false;
                        // The flag is cleared on success and on failure alike. Without this, a
                        // failed request would block all later uploads.
                        synchronized (LOCK) {
                            uploading = false;
                            if (status.success) {
                                // Removes only the uploaded keys from a fresh read of storage, so
                                // records enqueued during the request are kept.
                                removeUploadedRecords(snapshot);
                                // A second pass drains records for other MINs or records added
                                // during the request. The chain ends when readPendingRecords
                                // returns an empty list.
                                shouldSyncAgain = true;
                                XLog.d(TAG + " 业务编号上传成功 min=" + min
                                        + " ver=" + ver
                                        + " ticketNo=" + ticketNo
                                        + " count=" + snapshot.size());
                            } else {
                                // Failed records stay stored; no retry is scheduled here, so they
                                // go out on the next enqueue, restore or syncPending call.
                                XLog.w(TAG + " 业务编号上传失败，保留待重试 count=" + snapshot.size()
                                        + " msg=" + status.msg);
                            }
                        }
                        if (shouldSyncAgain) {
                            syncPending();
                        }
                    }
                });
    }

    /**
     * 获取当前登录账号下当前设备的完整配置。
     */
    public static BirDeviceModel getCurrentDeviceConfig() {
        // Returns null when there is no user, no company info, no device matching this appSn, or a
        // device with an empty MIN, so a non-null result always has a MIN.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        BirCompanyInf birCompanyInf = userModel == null ? null : userModel.getBirCompanyInf();
        if (birCompanyInf != null) {
            BirDeviceModel deviceModel = birCompanyInf.findDeviceByAppSn(LMAppConfig.appSn);
            if (deviceModel != null && !TextUtils.isEmpty(deviceModel.getMin())) {
                return deviceModel;
            }
        }
        return null;
    }

    /**
     * 获取当前登录账号下当前设备的 MIN。
     */
    public static String getCurrentDeviceMin() {
        BirDeviceModel deviceModel = getCurrentDeviceConfig();
        // Resolves the MIN again on every call and never returns null: a configured MIN or an
        // empty string.
        return deviceModel == null ? "" : deviceModel.getMin();
    }

    /**
     * 使用 resetCounter 重置当前设备计数。
     */
    public static boolean resetCurrentCounters(long resetCounter) {
        if (!SettingConst.isCountryPH) {
            return false;
        }
        String min = getCurrentDeviceMin();
        if (TextUtils.isEmpty(min)) {
            XLog.w(TAG + " 收到 Reset Counter 通知，但当前设备未配置 MIN appSn=" + LMAppConfig.appSn);
            return false;
        }
        // The boolean result comes from ServerUtils; false is also returned before the call when
        // the country flag is off or there is no MIN.
        return ServerUtils.resetPHCounters(min, resetCounter);
    }

    /**
     * 登录后按 Reset Counter 初始化或重置当前设备计数。
     */
    public static boolean syncResetCounterFromLogin(long resetCounter) {
        if (!SettingConst.isCountryPH) {
            return false;
        }
        // Negative counters from login are ignored and reported as no reset.
        if (resetCounter < 0) {
            return false;
        }
        String min = getCurrentDeviceMin();
        if (TextUtils.isEmpty(min)) {
            XLog.w(TAG + " 登录同步 Reset Counter，但当前设备未配置 MIN appSn=" + LMAppConfig.appSn);
            return false;
        }
        // The first login for a MIN only records the starting counter and reports false; later
        // logins go through the same reset path as resetCurrentCounters.
        if (!ServerUtils.hasPHResetCounter(min)) {
            ServerUtils.initializePHResetCounter(min, resetCounter);
            return false;
        }
        return ServerUtils.resetPHCounters(min, resetCounter);
    }

    /**
     * 获取当前设备最新的 resetCount。
     */
    public static long getCurrentResetCount() {
        // Unlike the other methods, it does not check the country flag or an empty MIN, and passes
        // the resolved MIN straight through.
        return ServerUtils.getPHResetCount(getCurrentDeviceMin());
    }

    /**
     * Linear scan over the four-field key, which is enough for a queue that is drained after each
     * successful upload.
     */
    private static boolean contains(List<TicketRecord> list, TicketRecord record) {
        for (TicketRecord item : list) {
            if (item.sameKey(record)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys are collected into a set first, so filtering the current list costs one lookup per
     * record.
     */
    private static void removeUploadedRecords(List<TicketRecord> uploadedList) {
        Set<String> keys = new HashSet<>();
        for (TicketRecord record : uploadedList) {
            keys.add(record.key());
        }

        List<TicketRecord> currentList = readPendingRecords();
        List<TicketRecord> remainList = new ArrayList<>();
        for (TicketRecord record : currentList) {
            if (!keys.contains(record.key())) {
                remainList.add(record);
            }
        }
        savePendingRecords(remainList);
    }

    /**
     * Missing storage gives an empty list. A parse error is logged, and any records read before
     * the error are still returned.
     */
    private static List<TicketRecord> readPendingRecords() {
        List<TicketRecord> list = new ArrayList<>();
        String json = SharedPreferencesUtil.get(SP_KEY_PENDING_TICKET_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }

        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                TicketRecord record = new TicketRecord(object);
                // The MIN may be empty here, unlike the other fields. Such a record is still
                // loaded and grouped under the empty MIN by syncPending.
                if (!TextUtils.isEmpty(record.orderNo)
                        && !TextUtils.isEmpty(record.ticketNo)
                        && !TextUtils.isEmpty(record.oprType)) {
                    list.add(record);
                }
            }
        } catch (Exception e) {
            XLog.e(TAG + " 读取待上传业务编号失败", e);
        }
        return list;
    }

    /**
     * Overwrites the stored array with exactly this list. Callers must hold LOCK so a concurrent
     * read-modify-write is not lost.
     */
    private static void savePendingRecords(List<TicketRecord> list) {
        JSONArray array = new JSONArray();
        for (TicketRecord record : list) {
            array.put(record.toJSONObject());
        }
        SharedPreferencesUtil.put(SP_KEY_PENDING_TICKET_LIST, array.toString());
    }

    /**
     * Immutable value for one queued record, whose identity is the combination of all four fields.
     */
    private static final class TicketRecord {
        private final String orderNo;
        private final String ticketNo;
        private final String oprType;
        private final String min;

        private TicketRecord(String orderNo, String ticketNo, String oprType, String min) {
            this.orderNo = orderNo;
            this.ticketNo = ticketNo;
            this.oprType = oprType;
            this.min = min;
        }

        /**
         * The ticket number is read from the serNo property. optString yields an empty string for
         * missing fields, which readPendingRecords then filters out.
         */
        private TicketRecord(JSONObject object) {
            this(
                    object.optString("orderNo"),
                    object.optString("serNo"),
                    object.optString("oprType"),
                    object.optString("min")
            );
        }

        private boolean sameKey(TicketRecord record) {
            return key().equals(record.key());
        }

        /**
         * The separator keeps fields apart in the combined key used both for duplicate checks and
         * for removal after upload.
         */
        private String key() {
            return orderNo + "|" + ticketNo + "|" + oprType + "|" + min;
        }

        /**
         * The same JSON shape is used for storage and for the request's ticketList, so the serNo
         * naming must stay in step with the parsing constructor.
         */
        private JSONObject toJSONObject() {
            JSONObject object = new JSONObject();
            try {
                object.put("orderNo", orderNo);
                object.put("serNo", ticketNo);
                object.put("oprType", oprType);
                object.put("min", min);
            } catch (Exception e) {
                XLog.e(TAG + " 组装业务编号参数失败", e);
            }
            return object;
        }

        @Override
        public String toString() {
            return "{orderNo=" + orderNo + ", serNo=" + ticketNo + ", oprType=" + oprType + ", min=" + min + "}";
        }
    }
}
