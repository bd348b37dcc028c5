package com.talvatia.saas.order.client.groupon;

import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.order.GroupPayDisData;

import java.util.ArrayList;
import java.util.List;

/**
 * Group-buy coupons used as payment. Each coupon line pays cashierDiscountAmt of the order (its
 * deduction for all its pieces); totalFaceAmt adds up the face values, groupDisAmt the deductions.
 * A coupon may pay at most what is left to pay less the fixed-price goods.
 */
public class GrouponCalc {
    public static final String CODE_OK = "800010";
    public static final String CODE_ORDER_LESS = "800011";
    public static final String CODE_OVER_MAX = "800012";
    public static final String CODE_FIXED_PRICE = "800013";

    public GroupPayDisData calc(List<GroupPayDisInfo> groupPayList) {
        GroupPayDisData data = new GroupPayDisData();
        if (groupPayList == null) {
            return data;
        }
        long face = 0;
        long dis = 0;
        List<GroupPayDisInfo> list = new ArrayList<>();
        for (GroupPayDisInfo info : groupPayList) {
            if (info.getGroupPayDetailList() == null || info.getGroupPayDetailList().isEmpty()) {
                continue;
            }
            long infoDis = 0;
            for (GroupPayDetail detail : info.getGroupPayDetailList()) {
                long num = Math.max(1, detail.getCashierDiscountNum());
                face += detail.getFaceValue() * num;
                infoDis += detail.getCashierDiscountAmt();
            }
            info.setTotalDisAmt(infoDis);
            dis += infoDis;
            list.add(info);
        }
        data.setGroupPayDisList(list);
        data.setTotalFaceAmt(face);
        data.setGroupDisAmt(dis);
        return data;
    }

    /**
     * Whether a coupon worth grouponAmt may pay for the order with orderPayAmt left to pay, of
     * which fixedPriceAmt is fixed-price goods. The answer's code: 800010 it fits, 800011 the
     * order costs less than the coupon, 800013 it would reach into the fixed-price goods, 800012
     * both (more than the order and into the fixed-price goods).
     */
    public CheckGrouponDisResp check(long orderPayAmt, long fixedPriceAmt, long grouponAmt) {
        CheckGrouponDisResp resp = new CheckGrouponDisResp();
        long maxDis = Math.max(0, orderPayAmt - Math.max(0, fixedPriceAmt));
        resp.setOrderPayAmt(orderPayAmt);
        resp.setGrouponAmt(grouponAmt);
        resp.setMaxDisAmt(maxDis);
        resp.setFixedPriceAmt(fixedPriceAmt);
        if (grouponAmt <= maxDis) {
            resp.setCode(CODE_OK);
        } else if (fixedPriceAmt <= 0) {
            resp.setCode(CODE_ORDER_LESS);
        } else if (grouponAmt <= orderPayAmt) {
            resp.setCode(CODE_FIXED_PRICE);
        } else {
            resp.setCode(CODE_OVER_MAX);
        }
        return resp;
    }
}
