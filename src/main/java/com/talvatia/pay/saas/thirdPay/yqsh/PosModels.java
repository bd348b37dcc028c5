package com.talvatia.pay.saas.thirdPay.yqsh;

import java.util.Arrays;
import java.util.List;

/**
 * Data of the YQSH serial POS protocol (see PosProtocolService for the frames).
 */
public class PosModels {
    /**
     * Answer codes that mean the trade is still going on (no card yet, trade pending): keep
     * polling.
     */
    public static final List<String> CODE_QUERY_LIST = Arrays.asList("9100", "9252");

    /**
     * One answer frame: its serial number, command code (tc), the four-hex-digit answer code and
     * the data after the header.
     */
    public static class Response {
        public byte sno;
        public byte tc;
        public String resCode;
        public boolean isSuccess;
        public byte[] rawData;
    }

    /**
     * A card read by the terminal; amounts in yuan.
     */
    public static class CardInfo {
        public String cardNo;
        public double balance;
        public String identityCode;
        public String rate;
        public String name;

        @Override
        public String toString() {
            return "CardInfo{cardNo='" + cardNo + "', balance=" + balance + ", name='" + name + "'}";
        }
    }

    /**
     * A finished trade: its serial number, the card, the amount and the balance after it (yuan).
     */
    public static class TradeResult {
        public int transSno;
        public String cardNo;
        public double amount;
        public double balance;
        public String name;

        @Override
        public String toString() {
            return "TradeResult{transSno=" + transSno + ", cardNo='" + cardNo + "', amount=" + amount + "}";
        }
    }

    /**
     * A decoded answer: success or the answer code, a message, and the decoded data (CardInfo,
     * TradeResult or null).
     */
    public static class PosResult {
        public boolean isSuccess;
        public String code;
        public String msg;
        public Object data;

        public static PosResult success(String msg, Object data) {
            PosResult result = new PosResult();
            result.isSuccess = true;
            result.code = "9000";
            result.msg = msg;
            result.data = data;
            return result;
        }

        public static PosResult error(String code, String msg) {
            PosResult result = new PosResult();
            result.isSuccess = false;
            result.code = code;
            result.msg = msg;
            return result;
        }
    }
}
