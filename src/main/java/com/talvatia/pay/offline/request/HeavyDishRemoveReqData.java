/*
 * Describes returning dishes. Lines are named by local ids, by third-party ids, or by a single
 * detail number, and the request can carry a returned quantity, a stock flag, a reason, a cashier
 * id and linked merged details.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

/**
 * 退菜
 */
public class HeavyDishRemoveReqData extends TableBaseReqData {

    /**
     * 第三方
     */
    private List<String> removeThirdDetailList;
    /**
     * 体外订单id
     */
    private List<Long> removeDetailList;
    /**
     * A double, so fractional quantities can be returned, defaulting to 0.0.
     */
    private double backNumber;
    /**
     * A single local detail id, defaulting to 0 when it is not set.
     */
    private long detailNo;
    // 是否不退回库存，默认 false
    private boolean isNotBackStock;
    // 取消原因
    private String cancelReason = "";
    /**
     * 第三方菜品id
     */
    private String thirdDetailNo = "";
    /**
     * 新的第三方菜品id
     */
    private String newThirdDetailNo = "";
    /**
     * 点菜人id
     */
    private String dishCashierId = "";
    /**
     * 合并关联的订单号
     */
    private List<UnionDetailReq> unionDetailList;

    /**
     * Returns null until set, since neither id list is allocated by default.
     */
    public List<Long> getRemoveDetailList() {
        return removeDetailList;
    }

    public void setRemoveDetailList(List<Long> removeDetailList) {
        this.removeDetailList = removeDetailList;
    }

    public List<String> getRemoveThirdDetailList() {
        return removeThirdDetailList;
    }

    public void setRemoveThirdDetailList(List<String> removeThirdDetailList) {
        this.removeThirdDetailList = removeThirdDetailList;
    }

    public double getBackNumber() {
        return backNumber;
    }

    public void setBackNumber(double backNumber) {
        this.backNumber = backNumber;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    /**
     * The field is named isNotBackStock, but the accessor pair isNotBackStock and setNotBackStock
     * makes the bean property notBackStock, which matters to any mapper that binds by property
     * name.
     */
    public boolean isNotBackStock() {
        return isNotBackStock;
    }

    /**
     * Defaults to false, so stock is returned unless a caller sets this flag.
     */
    public void setNotBackStock(boolean notBackStock) {
        isNotBackStock = notBackStock;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getNewThirdDetailNo() {
        return newThirdDetailNo;
    }

    public void setNewThirdDetailNo(String newThirdDetailNo) {
        this.newThirdDetailNo = newThirdDetailNo;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }

    /**
     * Null until set; each entry is a UnionDetailReq.
     */
    public List<UnionDetailReq> getUnionDetailList() {
        return unionDetailList;
    }

    public void setUnionDetailList(List<UnionDetailReq> unionDetailList) {
        this.unionDetailList = unionDetailList;
    }
}
