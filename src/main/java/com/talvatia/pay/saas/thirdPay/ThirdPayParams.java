package com.talvatia.pay.saas.thirdPay;

import java.util.Map;

/**
 * One payment or refund sent to a third-party terminal: the terminal (payEnum), the order and the
 * amount in fen, and what the terminal hands back (transactionId, thirdChannelSsn, the channel and
 * merchant, the pay type it succeeded with, a business JSON to keep with the payment).
 */
public class ThirdPayParams {
    public ThirdPayEnum payEnum;
    public String orderNo;
    public long payAmt;
    /**
     * The gateway (card scheme, wallet) chosen on the terminal.
     */
    public String thirdPayType;
    public String transactionId;
    public String thirdChannelSsn;
    public String merchantId;
    public String payChannelType;
    /**
     * The channel of the original payment, for a refund.
     */
    public String originalPayChannel;
    public String successPayType;
    public String busiJson;
    public String refundReason;
    /**
     * Extra values of the original payment (e.g. "payTm").
     */
    public Map<String, String> metadata;

    public ThirdPayParams() {
    }

    @Override
    public String toString() {
        return "ThirdPayParams{payEnum=" + payEnum + ", orderNo='" + orderNo + "', payAmt=" + payAmt
                + ", thirdPayType='" + thirdPayType + "', transactionId='" + transactionId + "'}";
    }
}
