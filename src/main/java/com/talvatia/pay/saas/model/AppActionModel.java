package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One entry of the till's operation log: what was done (actionType), when, on which order and
 * table, and the log text.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AppActionModel extends BaseModel {
    private long id;
    private int actionType;
    // 操作时间（毫秒）
    private long actionTime;
    // 订单号
    private String actionId;
    private String talvatiaTableId;
    private String msg;

    public AppActionModel() {
    }

    /**
     * An action of the given type happening now.
     */
    public AppActionModel(int actionType) {
        this.actionType = actionType;
        this.actionTime = System.currentTimeMillis();
    }
}
