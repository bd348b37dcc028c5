/*
 * Holds one payment row of an offline order. Lombok generates accessors and an equality that skips
 * the BaseModel fields.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线订单的支付记录，解析自订单 JSON 的 orderPayDataList。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealOrderPayModel extends BaseModel {
    private long tableId;
    private String thirdOrderNo;
    private String paySsn;
    private String secondOrderNo;
    private String payType;
    private long payAmt;
}
