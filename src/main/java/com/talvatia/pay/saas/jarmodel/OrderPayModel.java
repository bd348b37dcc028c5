package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * One payment of an order. payType is the pay method's code (PayTypeModel.payId, e.g. "CASH",
 * "YFK", "TC") and payKind its kind (PayTypeModel.TYPE_*). Amounts are in fen; refundAmt is what
 * has been refunded of payAmt. payBatchNo is the paySsn of the main payment of a batch. recordList
 * holds the payment's own pay and refund records once queried.
 */
@Data
public class OrderPayModel implements Serializable {
    private String paySsn;
    private String payBatchNo;
    /**
     * The bill of a split order this payment settled (OrderBillPayModel.secondOrderNo); empty for
     * the whole order.
     */
    private String secondOrderNo;
    private String payType;
    private String payKind;
    private String payName;
    private String payTm;
    private String refundTm;
    private long payAmt;
    private long refundAmt;
    private long serviceTip;
    /** The part of a member-balance payment taken from the free (gift) balance. */
    private long freeConsumeAmt;
    /** This is a deposit paid for the order. */
    private boolean deposit;
    /** The deposit is used to pay the order. */
    private boolean depositDisPayAmt;
    /** A refund record in recordList. */
    private boolean refundRecord;
    /** A terminal's payment: the reference the terminal gave it, and the trade number the till sent it. */
    private String thirdChannelSsn;
    private String commandPayOrderNo;
    /** A terminal's payment: the channel it was paid through (ThirdPayParams.payChannelType). */
    private String payChannelType;

    public List<OrderPayModel> recordList = new ArrayList<>();
    /** UI: the records are shown. */
    public boolean showList;
    /** UI: chosen for a refund. */
    public boolean checked;
    /** The amount the customer gets back from this payment in a refund. */
    public long customerRefundAmt;
    public long maxPayAmt;
    public long minPayAmt;
    /** The refund also returns the balance fee (sub account). */
    public boolean refundYfkFee;

    /**
     * What is left of the payment: payAmt less refundAmt.
     */
    public long getRealPayAmt() {
        return payAmt - refundAmt;
    }

    /**
     * The pay method's name as printed in locale; a payment carries one name (payName), so it is
     * the same for every locale.
     */
    public String getPayName(java.util.Locale locale) {
        return payName;
    }

    /**
     * What can still be refunded: the amount left of the payment.
     */
    public long getCanRefundAmt() {
        return getRealPayAmt();
    }

    public boolean isRefund() {
        return refundAmt > 0;
    }

    public boolean hasList() {
        return recordList != null && !recordList.isEmpty();
    }

    /**
     * There are pay or refund records to show: the payment was refunded or its records are loaded.
     */
    public boolean hasRecord() {
        return refundAmt != 0 || hasList();
    }

    public boolean isBalance() {
        return PayTypeModel.PAY_ID_BALANCE.equals(payType);
    }

    public boolean isTc() {
        return PayTypeModel.PAY_ID_TIMES_CARD.equals(payType);
    }

    /**
     * A credit (挂账) payment.
     */
    public boolean isAccount() {
        return PayTypeModel.TYPE_CREDIT.equals(payKind);
    }

    public boolean isMealAssistPay() {
        return PayTypeModel.TYPE_MEAL_ASSIST.equals(payKind);
    }

    /**
     * Paid on a card terminal; refunds go back through the terminal.
     */
    public boolean isThirdPos() {
        return PayTypeModel.TYPE_POS.equals(payKind);
    }
}
