package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A discount, coupon or voucher that can be used against an order. Amounts are in fen.
 * cashierDiscountType: 11 cash voucher, 12 discount coupon, 13 gift coupon, 14 goods (dish) coupon,
 * 15 single-goods discount, 16 other. disType "80" marks a times card returned by a voucher query.
 */
@Data
@NoArgsConstructor
public class DiscountItemModel implements Serializable {
    public static final int TYPE_GOODS_COUPON = 14;

    private long disId;
    private String disName;
    private String disType;
    private String disState;
    private BigDecimal disPrice;
    private long disAmt;
    private long useInitAmt;
    private long faceValue;
    private long actualReceipts;
    private String couponName;
    private String thirdProductId;
    private int selectCount;
    /** The count proposed in the list before it is accepted. */
    private int tempCount;
    private List<Long> unDiscountGoodsIdList = new ArrayList<>();
    private String uuid;

    /** 最多可用张数；小于0不可用 */
    public int maxCount;
    /** 券码 */
    public String couponCode;
    public int cashierDiscountType;
    public boolean isCancel;
    public boolean isTimeCard;
    /** 核销订单号 */
    public String groupId;

    public DiscountItemModel(long disId, String disName, String couponCode, long disAmt, int selectCount) {
        this.disId = disId;
        this.disName = disName;
        this.couponCode = couponCode;
        this.disAmt = disAmt;
        this.selectCount = selectCount;
    }

    /**
     * A goods (dish) coupon, usable only with the goods in unDiscountGoodsIdList.
     */
    public boolean isGoodsCoupon() {
        return cashierDiscountType == TYPE_GOODS_COUPON;
    }

    /**
     * The key of this item among selected coupons. Built on first call from disId, couponCode and
     * thirdProductId (e.g. 12, "A1", "88" gives "12_A1_88") and kept, unless one was set.
     */
    public String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = disId + "_" + (couponCode == null ? "" : couponCode) + "_" + (thirdProductId == null ? "" : thirdProductId);
        }
        return uuid;
    }
}
