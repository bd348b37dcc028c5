/*
 * Data for a recharge receipt. parseWithJSON fills it from a JSON object, and loadData then adds
 * the gift text. optLong and optString are used, so a missing amount reads as 0 and a missing
 * string as "". loadData joins gifted coupons and count cards into two display strings, and either
 * string stays empty when its list is null or empty.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.json.JSONObject;

public class RechargePrintModel extends BaseModel {
    public String phone; //电话号码
    public String name; //姓名
    public String shop; //充值门店
    public long charge; //充值本金
    public long free; //赠送余额
    public long freePoint; //赠送积分
    public long curMoney; //卡中余额
    public String time; //充值时间
    public String payType; //充值方式
    public String promoter; //推广员
    public String cardNo; //卡号
    public long preBlance; //充值前余额  卡中余额-充值本金-赠送余额
    public String remark; // 充值小票备注
    public String couponStr; //赠券
    public String timeCardStr; //赠次卡
    public String orderSource; //订单来源
    public boolean isMealAssistRecharge; //餐加会员充值

    public String getPromoter() {
        if (TextUtils.isEmpty(promoter)) {
            return "--";
        }
        return promoter;
    }

    public void parseWithJSON(JSONObject jsonObject) {
        jsonObject.optLong("lockAmt");
        phone = jsonObject.optString("phone");
        name = jsonObject.optString("userName");
        cardNo = jsonObject.optString("cardNo");
        shop = jsonObject.optString("txnShopName");
        time = jsonObject.optString("payTimeStr");
        charge = jsonObject.optLong("chargeAmt");
        curMoney = jsonObject.optLong("balance");
        freePoint = jsonObject.optLong("freePoint");
        free = jsonObject.optLong("freeAmt");
        payType = jsonObject.optString("payTypeDesc");
        orderSource = jsonObject.optString("orderSource");
        remark = jsonObject.optString("remark");
        promoter = jsonObject.optString("promoterName");
        // Works back to the balance before the recharge: balance 15000, chargeAmt 10000 and
        // freeAmt 2000 give 3000. The result is negative if the JSON amounts do not add up.
        preBlance = curMoney - charge - free;
    }

    /**
     * A null or empty orderSource counts as the cashier app, as does code "02"; every other code
     * does not.
     */
    public boolean isCashierAppChannel() {
        return TextUtils.isEmpty(orderSource) || "02".equals(orderSource);
    }


    @Override
    public String toString() {
        return "RechargePrintModel{" +
                "phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", shop='" + shop + '\'' +
                ", charge=" + charge +
                ", free=" + free +
                ", freePoint=" + freePoint +
                ", curMoney=" + curMoney +
                ", time='" + time + '\'' +
                ", payType='" + payType + '\'' +
                ", promoter='" + promoter + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", preBlance='" + preBlance + '\'' +
                '}';
    }

    /**
     * Both strings are reset first, so a call with null or empty lists clears any earlier gift
     * text.
     */
    public void loadData(List<CouponModel> list, List<TMCardModel> tmCardModelList) {
        timeCardStr = "";
        couponStr = "";
        if (list != null && !list.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(I18nUtils.getString(R.string.yu_ji_song_quan_b));
            for (CouponModel model : list) {
                // Each coupon adds name, "*", count and then the zhang_d text; for example, a
                // coupon Cash with count 2 adds "Cash*2" and that text.
                stringBuffer.append(model.getCouponName() + "*" + model.getCouponNum() + I18nUtils.getString(R.string.zhang_d));
            }
            // Drops the final character of the buffer, which is the last character of the zhang_d
            // text added after the final coupon.
            couponStr = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        if (tmCardModelList != null && !tmCardModelList.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(I18nUtils.getString(R.string.yu_ji_song_ci_ka_b));
            for (TMCardModel tmCardModel : tmCardModelList) {
                // Same pattern as coupons, using the card name and its free count.
                stringBuffer.append(tmCardModel.getCardName() + "*" + tmCardModel.getFreeSum() + I18nUtils.getString(R.string.zhang_d));
            }
            // The same trim as for coupons, applied after the last count card.
            timeCardStr = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
    }
}
