package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fuel pump (gas terminal) and the fuel goods it sells.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GasTermModel extends BaseModel {
    private long tableId;
    private String tableNm;
    private long goodsId;
}
