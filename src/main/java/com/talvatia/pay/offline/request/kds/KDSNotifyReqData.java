package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.offline.request.QueryOrderInfoReqData;

/**
 * KDS 通知主机订单有变化（订单号、第三方订单号、订单状态）
 */
public class KDSNotifyReqData extends QueryOrderInfoReqData {
}
