/*
 * Per-dish KDS record with Lombok accessors plus derived values: the count not yet done, a
 * per-order key for grouping, and checks of the print type and package kind.
 */
package com.talvatia.pay.kds;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * KDS 划菜记录：一个订单明细（菜品）的划菜数量。
 * isPackageGoods："0" 普通菜，"1" 套餐，"2" 套餐内的菜（pkgName 为所属套餐名）。
 */
@Data
public class KDSFinshDishModel implements Serializable {
    private long orderNo;
    private String thirdOrderNo;
    private long detailNo;
    private String thirdDetailNo;
    /**
     * 划菜的 KDS 设备号
     */
    private String kdsSn;
    /**
     * "00" 按订单汇总打印
     */
    private String printType = "00";
    private String isPackageGoods = "0";
    private String pkgName;
    /**
     * 菜品备注、套餐内菜品备注
     */
    private String dishMeno;
    private String pckDishMeno;
    /**
     * 菜品数量、已划菜数量、本次划菜数量
     */
    private double goodsNumber;
    private double finishDishNum;
    private double currentHuaDishCount;
    /**
     * 划完的时间（毫秒），未划完为 0（烹饪效率统计用）
     */
    private long finishTm;

    public String goodsName;
    public String stockZhUnit;
    public String deskName;
    /**
     * 配菜/制作单：本次变化数量、剩余数量
     */
    public double currentChangeCount;
    public double currentRemainingCount;

    /**
     * 未划菜数量，不小于 0
     */
    public double getUnCompleteDishNum() {
        // BigDecimal.valueOf goes through the decimal text, so 0.3 minus 0.1 gives 0.2, where
        // double subtraction would give 0.19999999999999998. A finished count above goodsNumber is
        // clamped to 0.
        double remain = BigDecimal.valueOf(goodsNumber).subtract(BigDecimal.valueOf(finishDishNum)).doubleValue();
        return Math.max(0d, remain);
    }

    /**
     * 汇总打印时同一订单的键
     */
    public String getOrderNoKey() {
        // An orderNo of 0 or less is left out. For example, orderNo 12 with no third number gives
        // "12_", and orderNo 0 with "T1" gives "_T1".
        return (orderNo > 0 ? String.valueOf(orderNo) : "") + "_" + (thirdOrderNo == null ? "" : thirdOrderNo);
    }

    public boolean isPrintTypeOrder() {
        return "00".equals(printType);
    }

    public boolean isPkg() {
        return "1".equals(isPackageGoods);
    }

    public boolean isPkgSubDish() {
        return "2".equals(isPackageGoods);
    }
}
