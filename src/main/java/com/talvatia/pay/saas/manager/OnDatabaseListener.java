package com.talvatia.pay.saas.manager;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import java.util.List;

/**
 * 本地数据库（SqliteProductManager 与离线主机的 ServerDBManager）的变化通知，OfflineServerManager 据此推送 KDS。
 */
public interface OnDatabaseListener {
    /**
     * 收银机（轻餐）订单保存或变化
     */
    void onOrderUpdate(OrderModel order);

    /**
     * 离线主机订单保存或变化
     */
    void onOrderUpdate(MealOrderInfoModel order);

    /**
     * 多个离线主机订单变化
     */
    void onOrderUpdate(List<MealOrderInfoModel> orders);

    /**
     * 打印记录状态变化
     */
    void onPrintRecordUpdate(String orderNo, String printNo, int status);

    /**
     * 需要查询详情的订单号
     */
    void onOrderQueryList(List<String> orderNos);
}
