/*
 * Handles calls from KDS kitchen devices against the till's own orders and its list of connected
 * devices. Connection events update a map from KDS serial to last contact time under the map's own
 * lock. On a first contact or a disconnect they notify the OfflineSyncManager listener on the main
 * thread. Order calls look the order up through SqliteProductManager, change its state,
 * dish-finish flags or weighed quantity, save it and notify OrderManager, then answer with an
 * HttpStatus carrying the order or an error. The remaining methods hand voice calls, print jobs
 * and serving reminders to their managers.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.KdsMakedDishQueueTask;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线服务的 KDS 回调在收银机上的处理（OfflineDataImpl 转给本类）：KDS 在线状态、收银机订单的接单/状态/划菜/称重、
 * 叫号语音、划菜单打印和给点菜宝的上菜提醒。
 */
public class HandleKDSDelegate {
    private static final String TAG = "HandleKDSDelegate";

    /**
     * 在线的 KDS 与其最后一次交互时间
     */
    private final ArrayMap<String, Long> kdsDeviceConTmMap = new ArrayMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HandleKDSDelegate() {
    }

    /**
     * Returns a copy made under the lock, so callers can iterate while KDS events keep changing
     * the map.
     */
    public ArrayMap<String, Long> getKdsDeviceConTmMap() {
        synchronized (kdsDeviceConTmMap) {
            return new ArrayMap<>(kdsDeviceConTmMap);
        }
    }

    /**
     * KDS 上线（或心跳）、下线
     *
     * @param isNew 首次上线
     */
    public void kdsDeviceConnectStatus(boolean isNew, boolean isOnline, final String kdsSn, long lastConnectTm) {
        // The serial is the map key, so events without one are dropped.
        if (TextUtils.isEmpty(kdsSn)) {
            return;
        }
        synchronized (kdsDeviceConTmMap) {
            if (isOnline) {
                kdsDeviceConTmMap.put(kdsSn, lastConnectTm);
            } else {
                kdsDeviceConTmMap.remove(kdsSn);
            }
        }
        // A heartbeat (online but not new) only refreshes the time; a first contact or going
        // offline also logs and tells the listener.
        if (isNew || !isOnline) {
            XLog.i(TAG + " KDS " + kdsSn + (isOnline ? " 上线" : " 下线"));
            // The listener is read once here and its call is posted to the main thread.
            final OfflineSyncManager.OnKDSDeviceConnectListener listener = OfflineSyncManager.getInstance().listener;
            if (listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConnectListener(kdsSn);
                    }
                });
            }
        }
    }

    /**
     * KDS 接单（handleType "01"）
     */
    public void orderHandle(String orderNo, String handleType) {
        OrderModel order = SqliteProductManager.getInstance().findOrder(orderNo);
        if (order == null) {
            XLog.w(TAG + " KDS 接单，订单不存在 " + orderNo);
            return;
        }
        // An empty handle type falls back to "01", as for accepting an order.
        DataManager.getInstance().orderHandle(order, true, TextUtils.isEmpty(handleType) ? "01" : handleType, null);
    }

    /**
     * KDS 改收银机订单的状态（如出餐完成 "05"）：保存、通知界面，完成时叫号
     */
    public HttpStatus<OrderModel> changeOrderState(String orderNo, String orderState, String fromType) {
        OrderModel order = SqliteProductManager.getInstance().findOrder(orderNo);
        if (order == null) {
            return new HttpStatus<>("300006", I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        // A blank state, or the state already stored, is answered as success without saving or
        // notifying, so a repeated KDS call plays no second voice call.
        if (TextUtils.isEmpty(orderState) || orderState.equals(order.getOrderState())) {
            return success(order);
        }
        XLog.i(TAG + " " + fromType + " 修改订单状态 " + orderNo + " " + order.getOrderState() + " -> " + orderState);
        order.setOrderState(orderState);
        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
        OrderManager.getInstance().notifyOrder(order);
        OrderUtils.notifyOrderMessage(order);
        // The meal-code voice call plays only when the new state counts as done by isDoneOrder.
        if (order.isDoneOrder()) {
            playVoice(order.getMealCodeStr(), order);
        }
        return success(order);
    }

    private static HttpStatus<OrderModel> success(OrderModel order) {
        HttpStatus<OrderModel> status = new HttpStatus<>(HttpStatus.SUCCESS, I18nUtils.getString(R.string.success));
        // The success flag is set explicitly besides the code, and the order travels back in obj.
        status.success = true;
        status.obj = order;
        return status;
    }

    /**
     * 叫号：有订单时按订单，否则按取餐码
     */
    public void playVoice(String mealCode, OrderModel order) {
        // A given order takes priority over the meal code; with neither, nothing plays.
        if (order != null) {
            VoiceSpeaker.getInstance().orderDoneSpeaker(order);
        } else if (!TextUtils.isEmpty(mealCode)) {
            VoiceSpeaker.getInstance().orderDoneSpeaker(mealCode);
        }
    }

    /**
     * 有预订的桌台的状态（桌台号 -> 状态）
     */
    public Map<String, DeskStateModel> getReserveModelMap() {
        Map<String, DeskStateModel> map = new HashMap<>();
        // Only tables with at least one reservation go into the map, keyed by table id.
        for (MealTableInfoModel table : ServerDBManager.getInstance().findMealTableList()) {
            List<?> reserves = DeskStateManager.getInstance().getReserveTableList(table.getTableTalvatiaId());
            if (reserves != null && !reserves.isEmpty()) {
                map.put(table.getTableTalvatiaId(), DeskStateManager.getInstance().getDeskStateModel(table.getTableTalvatiaId()));
            }
        }
        return map;
    }

    public HttpStatus<OrderModel> finshDish(HeavyDishFinishReqData reqData) {
        return changeDishFinish(reqData, true);
    }

    public HttpStatus<OrderModel> cancelFinshDish(HeavyDishFinishReqData reqData) {
        return changeDishFinish(reqData, false);
    }

    /**
     * 收银机订单的菜品划完/取消划完
     */
    private HttpStatus<OrderModel> changeDishFinish(HeavyDishFinishReqData reqData, boolean finish) {
        OrderModel order = findOrder(reqData.getOrderNo(), reqData.getThirdOrderNo());
        if (order == null) {
            return new HttpStatus<>("300006", I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        order.parseWithJSON(false);
        boolean changed = false;
        if (order.getDetailList() != null) {
            for (OrderProductModel product : order.getDetailList()) {
                // Every matching dish is flagged, not just the first. The order is saved and
                // notified only if something matched, but success is returned even when no dish
                // matched.
                if (matches(product, reqData.getFinishThirdDetailList(), reqData.getFinishDetailList())) {
                    product.setDishHasFinish(finish ? "1" : "0");
                    changed = true;
                }
            }
        }
        if (changed) {
            SqliteProductManager.getInstance().saveOrUpdateOrder(order);
            OrderManager.getInstance().notifyOrder(order);
        }
        return success(order);
    }

    private static boolean matches(OrderProductModel product, List<String> thirdDetailList, List<Long> detailList) {
        // A dish matches by a non-empty third-party detail number or by a positive detail number,
        // so a dish with detailNo 0 never matches, even if the list holds 0.
        if (thirdDetailList != null && !TextUtils.isEmpty(product.getThirdDetailNo()) && thirdDetailList.contains(product.getThirdDetailNo())) {
            return true;
        }
        return detailList != null && product.getDetailNo() > 0 && detailList.contains(product.getDetailNo());
    }

    private static OrderModel findOrder(long orderNo, String thirdOrderNo) {
        // An orderNo of 0 or below skips the local lookup and goes straight to thirdOrderNo; a
        // positive number is looked up as its string form.
        OrderModel order = orderNo > 0 ? SqliteProductManager.getInstance().findOrder("" + orderNo) : null;
        if (order == null && !TextUtils.isEmpty(thirdOrderNo)) {
            order = SqliteProductManager.getInstance().findOrder(thirdOrderNo);
        }
        return order;
    }

    /**
     * 称重菜品的重量变化：改收银机订单的菜品数量（并确认称重）
     */
    public HttpStatus<OrderModel> changeWeightDishCount(long orderNo, String thirdOrderNo, long detailNo, String thirdDetailNo,
                                                       double weight, String weightUnit, String debugTag) {
        OrderModel order = findOrder(orderNo, thirdOrderNo);
        if (order == null) {
            return new HttpStatus<>("300006", I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        order.parseWithJSON(false);
        OrderProductModel target = null;
        if (order.getDetailList() != null) {
            for (OrderProductModel product : order.getDetailList()) {
                // Unlike changeDishFinish, only the first matching dish is changed.
                if ((!TextUtils.isEmpty(thirdDetailNo) && thirdDetailNo.equals(product.getThirdDetailNo()))
                        || (detailNo > 0 && detailNo == product.getDetailNo())) {
                    target = product;
                    break;
                }
            }
        }
        if (target == null) {
            return new HttpStatus<>("-100000", I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
        }
        XLog.i(TAG + " " + debugTag + " 称重改量 " + order.getActionId() + " " + target.getGoodsName() + " " + target.getGoodsNumber() + " -> " + weight);
        // The weight replaces the quantity outright, e.g. a count of 1 becomes 0.85 when 0.85 is
        // sent, and the dish is marked as weighed; the unit stays unchanged when weightUnit is
        // empty.
        target.setGoodsNumber(weight);
        target.setWeighConfirm(true);
        if (!TextUtils.isEmpty(weightUnit)) {
            target.setStockZhUnit(weightUnit);
        }
        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
        OrderManager.getInstance().notifyOrder(order);
        return success(order);
    }

    /**
     * KDS 调用后台服务所需的门店参数
     */
    public HttpParams getSpParams(boolean isRefresh) {
        // Without a logged-in user the shop id is empty; isRefresh is not used.
        String shopId = LoginCtrl.getInstance().isLogin() ? LoginCtrl.getInstance().getUserModel().getShopId() : "";
        return HttpUtils.getSpHttpParams(shopId);
    }

    /**
     * 上菜提醒发给点菜宝：作为订单变化消息由各终端轮询取走
     */
    public void sendMessageToDCB(KDSNoticeParams noticeParams) {
        if (noticeParams == null) {
            return;
        }
        OrderUtils.notifyKdsNotice(noticeParams);
    }

    /**
     * 打印 KDS 划菜单
     */
    public void sendPrintInfo(List<KDSPrintModel> printModels) {
        // Null or empty lists are dropped, so no empty print task is queued.
        if (printModels == null || printModels.isEmpty()) {
            return;
        }
        PrintManager.getInstance().addTask(new KdsMakedDishQueueTask(printModels));
    }

    /**
     * 划菜单数据的 JSON（KDS 自带打印机打印）
     */
    public String buildDishPrintJson(List<KDSPrintModel> printModels) {
        return ObjectJsonMapper.toJson(printModels);
    }
}
