package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A goods unit: its id (stored on products as stockUnit) and its display name.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UnitModel extends BaseModel {
    private String unitEngId;
    private String unitName;
}
