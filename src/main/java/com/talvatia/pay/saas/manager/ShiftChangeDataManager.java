/*
 * Holds one shift-statistics model in memory for the shift handover: update replaces it, the
 * getter returns the last one stored, and clear resets it to null until the next update.
 */
package com.talvatia.pay.saas.manager;

import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;

/**
 * des:交接班数据
 */
public class ShiftChangeDataManager {
    public void update(CashierShiftStatisticsModel shiftStatisticsModel) {
        this.shiftStatisticsModel = shiftStatisticsModel;
    }

    /**
     * 交班数据
     */
    private CashierShiftStatisticsModel shiftStatisticsModel;

    /**
     * 获取交班数据
     *
     * @return
     */
    public CashierShiftStatisticsModel getShiftStatisticsModel() {
        return shiftStatisticsModel;
    }

    /**
     * 清空交班数据
     */
    public void clear() {
        shiftStatisticsModel = null;
    }
}
