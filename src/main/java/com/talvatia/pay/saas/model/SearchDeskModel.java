/*
 * Carries one desk search result: its name, order amount and styled goods text, plus an optional
 * id, colour and state.
 */
package com.talvatia.pay.saas.model;

import android.text.SpannableStringBuilder;

public class SearchDeskModel {
    private String tableId;
    private String deskName;
    private long orderAmt;
    private int deskColor;

    private String deskState;
    /**
     * Kept by reference, so later edits to the builder show up through getDeskGoodStr.
     */
    private SpannableStringBuilder deskGoodStr;

    /**
     * Only name, amount and goods text are set here; tableId and deskState stay null and deskColor
     * stays 0 until their setters run.
     */
    public SearchDeskModel(String name, long orderAmt, SpannableStringBuilder deskGoodStr) {
        this.deskName = name;
        this.orderAmt = orderAmt;
        this.deskGoodStr = deskGoodStr;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getDeskState() {
        return deskState;
    }

    public void setDeskState(String deskState) {
        this.deskState = deskState;
    }

    public SpannableStringBuilder getDeskGoodStr() {
        return deskGoodStr;
    }

    public void setDeskGoodStr(SpannableStringBuilder deskGoodStr) {
        this.deskGoodStr = deskGoodStr;
    }

    public int getDeskColor() {
        return deskColor;
    }

    public void setDeskColor(int deskColor) {
        this.deskColor = deskColor;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }
}
