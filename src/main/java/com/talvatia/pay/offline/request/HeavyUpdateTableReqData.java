/*
 * Carries updates to an open table: guest count, an order-lock flag, a print flag and a
 * default-standard flag, plus optional commission data.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

/**
 * The three flags are held as strings that default to empty, not as booleans, so a caller can tell
 * an unset flag from one set to a value.
 */
public class HeavyUpdateTableReqData extends TableBaseReqData{


    /**
     * 就餐人数
     */
    private long guestsCount;
    /**
     * 是否对订单加锁
     */
    private String isOrderLocked = "";
    /**
     * 是否打印结账单
     */
    private String isPrintSettleList = "";

    /**
     * 是否使用除规格以外的默认规格
     */
    private String hasNormalStandard = "";

    /**
     * 提成计算（修改提成人时带上，其余为 null）
     */
    public List<OrderCommissionCalcData> commissionCalcList;

    /**
     * guestsCount starts at 0 when it is not set.
     */
    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    /**
     * The getter keeps the field's is prefix, so the bean property is isOrderLocked; the same
     * holds for isPrintSettleList.
     */
    public String getIsOrderLocked() {
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    /**
     * commissionCalcList has no accessor, so it is read and written only through its public field.
     */
    public String getHasNormalStandard() {
        return hasNormalStandard;
    }

    public void setHasNormalStandard(String hasNormalStandard) {
        this.hasNormalStandard = hasNormalStandard;
    }
}
