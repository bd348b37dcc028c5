package com.talvatia.saas.order.client.member.coupon;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.util.DisAllocator;

import java.util.List;

/**
 * Member coupons on an order. Each chosen coupon (requireCouponSum of the totalSum held) takes its
 * face value (couponFee, at most maxDisAmt when set) off the lines that are not fixed-price, while
 * anything is left to take. A coupon that may not be combined (multiUse other than "1") is used
 * alone: when it is chosen with others, only the first such coupon counts and the others are
 * marked with limit code 800018 (not combinable); a coupon with nothing left to take gets 800014.
 */
public class CouponDisCalc {
    public static final String LIMIT_NOT_MULTI = "800018";
    public static final String LIMIT_NO_AMOUNT = "800014";

    private static final DisAllocator.Filter NOT_FIXED = new DisAllocator.Filter() {
        @Override
        public boolean accept(ItemDisDetailData line) {
            return !line.isFixedPriceGoods();
        }
    };

    public CouponDisData calc(List<ItemDisDetailData> lines, List<CouponDisDetailData> coupons) {
        CouponDisData data = new CouponDisData();
        if (coupons == null) {
            return data;
        }
        CouponDisDetailData single = null;
        for (CouponDisDetailData coupon : coupons) {
            coupon.setDisSum(0);
            coupon.setCouponDisAmt(0);
            coupon.setLimitUseCode(null);
            coupon.setLimitUseMsg(null);
            boolean chosen = Math.min(coupon.getRequireCouponSum(), coupon.getTotalSum()) > 0;
            coupon.setHasSelected(chosen ? "1" : "0");
            if (chosen && single == null && !"1".equals(coupon.getMultiUse())) {
                single = coupon;
            }
        }
        long total = 0;
        for (CouponDisDetailData coupon : coupons) {
            long count = Math.min(coupon.getRequireCouponSum(), coupon.getTotalSum());
            if (count <= 0) {
                continue;
            }
            if (single != null && coupon != single) {
                coupon.setLimitUseCode(LIMIT_NOT_MULTI);
                continue;
            }
            long each = coupon.getMaxDisAmt() > 0 ? Math.min(coupon.getCouponFee(), coupon.getMaxDisAmt()) : coupon.getCouponFee();
            long used = 0;
            long amt = 0;
            for (long i = 0; i < count; i++) {
                long left = DisAllocator.sum(lines, NOT_FIXED);
                if (left <= 0 || each <= 0) {
                    break;
                }
                amt += DisAllocator.allocate(lines, Math.min(each, left), NOT_FIXED);
                used++;
            }
            if (used == 0) {
                coupon.setLimitUseCode(LIMIT_NO_AMOUNT);
            }
            coupon.setDisSum(used);
            coupon.setCouponDisAmt(amt);
            total += amt;
        }
        data.setCouponTotalDisAmt(total);
        return data;
    }
}
