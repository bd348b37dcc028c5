/*
 * Carries a list of table entries alongside the inherited base request fields. Each entry pairs a
 * table id with a table term name, so one request can name many tables at once.
 */
package com.talvatia.pay.offline.request;

import java.io.Serializable;
import java.util.List;

public class HeavyCloneOrderReqData extends TableBaseReqData {

    /**
     * Null until setTableInfoList is called, so callers must check for null before iterating.
     */
    private List<HeavyCloneOrderReqData.DeskInfoParam> tableInfoList;

    public List<HeavyCloneOrderReqData.DeskInfoParam> getTableInfoList() {
        return tableInfoList;
    }

    public void setTableInfoList(List<HeavyCloneOrderReqData.DeskInfoParam> tableInfoList) {
        this.tableInfoList = tableInfoList;
    }

    /**
     * Static nested type, so entries can be built without an outer instance. It is Serializable,
     * and both strings default to empty rather than null.
     */
    public static class DeskInfoParam implements Serializable {
        private String tableTalvatiaId = "";
        private String tableTermName = "";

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
    }
}
