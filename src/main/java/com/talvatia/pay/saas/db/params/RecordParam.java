package com.talvatia.pay.saas.db.params;

/**
 * 打印记录查询条件. An orderNo or time of 0 and an empty text are not applied; times are epoch
 * milliseconds.
 */
public class RecordParam {

    // 订单号
    public long orderNo = 0L;
    // 开始时间
    public long startTime = 0L;
    // 结束时间
    public long stopTime = 0L;
    // 打印机名称
    public String printerName = "";
    // 收银机序列号
    public String serialNo = "";
    // 票据类型（模板名称）
    public String ticketType = "";
}
