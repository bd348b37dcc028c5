package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A stock batch of a goods: batch number, production date and due (expiry) date.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsBatchModel extends BaseModel {
    private String batchSsn;
    private String proDate;
    private String dueDate;
}
