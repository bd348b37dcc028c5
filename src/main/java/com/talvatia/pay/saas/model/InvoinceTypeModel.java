package com.talvatia.pay.saas.model;

/**
 * An invoice type offered for billing: its name, tax rate (percent) and tax classification code.
 */
public class InvoinceTypeModel extends BaseModel {
    public String invoiceTypeName;
    public String invoiceRate;
    // 商品编码
    public String invoiceFySpbm;
}
