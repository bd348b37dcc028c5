package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A pay method of the shop. payId is the method's code (the payType of the payments it makes, e.g.
 * "CASH", "YFK" member balance, "TC" times card, "scte" the default scan pay); payType is its
 * kind, one of the TYPE_ codes below. payChannel is the merchant channel the payment goes through.
 * For coupon kinds, discountList holds the coupons that can be used and selectDiscountList the
 * ones chosen.
 */
@Data
public class PayTypeModel implements Serializable {
    public static final String PAY_ID_CASH = "CASH";
    public static final String PAY_ID_BALANCE = "YFK";
    public static final String PAY_ID_TIMES_CARD = "TC";
    public static final String PAY_ID_DEFAULT_SCAN = "scte";

    /** 现金 */
    public static final String TYPE_CASH = "CASH";
    /** 自定义支付（手工记录，无设备） */
    public static final String TYPE_CUSTOM = "CUSTOM";
    /** 扫码支付（经收单平台） */
    public static final String TYPE_SCAN = "SCAN";
    /** 外部扫码（第三方收款码） */
    public static final String TYPE_EXT_SCAN = "EXT_SCAN";
    /** 刷卡（POS终端） */
    public static final String TYPE_POS = "POS";
    /** 会员余额 */
    public static final String TYPE_BALANCE = "BALANCE";
    /** 挂账 */
    public static final String TYPE_CREDIT = "CREDIT";
    /** 免单 */
    public static final String TYPE_FREE = "FREE";
    /** 助餐 */
    public static final String TYPE_MEAL_ASSIST = "MEAL_ASSIST";
    /** 团购券（平台验券） */
    public static final String TYPE_GROUP_COUPON = "GROUP_COUPON";
    /** 优惠券 */
    public static final String TYPE_COUPON = "COUPON";

    private String payId;
    private String payName;
    private String payType;
    private String payChannel;
    private String picUrl;
    /** The coupon platform of a coupon kind. */
    private String srcThirdPay = "";
    private List<DiscountItemModel> discountList = new ArrayList<>();
    private List<DiscountItemModel> selectDiscountList = new ArrayList<>();
    /** The one coupon this pay method stands for (see getPayTypeWithCouponId). */
    private DiscountItemModel couponModel;

    /** Selected in the pay list. */
    public boolean check;
    public boolean disable;
    /** Second line under the name. */
    public String desc;
    /** Local icon resource, 0 for none. */
    public int icon;
    /** The amount was typed by the cashier. */
    public boolean isInputAmt;

    public boolean isCashPay() {
        return PAY_ID_CASH.equals(payId);
    }

    public boolean isCashOrCustomPay() {
        return isCashPay() || TYPE_CASH.equals(payType) || TYPE_CUSTOM.equals(payType);
    }

    public boolean isBalance() {
        return PAY_ID_BALANCE.equals(payId) || TYPE_BALANCE.equals(payType);
    }

    public boolean isDefaultScanType() {
        return PAY_ID_DEFAULT_SCAN.equals(payId);
    }

    /**
     * Any scan pay through the pay platform, the default one included.
     */
    public boolean isScanPay() {
        return isDefaultScanType() || TYPE_SCAN.equals(payType);
    }

    /**
     * A scan pay chosen from the pay list, the default one included: paid by the customer's code,
     * which the scan dialog reads.
     */
    public boolean isScanListPay() {
        return isDefaultScanType() || TYPE_SCAN.equals(payType);
    }

    public boolean isExtScanType() {
        return TYPE_EXT_SCAN.equals(payType);
    }

    public boolean isPosPay() {
        return TYPE_POS.equals(payType);
    }

    public boolean isCreditPay() {
        return TYPE_CREDIT.equals(payType);
    }

    public boolean isFreePayType() {
        return TYPE_FREE.equals(payType);
    }

    public boolean isMealAssistPay() {
        return TYPE_MEAL_ASSIST.equals(payType);
    }

    public boolean isPayGroupCoupon() {
        return TYPE_GROUP_COUPON.equals(payType);
    }

    public boolean isNewCoupon() {
        return TYPE_COUPON.equals(payType);
    }

    /**
     * Coupon kinds: their payments are listed together under the pay method.
     */
    public boolean hasDiscount() {
        return isPayGroupCoupon() || isNewCoupon();
    }

    /**
     * This pay method stands for one chosen coupon.
     */
    public boolean isCouponInfo() {
        return couponModel != null;
    }

    /**
     * The pay method for the coupon in discountList whose platform product is thirdProductId: a
     * copy of this method with that coupon as couponModel; null when no coupon matches.
     */
    public PayTypeModel getPayTypeWithCouponId(String thirdProductId) {
        if (thirdProductId == null || discountList == null) {
            return null;
        }
        for (DiscountItemModel item : discountList) {
            if (thirdProductId.equals(item.getThirdProductId())) {
                PayTypeModel model = new PayTypeModel();
                model.payId = payId;
                model.payName = payName;
                model.payType = payType;
                model.payChannel = payChannel;
                model.picUrl = picUrl;
                model.srcThirdPay = srcThirdPay;
                model.discountList = new ArrayList<>(discountList);
                model.couponModel = item;
                return model;
            }
        }
        return null;
    }
}
