/*
 * Manufacturer record with public fields. It extends KeyValueModel, so each instance also carries
 * the inherited key and value pair, which none of the fields declared here fill. Unlike the goods
 * line's string taxRate, its taxRate is a double.
 */
package com.talvatia.pay.saas.model;

public class ManufacturerModel extends KeyValueModel {
    public Long id;
    public String mchntCd;
    public String mftName;
    //    厂家状态
    public String mftState;
    public String mftAddress;
    public String mftPhone;
    public String mftMail;
    public String createTime;
    public String updateTime;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    public double taxRate;
}
