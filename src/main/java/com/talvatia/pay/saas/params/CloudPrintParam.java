package com.talvatia.pay.saas.params;

import com.talvatia.pay.device.cloud.OldCompanyModel;

import java.util.List;

public class CloudPrintParam {
    public List<OldCompanyModel> extModelList;
    public String uuid;
    public String tmModel;
    public String tmProducer;
    public String tmProducerName;
    /**
     * Only printTmTalvatiaId has a default, an empty string. The other fields start null or zero.
     */
    public String printTmTalvatiaId = "";
    public List<Long> shouldPrintDetailList;
    public int printCount;
    /* 订单编号*/
    public String orderNo;
    /* 第三方订单编号*/
    public String thirdOrderNo;
    /* 订单类型*/
    public String orderPrintType;
    /* 打印厂商内容*/
    public String content;

    /* 小票类型*/
    public String ticketType;
    public String printAppSn;
    public String payByCardUrl;
}
