/*
 * Builds orderUpdate messages that require an ack from KDS. The constructor is private, so the
 * static factories are the way to create one. They add one item per given order, taking light-meal
 * OrderModel and offline MealOrderInfoModel entries separately or together. putData then writes
 * the items as an orderList array in the JSON that BaseMsg.toJson produces.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单变化通知：KDS 收到后按订单号重新查询订单。
 */
public class KdsOrderMsg extends BaseMsg {
    public static final String MSG_TYPE = "orderUpdate";

    private final List<OrderItem> orderList = new ArrayList<>();

    private KdsOrderMsg() {
        super(MSG_TYPE, TYPE_NEED_ACK);
    }

    public List<OrderItem> getOrderList() {
        return orderList;
    }

    /**
     * 轻餐订单和/或离线重餐订单的变化消息，为 null 的一方不加入
     */
    public static KdsOrderMsg getOrderUpdateMsg(OrderModel order, MealOrderInfoModel mealOrder) {
        KdsOrderMsg msg = new KdsOrderMsg();
        if (order != null) {
            // A light-meal order is always sent with heavy set to false. Its number becomes text
            // by string concatenation.
            msg.orderList.add(new OrderItem("" + order.getOrderNo(), order.getThirdOrderNo(),
                    order.getOrderState(), order.getTableTalvatiaId(), false));
        }
        if (mealOrder != null) {
            // Either argument may be null; if both are, the message has an empty orderList.
            msg.orderList.add(toItem(mealOrder));
        }
        return msg;
    }

    /**
     * 多个离线订单的变化消息
     */
    public static KdsOrderMsg getOrderUpdateMsg(List<MealOrderInfoModel> orders) {
        KdsOrderMsg msg = new KdsOrderMsg();
        if (orders != null) {
            for (MealOrderInfoModel order : orders) {
                // Null entries are skipped, and a null list gives a message with no items.
                if (order != null) {
                    msg.orderList.add(toItem(order));
                }
            }
        }
        return msg;
    }

    private static OrderItem toItem(MealOrderInfoModel order) {
        // Unlike light-meal orders, heavy here comes from the offline order itself.
        return new OrderItem("" + order.getOrderNo(), order.getThirdOrderNo(), order.getOrderState(),
                order.getTableTalvatiaId(), order.isHeavy());
    }

    @Override
    protected void putData(JSONObject json) throws JSONException {
        JSONArray array = new JSONArray();
        for (OrderItem item : orderList) {
            JSONObject object = new JSONObject();
            object.put("orderNo", item.orderNo);
            // Null text fields are written as empty strings, so every item always carries all five
            // keys.
            object.put("thirdOrderNo", item.thirdOrderNo == null ? "" : item.thirdOrderNo);
            object.put("orderState", item.orderState == null ? "" : item.orderState);
            object.put("tableTalvatiaId", item.tableTalvatiaId == null ? "" : item.tableTalvatiaId);
            object.put("heavy", item.heavy);
            array.put(object);
        }
        json.put("orderList", array);
    }

    @Override
    public String toString() {
        // Only the id and the items are shown; type and time are left out.
        return "KdsOrderMsg{msgId=" + getMsgId() + ", orderList=" + orderList + "}";
    }

    /**
     * 消息中的一个订单
     */
    public static class OrderItem {
        public final String orderNo;
        public final String thirdOrderNo;
        public final String orderState;
        public final String tableTalvatiaId;
        public final boolean heavy;

        public OrderItem(String orderNo, String thirdOrderNo, String orderState, String tableTalvatiaId, boolean heavy) {
            this.orderNo = orderNo;
            this.thirdOrderNo = thirdOrderNo;
            this.orderState = orderState;
            this.tableTalvatiaId = tableTalvatiaId;
            this.heavy = heavy;
        }

        @Override
        public String toString() {
            // Shows number, third-party number and state, e.g. an order 1001 with no third-party
            // number and state 2 prints "1001/null/2".
            return orderNo + "/" + thirdOrderNo + "/" + orderState;
        }
    }
}
