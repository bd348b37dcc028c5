/*
 * Keeps a table's state on the offline host and turns it into the response sent to LAN clients.
 * The state and union codes are strings tested by the is-methods. reset returns the table to free
 * while keeping its id, name, sync flag and update time. getResponse copies the fields into
 * TableRespData under the client's field names.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线主机保存的桌台状态。
 * tableState："00" 空闲，"01" 已开台待下单，"02" 就餐中，"03" 待清台，"04" 就餐中且已打预结单（同 DeskInfoModel）。
 * hasUnion："0" 未合台，"1" 合台主桌，"2" 合台副桌。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealTableInfoModel extends BaseModel {
    /**
     * Only these four states have constants, and none of the checks in this class compares against
     * "03".
     */
    public static final String STATE_FREE = "00";
    public static final String STATE_OPEN = "01";
    public static final String STATE_ORDER = "02";
    public static final String STATE_PRE_PRINT = "04";

    private long tableId;
    private String tableTalvatiaId;
    private String tableTalvatiaName;
    /**
     * A new table starts free, and the response also maps a null or empty state back to free.
     */
    private String tableState = STATE_FREE;
    private String thirdOrderNo;
    private String seatingNo;
    private long guestsCount;
    private String openCashierId;
    private String openTm;
    private String tableRemarks;
    /**
     * 就餐结束时间（毫秒），0 为不限时
     */
    private long eatEndTime;
    private String isOrderLocked;
    private String isPrintSettleList;
    private String hasUnion = "0";
    private String unionTableName;
    /**
     * 是否需要同步到线上
     */
    private boolean needSync;
    /**
     * 本地最后修改时间（毫秒）
     */
    private long offlineUpdateTm;

    public boolean isOpenStatus() {
        return STATE_OPEN.equals(tableState);
    }

    public boolean isOrderStatus() {
        // Dining ("02") and dining with a printed pre-bill ("04") both count as ordered; "01" and
        // "03" do not.
        return STATE_ORDER.equals(tableState) || STATE_PRE_PRINT.equals(tableState);
    }

    public boolean isUnionTable() {
        // The main table and the secondary tables of a union both count, while isMainUnionTable
        // accepts only "1".
        return "1".equals(hasUnion) || "2".equals(hasUnion);
    }

    public boolean isMainUnionTable() {
        return "1".equals(hasUnion);
    }

    /**
     * 清台：回到空闲状态，清除订单、开台和合台信息。同步标记和修改时间不变。
     */
    public void reset() {
        tableState = STATE_FREE;
        // Text fields become empty strings rather than null, so the response carries blanks after
        // clearing.
        thirdOrderNo = "";
        seatingNo = "";
        guestsCount = 0;
        openCashierId = "";
        openTm = "";
        tableRemarks = "";
        eatEndTime = 0;
        // The lock and pre-bill-printed flags go back to "0" rather than null.
        isOrderLocked = "0";
        isPrintSettleList = "0";
        hasUnion = "0";
        unionTableName = "";
    }

    /**
     * 返回给局域网客户端的桌台信息
     */
    public TableRespData getResponse() {
        // Builds a new snapshot on every call, so later changes to this table do not alter a
        // response already returned.
        return new TableRespData(this);
    }

    /**
     * 桌台接口的返回数据，字段名与桌台状态 DeskInfoModel 相同（客户端按 DeskInfoModel 解析），不含本地同步字段
     */
    @Data
    public static class TableRespData {
        private String termId;
        private String tableNm;
        private String tableState;
        private String thirdOrderNo;
        private String seatingNo;
        private long curSeatNum;
        private String openCashierId;
        private String openTm;
        private String tableRemarks;
        private long eatEndTime;
        private String isOrderLocked;
        private String isPrintSettleList;
        private String hasUnion;
        private String unionTableName;

        /**
         * Reads the outer class's private fields directly, so a null table throws a
         * NullPointerException.
         */
        public TableRespData(MealTableInfoModel table) {
            // tableTalvatiaId goes out as termId, tableTalvatiaName as tableNm and guestsCount as
            // curSeatNum. needSync and offlineUpdateTm are left out.
            termId = table.tableTalvatiaId;
            tableNm = table.tableTalvatiaName;
            tableState = TextUtils.isEmpty(table.tableState) ? STATE_FREE : table.tableState;
            thirdOrderNo = table.thirdOrderNo;
            seatingNo = table.seatingNo;
            curSeatNum = table.guestsCount;
            openCashierId = table.openCashierId;
            openTm = table.openTm;
            tableRemarks = table.tableRemarks;
            eatEndTime = table.eatEndTime;
            isOrderLocked = table.isOrderLocked;
            isPrintSettleList = table.isPrintSettleList;
            hasUnion = table.hasUnion;
            unionTableName = table.unionTableName;
        }
    }
}
