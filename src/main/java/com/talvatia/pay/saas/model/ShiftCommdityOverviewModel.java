/*
 * Holds one goods row of a shift report: order and received amounts, order count, average and
 * discount amounts, and a takeout marker. It also carries display flags for whether the row is
 * shown, whether it is clickable and whether it came from a tap.
 */
package com.talvatia.pay.saas.model;

public class ShiftCommdityOverviewModel {

    private String name; // 商品名称
    private long orderAmt; // 订单金额
    private long orderCount; // 订单数量
    private long receiveAmt; // 实收金额
    private long avgAmt; // 客单价
    private long discountAmt; // 优惠价格

    private boolean canClick = false;
    private boolean show = false; //是否显示Item
    private boolean isTap = false; //是否是点击事件
    private boolean isTakeout;//是否是外卖商品

    /**
     * Sets isTakeout false explicitly; name stays null, amounts stay 0 and the display flags stay
     * false.
     */
    public ShiftCommdityOverviewModel(){
        isTakeout = false;
    }

    /**
     * Fills the figures and the takeout marker only; canClick, show and isTap keep their false
     * defaults.
     */
    public ShiftCommdityOverviewModel(String name,long orderAmt,long orderCount,long receiveAmt,long avgAmt,long discountAmt,boolean isTakeout){
        this. discountAmt = discountAmt;
        this.name = name;
        this.orderAmt = orderAmt;
        this.orderCount = orderCount;
        this.avgAmt = avgAmt;
        this.receiveAmt = receiveAmt;
        this.isTakeout  = isTakeout;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getOrderCount() {
        return orderCount;
    }

    /**
     * Takes an int that widens into the long field, so counts beyond Integer.MAX_VALUE can only
     * come in through the constructor.
     */
    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getReceiveAmt() {
        return receiveAmt;
    }

    public void setReceiveAmt(long receiveAmt) {
        this.receiveAmt = receiveAmt;
    }

    public long getAvgAmt() {
        return avgAmt;
    }

    public void setAvgAmt(long avgAmt) {
        this.avgAmt = avgAmt;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(long discountAmt) {
        this.discountAmt = discountAmt;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public boolean isTakeout() {
        return isTakeout;
    }

    public void setTakeout(boolean takeout) {
        isTakeout = takeout;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isTap() {
        return isTap;
    }

    public void setTap(boolean tap) {
        isTap = tap;
    }
}
