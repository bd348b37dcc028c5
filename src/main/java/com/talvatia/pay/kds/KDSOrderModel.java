package com.talvatia.pay.kds;

import java.io.Serializable;

import lombok.Data;

/**
 * KDS 接口返回的订单。
 */
@Data
public class KDSOrderModel implements Serializable {
    private long orderNo;
    private String thirdOrderNo;
    private String orderState;
    private String tableTalvatiaId;
    private String deskName;
    private String mealCode;
}
