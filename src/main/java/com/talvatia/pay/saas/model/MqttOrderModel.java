/*
 * Bundles an order number with the MQTT message ids that refer to it, plus flags that steer how a
 * received order is queried, saved and synced. Every constructor sets needSendOrderCrtTm to true.
 * The other flags keep their field defaults unless a caller assigns them directly, since the
 * fields are public. mqttIdList always starts as a new empty list and is filled only by copying,
 * so later changes to a caller's list do not reach it.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * mqtt 消息实体封装
 *
 */
public class MqttOrderModel extends BaseModel {
    public String orderNo;//订单号（外卖或堂食）
    public String orderStatus = "";//订单状态
    public String mealCode = "";//取餐号
    public String isMealOrder = ""; //是否是外卖单
    /**
     * Defaults to "01" rather than an empty string, unlike the other string fields.
     */
    public String channelType = "01"; //渠道类型
    public String termId = ""; //终端号
    public String thirdPtOrderBatchType = null;

    public List<String> mqttIdList = new ArrayList<>(5);

    public OrderModel queryOrderModel;
    public com.talvatia.pay.saas.jarmodel.OrderTicketModel pendingPHTicketInfo;
    public boolean queryOrderDis = false;
    public boolean queryOrderPayData = false;
    public boolean needSendOrderCrtTm;
    /**
     * 订单来源
     */
    public int fromType = 1;

    public boolean saveData=true;
    public boolean updateTableCartList=false;

    public boolean isUpdateMealCode = true;
    public boolean needCheckSync=false;

    public boolean saveNoCheck = false;

    public MqttOrderModel(String orderNo) {
        this.orderNo = orderNo;
        needSendOrderCrtTm = true;
    }

    public MqttOrderModel() {
        needSendOrderCrtTm = true;
    }

    public MqttOrderModel(int fromType) {
        needSendOrderCrtTm = true;
        this.fromType = fromType;
    }

    /**
     * A null or empty mqttId is skipped, so this path adds no blank ids.
     */
    public MqttOrderModel(String orderNo, String mqttId) {
        this.orderNo = orderNo;
        if (!TextUtils.isEmpty(mqttId)) {
            mqttIdList.add(mqttId);
        }
        needSendOrderCrtTm = true;
    }

    /**
     * A null list leaves mqttIdList empty. Otherwise its elements are copied in, including any
     * null entries.
     */
    public MqttOrderModel(String orderNo, List<String> mqttIdList) {
        this.orderNo = orderNo;
        if (mqttIdList != null) {
            this.mqttIdList.addAll(mqttIdList);
        }
        needSendOrderCrtTm = true;
    }

    public void setSaveNoCheck(boolean saveNoCheck) {
        this.saveNoCheck = saveNoCheck;
    }

    /**
     * Leaves out mealCode, fromType and all the query, save and sync flags.
     */
    @Override
    public String toString() {
        return "MqttOrderModel{" +
                "orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", isMealOrder='" + isMealOrder + '\'' +
                ", channelType='" + channelType + '\'' +
                ", termId='" + termId + '\'' +
                ", mqttIdList=" + mqttIdList +
                '}';
    }
}
