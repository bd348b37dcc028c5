package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live state of the shop's tables as the table map shows it: the tables and areas last
 * loaded, per table a DeskStateModel (summary of its order, what is left to pay, eating time,
 * reservations), and the orders of the tables fetched lately. Table states come from the cloud, or
 * from the LAN host when the till works in LAN mode; the screens load the tables from the local
 * database and hand them in through updateDeskList.
 */
public class DeskStateManager {
    private static final String TAG = "DeskStateManager";
    /**
     * The scene of the dining tables (the desk lists filter by it; light-meal tables use another).
     */
    private static final int SCENE_TYPE_DESK = 1;
    private static DeskStateManager instance = new DeskStateManager();

    public static DeskStateManager getInstance() {
        return instance;
    }

    private DeskStateManager() {
    }

    private final Map<String, DeskInfoModel> deskMap = new ConcurrentHashMap<>();
    private final Map<Long, DeskAreaModel> areaMap = new ConcurrentHashMap<>();
    private final Map<String, DeskStateModel> stateMap = new ConcurrentHashMap<>();
    /**
     * termId -> the order (orderKey) its DeskStateModel describes.
     */
    private final Map<String, String> stateOrderMap = new ConcurrentHashMap<>();
    /**
     * actionId (serial number or order number) -> order.
     */
    private final Map<String, OrderModel> tempOrderMap = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public int getSceneType() {
        return SCENE_TYPE_DESK;
    }

    /**
     * The areas just loaded (the "all areas" entry, id 0, is not kept).
     */
    public void refreshDeskTypeList(List<DeskAreaModel> list) {
        areaMap.clear();
        if (list == null) {
            return;
        }
        for (DeskAreaModel area : list) {
            if (area != null && area.getAreaId() > 0) {
                areaMap.put(area.getAreaId(), area);
            }
        }
    }

    /**
     * The tables just loaded. A table that is free, or now carries another order than its state
     * describes, starts a fresh state (its reservations are kept); the eating end time is taken
     * from the table. Synchronized with updateOrderModel: an order fetched on a worker thread
     * redraws the table as last handed in, never one it replaced.
     */
    public synchronized void updateDeskList(List<DeskInfoModel> list) {
        if (list == null) {
            return;
        }
        for (DeskInfoModel desk : list) {
            if (desk == null || TextUtils.isEmpty(desk.getTermId())) {
                continue;
            }
            deskMap.put(desk.getTermId(), desk);
            DeskStateModel stateModel = getDeskStateModel(desk.getTermId());
            String stateOrder = stateOrderMap.get(desk.getTermId());
            if (desk.isFreeStatus() || (stateOrder != null && !stateOrder.equals(orderKey(desk.getThirdOrderNo(), desk.getOrderNo())))) {
                resetState(desk.getTermId(), stateModel);
                stateModel = getDeskStateModel(desk.getTermId());
            }
            stateModel.endEatTime = desk.isFreeStatus() ? 0 : desk.getEatEndTime();
        }
    }

    /**
     * The key of a table's order: its serial number, else its order number (tables and orders both
     * carry both).
     */
    private static String orderKey(String thirdOrderNo, long orderNo) {
        return !TextUtils.isEmpty(thirdOrderNo) ? thirdOrderNo : String.valueOf(orderNo);
    }

    private void resetState(String termId, DeskStateModel stateModel) {
        DeskStateModel fresh = new DeskStateModel();
        fresh.reserveList = stateModel.reserveList;
        fresh.endEatTime = stateModel.endEatTime;
        stateMap.put(termId, fresh);
        stateOrderMap.remove(termId);
    }

    /**
     * The table termId as last loaded, else from the local database; null if unknown.
     */
    public DeskInfoModel getDeskInfoModel(String termId) {
        if (TextUtils.isEmpty(termId)) {
            return null;
        }
        DeskInfoModel model = deskMap.get(termId);
        if (model == null) {
            model = SqliteProductManager.getInstance().findDeskInfo(termId);
            if (model != null) {
                deskMap.put(termId, model);
            }
        }
        return model;
    }

    /**
     * The area of table termId (a split table's own area); null if unknown.
     */
    public DeskAreaModel getAreaModel(String termId) {
        DeskInfoModel desk = getDeskInfoModel(termId);
        if (desk == null) {
            return null;
        }
        DeskAreaModel area = areaMap.get(desk.getAreaId());
        if (area == null) {
            area = SqliteProductManager.getInstance().findDeskArea(desk.getAreaId());
            if (area != null) {
                areaMap.put(area.getAreaId(), area);
            }
        }
        return area;
    }

    /**
     * The state of table termId, created on first use (never null; an empty id gets a state that
     * is not kept).
     */
    public DeskStateModel getDeskStateModel(String termId) {
        if (TextUtils.isEmpty(termId)) {
            return new DeskStateModel();
        }
        DeskStateModel model = stateMap.get(termId);
        if (model == null) {
            model = new DeskStateModel();
            stateMap.put(termId, model);
        }
        return model;
    }

    /**
     * All tables of the scene, loaded from the local database if none were handed in yet. May run
     * on a worker thread.
     */
    public List<DeskInfoModel> getTableList() {
        if (deskMap.isEmpty()) {
            List<DeskInfoModel> list = SqliteProductManager.getInstance().findDeskInfoList(true, 0, null, null, getSceneType());
            updateDeskList(list);
        }
        return new ArrayList<>(deskMap.values());
    }

    /**
     * The table order with this serial (or order) number: the last one fetched, else the local
     * copy; null without one.
     */
    public OrderModel getTempOrder(String thirdOrderNo) {
        if (TextUtils.isEmpty(thirdOrderNo)) {
            return null;
        }
        OrderModel orderModel = tempOrderMap.get(thirdOrderNo);
        if (orderModel == null) {
            orderModel = SqliteProductManager.getInstance().findOrder(thirdOrderNo);
        }
        return orderModel;
    }

    public void saveTempOrder(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
            tempOrderMap.put(orderModel.getThirdOrderNo(), orderModel);
        }
        if (orderModel.getOrderNo() > 0) {
            tempOrderMap.put(orderModel.getOrderNoStr(), orderModel);
        }
    }

    /**
     * A table order changed: keeps it and refreshes its table's summary. What is left to pay is
     * taken from the order once it carries amounts or payments (0 once it is paid); the checkout
     * panel sets the exact figure after its calculation. The table takes the order's amount (kept
     * in the local tables too, with the table's own figures) and its row is told to redraw.
     */
    public synchronized void updateOrderModel(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        saveTempOrder(orderModel);
        String termId = orderModel.getTableTalvatiaId();
        if (TextUtils.isEmpty(termId)) {
            return;
        }
        DeskStateModel stateModel = getDeskStateModel(termId);
        String key = orderKey(orderModel.getThirdOrderNo(), orderModel.getOrderNo());
        String stateOrder = stateOrderMap.get(termId);
        if (stateOrder != null && !stateOrder.equals(key)) {
            resetState(termId, stateModel);
            stateModel = getDeskStateModel(termId);
        }
        stateOrderMap.put(termId, key);
        stateModel.updateOrderModel(orderModel);
        if (!orderModel.isCanPay()) {
            stateModel.waitPayAmt = 0;
        } else if (orderModel.getOrderDisAmt() > 0 || orderModel.getMultiTotalPayAmt() > 0) {
            stateModel.waitPayAmt = orderModel.getWaitPayAmt();
        }
        DeskInfoModel desk = deskMap.get(termId);
        if (desk != null) {
            desk.setOrderAmt(orderModel.displayPayAmt());
            DeskInfoModel own = SqliteProductManager.getInstance().findDeskInfo(termId);
            if (own != null) {
                own.setOrderAmt(desk.getOrderAmt());
                SqliteProductManager.getInstance().saveOrUpdateDeskInfoList(Collections.singletonList(own));
            }
            EventBusHelp.post(new ModelMessage<>(MessageType.DESK_UPDATE_INFO, desk));
        }
    }

    /**
     * Everything ordered is confirmed, weighed and (mini-program dishes) paid, and nothing is left
     * to pay. A joined table other than the main one answers for its main table.
     */
    public boolean isPayDone(DeskInfoModel info) {
        if (info == null) {
            return false;
        }
        DeskInfoModel infoModel = info;
        if (info.isUnionTable() && !info.isMainUnionTable()) {
            DeskInfoModel main = getDeskInfoModel(info.getMainTermId());
            if (main != null) {
                infoModel = main;
            }
        }
        DeskStateModel stateModel = getDeskStateModel(infoModel.getTermId());
        return !stateModel.firstLoad && stateModel.detailListSize > 0 && !stateModel.hasNotConfirm
                && stateModel.noWeightCount == 0 && stateModel.wxNotPayCount == 0
                && stateModel.waitPayAmt != -9999999L && stateModel.waitPayAmt <= 0L;
    }

    /**
     * The minimum charge (fen) of table termId: its area's; a split table takes its parent's.
     */
    public long getMinPayAmt(String termId) {
        DeskInfoModel desk = getDeskInfoModel(termId);
        if (desk != null && desk.isChildDeskModel()) {
            termId = desk.getParentTermId();
        }
        DeskAreaModel area = getAreaModel(termId);
        return area == null ? 0 : Math.max(0, area.getMinCostAmt());
    }

    /**
     * What the order lacks to reach its table's minimum charge (fen, 0 when reached or none): the
     * minimum less the goods lines still on the order (fee, tip, surcharge, deposit and
     * minimum-charge lines do not count).
     */
    public long getMinPayDetailInfo(MealOrderInfoModel orderModel) {
        if (orderModel == null) {
            return 0;
        }
        long minPayAmt = getMinPayAmt(orderModel.getTableTalvatiaId());
        if (minPayAmt <= 0) {
            return 0;
        }
        long productAmt = 0;
        if (orderModel.getDetailList() != null) {
            for (MealOrderProductModel product : orderModel.getDetailList()) {
                if (product.isDelete() || product.isMinFeeProduct() || product.isServiceFeeProduct()
                        || product.isTaxFeeProduct() || product.isTaxNewFeeProduct() || product.isServiceTip()
                        || product.isSurchargeProduct() || product.isDepositProduct()) {
                    continue;
                }
                productAmt += product.getTotalCashierAmt();
            }
        }
        return Math.max(0, minPayAmt - productAmt);
    }

    /**
     * The open (waiting or confirmed) reservations of table termId, soonest first.
     */
    public List<DeskReserveModel> getReserveTableList(String termId) {
        return new ArrayList<>(getDeskStateModel(termId).reserveList);
    }

    /**
     * Today's reservations (DataManager.getTodayReserveList hands them in on its HTTP thread, the
     * reservation list on the main thread, so the two are synchronized): each open one ("00"
     * waiting, "01" confirmed) goes to every table it books, sorted by time.
     */
    public synchronized void setReserveList(List<DeskReserveModel> list) {
        for (DeskStateModel stateModel : stateMap.values()) {
            stateModel.reserveList = new ArrayList<>();
        }
        if (list != null) {
            for (DeskReserveModel reserve : list) {
                if (!"00".equals(reserve.getReserveState()) && !"01".equals(reserve.getReserveState())) {
                    continue;
                }
                List<String> tableIds = new ArrayList<>();
                if (reserve.getReserveTables() != null) {
                    for (DeskReserveModel.DeskReserveTableModel table : reserve.getReserveTables()) {
                        if (!TextUtils.isEmpty(table.getTableId()) && !tableIds.contains(table.getTableId())) {
                            tableIds.add(table.getTableId());
                        }
                    }
                }
                if (!TextUtils.isEmpty(reserve.getTableId()) && !tableIds.contains(reserve.getTableId())) {
                    tableIds.add(reserve.getTableId());
                }
                for (String tableId : tableIds) {
                    getDeskStateModel(tableId).reserveList.add(reserve);
                }
            }
        }
        Comparator<DeskReserveModel> byTime = new Comparator<DeskReserveModel>() {
            @Override
            public int compare(DeskReserveModel o1, DeskReserveModel o2) {
                String t1 = o1.getReserveTime() == null ? "" : o1.getReserveTime();
                String t2 = o2.getReserveTime() == null ? "" : o2.getReserveTime();
                return t1.compareTo(t2);
            }
        };
        for (DeskStateModel stateModel : stateMap.values()) {
            Collections.sort(stateModel.reserveList, byTime);
        }
        EventBusHelp.post(new BaseMessage(MessageType.REFRESH_RESERVE_COUNT));
    }

    /**
     * Reloads every table's state from the cloud (or the LAN host in LAN mode), then tells the
     * table map to reload (DESK_LOAD_ALL).
     */
    public void refreshAllDesk(boolean showDialog, boolean showToast) {
        if (showDialog) {
            ActivityManager.getInstance().showDialog();
        }
        final boolean offline = OfflineUtils.useOffline();
        new Thread(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                HttpStatus status;
                try {
                    status = DataManager.getInstance().saasDeskState(offline, null);
                    if (status.success && status.obj instanceof List) {
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfoList((List<DeskInfoModel>) status.obj);
                    }
                } catch (Exception e) {
                    XLog.e(TAG + " 刷新桌台状态失败", e);
                    status = new HttpStatus("-1", e.getMessage());
                }
                final HttpStatus result = status;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDeskStateLoaded(result, showDialog, showToast);
                    }
                });
            }
        }, "refreshAllDesk").start();
    }

    @SuppressWarnings("unchecked")
    private void onDeskStateLoaded(HttpStatus status, boolean showDialog, boolean showToast) {
        if (showDialog) {
            ActivityManager.getInstance().dismissDialog();
        }
        if (status.success && status.obj instanceof List) {
            updateDeskList((List<DeskInfoModel>) status.obj);
            EventBusHelp.post(new BaseMessage(MessageType.DESK_LOAD_ALL));
            if (showToast) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tong_bu_zhuo_tai_shu_ju_cheng_gong_i));
            }
        } else {
            XLog.e(TAG + " 刷新桌台状态失败 " + status.msg);
            if (showToast) {
                AppInfoUtils.toast(status.msg);
            }
        }
    }

    /**
     * After login in a table-service shop: in LAN mode the table orders are synced between the
     * cloud and the LAN host (OfflineSyncManager), otherwise the table states are reloaded. The
     * callback follows (success unless the LAN sync failed); other shops get it at once.
     */
    public void syncDeskStateToOffline(boolean isLogin, Callback<Object> callback) {
        if (!LoginCtrl.getInstance().isLogin() || !LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            if (callback != null) {
                callback.onCallback(true, "", null);
            }
            return;
        }
        if (OfflineUtils.isEnableOffline()) {
            OfflineSyncManager.getInstance().heavyOrderToOfflineServer(new OnSyncProductListener() {
                @Override
                public void onSyncProductStart() {
                    XLog.d(TAG + " 开始同步桌台到离线主机 isLogin=" + isLogin);
                }

                @Override
                public void onSyncProductProgress(int progress, String title, String msg) {
                }

                @Override
                public void onSyncProductEnd(boolean success, String msg) {
                    XLog.d(TAG + " 同步桌台到离线主机结束 success=" + success + " " + msg);
                    refreshAllDesk(false, false);
                    if (callback != null) {
                        callback.onCallback(success, msg, null);
                    }
                }
            });
            return;
        }
        refreshAllDesk(false, false);
        if (callback != null) {
            callback.onCallback(true, "", null);
        }
    }
}
