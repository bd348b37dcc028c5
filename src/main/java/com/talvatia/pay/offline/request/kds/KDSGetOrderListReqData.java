package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.offline.request.BaseReqData;

import java.util.List;

/**
 * KDS 查询订单列表参数
 */
public class KDSGetOrderListReqData extends BaseReqData {
    /**
     * 查询日期 yyyy-MM-dd，为空时查当天
     */
    public String createDate = "";
    /**
     * 只查询这些订单号，为空时查询全部
     */
    public List<String> orderNos;
}
