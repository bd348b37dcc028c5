package com.talvatia.saas.order.client.order;

import lombok.Data;

/**
 * A whole-order discount rule that can be selected on the pay screen.
 */
@Data
public class FullOrderDisData {

    // 优惠ID
    private long disId;
    // 优惠名称
    private String disName;
    // 优惠类型
    private String disType;

    // 每次优惠金额（分，金额类规则）
    private long disAmt;
    // 折扣（百分比，类型 02）
    private double discount = 100;
    // 使用门槛（分，每次）
    private long requireAmt;
    // 最多使用次数，0 不限
    private int maxNum;
}
