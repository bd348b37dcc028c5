package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A print job as recorded for the print-record screen. printCode is the print result (0 printed,
 * -1 waiting, 3/4/7/8/9/10/11 known failures, other codes use printMsg). ticketType 1 is a label
 * (its image is cached under the record id); otherwise escJson holds the ticket lines for the
 * preview. sourceType tells where the job came from: 0 this till, 1 another till (no preview
 * here), 2 a KDS ticket.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PrintRecordModel extends BaseModel {
    private long id;
    private String beanId;
    private long orderNo;
    private String mealCode;
    private String tableName;
    // 打印类型
    private String printType;
    // 备注
    private String meno;
    private String printerName;
    // 发起打印的设备号
    private String serialNo;
    private int printCode;
    private String printMsg;
    private int ticketType;
    private int ticketWidth;
    private String lineStr;
    private String escJson;
    private int sourceType;
    private long printTime;
    private long updateTime;

    public boolean isFromOther() {
        return sourceType == 1;
    }

    public boolean isKDSTicket() {
        return sourceType == 2;
    }
}
