package com.talvatia.pay.offline.request;

import com.talvatia.pay.server.model.MealOrderInfoModel;

/**
 * @Description: 订单信息同步后台接口参数
 */
public class OrderSyncInfoReqData
        extends MealOrderInfoModel {
}
