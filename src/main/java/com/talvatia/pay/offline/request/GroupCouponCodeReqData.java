/*
 * Request for a group-coupon code operation on an order, built around one GroupCouponInfoReq.
 * Fields are public with no accessors, and aggregationCoupon and showProgress have preset
 * defaults.
 */
package com.talvatia.pay.offline.request;

public class GroupCouponCodeReqData extends BaseReqData {

    public String aggregationCoupon = "1";

    public long orderNo;
    public String thirdOrderNo;
    public boolean showProgress = true;
    public GroupCouponInfoReq groupCouponCodeReq;

    /**
     * This is the only constructor, so callers must supply the coupon detail up front; null is not
     * rejected.
     */
    public GroupCouponCodeReqData(GroupCouponInfoReq groupCouponCodeReq) {
        this.groupCouponCodeReq = groupCouponCodeReq;
    }

    public static class GroupCouponInfoReq {
        public long goodsId;
        public String couponOperType;
        public int counts;
        public String thirdUserId = "";
        public String thirdProductId;
        public String thirdOpenId = "";
        public String thirdOrderId = "";
        public String couponCode;
        public String couponType;
        public String platformTitle;
        public String dealTitle;
        public long dealValue;
        public long couponBuyPrice;
        public String couponExtraInfo;
        public String payType;
        public String verifyToken;
        public String receiptChannel;
        public String dishGroupType = "";

        /**
         * Calls equals on the literal, so a null receiptChannel yields false rather than throwing.
         * Only the exact string "1004" returns true.
         */
        public boolean isOneOrderPay() {
            return "1004".equals(receiptChannel);
        }
    }

}
