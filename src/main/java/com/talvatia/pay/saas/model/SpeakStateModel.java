package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Whether the voice announcement of one kind (type) was already played for an order (actionId).
 * state "0" or empty: not yet spoken; "1": spoken.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SpeakStateModel extends BaseModel {
    private long id;
    private String actionId;
    private int type;
    private String state;

    /**
     * True only for a record not yet spoken; a missing record gives false.
     */
    public static boolean isCanSpeak(SpeakStateModel model) {
        if (model == null) {
            return false;
        }
        return TextUtils.isEmpty(model.state) || "0".equals(model.state);
    }
}
