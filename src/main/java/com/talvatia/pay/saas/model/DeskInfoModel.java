package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A table (desk) of the shop with its live state. termId identifies the table (the cloud's table
 * id string, also called tableTalvatiaId); tableId is its number.
 * <ul>
 * <li>tableState "00" (or empty) free, "01" opened (waiting to order), "02" dining, "03" waiting to
 * be cleared, "04" dining with the pre-bill printed.</li>
 * <li>A split table (child desk) has parentTermId set; joined tables (hasUnion "1") share a main
 * table, mainTermId, which carries the order.</li>
 * <li>subTableList collects the child desks of a table for the table map; reserveNo and
 * commissionCalcList are set when a reservation opens the table.</li>
 * </ul>
 * Amounts in fen; times as "yyyy-MM-dd HH:mm:ss" text, eatEndTime in milliseconds.
 */
@Getter
@Setter
public class DeskInfoModel extends BaseModel {
    private String termId;
    private long tableId;
    private String tableNm;
    private long areaId;
    private long seatNum;
    private long curSeatNum;
    private String tableState;
    private long orderNo;
    private String thirdOrderNo;
    private long orderAmt;
    private String openTm;
    private String openCashierId;
    private String parentTermId;
    private String mainTermId;
    private String hasUnion;
    private String recUpdTm;
    private long eatEndTime;
    private List<ServiceChargeModel> serviceChargeList = new ArrayList<>();
    private boolean select;
    public String reserveNo;
    public List<DeskInfoModel> subTableList = new ArrayList<>();
    public List<OrderCommissionModel> commissionCalcList;

    public String getTableTalvatiaId() {
        return termId;
    }

    public boolean isFreeStatus() {
        return TextUtils.isEmpty(tableState) || "00".equals(tableState);
    }

    public boolean isOpenStatus() {
        return "01".equals(tableState);
    }

    /**
     * Dining, with or without the pre-bill printed.
     */
    public boolean isOrderStatus() {
        return "02".equals(tableState) || "04".equals(tableState);
    }

    public boolean isWaitClear() {
        return "03".equals(tableState);
    }

    public boolean isPrePrintStatus() {
        return "04".equals(tableState);
    }

    public boolean isChildDeskModel() {
        return !TextUtils.isEmpty(parentTermId);
    }

    public boolean isUnionTable() {
        return "1".equals(hasUnion);
    }

    /**
     * A joined table that is the main one of its group.
     */
    public boolean isMainUnionTable() {
        return isUnionTable() && (TextUtils.isEmpty(mainTermId) || TextUtils.equals(mainTermId, termId));
    }

    /**
     * The local id of the table's order: its serial number (thirdOrderNo), or the order number when
     * there is none; "" without an order.
     */
    public String getActionId() {
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            return thirdOrderNo;
        }
        return orderNo > 0 ? String.valueOf(orderNo) : "";
    }

    /**
     * The table has no order.
     */
    public boolean isEmptyOrder() {
        return orderNo <= 0 && TextUtils.isEmpty(thirdOrderNo);
    }

    /**
     * Takes the live state of model (state, order, amounts, seats, times). With withSubTables the
     * child desk list is taken too.
     */
    public void copyDeskInfoModel(DeskInfoModel model, boolean withSubTables) {
        if (model == null || model == this) {
            return;
        }
        this.tableState = model.tableState;
        this.orderNo = model.orderNo;
        this.thirdOrderNo = model.thirdOrderNo;
        this.orderAmt = model.orderAmt;
        this.curSeatNum = model.curSeatNum;
        this.openTm = model.openTm;
        this.openCashierId = model.openCashierId;
        this.hasUnion = model.hasUnion;
        this.mainTermId = model.mainTermId;
        this.recUpdTm = model.recUpdTm;
        this.eatEndTime = model.eatEndTime;
        this.reserveNo = model.reserveNo;
        if (withSubTables) {
            this.subTableList = new ArrayList<>(model.subTableList == null ? new ArrayList<DeskInfoModel>() : model.subTableList);
        }
    }
}
