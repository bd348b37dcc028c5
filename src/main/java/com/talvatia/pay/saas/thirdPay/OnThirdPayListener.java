package com.talvatia.pay.saas.thirdPay;

import com.talvatia.pay.http.HttpStatus;

/**
 * The result of a third-party pay action; requestRes.success tells whether it went through and
 * requestRes.obj carries what the terminal returned.
 */
public interface OnThirdPayListener {
    void onPayResult(ThirdPayAction action, ThirdPayEnum tpe, HttpStatus requestRes);
}
