/*
 * Carries product lines plus a quantity to leave undiscounted and a new third-party detail number,
 * extending the inherited base request fields.
 */
package com.talvatia.pay.offline.request;

import java.util.ArrayList;
import java.util.List;

public class HeavyDishDiscountReqData extends TableBaseReqData {

    /**
     * 菜品编号
     */
    private String newThirdDetailNo = "";
    /**
     * 新订单
     */
    public List<OrderCreateReqData.ProductParam> detailList = new ArrayList<>();
    /**
     * 不打折的数量
     */
    private double notDiscountNumber;


    /**
     * Returns the live list, which starts as an empty ArrayList rather than null.
     */
    public List<OrderCreateReqData.ProductParam> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderCreateReqData.ProductParam> detailList) {
        this.detailList = detailList;
    }

    /**
     * Defaults to 0.0, and as a double it can hold fractional quantities such as 1.5.
     */
    public double getNotDiscountNumber() {
        return notDiscountNumber;
    }

    public void setNotDiscountNumber(double notDiscountNumber) {
        this.notDiscountNumber = notDiscountNumber;
    }

    public String getNewThirdDetailNo() {
        return newThirdDetailNo;
    }

    public void setNewThirdDetailNo(String newThirdDetailNo) {
        this.newThirdDetailNo = newThirdDetailNo;
    }
}
