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
    /**
     * 分页：从第 startIndex 条起取 pageSize 条（pageSize 为 0 时全部）
     */
    private int startIndex;
    private int pageSize;
    /**
     * 是否包含已上传到线上的订单；false 时只查待上传的
     */
    private boolean withOnline = true;
}
