package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the till's view of orders current: order numbers announced by MQTT, the LAN host or the
 * sync are queued and fetched one by one from the cloud on a worker thread (the order the
 * checkout panel shows goes first), stored locally and announced (OrderStatusMessage). Also holds
 * the recently fetched orders, the last paid order and the print choices made at payment.
 */
public class OrderManager {
    private static final String TAG = "OrderManager";
    private static final int MAX_CACHE = 50;
    private static OrderManager instance = new OrderManager();

    public static OrderManager getInstance() {
        return instance;
    }

    private OrderManager() {
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Orders waiting to be fetched, by order number; a number queued twice is fetched once.
     */
    private final LinkedList<MqttOrderModel> queue = new LinkedList<>();
    /**
     * Queued numbers that are LAN-host serial numbers (orders not in the cloud yet).
     */
    private final Set<String> lanOrderNos = new HashSet<>();
    private boolean running;
    /**
     * Set by pushThirdOrders after login; before that numbers are only queued.
     */
    private boolean started;
    private String listenerOrderNo = "";
    private String listenerThirdOrderNo = "";
    private OrderModel lastPayOrder;

    private final Map<Long, OrderModel> tempOrderMap = new LinkedHashMap<Long, OrderModel>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, OrderModel> eldest) {
            return size() > MAX_CACHE;
        }
    };
    /**
     * actionId -> {printInvoice, printTicket} as chosen when the order was paid.
     */
    private final Map<String, boolean[]> printStateMap = new LinkedHashMap<String, boolean[]>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, boolean[]> eldest) {
            return size() > MAX_CACHE;
        }
    };

    public void insertOrderNo(String orderNo) {
        insertOrderNo(orderNo, "", "");
    }

    /**
     * Queues orderNo for fetching. mqttId: the message to acknowledge with it ("" or a marker such
     * as "-99" when it did not come from MQTT); orderStatus: the state the announcer saw.
     */
    public void insertOrderNo(String orderNo, String mqttId, String orderStatus) {
        if (TextUtils.isEmpty(orderNo) || "0".equals(orderNo)) {
            return;
        }
        MqttOrderModel model = new MqttOrderModel(orderNo, mqttId);
        if (!TextUtils.isEmpty(orderStatus)) {
            model.orderStatus = orderStatus;
        }
        addQueue(model);
    }

    public void insertOrderNos(List<String> list) {
        if (list == null) {
            return;
        }
        for (String orderNo : list) {
            insertOrderNo(orderNo);
        }
    }

    /**
     * Order messages collected by the MQTT make-up and the LAN host (keys orderNo, thirdOrderNo,
     * orderState, isMealOrder, mealCode, channelType, mqttId).
     */
    public void handlerList(List<JSONObject> list) {
        if (list == null) {
            return;
        }
        for (JSONObject json : list) {
            if ("kdsNotice".equals(json.optString("toObject"))) {
                // A serving notice of the KDS for the handhelds, not an order.
                continue;
            }
            String orderNo = json.optString("orderNo");
            if (TextUtils.isEmpty(orderNo) || "0".equals(orderNo)) {
                // An order of the LAN host not yet in the cloud: known by its serial number only.
                orderNo = json.optString("thirdOrderNo");
                if (TextUtils.isEmpty(orderNo)) {
                    continue;
                }
                synchronized (queue) {
                    lanOrderNos.add(orderNo);
                }
            }
            MqttOrderModel model = new MqttOrderModel(orderNo, json.optString("mqttId"));
            model.orderStatus = json.optString("orderState", json.optString("orderStatus"));
            model.isMealOrder = json.optString("isMealOrder");
            model.mealCode = json.optString("mealCode");
            if (!TextUtils.isEmpty(json.optString("channelType"))) {
                model.channelType = json.optString("channelType");
            }
            addQueue(model);
        }
    }

    /**
     * Starts fetching the queued orders (called once the till is logged in and synced).
     */
    public void pushThirdOrders() {
        synchronized (queue) {
            started = true;
        }
        workNext();
    }

    private void addQueue(MqttOrderModel model) {
        synchronized (queue) {
            for (MqttOrderModel queued : queue) {
                if (TextUtils.equals(queued.orderNo, model.orderNo)) {
                    for (String id : model.mqttIdList) {
                        if (!queued.mqttIdList.contains(id)) {
                            queued.mqttIdList.add(id);
                        }
                    }
                    if (!TextUtils.isEmpty(model.orderStatus)) {
                        queued.orderStatus = model.orderStatus;
                    }
                    return;
                }
            }
            if (isListenerOrder(model.orderNo)) {
                queue.addFirst(model);
            } else {
                queue.add(model);
            }
        }
        workNext();
    }

    private void workNext() {
        final MqttOrderModel model;
        synchronized (queue) {
            if (!started || running || queue.isEmpty()) {
                return;
            }
            running = true;
            model = queue.removeFirst();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchOrder(model);
                } catch (Exception e) {
                    XLog.e(TAG + " 获取订单失败 " + model, e);
                }
                synchronized (queue) {
                    running = false;
                }
                workNext();
            }
        });
    }

    private void fetchOrder(MqttOrderModel model) {
        boolean lanOrder;
        synchronized (queue) {
            lanOrder = lanOrderNos.remove(model.orderNo);
        }
        HttpStatus status = lanOrder ? DataManager.getInstance().getOfflineOrderInfo(model.orderNo)
                : DataManager.getInstance().getOrderInfo(model);
        if (!status.success || !(status.obj instanceof OrderModel)) {
            XLog.d(TAG + " 订单查询失败 " + model + " " + status.msg);
            return;
        }
        OrderModel orderModel = (OrderModel) status.obj;
        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
        if (orderModel.isHeavyOrder()) {
            DeskStateManager.getInstance().updateOrderModel(orderModel);
        }
        notifyOrder(orderModel);
        if (OrderModel.STATE_WAIT_ACCEPT.equals(orderModel.getOrderState()) && SSAppConfig.getGeneralConfig().isAutoGetOrder()) {
            autoGetOrder(orderModel);
        }
    }

    /**
     * Accepts an online order waiting for the shop by itself; it stays noted until the cloud took it
     * (MqttMakeupManager tries again).
     */
    private void autoGetOrder(OrderModel orderModel) {
        SqliteProductManager.getInstance().saveOrderAutoGet(orderModel.getOrderNo());
        DataManager.getInstance().orderHandle(orderModel, true, "01", new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success || !(status.obj instanceof OrderModel)) {
                    XLog.w(TAG + " 自动接单失败 " + orderModel.getOrderNo() + " " + status.msg);
                    return;
                }
                notifyOrder((OrderModel) status.obj);
                VoiceSpeaker.getInstance().newAutoGetOrder((OrderModel) status.obj);
            }
        });
    }

    private boolean isListenerOrder(String orderNo) {
        return !TextUtils.isEmpty(orderNo)
                && (orderNo.equals(listenerOrderNo) || orderNo.equals(listenerThirdOrderNo));
    }

    /**
     * The order shown in the checkout panel; its updates are fetched before the others.
     */
    public void setListenerOrderId(String orderNo, String thirdOrderNo) {
        this.listenerOrderNo = orderNo == null ? "" : orderNo;
        this.listenerThirdOrderNo = thirdOrderNo == null ? "" : thirdOrderNo;
    }

    /**
     * Announces a changed order to the screens.
     */
    public void notifyOrder(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        putTempOrder(orderModel);
        EventBusHelp.post(new OrderStatusMessage(orderModel));
    }

    /**
     * The till's checkout of orderModel has ended: a paid order becomes the last paid order (the till's last sale).
     */
    public void setLastPayOrder(OrderModel orderModel) {
        if (isPaidOrder(orderModel)) {
            lastPayOrder = orderModel;
            EventBusHelp.post(new BaseMessage(MessageType.LAST_ORDER_CHANGE));
        }
    }

    private boolean isPaidOrder(OrderModel orderModel) {
        return OrderModel.STATE_PAID.equals(orderModel.getOrderState())
                || OrderModel.STATE_DONE.equals(orderModel.getOrderState())
                || OrderModel.STATE_WAIT_ACCEPT.equals(orderModel.getOrderState());
    }

    /**
     * An order made offline that the sync has just stored in the cloud.
     */
    public void saveOfflineOrder(OrderModel orderModel) {
        notifyOrder(orderModel);
    }

    public synchronized void putTempOrder(OrderModel orderModel) {
        if (orderModel == null || orderModel.getOrderNo() <= 0) {
            return;
        }
        tempOrderMap.put(orderModel.getOrderNo(), orderModel);
    }

    public synchronized boolean hasTempOrder(long orderNo) {
        return tempOrderMap.containsKey(orderNo);
    }

    public OrderModel getLastPayOrder() {
        return lastPayOrder;
    }

    /**
     * "上一单：<paid> 实收：<received> 找零：<change>" for the cashier screen; "" before the first
     * paid order.
     */
    public String getLastOrderInfoStr() {
        OrderModel orderModel = lastPayOrder;
        if (orderModel == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(I18nUtils.getString(R.string.shang_yi_dan_b)).append(StringHelp.formatSymbolMoneyFen(orderModel.getPayAmt()));
        if (orderModel.getCashReceivedAmt() > 0) {
            builder.append("  ").append(I18nUtils.getString(R.string.shi_shou_b)).append(StringHelp.formatSymbolMoneyFen(orderModel.getCashReceivedAmt()));
            builder.append("  ").append(I18nUtils.getString(R.string.zhao_ling_b)).append(StringHelp.formatSymbolMoneyFen(orderModel.getChangeAmt()));
        }
        return builder.toString();
    }

    /**
     * Remembers whether the invoice QR code and the ticket were chosen at payment.
     */
    public synchronized void saveOrderPrintState(OrderModel orderModel, boolean printInvoice, boolean printTicket) {
        if (orderModel == null || TextUtils.isEmpty(orderModel.getActionId())) {
            return;
        }
        printStateMap.put(orderModel.getActionId(), new boolean[]{printInvoice, printTicket});
    }

    /**
     * The invoice QR code goes on the receipt unless the cashier unticked it when paying.
     */
    public synchronized boolean isPrintInvoice(String actionId) {
        boolean[] state = printStateMap.get(actionId);
        return state == null || state[0];
    }

    /**
     * The receipt prints only when the cashier ticked the box when paying.
     */
    public synchronized boolean isPrintTicket(String actionId) {
        boolean[] state = printStateMap.get(actionId);
        return state != null && state[1];
    }
}
