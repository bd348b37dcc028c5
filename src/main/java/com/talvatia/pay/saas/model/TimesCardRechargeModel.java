/*
 * Describes one card recharge order and turns its codes into display text through I18nUtils.
 * payState "00" counts as success and "01" as refund, and isValidState accepts only those two.
 * Each text getter picks a string resource by code.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.translate.I18nUtils;

public class TimesCardRechargeModel {
    public String mchntOrderNo;
    public String cardName;
    public String payState;
    public String phone;
    public String payTime;
    public String vipName;
    public long orderAmt;
    public String freeAmt;
    public String payType;
    public String promoterNo;
    public String orderSource;
    public boolean isTimesCard = false;

    /**
     * Only orderSource "03" gives the xiao_cheng_xu text; any other value, null included, gives
     * shou_yin_ji.
     */
    public String getOrderSourceTxt() {
        return "03".equals(orderSource) ? I18nUtils.getString(R.string.xiao_cheng_xu) : I18nUtils.getString(R.string.shou_yin_ji);
    }

    /**
     * Any payState other than 00 or 01, null included, shows the dialog_pay_fail text.
     */
    public String getPayStateTxt() {
        return isSuccess() ? I18nUtils.getString(R.string.zhi_fu_cheng_gong) : (isRefund() ? I18nUtils.getString(R.string.history_order_status_error) : I18nUtils.getString(R.string.dialog_pay_fail));
    }

    public boolean isValidState(){
        return isSuccess() || isRefund();
    }

    public boolean isSuccess(){
        return "00".equals(payState);
    }

    public boolean isRefund() {
        return "01".equals(payState);
    }

    /**
     * "YFK" is checked first, then an empty or null payType; every other code is passed to
     * ConstHelps.getPayTypeStr.
     */
    public String getPayTypeTxt() {
        if("YFK".equals(payType))
            return I18nUtils.getString(R.string.yu_e_zhi_fu);
        else if(TextUtils.isEmpty(payType))
            return I18nUtils.getString(R.string.sao_ma_zhi_fu);
        return ConstHelps.getPayTypeStr(payType);
    }
}
