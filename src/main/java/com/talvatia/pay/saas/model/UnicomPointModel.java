/*
 * Mutable holder of mobile, barcode, shop, order, member and token fields plus several long
 * values; strings start empty and numbers start at zero, so no field starts as null.
 */
package com.talvatia.pay.saas.model;

public class UnicomPointModel {
    public String mobile="";
    public String barcode="";
    public String shopCode="";
    public String shopName="";
    public String orderNo="";
    public long orderPrice=0;
    public String smsCode="";
    public String token = "";
    public String isMem = "";
    public String unionId = "";
    public String memId = "";
    public String memName = "";
    public long fastfk = 0;
    public long kvalue = 0;
    public long orderKVal = 0;
    public long orderKAmt = 0;
}
