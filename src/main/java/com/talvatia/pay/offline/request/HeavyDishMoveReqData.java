/*
 * Describes moving dishes to another table: the target table id, a full nested order request, and
 * the product lines involved, over the inherited base request fields.
 */
package com.talvatia.pay.offline.request;

import java.util.ArrayList;
import java.util.List;

public class HeavyDishMoveReqData extends TableBaseReqData {

    /**
     * 新桌台
     */
    private String newTableTalvatiaId = "";
    /**
     * 新订单
     */
    private OrderCreateReqData orderReq;
    /**
     * 新订单
     */
    public List<OrderCreateReqData.ProductParam> detailList = new ArrayList<>();

    /**
     * Only newTableTalvatiaId and detailList have non-null defaults; orderReq stays null until set.
     */
    public String getNewTableTalvatiaId() {
        return newTableTalvatiaId;
    }

    public void setNewTableTalvatiaId(String newTableTalvatiaId) {
        this.newTableTalvatiaId = newTableTalvatiaId;
    }

    /**
     * Holds a whole OrderCreateReqData, so the caller can send a complete order description with
     * the move.
     */
    public OrderCreateReqData getOrderReq() {
        return orderReq;
    }

    public void setOrderReq(OrderCreateReqData orderReq) {
        this.orderReq = orderReq;
    }

    /**
     * Returns the live list; replacing it through the setter drops the default empty list.
     */
    public List<OrderCreateReqData.ProductParam> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderCreateReqData.ProductParam> detailList) {
        this.detailList = detailList;
    }
}
