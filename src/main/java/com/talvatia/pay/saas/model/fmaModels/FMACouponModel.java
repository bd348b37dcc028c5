/*
 * Holds one coupon's details and works out how much it takes off a goods amount. getCalDisAmt
 * recomputes and stores discountAmount only for type-3 coupons. For any other type it returns
 * whatever discountAmount already holds, which stays 0 unless set directly. isCanUse and
 * getCouponStatusTxt both read status, and getCouponStatusTxt turns it into a localized label.
 */
package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class FMACouponModel extends BaseModel {

    public String couponName = "--";
    public String couponCode = "--";
    public String startTime;
    public String endTime;
    public double discount = 0.00;//0-1
    public String couponLimit;
    public int status;// 优惠券状态，0-可用
    public String useStartTime;
    public String useEndTime;
    public int useTimeType;//使用模式
    public int validityDays;
    public int lateDays;
    /**
     * 优惠券类型，3 为折扣券
     */
    public int cuoponType = 0;
    public int receiveCount;
    public String couponRule; // 使用规则

    /**
     * 是否折扣券
     *
     * @return
     */
    public boolean isZKDiscontCoupon() {
        return cuoponType == 3;
    }

    /**
     * 计算折扣的的金额
     *
     * @param goodsAmt 折扣的商品金额
     * @return
     */
    public long getCalDisAmt(long goodsAmt) {
        if (isZKDiscontCoupon()) {// 折扣劵
            long discountAmt = 0l;// 折扣优惠的金额
            // discount is scaled by ten before it goes to AmtHelps.preAmt, so 0.5 is passed as
            // 5.0; the amount off is goodsAmt minus the result of preAmt.
            discountAmt = goodsAmt - AmtHelps.preAmt(BigDecimal.valueOf(goodsAmt), BigDecimal.valueOf(discount * 10.0)).longValue();
            // Clamped so a preAmt result above goodsAmt gives 0 rather than a negative amount.
            if (discountAmt < 0) {
                discountAmt = 0;
            }
            discountAmount = discountAmt;
        }
        return discountAmount;
    }

    /**
     * Public and returned by getCalDisAmt; for a coupon that is not a discount coupon, the caller
     * must set the value here.
     */
    public long discountAmount;// 优惠券优惠的金额

    public FMACouponModel() {
    }

    /**
     * 是否可用
     *
     * @return
     */
    public boolean isCanUse() {
        return status == 0;
    }

    /**
     * 优惠券状态
     *
     * @return
     */
    public String getCouponStatusTxt() {
        String txt = "";
        // Codes with no case, such as 4 or 5, get the unknown-status label.
        switch (status) {
            case -1:
                txt = I18nUtils.getString(R.string.wei_ji_huo);
                break;
            case 0:
                txt = I18nUtils.getString(R.string.ke_yong);
                break;
            case 1:
                txt = I18nUtils.getString(R.string.yi_shi_yong);
                break;
            case 2:
                txt = I18nUtils.getString(R.string.bu_fen_shi_yong);
                break;
            case 3:
                txt = I18nUtils.getString(R.string.cancel);
                break;
            case 6:
                txt = I18nUtils.getString(R.string.wine_out_time);
                break;
            default:
                txt = I18nUtils.getString(R.string.const_order_status_unknow);
                break;
        }
        return txt;
    }

}
