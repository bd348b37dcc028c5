/*
 * Base frame for recharge-amount panels: it holds the coupon and times-card lists that subclasses
 * fill, and it sums their quantities. The getters return the live lists themselves.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.TMCardModel;

import java.util.ArrayList;
import java.util.List;

public class BaseRechargeAmtView extends FrameLayout {
    protected List<CouponModel> couponModelList = new ArrayList<>();
    protected List<TMCardModel> timesCardList = new ArrayList<>();

    public BaseRechargeAmtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds getCouponNum over all coupons. For example, models with 2 and 3 give 5. An empty or
     * null list gives 0.
     */
    public int getCouponCount(){
        if(couponModelList != null && !couponModelList.isEmpty()){
            int count = 0;
            for (CouponModel model : couponModelList){
                count += model.getCouponNum();
            }
            return count;
        }
        return 0;
    }

    public List<CouponModel> getCouponModelList(){
        return couponModelList;
    }

    /**
     * Adds getFreeSum over all times cards in the same way. An empty list gives 0.
     */
    public int getTimeCount(){
        if(timesCardList != null && !timesCardList.isEmpty()){
            int count = 0;
            for (TMCardModel cardModel : timesCardList){
                count += cardModel.getFreeSum();
            }
            return count;
        }
        return 0;
    }

    public List<TMCardModel> getTimesCardList(){
        return timesCardList;
    }
}
