package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A table reservation. reserveState "03" is finished; reserveType "00" mini-program, "01" beauty
 * mini-program, other till; reserveArea "00" hall, otherwise private room. payAmt is the deposit
 * (fen). reserveOrderNo is the pre-order placed with it (0: none). deskInfoModel and orderModel are
 * filled by the screens (not from the cloud).
 */
@Getter
@Setter
public class DeskReserveModel extends BaseModel {
    private String reserveNo;
    private long reserveOrderNo;
    private long orderNo;
    private String reserveTime;
    private String createTime;
    private long guestsNum;
    private String contactName;
    private String areaCode;
    private String phone;
    private String demand;
    private String remark;
    private String reserveState;
    private String reserveType;
    private String reserveArea;
    private String reserveAppletArea;
    private String reserveUsr;
    private String cancelReason;
    private Long payAmt = 0L;
    private String payType;
    private String tableId;
    private List<DeskReserveTableModel> reserveTables = new ArrayList<>();
    private transient OrderModel orderModel;
    public transient DeskInfoModel deskInfoModel;

    /**
     * A table booked by the reservation.
     */
    @Getter
    @Setter
    public static class DeskReserveTableModel extends BaseModel {
        private String tableId;
        private String tableName;
    }
}
