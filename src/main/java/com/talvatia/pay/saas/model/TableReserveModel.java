package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reservation linked to a table in the offline host's database.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TableReserveModel extends BaseModel {
    private String tableTalvatiaId;
    private long reserveNo;
}
