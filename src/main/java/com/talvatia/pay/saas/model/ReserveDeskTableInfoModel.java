package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the reservation's table summary: the area with its table count, and the table names.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReserveDeskTableInfoModel extends BaseModel {
    private String tableNum;
    private String tableName;

    public ReserveDeskTableInfoModel(String tableNum, String tableName) {
        this.tableNum = tableNum;
        this.tableName = tableName;
    }
}
