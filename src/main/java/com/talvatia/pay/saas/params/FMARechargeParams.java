/*
 * Carries a recharge request as public fields; terminal is read from the logged-in user's model
 * when the object is built, so a login must exist first.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;

public class FMARechargeParams {
    public String terminal = LoginCtrl.getInstance().getUserModel().getTermId();
    public String mchntOrderNo;
    public String phone;
    public String barCode;
    public String applyId;
    public String openId;
    public String payType;
    public String fmRuleId;
    public long chargeAmt;
    public long freeAmt = 0;
}
