/*
 * Plain mutable holder of a payment amount, a count and a name.
 */
package com.talvatia.pay.saas.model;

public class TimeCardPayModel {
    public long payAmt;
    public long payCount;
    public String payName;
}
