/*
 * Holds the group-buy coupon entries applied to one order, keyed by orderNo and thirdOrderNo, with
 * GroupCouponInfo as the element type of groupPayList. Each entry is filled by one of the two
 * copyBean overloads, which also seed the remaining count hasNum from cashierDiscountNum. equals,
 * hashCode and getUuid all use the same six identity fields, so two entries matching on them
 * collide in hash collections and share one uuid. Lombok @Data and @ToString supply the accessors
 * that are not written here.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class GroupCouponParams {
    private long   orderNo;
    private String thirdOrderNo;

    private List<GroupCouponInfo> groupPayList = new ArrayList<>();

    @Data
    @ToString
    public static class GroupCouponInfo {

        private long couponNo = 0;

        private long                    cashierDiscountId;
        private String                  cashierDiscountName;
        private long                    cashierDiscountAmt;
        private int                     cashierDiscountNum;
        private long                    faceValue;
        private long                    actualReceipts;
        private String                  cashierCouponId   = "";
        private int                     cashierDiscountType;
        private String                  groupPayType;
        private String                  thirdCouponNo;
        private String                  groupPayChannel;
        private long                    metuanCouponId;
        private long                    goodsId;
        /**
         * 菜品类型 0：普通菜品 2：优惠券
         */
        private String                  dishGroupType;
        private long                    couponDiscountId;
        private boolean                 updateCouponInfoDetail;
        private List<DisDetailInfoModel> disList = new ArrayList<>();
        private String                  uuid;

        //核销数量
        public  int                     hasNum            = 0;

        /**
         * True only at exactly zero, so a count driven below zero still reports not over.
         */
        public boolean isOver() {
            return hasNum == 0;
        }

        /**
         * Per the field's note, "2" marks a coupon dish; a null dishGroupType gives false.
         */
        public boolean isCouponProduct() {
            return "2".equals(dishGroupType);
        }

        /**
         * Depends only on groupPayChannel being in the constant list; a null channel simply fails
         * the lookup unless the list holds null.
         */
        public boolean isThirdCoupon() {
            return ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayChannel);
        }

        /**
         * Identity covers only cashierDiscountId, cashierDiscountNum, goodsId, couponDiscountId,
         * cashierCouponId and groupPayType; names, amounts, faceValue, hasNum, disList and uuid
         * are ignored, and a subclass instance never equals a base instance.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            GroupCouponInfo that = (GroupCouponInfo) o;
            return
                    cashierDiscountId == that.cashierDiscountId &&
                            cashierDiscountNum == that.cashierDiscountNum &&
                            goodsId == that.goodsId &&
                            couponDiscountId == that.couponDiscountId &&
                            Objects.equals(cashierCouponId, that.cashierCouponId) &&
                            Objects.equals(groupPayType, that.groupPayType);
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields equals compares, keeping equal objects on equal hash
            // codes.
            return Objects.hash(cashierDiscountId, cashierDiscountNum, cashierCouponId, groupPayType, goodsId,
                    couponDiscountId);
        }

        /**
         * Built once from the six identity fields concatenated in order and then cached, so later
         * field changes do not alter it. For example, ids 12, count 3, coupon id "", type "A",
         * goods 45 and coupon discount 6 give "123A456"; a null groupPayType contributes "null".
         */
        public String getUuid() {
            if (uuid == null) {
                uuid = cashierDiscountId + "" +
                        cashierDiscountNum +
                        cashierCouponId +
                        groupPayType +
                        goodsId +
                        couponDiscountId;
            }
            return uuid;
        }

        /**
         * Copies a GroupPayDetail field by field but leaves groupPayType and uuid untouched, so an
         * earlier cached uuid stays as it was.
         */
        public void copyBean(GroupPayDetail bean) {
            cashierDiscountId = bean.getDisId();
            cashierDiscountName = bean.getCashierDiscountName();
            // Chained assignment makes hasNum start at the full discount count after the cast to
            // int.
            hasNum = cashierDiscountNum = (int) bean.getCashierDiscountNum();
            faceValue = bean.getFaceValue();
            actualReceipts = bean.getActualReceipts();
            cashierCouponId = bean.getCashierCouponId();
            cashierDiscountAmt = bean.getCashierDiscountAmt();
            groupPayChannel = bean.getGroupPayChannel();
            metuanCouponId = bean.getMetuanCouponId();
            goodsId = bean.getGoodsId();
            dishGroupType = bean.getDishGroupType();
            couponDiscountId = bean.getCouponDiscountId();

            // Any dishGroupType other than "0", null included, clears cashierDiscountId, which
            // also changes equals, hashCode and a not-yet-cached uuid.
            if (!"0".equals(dishGroupType))
                cashierDiscountId = 0;
        }

        /**
         * Same mapping as the GroupPayDetail overload, plus groupPayType, which this source
         * carries.
         */
        public void copyBean(GroupPayModel bean) {
            groupPayType = bean.getGroupPayType();
            cashierDiscountId = bean.getCashierDiscountId();
            cashierDiscountName = bean.getCashierDiscountName();
            hasNum = cashierDiscountNum = bean.getCashierDiscountNum();
            faceValue = bean.getFaceValue();
            actualReceipts = bean.getActualReceipts();
            cashierCouponId = bean.getCashierCouponId();
            cashierDiscountAmt = bean.getCashierDiscountAmt();
            groupPayChannel = bean.getGroupPayChannel();
            metuanCouponId = bean.getMetuanCouponId();
            goodsId = bean.getGoodsId();
            dishGroupType = bean.getDishGroupType();
            couponDiscountId = bean.getCouponDiscountId();

            if (!"0".equals(dishGroupType))
                cashierDiscountId = 0;
        }
    }
}
