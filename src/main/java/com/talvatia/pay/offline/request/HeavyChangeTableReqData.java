/*
 * Holds the destination of a table change: a new table id and a new table term name, added to the
 * fields inherited from TableBaseReqData.
 */
package com.talvatia.pay.offline.request;

public class HeavyChangeTableReqData extends TableBaseReqData {

    /**
     * Both strings start empty, so the getters return "" until set, but the setters store whatever
     * they are given, null included.
     */
    private String newTableTalvatiaId = "";
    private String newTableTermName = "";

    public String getNewTableTalvatiaId() {
        return newTableTalvatiaId;
    }

    public void setNewTableTalvatiaId(String newTableTalvatiaId) {
        this.newTableTalvatiaId = newTableTalvatiaId;
    }

    public String getNewTableTermName() {
        return newTableTermName;
    }

    public void setNewTableTermName(String newTableTermName) {
        this.newTableTermName = newTableTermName;
    }
}
