/*
 * Cashier shift-handover request that extends ShiftParams. It also keeps its own copy of the
 * actual cash amount.
 */
package com.talvatia.pay.saas.params;

/**
 * @desc 收银员交班请求参数
 **/
public class ShiftOutParams extends ShiftParams {

    /**
     * Stays "" under the one- and two-argument constructors. The longer constructors both pass
     * this value to ShiftParams and store it here.
     */
    private String cashPayedAmt = "";//交班实际的现金

    public ShiftOutParams(String userid) {
        super(userid);
    }

    public ShiftOutParams(String userid, String shiftNo) {
        super(userid, shiftNo);
    }

    public ShiftOutParams(String userid, String shiftNo, String cashPayedAmt) {
        super(userid, shiftNo, cashPayedAmt);
        this.cashPayedAmt = cashPayedAmt;
    }

    public ShiftOutParams(String userid, String shiftNo, String cashPayedAmt, String cashUseAmt) {
        super(userid, shiftNo, cashPayedAmt, cashUseAmt);
        this.cashPayedAmt = cashPayedAmt;
    }

    public String getCashPayedAmt() {
        return cashPayedAmt;
    }

    public void setCashPayedAmt(String cashPayedAmt) {
        this.cashPayedAmt = cashPayedAmt;
    }
}
