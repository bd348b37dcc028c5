/*
 * Builds the test fixtures for the LAN-host order server: a reset database singleton, a callback
 * installed on the shared offline config, and stored free tables. A test calls freshServerDB
 * first, then installCallback, then addTable as often as it needs, because addTable writes through
 * the same ServerDBManager singleton that freshServerDB re-initialises. RecordingCallback stands
 * in for every cloud-facing hook. It answers most HTTP-shaped calls with a network error and
 * reports success only for finishing a dish. It also keeps counters and lists that tests read
 * directly after calling the controllers.
 */
package com.talvatia.pay.offline;

import android.content.Context;

import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.config.KDSCallback;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.request.CouponSyncReqData;
import com.talvatia.pay.offline.request.GroupCouponCodeReqData;
import com.talvatia.pay.offline.request.GroupRefundCouponReqData;
import com.talvatia.pay.offline.request.HeavyConfirmPrintReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
import com.talvatia.pay.offline.request.OrderConfirmVerityReqData;
import com.talvatia.pay.offline.request.OrderMemberChangeReqData;
import com.talvatia.pay.offline.request.OrderPayChangeDepositReqData;
import com.talvatia.pay.offline.request.PushOrderInfoReqData;
import com.talvatia.pay.offline.request.SubTableInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeParams;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each test a fresh LAN-host database in its own application and a callback that records
 * what the LAN server hands to the till (no cloud calls).
 */
public final class OfflineTestSupport {

    private OfflineTestSupport() {
    }

    /**
     * The process-wide manager is reused rather than a new one built, because the controllers
     * reach the database through ServerDBManager.getInstance(); the object returned is that same
     * singleton.
     */
    public static ServerDBManager freshServerDB(Context context) throws Exception {
        ServerDBManager manager = ServerDBManager.getInstance();
        // Both private fields are set to null by reflection before init, so the manager holds no
        // handle from an earlier test's application when init runs; getDeclaredField throws
        // NoSuchFieldException if either field is renamed, which fails every test that uses this
        // helper.
        for (String name : new String[]{"db", "helper"}) {
            Field field = ServerDBManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
        // init must run only after both fields are cleared; its second argument is true for every
        // test.
        manager.init(context, true);
        return manager;
    }

    /**
     * Replaces whatever callback an earlier test put on the static offline config, so each test
     * starts with a counter at zero and empty lists; auto clear desk is switched on for every test
     * that uses this helper.
     */
    public static RecordingCallback installCallback() {
        RecordingCallback callback = new RecordingCallback();
        OfflineServerManager.getOfflineConfig().setOnOfflineDataCallback(callback);
        OfflineServerManager.getOfflineConfig().setAutoClearDesk(true);
        return callback;
    }

    /**
     * A free table stored on the LAN host.
     */
    public static MealTableInfoModel addTable(String tableId, String name) {
        MealTableInfoModel table = new MealTableInfoModel();
        table.setTableTalvatiaId(tableId);
        table.setTableTalvatiaName(name);
        // The row is saved only after reset, so the stored table carries whatever reset sets;
        // saving goes through the singleton, so freshServerDB must have run first.
        table.reset();
        ServerDBManager.getInstance().saveOrUpdateTableInfo(table);
        return table;
    }

    /**
     * Answers the LAN server's callbacks without a cloud: table syncs fail as a network error,
     * everything else is recorded.
     */
    public static class RecordingCallback extends KDSCallback {
        /**
         * Incremented once per notifySyncOrder call, whatever its argument; tests compare it
         * before and after an operation rather than against a fixed number.
         */
        public int notifySyncCount;
        /**
         * These lists keep every argument in call order and are never cleared, which is why
         * installCallback makes a new instance for each test.
         */
        public final List<MealTableInfoModel> syncedTables = new ArrayList<>();
        public final List<HeavyDishFinishReqData> finishRequests = new ArrayList<>();
        public final List<List<KDSPrintModel>> printed = new ArrayList<>();

        /**
         * Generic so one helper fits every return type below; the status carries the NETWORK_ERROR
         * code and the message "network", and unlike finshDish the success field is not set here.
         */
        private static <T> HttpStatus<T> networkError() {
            return new HttpStatus<>(HttpStatus.NETWORK_ERROR, "network");
        }

        @Override
        public HttpStatus<DeskInfoModel> getSubTableInfo(SubTableInfoReqData requestData) {
            return networkError();
        }

        /**
         * Void hooks such as this one do nothing, so messages, voice prompts, device status, order
         * handling and order pushes leave nothing for tests to check.
         */
        @Override
        public void onMqttOrderChange(String sn) {
        }

        /**
         * Returns a new empty map rather than null, as getReserveModelMap does, so no default
         * counts are given for any table number.
         */
        @Override
        public HashMap<Long, Double> getTableDefProductCountMap(String tableNo) {
            return new HashMap<>();
        }

        @Override
        public Map<String, DeskStateModel> getReserveModelMap() {
            return new HashMap<>();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> onRefundOrderDepositAmt(String billNo, MealOrderInfoModel billModel, List<MealOrderProductModel> billProdList) {
            return networkError();
        }

        /**
         * The table is recorded before the failure is returned, so a test can see which tables the
         * server tried to push even though no push succeeds.
         */
        @Override
        public HttpStatus<MealOrderInfoModel> onSyncTableOrder(MealTableInfoModel tableCode) {
            syncedTables.add(tableCode);
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> onUpdatePaySupportDeposit(OrderPayChangeDepositReqData requestData) {
            return networkError();
        }

        @Override
        public void sendMessageToDCB(KDSNoticeParams kdsNoticeParams) {
        }

        @Override
        public void kdsDeviceConnectStatus(boolean success, boolean fromInit, String model, long vendorId) {
        }

        @Override
        public void playVoice(String content, OrderModel order) {
        }

        @Override
        public void notifySyncOrder(boolean isImmedSync) {
            notifySyncCount++;
        }

        @Override
        public HttpStatus<MealOrderInfoModel> syncGroupCoupon(String accountMchntCd, MealOrderInfoModel orderInfo, boolean isCommit) {
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> syncGroupCoupon(String accountMchntCd, MealOrderInfoModel orderInfo, boolean isCommit, boolean isCheck) {
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> syncGroupCoupon(CouponSyncReqData requestData) {
            return networkError();
        }

        @Override
        public HttpParams getSpParams(boolean isQuery) {
            return new HttpParams();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> heavyOfflineSyncData(MealOrderInfoModel oModel) {
            return networkError();
        }

        /**
         * The list object itself is stored, not a copy, so later changes by the caller show up in
         * printed.
         */
        @Override
        public void sendPrintInfo(List<KDSPrintModel> dataList) {
            printed.add(dataList);
        }

        @Override
        public void orderHandle(String orderNo, String operaId) {
        }

        @Override
        public HttpStatus unionTableAction(HeavyUnionTableReqData requestData) {
            return networkError();
        }

        @Override
        public void onOrderQueryList(List<String> dataList) {
        }

        @Override
        public void pushOrderInfo(PushOrderInfoReqData reqData) {
        }

        @Override
        public HttpStatus<List<GroupPayModel>> couponConsume(GroupCouponCodeReqData groupCouponCodeReq) {
            return networkError();
        }

        @Override
        public HttpStatus<List<GroupPayModel>> couponConsume(GroupCouponCodeReqData.GroupCouponInfoReq groupCouponCodeReq) {
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> couponRefund(GroupRefundCouponReqData requestData) {
            return networkError();
        }

        /**
         * The only HTTP-shaped hook here that answers success: it records the request, builds a
         * status with the SUCCESS code and an empty message, and then sets the success field
         * itself.
         */
        @Override
        public HttpStatus<OrderModel> finshDish(HeavyDishFinishReqData requestData) {
            finishRequests.add(requestData);
            HttpStatus<OrderModel> status = new HttpStatus<>(HttpStatus.SUCCESS, "");
            status.success = true;
            return status;
        }

        @Override
        public HttpStatus<OrderModel> changeOrderState(String orderNo, String statusCheck, String typeEnum) {
            return networkError();
        }

        @Override
        public HttpStatus<OrderModel> changeWeightDishCount(long orderId, String orderNo, long orderProdId, String prodId, double prodWeight, String newProdWeightUnit, String debugTag) {
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> orderMemberChangeWork(OrderMemberChangeReqData requestData) {
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> orderTaxCheckWork(MealOrderInfoModel oModel, OrderConfirmVerityReqData requestData) {
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> confirmOrderPrint(HeavyConfirmPrintReqData requestData) {
            return networkError();
        }

        @Override
        public HttpStatus<MealOrderInfoModel> onAntiCheckouted(TableBaseReqData resetReq) {
            return networkError();
        }

        @Override
        public boolean onRefreshServiceFree(MealOrderInfoModel orderInfo) {
            return false;
        }
    }
}
