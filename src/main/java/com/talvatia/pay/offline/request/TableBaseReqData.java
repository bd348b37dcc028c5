/*
 * Adds table details to the order-query request: the table id and name, the opening cashier id,
 * order remarks and a deposit total. It sits between QueryOrderInfoReqData and table requests such
 * as TableDepositOrderReqData.
 */
package com.talvatia.pay.offline.request;

public class TableBaseReqData extends QueryOrderInfoReqData {
    /**
     * Unlike openCashierId and tableRemarks, which default to empty strings, the table id and name
     * start null.
     */
    private String tableTalvatiaId ;
    /**桌位名称 */
    private String tableTermName ;

    /**收银员fuiouId */
    private String openCashierId  = "";
    /** 订单备注 */
    private String tableRemarks  = "";

    /**定金收款总金额 */
    private long depositAmt = 0;

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public String getOpenCashierId() {
        return openCashierId;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    /**
     * TableDepositOrderReqData overrides this getter and its setter with its own field, so on such
     * objects this class's depositAmt stays at its default 0.
     */
    public long getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getTableRemarks() {
        return tableRemarks;
    }

    public void setTableRemarks(String tableRemarks) {
        this.tableRemarks = tableRemarks;
    }
}
