package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One line of a cash count: a note or coin face value, how many were counted and their sum.
 * Amounts are in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CashInventoryDetailModel extends BaseModel {
    // 面额
    private Long faceValue;
    // 张/枚数
    private Integer quantity;
    // 小计
    private Long amount;
}
