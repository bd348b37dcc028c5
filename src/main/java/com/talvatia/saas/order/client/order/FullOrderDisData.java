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
}
