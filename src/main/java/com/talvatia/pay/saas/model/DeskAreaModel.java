package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A table area (大厅, 包间...). isJoinDiscount "1": the area's minimum-charge line takes part in
 * discounts. deskCount -1 marks the "all areas" entry.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DeskAreaModel extends BaseModel {
    private long areaId;
    private String areaName;
    private String isJoinDiscount;
    private long deskCount;
    /**
     * Minimum charge (fen) of a table in this area; 0: none. The shortfall is billed as the
     * "CUS_MINCOST" line.
     */
    private long minCostAmt;

    /**
     * The area's id (same as areaId), as the desk lists filter by it.
     */
    public long getId() {
        return areaId;
    }
}
