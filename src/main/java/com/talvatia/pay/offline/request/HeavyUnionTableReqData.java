/*
 * Joins tables together. It carries an action type, table entries reused from
 * HeavyBatchOpenTableReqData.OpenTableData and product lines, over the inherited base request
 * fields.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

public class HeavyUnionTableReqData extends TableBaseReqData{

    /**
     * Starts empty rather than null, so reading it without a null check cannot throw.
     */
    private String actionType = "";
    /**
     * Both lists stay null until set, unlike the product list in sibling types, which starts as an
     * empty ArrayList.
     */
    private List<HeavyBatchOpenTableReqData.OpenTableData> tableList;
    private List<OrderCreateReqData.ProductParam> detailList;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public List<HeavyBatchOpenTableReqData.OpenTableData> getTableList() {
        return tableList;
    }

    public void setTableList(List<HeavyBatchOpenTableReqData.OpenTableData> tableList) {
        this.tableList = tableList;
    }

    public List<OrderCreateReqData.ProductParam> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderCreateReqData.ProductParam> detailList) {
        this.detailList = detailList;
    }
}
