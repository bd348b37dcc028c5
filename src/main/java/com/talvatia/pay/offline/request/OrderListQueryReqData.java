package com.talvatia.pay.offline.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单列表查询接口参数
 */
@Getter
@Setter
public class OrderListQueryReqData extends BaseReqData {
    /**
     * 查询日期 yyyy-MM-dd
     */
    private String createDate = "";
    private String orderState = "";
    private List<String> orderNoList;
}
