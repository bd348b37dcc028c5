/*
 * Holds a cashier's receipt summary, with overall counts and amounts plus a per-receipt-type
 * breakdown in itemList. Lombok generates the accessors, and equality and toString ignore
 * inherited BaseModel fields.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class CashierProxyReceiptSummaryModel extends BaseModel {
    private long recordCount;
    private long totalAmt;
    private long cashDrawerAmt;
    private long nonCashDrawerAmt;
    /**
     * Null until set, since there is no initializer.
     */
    private List<ItemModel> itemList;
    private String loginTimeStr;
    private String logoutTimeStr;

    @Data
    public static class ItemModel {
        private String receiptType;
        private String receiptTypeName;
        private String artistOrRecipient;
        private long recordCount;
        private long amt;
    }
}
