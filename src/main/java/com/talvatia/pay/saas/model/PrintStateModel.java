package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Whether an automatic print of one kind (type, 2: order labels) was already done for an order
 * (actionId). state "0" or empty: not printed (or reset for a reprint); any other state: printed.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PrintStateModel extends BaseModel {
    private long id;
    private String actionId;
    private int type;
    private String state;

    /**
     * True only for a record not yet printed; a missing record gives false.
     */
    public static boolean isCanPrint(PrintStateModel model) {
        if (model == null) {
            return false;
        }
        return TextUtils.isEmpty(model.state) || "0".equals(model.state);
    }
}
