/*
 * Holds one order in a KDS batch operation: its order numbers, table id and per-dish operations,
 * with the print type and print flag defaulting to the strings "00" and "1".
 */
package com.talvatia.pay.kds;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * KDS 批量操作中的一个订单及其菜品操作。
 */
@Getter
@Setter
@ToString
public class OrderOperateModel implements Serializable {
    private long orderNo;
    private String thirdOrderNo;
    private String tableTalvatiaId;
    private List<DishOperateModel> dishOperateList;
    /**
     * "00" 按订单打印
     */
    public String printType = "00";
    /**
     * 0 无需打印 1 需要打印
     */
    public String canPrint = "1";
}
