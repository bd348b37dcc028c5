/*
 * Lombok-generated accessors for a group-coupon refund request on an order.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

import lombok.Data;

@Data
public class GroupRefundCouponReqData extends QueryOrderInfoReqData {
    private long metuanCouponId;
    private String dishGroupType;
    private String couponCode;
    private List<String> couponList;
}
