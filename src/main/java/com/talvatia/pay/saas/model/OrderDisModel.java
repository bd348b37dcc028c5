package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The discounts of an order as the cloud keeps them: the member it was priced for, the cashier
 * discounts and the senior/PWD (old-weak) diner data.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderDisModel extends BaseModel {
    private long orderNo;
    private String memberOpenId;
    private String preCardNo;
    private OldWeakInfoModel oldWeakInfoModel;
    private List<CashierOrderDisModel> cashierDisList = new ArrayList<>();

    /**
     * A cashier discount on an order. cashierDiscountType 2 is zero-wiping (抹零), 3 a custom
     * discount whose kind is cashierCouponId or, when that is empty, customDiscountType. Amounts in
     * fen.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class CashierOrderDisModel extends BaseModel {
        private long cashierDiscountId;
        private String cashierDiscountName;
        private long cashierDiscountAmt;
        private int cashierDiscountNum;
        private String cashierCouponId;
        private int cashierDiscountType;
        private String customDiscountType;

        /**
         * The custom discount kind: cashierCouponId, or customDiscountType when it is empty.
         */
        private String discountKind() {
            return cashierCouponId == null || cashierCouponId.isEmpty() ? customDiscountType : cashierCouponId;
        }

        /**
         * A senior / PWD (SC) discount, on a sale or on a refund (NA discounts included).
         */
        public boolean isOldWeakDiscount() {
            String kind = discountKind();
            return kind != null && (DataConstants.OrderCustomDiscountType.SC_DISCOUNT_LIST_TYPE.contains(kind)
                    || DataConstants.RefundOrderCustomDiscountType.REFUND_SC_LIST_TYPE.contains(kind));
        }

        /**
         * A national athlete (NA) discount: kind ORDER_NA_DISCOUNT or REFUND_ORDER_NA_DISCOUNT, or a
         * discount named "NA DISCOUNT".
         */
        public boolean isNanDiscount() {
            String kind = discountKind();
            return "ORDER_NA_DISCOUNT".equals(kind) || "REFUND_ORDER_NA_DISCOUNT".equals(kind)
                    || "NA DISCOUNT".equals(cashierDiscountName);
        }
    }
}
