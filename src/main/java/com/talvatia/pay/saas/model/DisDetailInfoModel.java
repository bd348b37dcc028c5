package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A dish covered by a group-buy coupon: which goods, how many and its price (fen).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DisDetailInfoModel extends BaseModel {
    private long goodsId;
    private String goodsName;
    private double goodsNum;
    private long goodsPrice;
}
