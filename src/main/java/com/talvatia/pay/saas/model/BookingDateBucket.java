/*
 * A bucket of orders for a time range: title, date text and start and end times are fixed at
 * construction, while the order count and order-number list can change. The count is stored apart
 * from the list and is never derived from it, so callers must keep the two consistent.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定时间桶
 */
public class BookingDateBucket {

    private String title;         // 桶标题
    private String orderDate;     // 预定时间字符串
    private long startTime;       // 开始时间
    private long endTime;         // 结束时间
    private int orderCount;       // 订单总数
    private List<String> orderNos = new ArrayList<>();  // 订单号列表

    public BookingDateBucket(String title, String orderDate, long startTime, long endTime, int orderCount){
        this.title = title;
        this.orderDate = orderDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderCount = orderCount;
    }

    /**
     * Delegates to the full constructor with an empty order date, so getOrderDate never returns
     * null here.
     */
    public BookingDateBucket(String title, long startTime, long endTime, int orderCount){
        this(title, "", startTime, endTime, orderCount);
    }

    public String getTitle() {
        return title;
    }

    public String getOrderDate(){
        return orderDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns the live internal list, so a caller's additions or removals change this bucket
     * directly.
     */
    public List<String> getOrderNos(){
        return orderNos;
    }

    /**
     * Copies entries into the existing list instead of swapping references, so a list handed out
     * earlier sees the new contents; null just empties it, and the order count is left untouched.
     */
    public void setOrderNos(List<String> orderNoList){
        orderNos.clear();
        if(orderNoList != null) {
            orderNos.addAll(orderNoList);
        }
    }

}
