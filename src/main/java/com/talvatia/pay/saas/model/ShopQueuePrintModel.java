/*
 * Carries the queue entry details used for printing; Lombok generates accessors and an equality
 * check that also compares the BaseModel fields.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ShopQueuePrintModel extends BaseModel {
    //队列名称
    private String queueSetName;
    //队列编号
    private String queueCd;
    //就餐人数
    private String guestsNum;
    //排队号
    private String queueNum;
    //二维码流水号
    private String qrCode;
    //二维码
    private String ydCodeUrl;

    /**
     * Overrides the Lombok toString so only this class's six fields appear and BaseModel state is
     * left out; null fields print as the word null.
     */
    @Override
    public String toString() {
        return "ShopQueuePrintModel{" +
                "queueSetName='" + queueSetName + '\'' +
                ", queueCd='" + queueCd + '\'' +
                ", guestsNum='" + guestsNum + '\'' +
                ", queueNum='" + queueNum + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", ydCodeUrl='" + ydCodeUrl + '\'' +
                '}';
    }
}
