package com.talvatia.pay.saas.db.params;

import java.util.List;

/**
 * 订单列表查询条件，用于服务端查询及本地（脱网）订单库查询。Pages start at 1; empty filters are not
 * applied.
 */
public class OrderQueryParams {

    // 页码，从1开始
    public int pageIndex = 1;
    // 每页条数
    public int pageSize = 20;

    // 订单号
    public String orderNo;
    // 订单号列表
    public List<String> orderNoList;
    // 订单类型
    public String orderType;
    // 支付方式
    public String payType;
    // 挂账备注
    public String accountMemo;
    // 桌台ID
    public String tableTalvatiaId;
    // 订单列表类型
    public String queryOrderListType;
    // 押金单类型
    public String queryCashPledgeOrder;
    // 1：查询退款申请
    public String queryRefundApply;
    // 1：查询外卖预订单
    public String queryTakeoutPreOrder;
    // 0：不查询商品明细
    public String selectDetails;
    // 只查询冲单订单
    public boolean onlyQueryChargeOffOrder = false;
    // 查询时显示等待框
    public boolean showProgress = false;

    /**
     * A full page means there may be another one; a null or shorter list ends the paging.
     */
    public boolean hasNextPage(List<?> list) {
        return list != null && list.size() >= pageSize;
    }
}
