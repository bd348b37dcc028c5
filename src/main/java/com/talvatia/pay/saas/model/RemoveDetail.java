package com.talvatia.pay.saas.model;

/**
 * An order detail line to remove in a refund, with how many of it.
 */
public class RemoveDetail extends BaseModel {
    public long detailNo;
    public double goodsNumber;

    public RemoveDetail(long detailNo, double goodsNumber) {
        this.detailNo = detailNo;
        this.goodsNumber = goodsNumber;
    }
}
