/*
 * Serializable holder for per-table order totals. hashCode keeps Object's identity hash and equals
 * is not overridden, so instances with equal fields stay distinct.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

public class TableModel implements Serializable{
    public String tablefuiouid;
    public long tableTotalOrderDisAmt;
    public long tableTotalPayAmt;
    public String tableTermName;
    public long tableTotalRefundAmt;
    public long totalOrderCount;
    public long tableTotalGuestsCount;
    public double tableAvgPayAmt;
    public double goodsNumber;
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
