/*
 * Serializable data holder with Lombok accessors for one dish operation's target and count.
 */
package com.talvatia.pay.kds;

import java.io.Serializable;

import lombok.Data;

/**
 * KDS 对一个菜品的操作：按明细号或第三方明细号指定菜品，goodsCount 为本次操作数量。
 */
@Data
public class DishOperateModel implements Serializable {
    private long detailNo;
    private String thirdDetailNo;
    private double goodsCount;
}
