/*
 * Lets the multi-choice spinner treat a kitchen stall as an item, matched by its number as text
 * and shown by its name.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A kitchen stall (档口).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StallModel extends SpinnerBaseModel {
    private long stallNo;
    private String stallName;

    @Override
    public String getId() {
        // Stall 5 gives "5", so stalls are matched as strings.
        return String.valueOf(stallNo);
    }

    @Override
    public String getAdapterName() {
        return stallName;
    }
}
