/*
 * Request body for syncing group-purchase coupon orders into the local order. It adds a list of
 * coupon entries to the inherited order-query fields. Lombok @Data supplies accessors, equals and
 * hashCode for both classes, but each class writes its own toString, so Lombok does not generate
 * one.
 */
package com.talvatia.pay.offline.request;

import com.talvatia.pay.saas.model.DisDetailInfoModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 请求本地同步美团、点评订单
 */
@Data
public class CouponSyncReqData extends QueryOrderInfoReqData {
    /**
     * Starts as an empty list, so a request built without coupons serializes an empty list rather
     * than null.
     */
    private List<GroupCouponInfoData> groupPayList = new ArrayList<>();

    /**
     * Prints only the coupon list; inherited order fields do not appear in log output.
     */
    @Override
    public String toString() {
        return "CouponSyncReqData{groupPayList=" + groupPayList + "}";
    }

    /**
     * One coupon entry. The amount fields are longs in fen, and disList starts empty.
     */
    @Data
    public static class GroupCouponInfoData {
        /**
         * 髓单单号美团点评自定义编号
         */
        private long couponNo = 0;

        /**
         * 优惠券活动编号
         */
        private long cashierDiscountId;

        /**
         * 优惠券名称
         */
        private String cashierDiscountName;

        /**
         * 商家可用优惠券优惠金额
         */
        private long cashierDiscountAmt;

        /**
         * 数量
         */
        private int cashierDiscountNum;

        /**
         * 面额分
         */
        private long faceValue;

        /**
         * 实付金额(分)
         * ,如果是多人团购则此字段为原本金额,美团点评会返回新的金额
         */
        private long actualReceipts;

        /**
         * 收银优惠券编号
         */
        private String cashierCouponId = "";

        /**
         * 优惠类型：11=代金券 12=折扣券 13=礼品券 14=菜品券 15=单品折扣 16=其他
         */
        private int cashierDiscountType;

        /**
         * 团购优惠券券类型 mtfsuat : 美团富有全场券, mtfsuic:美团富有可配置菜品券
         */
        private String groupPayType;

        /**
         * 第三方订单流水号,用于原结果查询 groupPayType=mtfsuat时是美团,moif时是点评
         */
        private String thirdCouponNo;

        private String groupPayChannel;

        /**
         * 美团点评优惠券券id
         */
        private long metuanCouponId;

        /**
         * 美团商品ID
         */
        private long goodsId;

        /**
         * 商品团购类型：商品，规格
         */
        private String dishGroupType;

        /**
         * 定额券编号
         */
        private long couponDiscountId;

        /**
         * 是否更新商品券列表
         */
        private boolean updateCouponInfoDetail;

        /**
         * 菜品列表
         */
        private List<DisDetailInfoModel> disList = new ArrayList<>();

        /**
         * Logs just four fields. Coupon numbers, codes and discount amounts are left out, so these
         * lines cannot be used to find a specific coupon.
         */
        @Override
        public String toString() {
            return "GroupCouponInfoData{faceValue=" + faceValue + ", actualReceipts=" + actualReceipts
                    + ", goodsId=" + goodsId + ", dishGroupType='" + dishGroupType + "'}";
        }
    }
}
