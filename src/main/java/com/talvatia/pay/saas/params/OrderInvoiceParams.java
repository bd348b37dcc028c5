/*
 * Invoice request values on top of BaseParams, with the amount held as a long.
 */
package com.talvatia.pay.saas.params;

public class OrderInvoiceParams extends BaseParams {
    public long invoiceAmt;
    public String invoiceType;
    public String invoiceFySpbm;
    public String cashier;
    public String checker;
    public String drawer;
    public String invoiceRate;
}
