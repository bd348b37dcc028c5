/*
 * Describes splitting one dish line. It names the line by a local detail number and a third-party
 * number, gives the quantity to split off, and gives a third-party number for the new line.
 */
package com.talvatia.pay.offline.request;

public class HeavyDishSplitReqData extends TableBaseReqData {

    /**
     * 订单菜品id
     */
    private long detailNo;
    /**
     * 第三方
     */
    private String thirdDetailNo = "";
    /**
     * 拆菜数量
     */
    private double dishNumber;
    /**
     * 新的第三方菜品id
     */
    private String newThirdDetailNo = "";

    /**
     * A double defaulting to 0.0, so a split quantity such as 0.5 can be expressed.
     */
    public double getDishNumber() {
        return dishNumber;
    }

    public void setDishNumber(double dishNumber) {
        this.dishNumber = dishNumber;
    }

    /**
     * A primitive long defaults to 0, so an unset detail number is 0, not null.
     */
    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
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
}
