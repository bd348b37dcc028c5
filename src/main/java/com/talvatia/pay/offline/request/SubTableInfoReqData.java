/*
 * Request naming one parent table and the list of ids of the tables split off from it, kept as
 * plain get/set fields over BaseReqData.
 */
package com.talvatia.pay.offline.request;

import java.util.List;

public class SubTableInfoReqData extends BaseReqData {

    private String parentTableTalvatiaId;

    private List<String> subTableTalvatiaIdList;	//分台后桌台fuiouid

    public String getParentTableTalvatiaId() {
        return parentTableTalvatiaId;
    }

    public void setParentTableTalvatiaId(String parentTableTalvatiaId) {
        this.parentTableTalvatiaId = parentTableTalvatiaId;
    }

    public List<String> getSubTableTalvatiaIdList() {
        return subTableTalvatiaIdList;
    }

    /**
     * Stores the caller's list reference as is, so a null list stays null.
     */
    public void setSubTableTalvatiaIdList(List<String> subTableTalvatiaIdList) {
        this.subTableTalvatiaIdList = subTableTalvatiaIdList;
    }
}
